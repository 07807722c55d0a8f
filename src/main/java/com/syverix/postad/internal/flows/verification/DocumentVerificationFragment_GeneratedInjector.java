/*
 * Declares one method through which DocumentVerificationFragment receives injected dependencies.
 */
package com.syverix.postad.internal.flows.verification;

public interface DocumentVerificationFragment_GeneratedInjector {
  void injectDocumentVerificationFragment(DocumentVerificationFragment documentVerificationFragment);
}
