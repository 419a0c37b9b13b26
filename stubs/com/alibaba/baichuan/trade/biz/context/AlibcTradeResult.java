/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): a trade
 * result (never produced here).
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
