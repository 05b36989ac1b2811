/*
 * Stand-in for the HUAWEI ID sign-in service: it gives the intent of the sign-in page.
 */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
    private static final String SIGN_IN = "com.huawei.hms.hwid.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN);
    }
}
