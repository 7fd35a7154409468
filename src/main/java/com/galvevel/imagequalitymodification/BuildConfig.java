package com.galvevel.imagequalitymodification;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.xiaotun.locationshare";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "release62";

  public static final int VERSION_CODE = 105;

  public static final String VERSION_NAME = "v1.0.5";
}
