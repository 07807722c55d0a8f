/*
 * Builds PersonalCabinetViewModel instances from two providers, one for a PersonalRepository and
 * one for a UIStateManager of the stats state. create wraps the providers in a factory. Each get
 * then asks both providers for a value and passes them to newInstance, which calls the constructor
 * directly. newInstance can also be called on its own when both dependencies are already at hand.
 */
package tj.somon.somontj.ui.personal;

import com.syverix.core.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.personal.PersonalRepository;

public final class PersonalCabinetViewModel_Factory implements Factory<PersonalCabinetViewModel> {
  public final Provider<PersonalRepository> personalRepositoryProvider;

  public final Provider<UIStateManager<PersonalCabinetUserStatsState>> uiStateMProvider;

  public PersonalCabinetViewModel_Factory(Provider<PersonalRepository> personalRepositoryProvider,
      Provider<UIStateManager<PersonalCabinetUserStatsState>> uiStateMProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.uiStateMProvider = uiStateMProvider;
  }

  @Override
  public PersonalCabinetViewModel get() {
    // Both providers are asked again on every call. Whether the repository or the state manager is
    // shared between view models depends on how those providers are scoped.
    return newInstance(personalRepositoryProvider.get(), uiStateMProvider.get());
  }

  public static PersonalCabinetViewModel_Factory create(
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<UIStateManager<PersonalCabinetUserStatsState>> uiStateMProvider) {
    return new PersonalCabinetViewModel_Factory(personalRepositoryProvider, uiStateMProvider);
  }

  public static PersonalCabinetViewModel newInstance(PersonalRepository personalRepository,
      UIStateManager<PersonalCabinetUserStatsState> uiStateM) {
    return new PersonalCabinetViewModel(personalRepository, uiStateM);
  }
}
