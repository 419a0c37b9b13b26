/*
 * One system notice: title, content, time, an int icon type, an int read status and a route
 * String.
 */
package com.ixbeto.ynfl.entity;

public class SystemNoticeBean {
    public String Content;
    public int IconType;
    public String Id;
    public int ReadStatus;
    public String Time;
    public String Title;
    public String Route;
}
