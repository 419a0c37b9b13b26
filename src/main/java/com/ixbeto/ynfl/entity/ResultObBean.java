/*
 * Generic single-object response with status, code, message, a result string, and data typed by T.
 */
package com.ixbeto.ynfl.entity;

/**
 * Answer of an API call carrying one object in data.
 */
public class ResultObBean<T> {
    private boolean status;
    private String statusCode;
    private String statusMessage;
    private String resultValue;
    /**
     * Stays null when unset, so callers of getData must check it before use.
     */
    private T data;

    public boolean getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getResultValue() {
        return resultValue;
    }

    public T getData() {
        return data;
    }
}
