/*
 * Describes a language-list request on Constant.API.getLan with two parameters, keyword and type,
 * and the ResultBean each language entry is parsed into. The caller always supplies type, while
 * keyword may be left empty.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

public class GetLanApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.getLan;
    }

    private String keyword;
    private String type;

    /**
     * Sets keyword to an empty string, so it is never null through this path.
     */
    public GetLanApi(String type) {
        this.keyword = "";
        this.type = type;
    }
    /**
     * Both values are stored as given, with no checks.
     */
    public GetLanApi(String keyword,String type) {
        this.keyword = keyword;
        this.type = type;
    }

    /**
     * One language entry. id reads 0 when absent, and the string fields stay null when their keys
     * are missing.
     */
    public static class ResultBean {
        /**
         * id : 1
         * name : 阿尔巴尼亚语
         * original_key : 阿尔巴尼亚语
         * translation_key : sq
         * first_letters : A
         */

        private int id;
        private String name;
        private String original_key;
        /**
         * Separate from name and original_key, which the sample shows holding the same text.
         */
        private String translation_key;
        private String first_letters;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginal_key() {
            return original_key;
        }

        public void setOriginal_key(String original_key) {
            this.original_key = original_key;
        }

        public String getTranslation_key() {
            return translation_key;
        }

        public void setTranslation_key(String translation_key) {
            this.translation_key = translation_key;
        }

        public String getFirst_letters() {
            return first_letters;
        }

        public void setFirst_letters(String first_letters) {
            this.first_letters = first_letters;
        }
    }
}
