package com.torvelia.xray.host;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.torvelia.xray";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1000019;
    public static final String VERSION_NAME = "1.0.19";
}
