/*
 * Declares one method that accepts a SplashFragment, leaving what injecting it means to
 * implementers.
 */
package tj.somon.somontj.ui.launch;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
