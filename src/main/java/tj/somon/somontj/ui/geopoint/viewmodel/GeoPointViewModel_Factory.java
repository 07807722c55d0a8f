/*
 * Builds GeoPointViewModel from caller-supplied GeoPointArgs. The factory holds no state, so
 * create returns one shared instance kept in a holder class that is initialised on first access.
 */
package tj.somon.somontj.ui.geopoint.viewmodel;

import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;

public final class GeoPointViewModel_Factory {
  public GeoPointViewModel_Factory() {
  }

  public GeoPointViewModel get(GeoPointArgs args) {
    return newInstance(args);
  }

  public static GeoPointViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoPointViewModel newInstance(GeoPointArgs args) {
    return new GeoPointViewModel(args);
  }

  public static final class InstanceHolder {
    public static final GeoPointViewModel_Factory INSTANCE = new GeoPointViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
