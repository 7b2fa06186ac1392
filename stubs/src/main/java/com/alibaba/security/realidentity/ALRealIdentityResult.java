// Stand-in for the real-name service's ALRealIdentityResult (com.alibaba.security.realidentity),
// written for this project, with only the members the app calls.
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
