/*
 * Declares one entry point that accepts a MyPackagesFragment so its dependencies can be supplied.
 */
package tj.somon.somontj.ui.mypackages;

public interface MyPackagesFragment_GeneratedInjector {
  void injectMyPackagesFragment(MyPackagesFragment myPackagesFragment);
}
