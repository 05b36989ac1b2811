/*
 * Stand-in for HMS's game service client.
 */
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.i("HMS", "game service initialised");
    }
}
