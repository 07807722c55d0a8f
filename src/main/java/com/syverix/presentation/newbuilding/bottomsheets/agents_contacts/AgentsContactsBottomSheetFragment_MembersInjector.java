/*
 * Sets the fragment's event tracker by direct field assignment; nothing is checked, so a null
 * argument is stored unchanged.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts;

import tj.somon.somontj.statistic.EventTracker;

public final class AgentsContactsBottomSheetFragment_MembersInjector {
  public static void injectEventTracker(AgentsContactsBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
