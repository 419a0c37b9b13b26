/*
 * Carries one int code, fixed at construction.
 */
package com.ixbeto.ynfl.event;

public class CodeEvent {


    public int getCode() {
        return code;
    }

    private int code;

    public CodeEvent(int code){
        this.code = code;
    }
}
