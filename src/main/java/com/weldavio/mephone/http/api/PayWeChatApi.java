package com.weldavio.mephone.http.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

/**
 * Creates a WeChat Pay order on the payWeChat endpoint.
 */
public class PayWeChatApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.payWeChat;
    }


    /**
     * The token is read when this object is built; a token saved later needs a new instance.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    /**
     * orderId, appId, partnerId, prepayId and sign arrive AES-encrypted; nonceStr, package and
     * timeStamp are plain.
     */
    public static class ResultBean {

        /**
         * Decrypt this before it is used.
         */
        private String orderId;
        private String appId;
        private String nonceStr;
        /**
         * "package" is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Decrypt this before it is used, like appId.
         */
        private String partnerId;
        private String prepayId;
        /**
         * Decrypt this along with appId, partnerId and prepayId; the other fields are used as they
         * arrive.
         */
        private String sign;
        /**
         * A string, so the timestamp's digits pass through exactly as the server sent them.
         */
        private String timeStamp;

        public String getOrderId() {
            return orderId;
        }

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
