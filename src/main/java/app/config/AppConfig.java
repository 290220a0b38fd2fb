/*
 * Build constants. sdkPackage is the package prefix DefaultParams uses to find default-value
 * classes by reflection.
 */
package app.config;

public final class AppConfig {
	public static final boolean debug = false;
	
	public static final int defaultLimit = 100 * 1000;
	
	public static final String versionName = "1.0.0";
	public static final String buildType = "release";
	public static final String sdkPackage = "com.altemex.cloud";
}
