/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the report channel; reports are only logged, as no GY server is
 * reached here.
 */
package com.g.gysdk.report;

import com.g.gysdk.log.GyLog;

public class ReportManager {

    public static class Sender {
        public void send(String ts, String body) {
            GyLog.debug("report " + ts + ": " + body);
        }
    }

    private static final ReportManager INSTANCE = new ReportManager();
    private final Sender sender = new Sender();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public Sender getSender() {
        return sender;
    }
}
