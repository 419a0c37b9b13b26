/*
 * Builds a feedback record for an action id with the configured app id and the current time, logs
 * its JSON, and hands the timestamp and JSON text to the report sender.
 */
package com.g.gysdk.core;

import com.g.gysdk.model.FeedbackRecord;
import com.g.gysdk.report.ReportManager;
import com.g.gysdk.util.GyLog;

/**
 * 反馈上报
 */
public class Feedback {

    public static void send(String actionId) {
        send(actionId, null);
    }

    /**
     * @param actionId 事件 id
     * @param ext      扩展字段
     */
    public static void send(String actionId, String ext) {
        FeedbackRecord record = FeedbackRecord.create(actionId, GyConfig.getAppId(), ext);
        GyLog.debug("GYFeedback", "feedback:" + record.toJson().toString());
        ReportManager.getInstance().getSender().send(record.getTs(), record.toJson().toString());
    }
}
