package net.renrarix.situate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.renrarix.xicato";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xicato";
  public static final int VERSION_CODE = 122;
  public static final String VERSION_NAME = "4.9.1";
  public static final Boolean DEBUG_MODE = false;
}
