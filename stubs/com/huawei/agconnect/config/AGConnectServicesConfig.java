/*
 * Stand-in for AppGallery Connect's config of a context, overlaid with the app's JSON.
 */
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

public class AGConnectServicesConfig {
    private static final Map<Context, AGConnectServicesConfig> CONFIGS = new WeakHashMap<>();
    private JSONObject values = new JSONObject();

    public static AGConnectServicesConfig fromContext(Context context) {
        return CONFIGS.computeIfAbsent(context, key -> new AGConnectServicesConfig());
    }

    /** Reads the stream's JSON over the config; a null stream loads nothing. */
    public void overlayWith(LazyInputStream input) {
        try (InputStream stream = input.open()) {
            if (stream != null) {
                values = new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
                Log.i("AGConnect", "config loaded: " + values);
            }
        } catch (IOException | JSONException e) {
            Log.e("AGConnect", "config not loaded", e);
        }
    }

    /** test: the value at a path such as "client/package_name", null when absent. */
    public String getString(String path) {
        JSONObject node = values;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            node = node.optJSONObject(keys[i]);
        }
        return node == null ? null : node.optString(keys[keys.length - 1], null);
    }
}
