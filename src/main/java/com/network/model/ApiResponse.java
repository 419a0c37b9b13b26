/*
 * Gson model for the status code and message of a response; each key is accepted with either a
 * lower-case or upper-case first letter.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName(value = "statusCode", alternate = {"StatusCode"})
    private String statusCode;
    @SerializedName(value = "statusMessage", alternate = {"StatusMessage"})
    private String statusMessage;

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }
}
