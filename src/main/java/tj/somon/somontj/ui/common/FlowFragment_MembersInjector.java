package tj.somon.somontj.ui.common;

import tj.somon.somontj.di.LocalCiceroneHolder;

/**
 * Sets FlowFragment's local Cicerone holder, as the legacy component's inject methods call it.
 */
public final class FlowFragment_MembersInjector {
  /**
   * Assigns the field directly, so mNavigatorHolder must not be private in FlowFragment.
   */
  public static void injectMNavigatorHolder(FlowFragment instance,
      LocalCiceroneHolder mNavigatorHolder) {
    instance.mNavigatorHolder = mNavigatorHolder;
  }
}
