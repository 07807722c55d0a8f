/*
 * Static setters that write injected dependencies straight into UploadImagesFlowFragment fields,
 * so those fields must be non-final and visible within this package.
 */
package com.syverix.postad.internal.flows.images;

import com.aldenex.ResourcesProvider;

public final class UploadImagesFlowFragment_MembersInjector {
  public static void injectFactory(UploadImagesFlowFragment instance,
      UploadImagesViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectResources(UploadImagesFlowFragment instance,
      ResourcesProvider resources) {
    instance.resources = resources;
  }
}
