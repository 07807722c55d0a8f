/*
 * Declares a single method through which a DeactivateAdvertSheetFragment is handed over to have
 * its fields filled.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view;

public interface DeactivateAdvertSheetFragment_GeneratedInjector {
  void injectDeactivateAdvertSheetFragment(
      DeactivateAdvertSheetFragment deactivateAdvertSheetFragment);
}
