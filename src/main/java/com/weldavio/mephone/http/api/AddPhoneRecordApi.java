package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

/**
 * Opens a call record and asks the server to assign a number and a SIP account for it.
 */
public class AddPhoneRecordApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.addPhoneRecord;
    }


    /**
     * Sent as the Authorization header. The token is read once, when this object is built, so
     * create a new api object after a login.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    /**
     * ID is the record's id, sent back by chargingPoint and endChargingPoint.
     */
    public static class ResultBean {

        /**
         * Field names are matched against the JSON keys, so ID must keep its capitals.
         */
        private long ID;
        private PhoneBean phone;

        public long getID() {
            return ID;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        /**
         * phone is plain; account and password arrive AES-encrypted.
         */
        public static class PhoneBean {

            private String phone;
            private String account;
            private String password;

            public String getPhone() {
                return phone;
            }

            public String getAccount() {
                return account;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
