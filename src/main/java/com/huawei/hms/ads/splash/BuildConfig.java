package com.huawei.hms.ads.splash;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
