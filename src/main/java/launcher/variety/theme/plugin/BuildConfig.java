package launcher.variety.theme.plugin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "launcher.variety.theme.tw.port.ts10s_all.day";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "day";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2_230727151157.day";
}
