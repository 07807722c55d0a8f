/*
 * Lets a component inject the dependencies of a given FiltersFragment instance.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public interface FiltersFragment_GeneratedInjector {
  void injectFiltersFragment(FiltersFragment filtersFragment);
}
