/*
 * Stand-in for HMS's game service and update check entry point: one update client for each
 * Activity.
 */
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.Map;
import java.util.WeakHashMap;

public class JosApps {
    private static final Map<Activity, AppUpdateClient> UPDATE_CLIENTS = new WeakHashMap<>();

    public static JosAppsClient getJosAppsClient(Activity activity, AuthHuaweiId account) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return UPDATE_CLIENTS.computeIfAbsent(activity, key -> new AppUpdateClient());
    }
}
