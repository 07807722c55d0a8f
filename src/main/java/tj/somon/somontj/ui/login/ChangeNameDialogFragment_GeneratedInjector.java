/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * ChangeNameDialogFragment.
 */
package tj.somon.somontj.ui.login;

public interface ChangeNameDialogFragment_GeneratedInjector {
  void injectChangeNameDialogFragment(ChangeNameDialogFragment changeNameDialogFragment);
}
