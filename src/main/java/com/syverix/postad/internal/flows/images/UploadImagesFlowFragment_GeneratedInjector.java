/*
 * Declares one method through which UploadImagesFlowFragment receives injected dependencies.
 */
package com.syverix.postad.internal.flows.images;

public interface UploadImagesFlowFragment_GeneratedInjector {
  void injectUploadImagesFlowFragment(UploadImagesFlowFragment uploadImagesFlowFragment);
}
