/*
 * Fulfils DocumentVerificationViewModel.Factory by forwarding create to
 * DocumentVerificationViewModel_Factory.get, so callers supply only the PostAdNextStepInfo while
 * the delegate resolves the remaining dependencies.
 */
package com.syverix.postad.internal.flows.verification;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DocumentVerificationViewModel_Factory_Impl implements DocumentVerificationViewModel.Factory {
  public final DocumentVerificationViewModel_Factory delegateFactory;

  public DocumentVerificationViewModel_Factory_Impl(DocumentVerificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentVerificationViewModel create(PostAdNextStepInfo stepInfo) {
    return delegateFactory.get(stepInfo);
  }

  /**
   * One adapter instance is created here and held by InstanceFactory, so every request from the
   * returned provider yields that same factory.
   */
  public static Provider<DocumentVerificationViewModel.Factory> createFactoryProvider(
      DocumentVerificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentVerificationViewModel_Factory_Impl(delegateFactory));
  }
}
