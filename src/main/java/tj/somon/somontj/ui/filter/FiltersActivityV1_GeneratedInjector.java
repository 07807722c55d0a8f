/*
 * Declares the one method through which a FiltersActivityV1 receives its injected dependencies.
 */
package tj.somon.somontj.ui.filter;

public interface FiltersActivityV1_GeneratedInjector {
  void injectFiltersActivityV1(FiltersActivityV1 filtersActivityV1);
}
