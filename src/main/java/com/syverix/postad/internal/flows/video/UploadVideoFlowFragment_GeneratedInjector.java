/*
 * Declares one method that takes an UploadVideoFlowFragment so its dependencies can be injected.
 */
package com.syverix.postad.internal.flows.video;

public interface UploadVideoFlowFragment_GeneratedInjector {
  void injectUploadVideoFlowFragment(UploadVideoFlowFragment uploadVideoFlowFragment);
}
