/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: hands each posted event to the handlers of the registered hosts.
 */
package com.g.gysdk.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {

    public interface SubscriberHost {
        EventHandler[] getHandlers();
    }

    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final List<SubscriberHost> hosts = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(SubscriberHost host) {
        if (!hosts.contains(host)) {
            hosts.add(host);
        }
    }

    public void post(Event event) {
        for (SubscriberHost host : hosts) {
            for (EventHandler handler : host.getHandlers()) {
                handler.handle(event);
            }
        }
    }
}
