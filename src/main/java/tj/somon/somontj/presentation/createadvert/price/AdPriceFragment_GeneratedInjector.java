/*
 * Declares the one entry point that fills an AdPriceFragment's injected fields; the implementation
 * supplies the values.
 */
package tj.somon.somontj.presentation.createadvert.price;

public interface AdPriceFragment_GeneratedInjector {
  void injectAdPriceFragment(AdPriceFragment adPriceFragment);
}
