/*
 * Maps a request failure to a ResponseThrowable by testing its type in a fixed order. An existing
 * ResponseThrowable passes through unchanged, and HTTP errors keep their status code. Parse,
 * timeout and connection failures get the constants below, and anything else falls to UNKNOWN.
 */
package app.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into a ResponseThrowable with a code and a message for the user.
 */
public class ExceptionHandler {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseThrowable handle(Throwable e) {
        // Returning it as is keeps a code set elsewhere and stops a second wrap when handle runs
        // on an error it already mapped.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            // The code is the HTTP status, such as 404, which never meets the 1000-range constants
            // because HTTP statuses lie below 600.
            return new ResponseThrowable(((HttpException) e).code(), "网络错误", e);
        }
        if (e instanceof JsonParseException) {
            return new ResponseThrowable(PARSE_ERROR, "解析错误", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(TIMEOUT_ERROR, "连接超时", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(NETWORK_ERROR, "连接失败", e);
        }
        return new ResponseThrowable(UNKNOWN, "未知错误", e);
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(int code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
