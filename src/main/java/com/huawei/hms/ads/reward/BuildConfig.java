package com.huawei.hms.ads.reward;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
