// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no payment page; every order is
// answered as cancelled by the user ("6001") unless a test has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    private static final AtomicReference<String> nextResultStatus = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the next payV2 (only that one) answers with this status, e.g. "9000".
     */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus.set(resultStatus);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus.getAndSet(null);
        // Lacks the result and memo keys of Alipay's answer.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        return result;
    }
}
