/*
 * Names the weChatLogin endpoint on baseURL; it declares no fields, so this object sends no
 * parameters or headers.
 */
package com.weldavio.mephone.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.weldavio.mephone.contants.Constant;

public class WxLoginApi implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return Constant.API.baseURL;
    }

    @Override
    public String getApi() {
        return Constant.API.weChatLogin;
    }




}
