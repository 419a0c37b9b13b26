/*
 * Serializable result record carried from the SDK core to app callbacks, either as the "response"
 * extra of a broadcast intent or handed directly to a ReceiverCallback. of() builds the common
 * case of success flag, code and message. EventBus or SafeCallback stamps the gyuid on later, once
 * initialization is done. dispatchResponse may overwrite success, code and msg before delivery.
 */
package com.g.gysdk;

import java.io.Serializable;

/**
 * Gy Response
 */
public class GyResponse implements Serializable {
    private String gyuid;
    private String reqId;
    private boolean success;
    private int code;
    private String msg;
    private String validate;

    /**
     * gyuid, reqId and validate are left null here.
     */
    public static GyResponse of(boolean success, int code, String msg) {
        GyResponse response = new GyResponse();
        response.setCode(code);
        response.setMsg(msg);
        response.setSuccess(success);
        return response;
    }

    public String getGyuid() {
        return gyuid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "GYResponse{" +
                "gyuid='" + gyuid + '\'' +
                ", reqId='" + reqId + '\'' +
                ", success=" + success +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", validate='" + validate + '\'' +
                '}';
    }
}
