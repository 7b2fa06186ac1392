// Stand-in for the real-name service's CloudRealIdentityTrigger (com.alibaba.security.cloud), written
// for this project, with only the members the app calls. The face check always passes here; the app's
// server decides the real result.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public final class CloudRealIdentityTrigger {
    /** Calls back, posted to the main thread, with AUDIT_PASS and "认证通过". */
    public static void start(Context context, String verifyToken, ALRealIdentityCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAuditResult(ALRealIdentityResult.AUDIT_PASS, "认证通过"));
    }
}
