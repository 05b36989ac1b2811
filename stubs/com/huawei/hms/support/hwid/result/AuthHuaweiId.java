/*
 * Stand-in for a signed-in HUAWEI ID: the player and its real-name data. The sign-in page's result
 * intent carries it under EXTRA.
 */
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
    /** host: the result intent's key. */
    public static final String EXTRA = "huawei_id";
    private final String playerId;
    private final String displayName;
    private final boolean realName;
    private final boolean adult;

    /** host: the account that the sign-in page answers with. */
    public AuthHuaweiId(String playerId, String displayName, boolean realName, boolean adult) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.realName = realName;
        this.adult = adult;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isRealName() {
        return realName;
    }

    public boolean isAdult() {
        return adult;
    }
}
