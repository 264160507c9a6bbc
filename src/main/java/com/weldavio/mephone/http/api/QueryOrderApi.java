/*
 * Describes an order-status query on Constant.API.queryPayOrder. The id from the constructor goes
 * out as a parameter alongside the Authorization header, and ResultBean reads back an int status.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

public class QueryOrderApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.queryPayOrder;
    }


    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    private String id;

    public QueryOrderApi(String id) {
        this.id = id;
    }

    public static class ResultBean {

        /**
         * Gson leaves 0 here if the reply has no status key, so a missing status and a real 0 look
         * the same.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
