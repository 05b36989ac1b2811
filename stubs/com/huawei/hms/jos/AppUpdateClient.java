/*
 * Stand-in for HMS's update check: it answers with the upgrade that a test offered, or with no
 * update, and shows a dialog naming the new version.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static final int NO_UPGRADE = 0;
    private static final int HAS_UPGRADE = 1;
    private ApkUpgradeInfo offered;

    /** test: the store offers this upgrade. */
    public void offerUpdate(ApkUpgradeInfo info) {
        offered = info;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent answer = new Intent().putExtra("status", offered == null ? NO_UPGRADE : HAS_UPGRADE);
        if (offered != null) {
            answer.putExtra("updatesdk_update_info", offered);
        }
        callBack.onUpdateInfo(answer);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本：" + info.getVersion())
                .setPositiveButton("立即更新", null)
                .setCancelable(!forceUpdate)
                .show();
    }
}
