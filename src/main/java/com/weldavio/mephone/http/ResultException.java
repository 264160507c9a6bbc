/*
 * An HttpException that also carries the BaseResponse it came from, so a handler that catches it
 * can read the parsed response through getHttpData.
 */
package com.weldavio.mephone.http;

import com.hjq.http.exception.HttpException;

public final class ResultException extends HttpException {

    private final BaseResponse<?> mData;

    public ResultException(String message, BaseResponse<?> data) {
        super(message);
        mData = data;
    }

    public ResultException(String message, Throwable cause, BaseResponse<?> data) {
        super(message, cause);
        mData = data;
    }

    public BaseResponse<?> getHttpData() {
        return mData;
    }
}
