package com.mirovia.chat.expose;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.mirovia.chat.expose";
    public static final String BUILD_TYPE = "release";
    public static final long MODEL_VERSION = 202203161619L;
    public static final long COSMOS_VERSION = 202203161619L;
}
