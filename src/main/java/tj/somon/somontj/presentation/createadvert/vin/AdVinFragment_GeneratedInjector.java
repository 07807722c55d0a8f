/*
 * Declares the single method a Dagger component uses to inject an AdVinFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.vin;

public interface AdVinFragment_GeneratedInjector {
  void injectAdVinFragment(AdVinFragment adVinFragment);
}
