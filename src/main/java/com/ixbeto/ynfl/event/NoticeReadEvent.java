/*
 * Two public int fields, noticeId and type, left at 0 until set.
 */
package com.ixbeto.ynfl.event;

public class NoticeReadEvent {
    public int noticeId;
    public int type;
}
