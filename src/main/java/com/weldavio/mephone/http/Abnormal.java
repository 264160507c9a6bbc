package com.weldavio.mephone.http;

/**
 * The error body of a failed request, for example code 401 when the token is unknown.
 */
public class Abnormal {

    /**
     * No setters; when nothing fills them, code stays 0 and message null.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
