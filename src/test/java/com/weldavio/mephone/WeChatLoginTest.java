package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;
import com.weldavio.mephone.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


public class WeChatLoginTest extends AppTest {
    @Test
    public void weChatAnswerLogsInThroughWxLoginApi() throws Exception {
        agreeOnSplash();
        installWeChat();
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.igb_agree));
        click(login.findViewById(R.id.bt_wechat_login));
        Intent sent = nextStarted();
        assertEquals(Constant.Base.wxPackageName, sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));

        // WeChat answers through the SDK's channel into the app's wxapi.WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.content = "weixin://sendresp?appid=" + Constant.Base.wxAppId;
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        MMessageActV2.send(login, answer);
        Intent back = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), back.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, back).setup().get();
        assertTrue(entry.isFinishing());
        waitUntil(login::isFinishing);
        assertTrue(UserUtils.isLogin());
        String token = MkManger.getValue(Constant.User.token, "");
        assertTrue(token.startsWith("Bearer "));
        assertEquals(0, json(post(Constant.API.getUserInfo, "{}", token)).get("code").getAsInt());
    }

    @Test
    public void weChatLoginAsksForAgreementThenForWeChat() {
        agreeOnSplash();
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.bt_wechat_login));
        TipsDialog tips = (TipsDialog) lastDialog();
        assertEquals(text(R.string.agree_agreement), ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        click(tips.findViewById(R.id.tv_right));
        assertTrue(login.findViewById(R.id.igb_agree).isSelected());
        assertFalse(tips.isShowing());
        click(login.findViewById(R.id.bt_wechat_login));
        assertEquals(text(R.string.please_install_wechat), lastToast());
        assertEquals(null, nextStarted());
    }
}
