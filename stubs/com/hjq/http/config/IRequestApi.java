// Stands in for EasyHttp's IRequestApi: the path of a request.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
