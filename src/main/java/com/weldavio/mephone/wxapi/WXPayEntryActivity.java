package com.weldavio.mephone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.databinding.ActivityWxPayBinding;
import com.weldavio.mephone.eventBean.RefreshPay;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a pay request; a paid answer posts RefreshPay so
 * AddPointActivity polls the order, and the screen closes in every case.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWxPayBinding.inflate(getLayoutInflater()).getRoot());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest answer instead of the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Without the API (consent not given yet) there is nothing to read, so the screen just closes.
     */
    private void handleIntent(Intent intent) {
        IWXAPI api = MyApplication.getInstance().getWxApi();
        // If the SDK cannot handle the intent, no callback will come, so the screen closes here
        // instead of staying up.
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
        // Only a pay response with ERR_OK posts. A cancelled or failed payment posts nothing, so
        // no order poll starts from here.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new RefreshPay(true));
        }
        finish();
    }
}
