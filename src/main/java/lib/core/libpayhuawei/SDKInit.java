/*
 * Sets up Huawei payment when the module's onInit runs. It takes the application context, overlays
 * the AppGallery Connect config with the agconnect-services.json asset, and then passes the
 * Application to HuaweiMobileServicesUtil. The listener passed to onInit is never called.
 */
package lib.core.libpayhuawei;

import android.app.Application;
import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import java.io.IOException;
import java.io.InputStream;

import zygame.listeners.CommonCallListener;
import zygame.modules.ApplicationInit;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 华为  支付初始化
 */
public class SDKInit extends ApplicationInit {
    /**
     * Assigned only in onInit, so it is null before that runs.
     */
    private Application applicationContext;
    @Override
    public void onInit(CommonCallListener listener) {
        ZLog.log("华为ApplicationInit支付初始化");

        // This cast throws ClassCastException unless the application context is an Application,
        // which setApplication needs.
        applicationContext = (Application) Utils.getContext().getApplicationContext();
        attachBaseContext(applicationContext);
        HuaweiMobileServicesUtil.setApplication(applicationContext);
    }

    private void attachBaseContext(Context context) {
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context);
        // The stream is opened lazily by the config library through get, not at registration time.
        config.overlayWith(new LazyInputStream(context) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    // 不要做任何处理
                }
                // Reached only when opening the asset throws IOException, which is swallowed.
                return null;
            }
        });
    }
}
