/*
 * Stand-in for HMS's players client of one signed-in account. A real-name adult needs no play
 * time count, so its game events fail with 7022.
 */
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PlayersClientImpl implements PlayersClient {
    private static final int ADULT = 7022;
    private final AuthHuaweiId account;
    private long beganAt = System.currentTimeMillis();

    public PlayersClientImpl(AuthHuaweiId account) {
        this.account = account;
    }

    @Override
    public Task<Player> getCurrentPlayer() {
        // Level is fixed at 1 and the sign is a random UUID, not a server signature.
        return Task.fromResult(new Player(account.getPlayerId(), account.getDisplayName(), 1,
                String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString()));
    }

    @Override
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        if (account.isRealName() && account.isAdult()) {
            return Task.fromException(new ApiException(new Status(ADULT, null)));
        }
        beganAt = System.currentTimeMillis();
        try {
            return Task.fromResult(new JSONObject().put("transactionId", UUID.randomUUID().toString()).toString());
        } catch (JSONException e) {
            return Task.fromException(e);
        }
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        // The transaction id is ignored; minutes count from the last accepted event, or
        // construction.
        int minutes = (int) ((System.currentTimeMillis() - beganAt) / 60000);
        return Task.fromResult(new PlayerExtraInfo(account.isRealName(), account.isAdult(), account.getPlayerId(), minutes));
    }
}
