/*
 * Stand-in for Getui GTC (the Getui core service the GY SDK starts on; it can't run here): an HTTP request;
 * its builder takes the calls.
 */
package com.getui.gtc.base.http;

import java.util.Map;

public class Request {

    public static class Builder {

        public Builder method(String method) {
            return this;
        }

        public Builder body(byte[] body) {
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            return this;
        }

        public Builder url(String url) {
            return this;
        }

        public Request build() {
            return new Request();
        }
    }
}
