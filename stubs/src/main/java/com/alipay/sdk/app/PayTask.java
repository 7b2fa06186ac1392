// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written for this project, with only the
// members the app calls. A billing stand-in, no money moves: it answers unpaid ("6001") unless a test
// called answerPaidForTests(true); then it calls the order's notify_url (as Alipay's server would) and
// answers paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {}

    /** Tests only: true makes payV2 notify the server and answer paid; false restores unpaid. */
    public static void answerPaidForTests(boolean answerPaid) { paid = answerPaid; }

    /** Called on a background thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading and the activity are ignored here, unlike the Alipay SDK, which opens its
        // own payment screen.
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            return result;
        }
        for (String pair : orderInfo == null ? new String[0] : orderInfo.split("&")) {
            if (pair.startsWith("notify_url=")) callNotifyUrl(pair.substring(11));
        }
        result.put("resultStatus", "9000");
        result.put("memo", "处理成功");
        return result;
    }

    private static void callNotifyUrl(String encoded) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(URLDecoder.decode(encoded, "UTF-8")).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null) while (in.read() != -1) { /* drain */ }
            }
            if (code >= 400) Log.w("PayTask", "notify_url answered HTTP " + code);
        } catch (Exception e) {
            Log.w("PayTask", "notify_url failed: " + encoded, e);
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
