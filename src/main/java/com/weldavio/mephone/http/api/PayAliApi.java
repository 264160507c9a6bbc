/*
 * Describes a payment-order request on Constant.API.payAli. Its only field is the Authorization
 * header, so this object sends no parameters. ResultBean holds the reply's orderStr and orderId.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

public class PayAliApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.payAli;
    }


    /**
     * Read once when the object is built, with an empty-string default.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    public static class ResultBean {

        /**
         * orderStr :
         * orderId : 181204000012032296
         */

        private String orderStr;
        /**
         * Kept as a string, so long IDs like the sample's keep every digit.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStr() {
            return orderStr;
        }

        public void setOrderStr(String orderStr) {
            this.orderStr = orderStr;
        }
    }
}
