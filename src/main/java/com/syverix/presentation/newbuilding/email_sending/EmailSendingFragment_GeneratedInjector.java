package com.syverix.presentation.newbuilding.email_sending;

/**
 * Injects dependencies into the fragment through the injector.
 */
@SuppressWarnings("deprecation")
public interface EmailSendingFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; call before any of them is read.
   */
  void injectEmailSendingFragment(EmailSendingFragment emailSendingFragment);
}
