// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): nothing is shown and every
// check passes, handing the listener a fresh validate token.
package com.netease.nis.captcha;

import java.util.UUID;

public class Captcha {

    public enum CloseType {
        USER_CLOSE
    }

    private static final Captcha instance = new Captcha();

    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return instance;
    }

    public void init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Passes at once: onValidate is called on the caller's thread with a non-empty token.
     */
    public void validate() {
        if (configuration == null || configuration.getListener() == null) return;
        String token = "validate_" + UUID.randomUUID().toString().replace("-", "");
        configuration.getListener().onValidate("true", token, "", configuration.getCaptchaId(), "");
    }

    public void destroy() {
        configuration = null;
    }
}
