/*
 * Declares the one method through which a FilterLocationActivity receives its injected
 * dependencies.
 */
package tj.somon.somontj.ui.filter;

public interface FilterLocationActivity_GeneratedInjector {
  void injectFilterLocationActivity(FilterLocationActivity filterLocationActivity);
}
