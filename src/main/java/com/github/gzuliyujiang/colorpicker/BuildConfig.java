package com.github.gzuliyujiang.colorpicker;

/**
 * 库包名：com.github.gzuliyujiang.colorpicker
 * 构建类型：release
 * 构建时间：2022-09-09 04:32
 * 最后提交：unknown@0938c9f
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.github.gzuliyujiang.colorpicker";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String GIT_LATEST_COMMIT_HASH = "0938c9f";
    public static final String GIT_BRANCH = "unknown";
    public static final String BUILD_TIME = "2022-09-09 04:32";
}
