/*
 * Writes a supplied MyPackagesViewModel.Factory directly into a MyPackagesFragment's factory
 * field.
 */
package tj.somon.somontj.ui.mypackages;

public final class MyPackagesFragment_MembersInjector {
  public static void injectFactory(MyPackagesFragment instance, MyPackagesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
