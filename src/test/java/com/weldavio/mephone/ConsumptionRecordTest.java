package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.activity.mine.ConsumptionRecordActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import java.time.Duration;

public class ConsumptionRecordTest extends AppTest {

    @Test
    public void chargedCallsListedRefreshedAndPaged() throws Exception {
        loggedIn("13800000011");
        paid(4);
        String token = MkManger.getValue(Constant.User.token, "");
        for (int i = 0; i < 11; i++) charge(token, Constant.Phone.onlyPhoneType);
        ConsumptionRecordActivity activity = start(ConsumptionRecordActivity.class, null);
        RecyclerView rows = activity.findViewById(R.id.recycle);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("普通通话", first(rows, R.id.item_name));
        assertEquals("-0.50 点", first(rows, R.id.item_value));

        SmartRefreshLayout refresh = activity.findViewById(R.id.sm_refresh);
        loadMoreFailsThenRetries(refresh, rows);

        // A refresh after paging starts again at page 1 and replaces the rows.
        charge(token, Constant.Phone.translatePhoneType);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> "翻译通话".equals(first(rows, R.id.item_name)));
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    /** A call of the user as CallActivity reports it: record added, charged once, ended. */
    private static void charge(String token, String type) throws Exception {
        long id = json(post(Constant.API.addPhoneRecord, "{\"to_country\":\"1\",\"to_phone\":\"2025550100\",\"type\":\"" + type + "\"}", token))
                .getAsJsonObject("data").get("ID").getAsLong();
        post(Constant.API.chargingPoint, "{\"id\":" + id + "}", token);
        post(Constant.API.endChargingPoint, "{\"id\":" + id + "}", token);
    }
}
