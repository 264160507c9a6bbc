// Stands in for EasyHttp's IRequestServer: the host a request goes to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
