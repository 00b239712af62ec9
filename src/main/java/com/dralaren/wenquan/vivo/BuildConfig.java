package com.dralaren.wenquan.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dralaren.wenquan.vivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202308071;
  public static final String VERSION_NAME = "202308071";
}
