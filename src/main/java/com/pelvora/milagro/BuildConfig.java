package com.pelvora.milagro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvora.milagro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "relyOnJarFlavor";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "2.73";
}
