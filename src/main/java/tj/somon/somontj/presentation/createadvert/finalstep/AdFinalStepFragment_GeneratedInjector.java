/*
 * Declares one method that accepts an AdFinalStepFragment for member injection.
 */
package tj.somon.somontj.presentation.createadvert.finalstep;

public interface AdFinalStepFragment_GeneratedInjector {
  void injectAdFinalStepFragment(AdFinalStepFragment adFinalStepFragment);
}
