/*
 * The accessors map res, msg and data onto getCode, getMessage and getValues. isError is true for
 * any res other than 200, so -1 also counts as an error.
 */
package com.rallarex.basisframe.http.bean;

/**
 * The backend's reply envelope {res, msg, data}; res 200 is success, -1 an expired session.
 */
public class ResponseBean<T> {
    public int res;
    public String msg;
    public T data;

    public int getCode() {
        return res;
    }

    public String getMessage() {
        return msg;
    }

    public T getValues() {
        return data;
    }

    public boolean isError() {
        return res != 200;
    }

    /**
     * Both null-data flags are constant true.
     */
    public boolean isNullDataNeedShow() {
        return true;
    }

    public boolean isNullDataNeedShowCode0() {
        return true;
    }
}
