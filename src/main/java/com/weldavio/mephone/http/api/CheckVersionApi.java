/*
 * Describes a version check on Constant.API.getVersion. It declares no fields or constructor, so
 * the request carries no parameters or headers of its own. ResultBean holds the reply: build
 * numbers as ints, and version names and the link as strings.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

public class CheckVersionApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getVersion;
    }

    /**
     * Filled by Gson from the reply. A missing int key leaves 0 and a missing string key leaves
     * null, so a reply without min_build reads as a minimum build of 0.
     */
    public static class ResultBean {
        /**
         * build : 2
         * min_build : 1
         * min_version : 1.0.0
         * link : http://www.baidu.com
         * version : 1.0
         */

        private int build;
        private String version;
        private int min_build;
        private String min_version;
        private String link;

        public int getBuild() {
            return build;
        }

        public void setBuild(int build) {
            this.build = build;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getMin_build() {
            return min_build;
        }

        public void setMin_build(int min_build) {
            this.min_build = min_build;
        }

        public String getMin_version() {
            return min_version;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
