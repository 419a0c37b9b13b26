/*
 * Value object for one feedback report. create fills in the action (default "feedback"), the
 * action id, the app id, the extension text and a millisecond timestamp as a string. toJson turns
 * these into the JSON that Feedback sends.
 */
package com.g.gysdk.model;

import com.g.gysdk.util.GyLog;

import org.json.JSONObject;

/**
 * 反馈记录
 */
public class FeedbackRecord {
    private String action;
    private String actionId;
    private String ext;
    private String ts;
    private String appId;

    public static FeedbackRecord create(String actionId, String appId, String ext) {
        return create("feedback", actionId, appId, ext);
    }

    public static FeedbackRecord create(String action, String actionId, String appId, String ext) {
        FeedbackRecord fer = new FeedbackRecord();
        fer.setAction(action);
        fer.setActionId(actionId);
        fer.setAppId(appId);
        fer.setExt(ext);
        // ts holds currentTimeMillis as decimal text, which Feedback also passes to the sender
        // separately.
        fer.setTs(String.valueOf(System.currentTimeMillis()));
        return fer;
    }

    public String getTs() {
        return ts;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a record made without ext,
            // as by Feedback.send("10000"), has no ext key at all.
            json.put("action", action);
            json.put("actionId", actionId);
            json.put("ext", ext);
            json.put("ts", ts);
            json.put("appid", appId);
        } catch (Exception e) {
            GyLog.info((Object) e.toString());
        }
        return json;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
