package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

/**
 * Lists the point packages for sale; it sends no authorization header.
 */
public class GetGoodsApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getGoods;
    }

    /**
     * ID is sent back as the id of payAli and payWeChat.
     */
    public static class ResultBean {

        /**
         * The name must stay ID to match the JSON key. It is an int here, while the call record ID
         * is a long.
         */
        private int ID;
        private String name;
        /**
         * Kept as a string, so a price such as "9.90" keeps its text with no float rounding.
         */
        private String price;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
