package com.huawei.hms.ads.nativead;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
