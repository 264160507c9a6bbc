package com.weldavio.mephone.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.hjq.http.EasyHttp;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.select.SelectCodeActivity;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityBindBinding;
import com.weldavio.mephone.eventBean.RefreshUser;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.BindApi;
import com.weldavio.mephone.http.api.SendCodeApi;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that binds a phone number to the account: captcha check, then SMS code, then bind
 * request.
 */
public class BindActivity extends ViewBindingActivity<ActivityBindBinding> {

    private CountDownTimer countDownTimer;
    private Captcha captcha;
    /**
     * Countdown length in milliseconds (60 s), overwritten with the remaining time on each tick.
     */
    private long codeSeconds = 60 * 1000;
    private String countryCode;

    @Override
    protected ActivityBindBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityBindBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        GlideUtils.intoLocalRadius(mContext, R.mipmap.logo,
            bd.igLogo, 10);
        initVerify();
        bd.tvArea.setOnClickListener(new ThrottleClickListener(v -> {
            goToActivity(SelectCodeActivity.class);
        }));
        // The send button never calls sendCode directly; it opens the captcha, whose onValidate
        // callback makes the request.
        bd.tvSendCode.setOnClickListener(new ThrottleClickListener(v -> {
            if (TextUtils.isEmpty(bd.edAccount.getText().toString())) {
                showToast(getString(R.string.account_not_empty));
                return;
            }
            if (captcha != null) {
                captcha.validate();
            }
        }));
        bd.btBind.setOnClickListener(new ThrottleClickListener(v -> {
            bindPhone();
        }));
        bd.igbBack.setOnClickListener(new ThrottleClickListener(v -> {
            finishThis();
        }));
    }

    private void initVerify() {
        captcha = Captcha.getInstance();
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(Constant.Base.codeKey)
                .listener(new CaptchaListener() {
                    @Override
                    public void onCaptchaShow() {
                    }

                    @Override
                    public void onValidate(String result, String validate, String msg, String extra, String extraInfo) {
                        // Only the validate token is forwarded, and it becomes the "data" field of
                        // the SMS request; a failed check gives an empty token and requests no code.
                        if (!TextUtils.isEmpty(validate)) sendCode(validate);
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("验证", "错误");
                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {
                        Log.e("验证", "关闭");
                    }
                })
                .build(this);
        captcha.init(configuration);
    }

    /**
     * Requests an SMS code for the entered number. On success the resend countdown starts; a
     * server error message is shown only when it is non-empty.
     */
    private void sendCode(String response) {
        showLoading(getString(R.string.sending));
        String account = bd.edAccount.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country_code", countryCode);
            jsonObject.put("phone", account);
            jsonObject.put("data", response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new SendCodeApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        hideLoading();
                        startCountdown();
                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        if (!TextUtils.isEmpty(error)) {
                            showToast(error);
                        }
                    }
                });
    }

    private void startCountdown() {
        // The timer is built once and reused; later successful sends restart the same instance.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(codeSeconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Holds the remaining milliseconds; the division truncates, so 59400 ms shows
                    // as 59 seconds.
                    codeSeconds = millisUntilFinished;
                    int seconds = (int) (codeSeconds / 1000);
                    // Set on every tick so the send button stays disabled for the whole countdown;
                    // onFinish is the only place it is re-enabled.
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
        } else {
            codeSeconds = 60 * 1000;
            countDownTimer.start();
        }
    }

    /**
     * Checks the inputs, then posts the bind request using the country code read in onResume.
     */
    private void bindPhone() {
        String account = bd.edAccount.getText().toString();
        String code = bd.edCode.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.account_not_empty));
            return;
        }
        // The code must be exactly four characters; anything else is rejected locally without a
        // request.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            showToast(getString(R.string.code_error));
            return;
        }
        showLoading(getString(R.string.binding));
        JSONObject jsonObject = new JSONObject();
        // The body nests the number as {"phone": {"country_code", "phone"}, "sms_code"}, unlike
        // the flat body used when sending the code.
        JSONObject phoneJson = new JSONObject();
        try {
            phoneJson.put("country_code", countryCode);
            phoneJson.put("phone", account);
            jsonObject.put("phone", phoneJson);
            jsonObject.put("sms_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new BindApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        hideLoading();
                        // The country code and phone are stored only after the server confirms the
                        // binding. RefreshUser(true) tells listening screens to reload the user
                        // before this one closes.
                        MkManger.saveValue(countryCode, Constant.User.countryCode);
                        MkManger.saveValue(account, Constant.User.phone);
                        EventBus.getDefault().post(new RefreshUser(true));
                        showToast(getString(R.string.bind_success));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        if (!TextUtils.isEmpty(error)) {
                            showToast(error);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only at creation, so a code chosen in SelectCodeActivity shows
        // up on return; "86" is used when none has been stored.
        countryCode = MkManger.getValue(Constant.Mk.defaultCountryCode, "86");
        bd.tvArea.setText(getString(R.string.area, countryCode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the activity is gone, and the captcha
        // instance is released with it.
        if (countDownTimer != null) countDownTimer.cancel();
        if (captcha != null) captcha.destroy();
    }
}
