package com.core.libadhuawei;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
