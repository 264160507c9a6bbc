/*
 * Lets a user sign in either with a phone number and SMS code or through WeChat, then stores the
 * login state and closes the screen. In the phone flow, tapping send-code first runs the captcha,
 * whose onValidate hands its token to sendCode; once the server accepts that, the 60-second resend
 * countdown starts, and login later posts the phone and 4-digit code. In the WeChat flow,
 * weChatLogin only sends an auth request, and the resulting code comes back later as a WeChatLogin
 * event on the main thread, which startWeChatLogin exchanges with the server. Both login paths
 * require the agreement box to be selected, and both share the same success handling.
 */
package com.weldavio.mephone.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.hjq.http.EasyHttp;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.select.SelectCodeActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityLoginBinding;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.eventBean.WeChatLogin;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.http.api.SendCodeApi;
import com.weldavio.mephone.http.api.WxLoginApi;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.OftenUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends ViewBindingActivity<ActivityLoginBinding> {

    private TipsDialog tipsDialog;
    /**
     * Set only in onResume, from the stored default or "86" when nothing is stored; sendCode and
     * login both send it as the country prefix.
     */
    private String countryCode; //手机号前缀
    private Captcha captcha;  //网易易盾验证码
    /**
     * Holds milliseconds, not seconds, despite the name. The timer's length is taken from it once,
     * when the timer is first built; after that, onTick overwrites it with the time remaining.
     */
    private long codeSeconds = 60000; //验证码秒数
    /**
     * Built lazily on the first successful send and reused for every later send; cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected ActivityLoginBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // Registration is needed for onWeChatLogin to receive the WeChat result, and it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        GlideUtils.intoLocalRadius(mContext, R.mipmap.logo, bd.igLogo, 10);


        // Must run before the send-code listener below can show a challenge; if captcha is still
        // null, tapping send-code does nothing.
        initVerify();//初始化验证码

        //选择手机号前缀
        bd.tvArea.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(SelectCodeActivity.class);
        }));

        //发送验证码
        bd.tvSendCode.setOnClickListener(new ThrottleClickListener(view -> {
            // An empty phone field is rejected before the captcha is shown, so no challenge is
            // spent on a request that cannot be sent.
            if (TextUtils.isEmpty(bd.edAccount.getText().toString())){
                showToast(getString(R.string.account_not_empty));
                return;
            }
            if (captcha != null){
                // Only shows the challenge; the SMS request itself is sent later from onValidate,
                // and only when verification succeeds.
                captcha.validate();
            }
        }));

        //登录
        bd.btLogin.setOnClickListener(new ThrottleClickListener(view -> login()));

        //微信登录
        bd.btWechatLogin.setOnClickListener(new ThrottleClickListener(view -> weChatLogin()));

        //是否同意协议
        bd.igbAgree.setOnClickListener(new ThrottleClickListener(view -> bd.igbAgree.setSelected(!bd.igbAgree.isSelected())));



        //用户协议
        bd.tvAgreement.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_user_agreement));
            bundle.putString("url", Constant.Agreement.AgreementURL);
            goToActivity(WebActivity.class, bundle);
        }));

        //隐私政策
        bd.tvPrivacy.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_privacy_policy));
            bundle.putString("url", Constant.Agreement.PrivacyPolicyURL);
            goToActivity(WebActivity.class, bundle);
        }));


        //返回键
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));

    }

    //初始化易盾
    private void initVerify() {
        // The library hands back a shared instance, which onDestroy destroys along with this
        // screen.
        captcha = Captcha.getInstance();
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                //设置验证码按钮的id，一个业务场景对应一个id
                .captchaId(Constant.Base.codeKey)
                //设置验证结果监听
                .listener(new CaptchaListener() {
                    // A non-empty validate token means the check passed and triggers sendCode. An
                    // empty token sends nothing, so the user must tap send-code again.
                    @Override
                    public void onValidate(String result, String validate, String message, String captchaId, String code) {
                        //验证通过
                        if (!TextUtils.isEmpty(validate)) sendCode(validate);
                    }

                    // Errors and closing the dialog are only logged; no request is made and the
                    // send-code button stays usable.
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("验证", "错误");
                    }

                    @Override
                    public void onClose(Captcha.CloseType type) {
                        Log.e("验证", "关闭");
                        //弹出框关闭时触发，回调中会返回用户关闭pop的方式
                    }

                    @Override
                    public void onCaptchaShow() {
                        //验证码弹出时触发
                    }
                })
                .build(this);
        captcha.init(configuration);
    }

    //发送验证码
    private void sendCode(String code){
        // The loading dialog shown here is hidden in both callbacks, on success and on error.
        showLoading(getString(R.string.sending));
        String phone = bd.edAccount.getText().toString();

        // The body looks like {"country_code":"86","phone":"<input>","data":"<captcha token>"}. If
        // a put fails, the partly filled object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country_code", countryCode);
            jsonObject.put("phone", phone);
            jsonObject.put("data", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new SendCodeApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        // The countdown starts only after the server confirms the send, so a
                        // failed request leaves the button clickable right away.
                        startCountdown();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg)) showToast(msg);
                    }
                });
    }

    //开始倒计时
    private void startCountdown(){
        // The first call builds the timer with 60000 ms and a 1000 ms tick; later calls restart
        // that same timer, which runs again for its original 60000 ms. On each tick the remaining
        // time is divided by 1000 with integer division, so 45500 ms left shows as 45.
        if (countDownTimer == null){
            countDownTimer = new CountDownTimer(codeSeconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    codeSeconds = millisUntilFinished;
                    int seconds = (int) (codeSeconds/1000);
                    // The button is made unclickable on every tick so it cannot resend during the
                    // countdown; only onFinish restores it.
                    bd.tvSendCode.setClickable(false);
                    bd.tvSendCode.setText(getString(R.string.code_desc, seconds));
                }

                @Override
                public void onFinish() {
                    bd.tvSendCode.setClickable(true);
                    bd.tvSendCode.setText(getString(R.string.login_send_code));
                }
            };
            countDownTimer.start();
        }else {
            // Resets the field to its starting value; the restarted timer's length is already
            // fixed at 60000 ms.
            codeSeconds = 60000;
            countDownTimer.start();
        }
    }


    //微信登录
    private void weChatLogin() {
        // Without agreement, the dialog's agree action only selects the box; the user must tap
        // WeChat login again to continue.
        if (!bd.igbAgree.isSelected()){
            tipsDialog = new TipsDialog(mContext, getString(R.string.agree_agreement), getString(R.string.agree));
            tipsDialog.setDialogListener(() -> {
                bd.igbAgree.setSelected(true);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
            return;
        }

        if (!OftenUtils.isWeChatInstalled(mContext)){
            showToast(getString(R.string.please_install_wechat));
            return;
        }

        // The auth result is not returned here. It arrives through the WeChatLogin event handled
        // in onWeChatLogin.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "";
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    //登录接口
    private void login() {
        // The same agreement gate as weChatLogin: agreeing in the dialog does not resume the
        // login.
        if (!bd.igbAgree.isSelected()){
            tipsDialog = new TipsDialog(mContext, getString(R.string.agree_agreement), getString(R.string.agree));
            tipsDialog.setDialogListener(() -> {
                bd.igbAgree.setSelected(true);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
            return;
        }

        // Checks run in order: the account must be non-empty, then the code must be exactly 4
        // characters. For example, "123" or "12345" shows code_error and sends nothing.
        String account = bd.edAccount.getText().toString();
        String code = bd.edCode.getText().toString();
        if (TextUtils.isEmpty(account)){
            showToast(getString(R.string.account_not_empty));
            return;
        }

        //验证码短信
        if (TextUtils.isEmpty(code) || code.length() != 4){
            showToast(getString(R.string.code_error));
            return;
        }

        showLoading(getString(R.string.logging));

        // The phone is nested, giving
        // {"phone":{"country_code":"86","phone":"<account>"},"platform":"Android-official","sms_code":"1234"}.
        JSONObject jsonObject = new JSONObject();
        JSONObject cObject = new JSONObject();

        try {
            cObject.put("country_code", countryCode);
            cObject.put("phone", account);
            jsonObject.put("phone", cObject);
            jsonObject.put("platform", "Android-official");
            jsonObject.put("sms_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new LoginApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<LoginApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginApi.ResultBean> response) {
                        hideLoading();
                        // Success sets both login flags, stores the token prefixed with "Bearer "
                        // (token "abc" becomes "Bearer abc"), saves the user, then closes this
                        // screen.
                        MkManger.saveValue(true, Constant.User.isLogin);
                        MkManger.saveValue(true, Constant.User.isGetUserSuccess);
                        MkManger.saveValue("Bearer " + response.getData().getToken(), Constant.User.token);
                        UserUtils.saveUserInfo(response.getData().getUser());
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg)) showToast(msg);
                    }
                });
    }


    //微信登录
    private void startWeChatLogin(String code) {
        // Only the request body {"code": code} and the API differ from login; the response type
        // and success handling are the same.
        showLoading(getString(R.string.logging));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new WxLoginApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<LoginApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginApi.ResultBean> response) {
                        hideLoading();
                        MkManger.saveValue(true, Constant.User.isLogin);
                        MkManger.saveValue(true, Constant.User.isGetUserSuccess);
                        MkManger.saveValue("Bearer " + response.getData().getToken(), Constant.User.token);
                        UserUtils.saveUserInfo(response.getData().getUser());
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg)) showToast(msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read every time the screen resumes, so the label and the next request use whatever
        // prefix is stored under defaultCountryCode at that moment.
        countryCode = MkManger.getValue(Constant.Mk.defaultCountryCode, "86");
        bd.tvArea.setText(getString(R.string.area, countryCode));
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(WeChatLogin weChatLogin) {
        //和服务器换取用户唯一标识并登陆
        String wx_code = weChatLogin.getWxCode();
        // An event with an empty code starts no login request.
        if (!TextUtils.isEmpty(wx_code)) {
            startWeChatLogin(wx_code);
        }
    }

    //解绑eventbus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding a destroyed activity. Cancelling the
        // timer stops onTick from touching views after destroy, and destroying the captcha
        // releases the shared instance.
        EventBus.getDefault().unregister(this);

        if (tipsDialog != null){
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }

        if (countDownTimer != null){
            countDownTimer.cancel();
        }

        if (captcha != null){
            captcha.destroy();
        }
    }
}
