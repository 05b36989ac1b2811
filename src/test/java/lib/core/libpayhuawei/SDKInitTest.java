/*
 * Checks that SDKInit.onInit, run after the Activity is set as Utils' context, loads the
 * AppGallery Connect config onto the Application and hands that Application to HMS.
 */
package lib.core.libpayhuawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zygame.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SDKInitTest {
    @Test
    public void appInitLoadsTheConfigAndRegistersTheApplication() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        new SDKInit().onInit(null);
        Application application = activity.getApplication();
        // The stub config starts as an empty JSON object, so this package name can only come from
        // the config JSON that onInit overlaid.
        assertEquals("com.dorletor.libpayhuawei",
                AGConnectServicesConfig.fromContext(application).getString("client/package_name"));
        // assertSame checks for the very Activity's Application, not an equal one.
        assertSame(application, HuaweiMobileServicesUtil.getApplication());
    }
}
