/*
 * Assigns a DeactivateStepAdvertViewModel.Factory to the fragment's factory field. The fragment
 * can then use it to create its view model from a path string.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;

public final class DeactivateStepSheetFragment_MembersInjector {
  public static void injectFactory(DeactivateStepSheetFragment instance,
      DeactivateStepAdvertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
