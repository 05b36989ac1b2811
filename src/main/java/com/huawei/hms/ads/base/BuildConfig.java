package com.huawei.hms.ads.base;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
