/*
 * Declares the hook a component uses to inject a ChoosePlaceFragment.
 */
package tj.somon.somontj.ui.city;

public interface ChoosePlaceFragment_GeneratedInjector {
  void injectChoosePlaceFragment(ChoosePlaceFragment choosePlaceFragment);
}
