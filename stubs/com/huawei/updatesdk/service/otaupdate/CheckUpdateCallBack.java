/*
 * Stand-in for HMS's update check callback.
 */
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateStoreError(int code);

    void onUpdateInfo(Intent intent);

    void onMarketStoreError(int code);

    void onMarketInstallInfo(Intent intent);
}
