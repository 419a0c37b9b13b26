/*
 * Stand-in for Getui GTC (the Getui core service the GY SDK starts on; it can't run here): its calls fail
 * with an IOException, as no Getui server is reached here.
 */
package com.getui.gtc.base.http;

import java.io.IOException;

public class GtHttpClient {

    public static class Call {
        public Response execute() throws IOException {
            throw new IOException("no Getui server here");
        }
    }

    public static class Response {
        public byte[] getBody() {
            return null;
        }
    }

    private static final GtHttpClient INSTANCE = new GtHttpClient();

    public static GtHttpClient getDefaultInstance() {
        return INSTANCE;
    }

    public Call newCall(Request request) {
        return new Call();
    }
}
