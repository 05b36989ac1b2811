/*
 * Stand-in for zygame's SDK core: the online parameters that the game's server hands out.
 */
package zygame.core;

import java.util.HashMap;
import java.util.Map;

public class KengSDK {
    private static final KengSDK INSTANCE = new KengSDK();
    private final Map<String, String> onlineData = new HashMap<>();

    public static KengSDK getInstance() {
        return INSTANCE;
    }

    /** host: loads one online parameter; null drops it. */
    public void setOnlineData(String key, String value) {
        onlineData.put(key, value);
    }

    /** The online parameter, or the default when none was loaded. */
    public String getOnlineData(String key, String defaultValue) {
        String value = onlineData.get(key);
        return value == null ? defaultValue : value;
    }
}
