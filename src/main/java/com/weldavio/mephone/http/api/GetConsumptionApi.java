package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import java.util.List;

/**
 * Lists the user's call charges one page at a time, starting at page 1.
 */
public class GetConsumptionApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getConsumption;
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

    public GetConsumptionApi(int page) {
        this.page = page;
    }

    /**
     * The page's rows sit under records, unlike the order list whose data is the list itself.
     */
    public static class ResultBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * createdAt carries an offset, for example "2024-01-02T03:04:05+08:00"; cost_sec is the
         * call's length in seconds.
         */
        public static class RecordsBean {

            private String type;
            /**
             * Kept as a string, so the point amount keeps its exact text and is not rounded.
             */
            private String costPoint;
            private String createdAt;
            /**
             * Whole seconds, so 125 means 2 minutes 5 seconds.
             */
            private int cost_sec;

            public String getType() {
                return type;
            }

            public String getCostPoint() {
                return costPoint;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getCost_sec() {
                return cost_sec;
            }
        }
    }
}
