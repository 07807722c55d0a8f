/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * LogInVerifyFragment.
 */
package tj.somon.somontj.ui.login;

public interface LogInVerifyFragment_GeneratedInjector {
  void injectLogInVerifyFragment(LogInVerifyFragment logInVerifyFragment);
}
