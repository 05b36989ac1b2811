package com.huawei.hms.ads.interstitial;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
