package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

/**
 * Logs in with a phone number and SMS code; the body is sent as JSON by the caller.
 */
public class LoginApi implements IRequestServer, IRequestApi {

    /**
     * No Authorization header, because no token exists before login.
     */
    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.login;
    }

    /**
     * token is stored by the caller with "Bearer " in front of it.
     */
    public static class ResultBean {

        /**
         * Stored as received plus the prefix, so "abc" becomes "Bearer abc".
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * points is a number sent as a string, for example "12.50".
         */
        public static class UserBean {

            private String name;
            /**
             * Kept apart from phone, so a full number needs both fields.
             */
            private String country_code;
            private String phone;
            /**
             * Parse this before doing any arithmetic; "12.50" compared as text does not order like
             * a number.
             */
            private String points;

            public String getName() {
                return name;
            }

            public String getCountry_code() {
                return country_code;
            }

            public String getPhone() {
                return phone;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
