/*
 * Stand-in for HMS IAP's entry point: one in-memory store for each Activity.
 */
package com.huawei.hms.iap;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class Iap {
    private static final Map<Activity, IapClient> CLIENTS = new WeakHashMap<>();

    public static IapClient getIapClient(Activity activity) {
        return CLIENTS.computeIfAbsent(activity, key -> new IapClient(activity.getApplicationContext()));
    }
}
