package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

/**
 * Lists the user's recharge orders one page at a time, starting at page 1.
 */
public class GetOrderApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getOrder;
    }


    /**
     * The token is read when this object is built; a token saved later needs a new instance.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    /**
     * Field names are matched against the request's parameter names, so keep this one as page.
     */
    private int page;

    public GetOrderApi(int page) {
        this.page = page;
    }

    /**
     * created_at carries an offset, for example "2024-01-02T03:04:05+08:00"; point.dot is the
     * number of points bought.
     */
    public static class ResultBean {

        private String type;
        private PointBean point;
        private String created_at;
        /**
         * A string, so the amount keeps its exact text; parse it before doing any arithmetic.
         */
        private String price;

        public String getType() {
            return type;
        }

        public PointBean getPoint() {
            return point;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPrice() {
            return price;
        }

        public static class PointBean {

            /**
             * A string, like price; it must be parsed before it is added or compared as a number.
             */
            private String dot;

            public String getDot() {
                return dot;
            }
        }
    }
}
