/*
 * Adapts the generated view model factory to the SettingsViewModel.Factory interface. Callers
 * supply only the theme code, and the delegate supplies every other dependency.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  public final SettingsViewModel_Factory delegateFactory;

  public SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsViewModel create(int currentThemeCode) {
    return delegateFactory.get(currentThemeCode);
  }

  /**
   * Wraps one adapter instance in a provider that returns that same instance every time, so all
   * consumers share the adapter and its delegate.
   */
  public static Provider<SettingsViewModel.Factory> createFactoryProvider(
      SettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsViewModel_Factory_Impl(delegateFactory));
  }
}
