package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

/**
 * Lists the speech voices of one language, chosen by its original_key such as "en-US".
 */
public class GetVoiceApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getVoice;
    }

    /**
     * The snake_case name is the parameter name on the wire, so don't rename it. No authorization
     * header is sent.
     */
    private String original_key;

    public GetVoiceApi(String originalKey) {
        this.original_key = originalKey;
    }

    /**
     * name plus nick_name is the label shown, for example "英语(澳大利亚)" + "(女)"; value is the
     * voice key, for example "en-AU-NatashaNeural".
     */
    public static class ResultBean {

        private String name;
        private String nick_name;
        /**
         * The key to send to the speech service. The name fields are only the label shown.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getValue() {
            return value;
        }
    }
}
