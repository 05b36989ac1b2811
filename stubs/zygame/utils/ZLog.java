/*
 * Stand-in for zygame's log: one or more values to android.util.Log.
 */
package zygame.utils;

import android.util.Log;

public class ZLog {
    private static final String TAG = "ZLog";

    public static void log(Object... values) {
        Log.i(TAG, join(values));
    }

    public static void error(Object... values) {
        Log.e(TAG, join(values));
    }

    private static String join(Object[] values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(text.length() == 0 ? "" : " ").append(value);
        }
        return text.toString();
    }
}
