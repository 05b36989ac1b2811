/*
 * Stand-in for zygame's key-value store over the app's SharedPreferences.
 */
package zygame.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedObject {
    private static SharedPreferences preferences() {
        Context context = Utils.getContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The stored value, null when absent. */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void updateKey(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
