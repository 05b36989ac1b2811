/*
 * Stand-in for HMS's game services: one buoy for each Activity, and a players client for each
 * signed-in account.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.Map;
import java.util.WeakHashMap;

public class Games {
    private static final Map<Activity, BuoyClient> BUOYS = new WeakHashMap<>();

    public static BuoyClient getBuoyClient(Activity activity) {
        return BUOYS.computeIfAbsent(activity, key -> new BuoyClient());
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClientImpl(account);
    }
}
