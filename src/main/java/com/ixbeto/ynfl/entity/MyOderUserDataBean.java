/*
 * Receiver mobile and name as two public strings.
 */
package com.ixbeto.ynfl.entity;

public class MyOderUserDataBean {
    public String recvMobile;
    public String recvUserName;
}
