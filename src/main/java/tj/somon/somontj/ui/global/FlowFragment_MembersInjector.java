/*
 * Assigns a NavigatorHolder directly into a FlowFragment's field, so the fragment gets it from
 * outside rather than creating it.
 */
package tj.somon.somontj.ui.global;

import com.github.terrakok.cicerone.NavigatorHolder;

public final class FlowFragment_MembersInjector {
  public static void injectNavigatorHolder(FlowFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
