package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's SDK PayTask (not served by any registry; Alipay's payment service can't be
 * had here). payV2 answers as Alipay does when the payment is not made: resultStatus "6001"
 * (cancelled). Billing answers unpaid: only a test's own call to {@link #answerNext} sets another
 * answer, used by the next payV2 only.
 */
public class PayTask {
    private static String next;

    public PayTask(Activity activity) {
    }

    /** Sets the resultStatus of the next payV2 (tests only). */
    public static synchronized void answerNext(String resultStatus) {
        next = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = next == null ? "6001" : next;
            next = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
