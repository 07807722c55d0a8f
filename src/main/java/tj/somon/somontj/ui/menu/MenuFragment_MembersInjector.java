/*
 * Static setters write a MenuViewModel.Factory and a ResourcesProvider directly into the matching
 * fields of a given MenuFragment.
 */
package tj.somon.somontj.ui.menu;

import com.aldenex.ResourcesProvider;

public final class MenuFragment_MembersInjector {
  public static void injectFactory(MenuFragment instance, MenuViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectResources(MenuFragment instance, ResourcesProvider resources) {
    instance.resources = resources;
  }
}
