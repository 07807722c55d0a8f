/*
 * Declares the method a Dagger component implements to fill AdPairStepFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.pairstep;

public interface AdPairStepFragment_GeneratedInjector {
  void injectAdPairStepFragment(AdPairStepFragment adPairStepFragment);
}
