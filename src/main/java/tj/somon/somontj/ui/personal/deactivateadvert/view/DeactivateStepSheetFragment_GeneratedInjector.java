/*
 * Declares a single method through which a DeactivateStepSheetFragment is handed over to have its
 * fields filled.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

public interface DeactivateStepSheetFragment_GeneratedInjector {
  void injectDeactivateStepSheetFragment(
      DeactivateStepSheetFragment deactivateStepSheetFragment);
}
