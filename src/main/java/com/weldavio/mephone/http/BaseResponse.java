package com.weldavio.mephone.http;

/**
 * The server's answer: code 0 on success, otherwise msg says why; data holds the payload.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    /**
     * T is the payload type, for example AddPhoneRecordApi.ResultBean.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
