package tj.somon.somontj.ui.fuelmap;

/**
 * Generated component for {@link tj.somon.somontj.ui.fuelmap.FuelMapFragment}. Call
 * {@link #injectFuelMapFragment(FuelMapFragment)} for your Fragment to inject itself
 */
public interface FuelMapFragment_GeneratedInjector {
  /**
   * The fragment calls this on itself to receive its injected fields.
   */
  void injectFuelMapFragment(FuelMapFragment fuelMapFragment);
}
