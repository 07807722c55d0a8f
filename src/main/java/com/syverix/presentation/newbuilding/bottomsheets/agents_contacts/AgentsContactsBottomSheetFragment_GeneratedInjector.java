package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts;

/**
 * Injects dependencies into the fragment through the injector.
 */
@SuppressWarnings("deprecation")
public interface AgentsContactsBottomSheetFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; call before any of them is read.
   */
  void injectAgentsContactsBottomSheetFragment(
      AgentsContactsBottomSheetFragment agentsContactsBottomSheetFragment);
}
