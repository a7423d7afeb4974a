package com.lorvovex.app.api;

/**
 * The server's answer: code 0 is success, otherwise msg says what went wrong.
 */
public class ResultEntity<T> {

    private int code;
    private String msg;
    /**
     * Set by Gson from the answer. It is left null when the answer has no data field.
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
