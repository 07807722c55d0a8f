/*
 * One static setter writes a SettingsInteractor into LogInActivity's settingsInteractor field,
 * overwriting any earlier value without a check.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;

public final class LogInActivity_MembersInjector {
  public static void injectSettingsInteractor(LogInActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
