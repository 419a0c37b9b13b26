/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: a server answer; its data field as text.
 */
package com.g.gysdk.model.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResult {

    private String data;

    public static ResponseResult parse(String json) {
        ResponseResult result = new ResponseResult();
        try {
            result.data = new JSONObject(json).optString("data", null);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public String getData() {
        return data;
    }
}
