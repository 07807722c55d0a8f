/*
 * Declares one method that accepts a HomeComposeFragment, leaving what injecting it means to
 * implementers.
 */
package tj.somon.somontj.ui.home;

public interface HomeComposeFragment_GeneratedInjector {
  void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment);
}
