/*
 * Declares one method that takes a PostAdFinalStepBduiFragment so an implementer can inject it.
 */
package com.syverix.postad.internal.flows.finalstep;

public interface PostAdFinalStepBduiFragment_GeneratedInjector {
  void injectPostAdFinalStepBduiFragment(PostAdFinalStepBduiFragment postAdFinalStepBduiFragment);
}
