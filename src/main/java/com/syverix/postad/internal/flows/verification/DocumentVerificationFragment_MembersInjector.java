/*
 * Static setters that assign the view-model factory and a TokenProvider directly into
 * DocumentVerificationFragment fields, which therefore must be non-final and package-visible.
 */
package com.syverix.postad.internal.flows.verification;

import com.syverix.core.network.providers.TokenProvider;

public final class DocumentVerificationFragment_MembersInjector {
  public static void injectFactory(DocumentVerificationFragment instance,
      DocumentVerificationViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectTokenProvider(DocumentVerificationFragment instance,
      TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
