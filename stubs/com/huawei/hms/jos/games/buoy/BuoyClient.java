/*
 * Stand-in for HMS's buoy: the game's float window, shown or hidden.
 */
package com.huawei.hms.jos.games.buoy;

import android.util.Log;

public class BuoyClient {
    private boolean shown;

    public void showFloatWindow() {
        shown = true;
        Log.i("HMS", "buoy float window shown");
    }

    public void hideFloatWindow() {
        shown = false;
        Log.i("HMS", "buoy float window hidden");
    }

    /** test: whether the float window shows. */
    public boolean isFloatWindowShown() {
        return shown;
    }
}
