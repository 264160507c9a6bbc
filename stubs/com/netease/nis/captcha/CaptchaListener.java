// Stand-in for the NetEase Yidun captcha SDK's result listener (com.netease.nis.captcha).
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onCaptchaShow();

    void onValidate(String result, String validate, String msg, String captchaId, String code);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
