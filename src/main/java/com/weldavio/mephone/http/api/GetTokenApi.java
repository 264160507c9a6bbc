package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

/**
 * Fetches the speech service's region and token for a call.
 */
public class GetTokenApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getToken;
    }


    /**
     * The token is read when this object is built; a token saved later needs a new instance.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    /**
     * area is plain, for example "eastasia"; token arrives AES-encrypted.
     */
    public static class ResultBean {

        private String area;
        /**
         * Must be decrypted before the speech service can use it.
         */
        private String token;

        public String getArea() {
            return area;
        }

        public String getToken() {
            return token;
        }
    }
}
