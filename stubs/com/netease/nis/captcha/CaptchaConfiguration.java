// Stand-in for the NetEase Yidun captcha SDK's configuration (com.netease.nis.captcha).
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    private final String captchaId;
    private final CaptchaListener listener;

    private CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    String getCaptchaId() {
        return captchaId;
    }

    CaptchaListener getListener() {
        return listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}
