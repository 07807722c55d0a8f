/*
 * Assigns the view model factory directly to the activity's factory field, which must be visible
 * within this package.
 */
package tj.somon.somontj.presentation.vin;

public final class EditAdVinActivity_MembersInjector {
  public static void injectFactory(EditAdVinActivity instance, EditVinViewModel.Factory factory) {
    instance.factory = factory;
  }
}
