/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: a handler of posted events.
 */
package com.g.gysdk.event;

public interface EventHandler {

    void handle(Event event);
}
