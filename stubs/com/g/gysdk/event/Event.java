/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: an event: its code and payload.
 */
package com.g.gysdk.event;

public class Event {

    public int what;
    public Object obj;

    public static Event create(int what, Object obj) {
        Event event = new Event();
        event.what = what;
        event.obj = obj;
        return event;
    }
}
