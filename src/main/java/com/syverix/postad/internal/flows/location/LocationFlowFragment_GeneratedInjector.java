/*
 * Declares one method through which LocationFlowFragment receives injected dependencies.
 */
package com.syverix.postad.internal.flows.location;

public interface LocationFlowFragment_GeneratedInjector {
  void injectLocationFlowFragment(LocationFlowFragment locationFlowFragment);
}
