/*
 * Declares one method that takes a PostAdBduiFragment so an implementer can inject it.
 */
package com.syverix.postad.internal.flows.bdui;

public interface PostAdBduiFragment_GeneratedInjector {
  void injectPostAdBduiFragment(PostAdBduiFragment postAdBduiFragment);
}
