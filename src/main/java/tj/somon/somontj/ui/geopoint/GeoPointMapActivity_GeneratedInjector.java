package tj.somon.somontj.ui.geopoint;

/**
 * Generated component for {@link tj.somon.somontj.ui.geopoint.GeoPointMapActivity}. Call
 * {@link #injectGeoPointMapActivity(GeoPointMapActivity)} for your Activity to inject itself
 */
public interface GeoPointMapActivity_GeneratedInjector {
  /**
   * The activity calls this on itself to receive its injected fields.
   */
  void injectGeoPointMapActivity(GeoPointMapActivity geoPointMapActivity);
}
