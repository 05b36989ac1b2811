/*
 * Stand-in for HUAWEI ID sign-in: the sign-in page answers with a result intent that carries the
 * signed-in account, or none.
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    private static final int NOT_SIGNED_IN = -1;

    /**
     * The Activity and params are ignored; each call gives a new service.
     */
    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        AuthHuaweiId account = (AuthHuaweiId) data.getSerializableExtra(AuthHuaweiId.EXTRA);
        if (account == null) {
            return Task.fromException(new ApiException(new Status(NOT_SIGNED_IN, null)));
        }
        return Task.fromResult(account);
    }
}
