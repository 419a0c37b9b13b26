package com.ixbeto.ynfl.entity;

import java.util.List;

/**
 * Answer of an API call carrying a list in data; minId and tbP are the paging marks of the next
 * page.
 */
public class ResultBean<T> {
    private boolean status;
    private String statusCode;
    private String statusMessage;
    private String resultValue;
    private String minId;
    private String tbP;
    private List<T> data;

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

    public String getMinId() {
        return minId;
    }

    public String getTbP() {
        return tbP;
    }

    public List<T> getData() {
        return data;
    }
}
