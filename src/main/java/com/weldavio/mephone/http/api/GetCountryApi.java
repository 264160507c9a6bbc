/*
 * Describes a country search on Constant.API.getCountry with a keyword parameter, and the
 * ResultBean each entry is parsed into. The bean matches GetCodeApi's apart from having no flag
 * field.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

public class GetCountryApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getCountry;
    }

    /**
     * Sent as the keyword parameter; the no-argument constructor uses an empty string.
     */
    private String keyword;

    public GetCountryApi() {
        this.keyword = "";
    }

    /**
     * Takes the keyword as given; nothing trims or checks it.
     */
    public GetCountryApi(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Gson fills this from the reply. id is an int that reads 0 when absent, and the five string
     * fields stay null when their keys are missing.
     */
    public static class ResultBean {
        /**
         * id : 2
         * name_zn : 黑山共和国
         * name_en : Montenegro
         * first_letters : HSGHG
         * code : ME
         * country_code : 382
         */

        private int id;
        private String name_zn;
        private String name_en;
        private String first_letters;
        private String code;
        /**
         * Kept as a string, like every other field except id.
         */
        private String country_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName_zn() {
            return name_zn;
        }

        public void setName_zn(String name_zn) {
            this.name_zn = name_zn;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getFirst_letters() {
            return first_letters;
        }

        public void setFirst_letters(String first_letters) {
            this.first_letters = first_letters;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }
    }
}
