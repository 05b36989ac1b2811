package lib.core.libpayhuawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;

import zygame.core.KengSDKEvents;
import zygame.data.UserData;
import zygame.listeners.PayListener;
import zygame.utils.Utils;

/**
 * The start: plays the game's part around this module for one player, who signs in as a real-name
 * minor and pays each id in turn at a cashier that takes no payment.
 * mvn -q test -Dtest=HuaweiPayExample -Dplayer=NAME -Dpay=ID,ID
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPayExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        String player = System.getProperty("player", "Player");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        KengSDKEvents._setPayListener(new PayListener() {
            @Override
            public void onPostPay(boolean success, int payId) {
                System.out.println("game: onPostPay(" + success + ", " + payId + ")");
            }

            @Override
            public void onPostError(int code, String message) {
                System.out.println("game: onPostError(" + code + ", " + message + ")");
            }
        });
        new SDKInit().onInit(null);
        SDKPay sdkPay = new SDKPay();
        sdkPay.onInit(null);
        answer(activity, sdkPay, player);
        System.out.println("game: UserData openid=" + UserData.userData.openid + ", nickName=" + UserData.userData.nickName);
        for (String payId : System.getProperty("pay", "1009").split(",")) {
            sdkPay.pay(Integer.parseInt(payId.trim()));
            answer(activity, sdkPay, player);
        }
        sdkPay.onPause();
        sdkPay.onResume();
    }

    /** Hands each activity that SDKPay started its own intent back; the sign-in page's carries the player. */
    private static void answer(Activity activity, SDKPay sdkPay, String player) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            System.out.println("game: started " + started.intent.getAction() + " for request " + started.requestCode
                    + " " + started.intent.getExtras());
            if (started.requestCode == 3000) {
                String playerId = UUID.nameUUIDFromBytes(player.getBytes()).toString();
                started.intent.putExtra(AuthHuaweiId.EXTRA, new AuthHuaweiId(playerId, player, true, false));
            }
            sdkPay.onActivityResult(started.requestCode, Activity.RESULT_OK, started.intent);
        }
    }
}
