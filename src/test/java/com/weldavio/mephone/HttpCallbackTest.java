package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hjq.http.exception.HttpException;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;

import org.junit.Test;

public class HttpCallbackTest extends AppTest {
    @Test
    public void answerWithNonZeroCodeShowsItsMsgAndLogsNobodyIn() {
        agreeOnSplash();
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.igb_agree));
        ((EditText) login.findViewById(R.id.ed_account)).setText("13800000003");
        ((EditText) login.findViewById(R.id.ed_code)).setText("0000");
        click(login.findViewById(R.id.bt_login));
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(UserUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unauthorizedAnswerClearsTheStoredUser() throws Exception {
        agreeOnSplash();
        loggedIn("13800000004");
        MkManger.saveValue("Bearer unknown", Constant.User.token);
        start(MainActivity.class, null);
        waitUntil(() -> !UserUtils.isLogin());
        assertEquals(text(R.string.user_info_error), lastToast());
        assertEquals("", MkManger.getValue(Constant.User.token, "x"));
        assertEquals("", MkManger.getValue(Constant.User.phone, "x"));
    }

    /**
     * No request to the backend replacement fails without a JSON body, so the callback gets the failure a dropped
     * connection gives (OkHttp's "timeout").
     */
    @Test
    public void failureWithoutJsonBodyIsANetworkError() {
        String[] shown = new String[1];
        new BaseHttpCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
            }

            @Override
            public void onCodeError(String msg) {
                shown[0] = msg;
            }
        }.onFail(new HttpException("timeout"));
        assertTrue(shown[0].startsWith(text(R.string.http_network_error)));
    }
}
