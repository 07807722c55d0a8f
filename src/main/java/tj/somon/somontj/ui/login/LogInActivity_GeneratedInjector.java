/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * LogInActivity.
 */
package tj.somon.somontj.ui.login;

public interface LogInActivity_GeneratedInjector {
  void injectLogInActivity(LogInActivity logInActivity);
}
