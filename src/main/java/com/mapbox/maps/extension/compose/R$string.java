/*
 * Constant integer identifiers for string resources, grouped by name prefix into attribution,
 * telemetry and geofencing entries plus a telemetry link; code passes these IDs to resource
 * lookups instead of holding literal text.
 */
package com.mapbox.maps.extension.compose;

public final class R$string {

    /**
     * Each value is a static final int, so the compiler copies it into every caller; changing one
     * here has no effect on callers that are not recompiled.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2132017981;

    public static final int mapbox_attributionGeofencingConsentedNegative = 2132017982;

    public static final int mapbox_attributionGeofencingConsentedPositive = 2132017983;

    public static final int mapbox_attributionGeofencingMessage = 2132017984;

    public static final int mapbox_attributionGeofencingRevokedNegative = 2132017985;

    public static final int mapbox_attributionGeofencingRevokedPositive = 2132017986;

    public static final int mapbox_attributionGeofencingTitle = 2132017987;

    public static final int mapbox_attributionTelemetryMessage = 2132017988;

    public static final int mapbox_attributionTelemetryNegative = 2132017989;

    public static final int mapbox_attributionTelemetryNeutral = 2132017990;

    public static final int mapbox_attributionTelemetryPositive = 2132017991;

    public static final int mapbox_attributionTelemetryTitle = 2132017992;

    public static final int mapbox_attributionsDialogTitle = 2132017993;

    public static final int mapbox_telemetryLink = 2132017998;
}
