/*
 * Declares the single hook through which the settings fragment receives its injected members.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
