/*
 * Describes a request to Constant.API.textTranslate on baseURL. The only thing this object adds is
 * the stored token, sent as an Authorization header.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

public class TextTranslateApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.textTranslate;
    }


    /**
     * Taken from MkManger when the object is built, so reusing an old instance keeps sending the
     * old token.
     */
    @HttpHeader
    private String Authorization = MkManger.getValue(Constant.User.token, "");

    public TextTranslateApi() { }
}
