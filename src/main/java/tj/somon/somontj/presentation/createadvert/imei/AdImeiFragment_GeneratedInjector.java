/*
 * Declares the method a Dagger component implements to fill AdImeiFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.imei;

public interface AdImeiFragment_GeneratedInjector {
  void injectAdImeiFragment(AdImeiFragment adImeiFragment);
}
