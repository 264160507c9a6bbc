/*
 * Describes a cost lookup on Constant.API.getCost. The country code and phone number given to the
 * constructor are the request's parameters, and ResultBean is the shape the reply is parsed into.
 * The fields carry no annotations, so the library sends them under their own names.
 */
package com.weldavio.mephone.http.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

public class CheckCostApi implements IRequestServer, IRequestApi {

    private String country_code;
    private String phone;

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getCost;
    }

    public CheckCostApi(String country_code, String phone) {
        this.country_code = country_code;//	是	string	国家码
        this.phone = phone;//	是	string	手机号码
    }

    /**
     * Reply body, in which single and double are strings such as the sample values, so numeric use
     * needs parsing first.
     */
    public static class ResultBean {

        /**
         * single : 1.00
         * double : 2.00
         */

        private String phone;
        private String trans_phone;
        private String single;
        /**
         * The JSON key double is a Java keyword, so the field gets another name and this
         * annotation maps it.
         */
        @SerializedName("double")
        private String doubleX;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTrans_phone() {
            return trans_phone;
        }

        public void setTrans_phone(String trans_phone) {
            this.trans_phone = trans_phone;
        }

        public String getSingle() {
            return single;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public String getDoubleX() {
            return doubleX;
        }

        public void setDoubleX(String doubleX) {
            this.doubleX = doubleX;
        }
    }
}
