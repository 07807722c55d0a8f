/*
 * Declares one method through which ImeiFlowFragment receives injected dependencies.
 */
package com.syverix.postad.internal.flows.imei;

public interface ImeiFlowFragment_GeneratedInjector {
  void injectImeiFlowFragment(ImeiFlowFragment imeiFlowFragment);
}
