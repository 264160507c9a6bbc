// Stands in for EasyHttp's OnHttpListener: the answer of a request, delivered on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
