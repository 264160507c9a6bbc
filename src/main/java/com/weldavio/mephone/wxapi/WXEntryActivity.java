package com.weldavio.mephone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.eventBean.WeChatLogin;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a login request; a successful answer's code goes to
 * LoginActivity as a WeChatLogin event, and the screen closes in every case.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat delivers its answer either when this screen launches or to a running instance
        // through onNewIntent; both paths go through handleIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this answer rather than the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Without the API (consent not given yet) there is nothing to read, so the screen just closes.
     */
    private void handleIntent(Intent intent) {
        IWXAPI api = MyApplication.getInstance().getWxApi();
        // If the SDK cannot handle the intent, no callback will come, so the screen closes here
        // instead of staying empty.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not served; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful login answer carries a usable code. A cancel, a denial or another
        // response type posts nothing.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeChatLogin(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
