package com.syverix.bazaraki;

/**
 * The build constants of the app module (namespace com.syverix.bazaraki). The app's own flags are
 * in tj.somon.somontj.BuildConfig.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.syverix.bazaraki";
}
