/*
 * Builds PersonalListViewModel instances that need both graph dependencies and a caller-chosen
 * AdvertStatus tab. It holds four providers from construction. get(tab) pulls one value from each
 * provider and passes them with the tab to newInstance, which calls the constructor. It implements
 * no provider interface, since the tab cannot come from the graph;
 * PersonalListViewModel_Factory_Impl adapts it to PersonalListViewModel.Factory.
 */
package tj.somon.somontj.ui.personal.list;

import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

public final class PersonalListViewModel_Factory {
  public final Provider<PersonalRepository> personalRepositoryProvider;

  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public PersonalListViewModel_Factory(Provider<PersonalRepository> personalRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Builds a new view model on every call: two calls with the same tab give two separate
   * instances, each with freshly requested dependencies.
   */
  public PersonalListViewModel get(AdvertStatus tab) {
    return newInstance(personalRepositoryProvider.get(), resourceManagerProvider.get(), advertInteractorProvider.get(), dispatchersProvider.get(), tab);
  }

  public static PersonalListViewModel_Factory create(
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PersonalListViewModel_Factory(personalRepositoryProvider, resourceManagerProvider, advertInteractorProvider, dispatchersProvider);
  }

  /**
   * The tab goes last here, after the four graph dependencies, matching the view model's
   * constructor order.
   */
  public static PersonalListViewModel newInstance(PersonalRepository personalRepository,
      ResourcesProvider resourceManager, AdvertInteractor advertInteractor,
      DispatcherProvider dispatchers, AdvertStatus tab) {
    return new PersonalListViewModel(personalRepository, resourceManager, advertInteractor, dispatchers, tab);
  }
}
