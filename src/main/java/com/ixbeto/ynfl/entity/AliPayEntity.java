/*
 * Holds a payment result of unspecified type; callers must cast resultStr themselves.
 */
package com.ixbeto.ynfl.entity;

public class AliPayEntity {


    private Object resultStr;



    public Object getResultStr() {
        return resultStr;
    }

    public void setResultStr(Object resultStr) {
        this.resultStr = resultStr;
    }

}
