package com.ixbeto.ynfl.event;

/**
 * The no-argument form leaves type at 0 and text null. Type 0 asks for a reload, type 1 carries a
 * search keyWord.
 */
public class WelfareEvent {

    public int type;
    public String text;
    public String keyWord;

    public WelfareEvent(int type) {
        this.type = type;
    }

    public WelfareEvent() {

    }
}
