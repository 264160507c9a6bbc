/*
 * An HttpException with no extra state, told apart from other HttpExceptions only by its class.
 */
package com.weldavio.mephone.http;

import com.hjq.http.exception.HttpException;

public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
