package com.mirovia.beauty;

/**
 * Automatically generated file. DO NOT MODIFY.
 *
 * <p>This file and its qualified name.Library.BuildConfig class are generated for export of
 * BuildConfig values to Library projects which depend on this specific instance of this library
 * (com.mirovia.beauty).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mirovia.beauty";
  public static final String BUILD_TYPE = "release";
  public static final long MODEL_VERSION=202203161619L;
  public static final long COSMOS_VERSION=202203161619L;

}
