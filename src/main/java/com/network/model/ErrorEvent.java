/*
 * Event posted on EventBus for a failed request, carrying the Throwable and a flag;
 * ProgressSubscriber posts each one with the flag true.
 */
package com.network.model;

public class ErrorEvent {
    private Throwable throwable;
    private String message;
    private Boolean flag;

    public ErrorEvent(Throwable throwable, Boolean flag) {
        this.throwable = throwable;
        this.flag = flag;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public Boolean getFlag() {
        return this.flag;
    }

    public String getMessage() {
        return this.message;
    }
}
