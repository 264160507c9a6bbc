package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldavio.mephone.activity.BindActivity;
import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;

import org.junit.Test;

import backend.BackendServer;

public class BindTest extends AppTest {
    @Test
    public void weChatUserBindsPhoneFromMine() throws Exception {
        agreeOnSplash();
        // A WeChat account has no phone yet; stored as LoginActivity stores a login.
        JsonObject data = json(post(Constant.API.weChatLogin, "{\"code\":\"wx-bind\"}", null)).getAsJsonObject("data");
        MkManger.saveValue(true, Constant.User.isLogin);
        MkManger.saveValue("Bearer " + data.get("token").getAsString(), Constant.User.token);
        UserUtils.saveUserInfo(new Gson().fromJson(data.get("user"), LoginApi.ResultBean.UserBean.class));

        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rb_mine));
        View bindRow = main.findViewById(R.id.lin_bind_phone);
        // The bind row shows only once the Mine page has loaded a user without a phone.
        waitUntil(() -> bindRow.getVisibility() == View.VISIBLE);
        click(bindRow);
        // The tap only asks for BindActivity; the test starts that screen itself on the next step.
        assertEquals(BindActivity.class.getName(), nextStarted().getComponent().getClassName());

        BindActivity bind = start(BindActivity.class, null);
        ((EditText) bind.findViewById(R.id.ed_account)).setText("13900000002");
        click(bind.findViewById(R.id.tv_send_code));
        // The code goes out over the network, so the test waits until the backend has recorded it.
        waitUntil(() -> BackendServer.lastCode("13900000002") != null);
        ((EditText) bind.findViewById(R.id.ed_code)).setText(BackendServer.lastCode("13900000002"));
        click(bind.findViewById(R.id.bt_bind));
        // Finishing is the sign that the bind went through.
        waitUntil(bind::isFinishing);
        assertEquals(text(R.string.bind_success), lastToast());
        assertEquals("86", MkManger.getValue(Constant.User.countryCode, ""));
        assertEquals("13900000002", MkManger.getValue(Constant.User.phone, ""));
        // The Mine page, still alive, updates from the bind: the row hides and the phone shows
        // with its country code.
        assertEquals(View.GONE, bindRow.getVisibility());
        assertEquals("+86 13900000002", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // Checks the backend as well as local storage.
        assertEquals("13900000002", json(post(Constant.API.getUserInfo, "{}", MkManger.getValue(Constant.User.token, "")))
                .getAsJsonObject("data").get("phone").getAsString());
    }
}
