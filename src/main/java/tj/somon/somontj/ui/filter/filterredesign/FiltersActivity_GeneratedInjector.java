/*
 * Lets a component inject the dependencies of a given FiltersActivity.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public interface FiltersActivity_GeneratedInjector {
  void injectFiltersActivity(FiltersActivity filtersActivity);
}
