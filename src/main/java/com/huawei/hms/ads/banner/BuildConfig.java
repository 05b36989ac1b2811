package com.huawei.hms.ads.banner;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
