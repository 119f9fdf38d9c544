package com.yunmayi.network.bean;

/**
 * The servers' envelope: code 200 is success, any other code a failure described by message.
 */
public class BaseResult<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
