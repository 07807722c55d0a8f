/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * LogInFragment.
 */
package tj.somon.somontj.ui.login;

public interface LogInFragment_GeneratedInjector {
  void injectLogInFragment(LogInFragment logInFragment);
}
