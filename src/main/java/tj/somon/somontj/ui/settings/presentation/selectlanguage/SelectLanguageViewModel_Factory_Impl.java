/*
 * Adapts SelectLanguageViewModel_Factory to the SelectLanguageViewModel.Factory interface. create
 * forwards its language string to the delegate's get, so each call builds a new view model.
 * createFactoryProvider wraps one adapter in an InstanceFactory that always returns that instance.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectLanguageViewModel_Factory_Impl implements SelectLanguageViewModel.Factory {
  public final SelectLanguageViewModel_Factory delegateFactory;

  public SelectLanguageViewModel_Factory_Impl(SelectLanguageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectLanguageViewModel create(String language) {
    return delegateFactory.get(language);
  }

  public static Provider<SelectLanguageViewModel.Factory> createFactoryProvider(
      SelectLanguageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectLanguageViewModel_Factory_Impl(delegateFactory));
  }
}
