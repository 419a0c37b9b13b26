/*
 * Part of the backend stand-in (see Backend): the in-memory store and the answer for each path.
 */
package backend;

import java.util.Map;

final class Store {
    private Store() {
    }

    static synchronized String answer(String method, String path, Map<String, String> params, String body, String token) {
        return "{\"status\":404,\"statusCode\":\"404\",\"statusMessage\":\"no such path: " + path + "\"}";
    }
}
