package com.peltalix.www.bean;

/**
 * Wrapper of every server reply: errorCode and retCode are both 0 on success and carry the same
 * non-zero code on failure; message is the text to show, data the payload.
 * Written in Java because callers read its members both as properties and as getX().
 */
public class HttpResult<T> {
    private int errorCode;
    private int retCode;
    private String message;
    private T data;

    public HttpResult() {
    }

    public HttpResult(int errorCode, int retCode, String message) {
        this(errorCode, retCode, message, null);
    }

    public HttpResult(int errorCode, int retCode, String message, T data) {
        this.errorCode = errorCode;
        this.retCode = retCode;
        this.message = message;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Same text as message, read under its short name. */
    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
