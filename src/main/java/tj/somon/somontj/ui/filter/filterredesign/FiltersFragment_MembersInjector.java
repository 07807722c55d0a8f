/*
 * Sets the view-model factory field of a FiltersFragment, replacing any value it already held.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public final class FiltersFragment_MembersInjector {
  public static void injectFactory(FiltersFragment instance, FiltersViewModel.Factory factory) {
    instance.factory = factory;
  }
}
