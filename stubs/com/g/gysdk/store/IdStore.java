/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the stored ids (gyuid ...); none are stored here.
 */
package com.g.gysdk.store;

import java.util.HashMap;
import java.util.Map;

public class IdStore {

    public static Map<String, String> load() {
        return new HashMap<>();
    }
}
