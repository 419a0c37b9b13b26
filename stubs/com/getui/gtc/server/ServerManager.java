/*
 * Stand-in for Getui GTC (the Getui core service the GY SDK starts on; it can't run here): one server
 * address per domain, with none to switch to.
 */
package com.getui.gtc.server;

public class ServerManager {

    public static String getServer(String domain) {
        return "https://" + domain;
    }

    public static boolean switchServer(String domain, String server) {
        return false;
    }

    public static void confirmServer(String domain, String server) {
    }
}
