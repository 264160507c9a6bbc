package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.activity.select.SelectCodeActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

public class LoginTest extends AppTest {
    @Test
    public void smsLoginWithChosenAreaCodeStoresBearerTokenAndCloses() throws Exception {
        agreeOnSplash();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login.findViewById(R.id.tv_area));
        assertEquals(SelectCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause();
        SelectCodeActivity select = start(SelectCodeActivity.class, null);
        RecyclerView list = select.findViewById(R.id.recycle);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        click(list.findViewHolderForAdapterPosition(4).itemView); // United Kingdom, +44
        assertTrue(select.isFinishing());
        controller.resume();
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_area)).getText().toString());

        ((EditText) login.findViewById(R.id.ed_account)).setText("7700900123");
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        click(sendCode);
        waitUntil(() -> !sendCode.getText().toString().equals(text(R.string.login_send_code)));
        assertTrue(sendCode.getText().toString().matches(login.getString(R.string.code_desc, 60) + "|" + login.getString(R.string.code_desc, 59)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(text(R.string.login_send_code), sendCode.getText().toString());

        ((EditText) login.findViewById(R.id.ed_code)).setText(BackendServer.lastCode("7700900123"));
        click(login.findViewById(R.id.igb_agree));
        click(login.findViewById(R.id.bt_login));
        waitUntil(login::isFinishing);
        assertTrue(UserUtils.isLogin());
        assertEquals("44", MkManger.getValue(Constant.User.countryCode, ""));
        String token = MkManger.getValue(Constant.User.token, "");
        assertTrue(token.startsWith("Bearer "));
        assertEquals("7700900123", json(post(Constant.API.getUserInfo, "{}", token))
                .getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void loginChecksAgreementAccountAndCodeBeforeAnyRequest() {
        agreeOnSplash();
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.bt_login));
        TipsDialog tips = (TipsDialog) lastDialog();
        assertEquals(text(R.string.agree_agreement), ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        click(tips.findViewById(R.id.tv_right));
        assertTrue(login.findViewById(R.id.igb_agree).isSelected());
        assertFalse(tips.isShowing());

        click(login.findViewById(R.id.bt_login));
        assertEquals(text(R.string.account_not_empty), lastToast());
        ((EditText) login.findViewById(R.id.ed_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_code)).setText("123");
        click(login.findViewById(R.id.bt_login));
        assertEquals(text(R.string.code_error), lastToast());
        ((EditText) login.findViewById(R.id.ed_code)).setText("12345");
        ShadowToast.reset();
        click(login.findViewById(R.id.bt_login));
        assertEquals(text(R.string.code_error), lastToast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
    }
}
