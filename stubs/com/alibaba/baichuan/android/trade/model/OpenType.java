/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): the page
 * opening type.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
