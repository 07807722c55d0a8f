/*
 * Declares the single hook through which a MapPointFragment receives its injected members.
 */
package tj.somon.somontj.newproject.presentation.map;

public interface MapPointFragment_GeneratedInjector {
  void injectMapPointFragment(MapPointFragment mapPointFragment);
}
