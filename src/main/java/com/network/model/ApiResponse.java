package com.network.model;

import com.google.b.a.c_2;

/**
 * Only the status fields are mapped. ProgressSubscriber re-parses any result into this type to
 * check statusCode.
 */
public class ApiResponse<T> {
    @c_2(a = "statusCode", b = {"StatusCode"})
    private String statusCode;
    @c_2(a = "statusMessage", b = {"StatusMessage"})
    private String statusMessage;

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }
}
