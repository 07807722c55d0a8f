package vigo.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String SDK_BUILD = "20210305";
  public static final long SDK_BUILD_MILLIS = 1614951702383L;
  public static final String EXIT_GATE = "https://api.exit-gate.example";
  public static final short SDK_VARIANT = 10;
  public static final String UI_TYPE = "video_m";
  public static final boolean LOOPER_FOR_PLAYER = true;
  public static final boolean CUSTOM_FONT = true;
  @Deprecated
  public static final String APPLICATION_ID = "vigo.sdk";
  public static final String LIBRARY_PACKAGE_NAME = "vigo.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "custom1";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
