/*
 * Keeps build settings in public static fields, and each getter returns its field directly. The
 * fields are not final, so an assignment anywhere changes what the getters report for the whole
 * process.
 */
package vigo.sdk.configs;

/** Hardcode Service config */
public class ServiceConfig {

    public static boolean customFont = false;
    public static boolean customButtonFont = false;
    public static short sdkVariant = 37;
    public static short sdkBuildSeconds = 2225;
    public static String sdkBuild = "";

    public static String url = "https://service.example";

    public static String getExitNode() {
        return url;
    }

    public static boolean hasCustomFont() {
        return customFont;
    }

    public static boolean hasCustomButtonFont() {
        return customButtonFont;
    }

    public static short getSdkVariant() {
        return sdkVariant;
    }

    public static short getDaysSince2020() {
        return sdkBuildSeconds;
    }

    public static String getSdkBuild() {
        return sdkBuild;
    }
}
