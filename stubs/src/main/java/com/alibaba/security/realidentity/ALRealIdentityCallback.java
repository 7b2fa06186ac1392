// Stand-in for the real-name service's ALRealIdentityCallback (com.alibaba.security.realidentity),
// written for this project, with only the members the app calls.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String msg);
}
