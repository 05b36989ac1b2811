/*
 * Stand-in for HMS's setup: it keeps the Application that HMS runs in.
 */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /** test: the Application that was set. */
    public static Application getApplication() {
        return application;
    }
}
