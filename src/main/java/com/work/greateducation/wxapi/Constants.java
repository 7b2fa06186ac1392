/*
 * Holds the WeChat app identifier and a static, settable callback for payment outcomes.
 */
package com.work.greateducation.wxapi;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static PayCallback payCallback;

    public interface PayCallback {
        void paySuccess();

        void payFailed();

        void payCanceled();
    }
}
