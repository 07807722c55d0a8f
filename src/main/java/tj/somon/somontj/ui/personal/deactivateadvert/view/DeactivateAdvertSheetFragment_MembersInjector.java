/*
 * Assigns a DeactivateAdvertViewModel.Factory to the fragment's factory field. The fragment can
 * then use it to create its view model from an advert id and a remove type.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;

public final class DeactivateAdvertSheetFragment_MembersInjector {
  public static void injectFactory(DeactivateAdvertSheetFragment instance,
      DeactivateAdvertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
