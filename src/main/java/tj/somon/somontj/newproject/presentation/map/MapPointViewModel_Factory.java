/*
 * Builds a MapPointViewModel from a MapPointInfo given at call time. The factory holds no state of
 * its own, so one shared instance serves every caller.
 */
package tj.somon.somontj.newproject.presentation.map;

public final class MapPointViewModel_Factory {
  public MapPointViewModel get(MapPointInfo info) {
    return newInstance(info);
  }

  public static MapPointViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapPointViewModel newInstance(MapPointInfo info) {
    return new MapPointViewModel(info);
  }

  /**
   * Holder class defers creating the shared factory until create() first reads INSTANCE, and the
   * JVM's class initialization makes that creation happen once.
   */
  public static final class InstanceHolder {
    public static final MapPointViewModel_Factory INSTANCE = new MapPointViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
