/*
 * Writes a MapPointViewModel.Factory straight into the fragment's factory field, with no checks
 * and no copying.
 */
package tj.somon.somontj.newproject.presentation.map;

public final class MapPointFragment_MembersInjector {
  public static void injectFactory(MapPointFragment instance,
      MapPointViewModel.Factory factory) {
    instance.factory = factory;
  }
}
