/*
 * Stand-in for the Alipay SDK's PayTask (the Alipay app and service can't run here). payV2 answers at once
 * and unpaid: resultStatus "6001", which Alipay reports when the user cancels. Only a test may set another
 * answer (e.g. "9000", paid) with setNextResultStatus; it is used by the next payV2 alone.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus of the next payV2 call. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? CANCELLED : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
