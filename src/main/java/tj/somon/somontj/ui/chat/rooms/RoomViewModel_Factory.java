/*
 * Builds RoomViewModel instances from seven providers: room item factory, common, permissions and
 * settings repositories, profile interactor, resources and schedulers. get pulls one value from
 * every provider on each call and hands them to newInstance in constructor order, so each view
 * model receives whatever the providers return at that moment. It implements no Dagger Factory
 * interface itself. RoomViewModel_Factory_Impl wraps an instance of it to serve
 * RoomViewModel.Factory.create, which takes no arguments.
 */
package tj.somon.somontj.ui.chat.rooms;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;

public final class RoomViewModel_Factory {
  /**
   * Providers are held instead of values, so each dependency is looked up only when get runs and
   * not when this factory is built.
   */
  public final Provider<RoomItemFactory> roomItemFactoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<PermissionsRepository> permissionsRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public RoomViewModel_Factory(Provider<RoomItemFactory> roomItemFactoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.roomItemFactoryProvider = roomItemFactoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Argument order must match the RoomViewModel constructor. For example, the fifth value comes
   * from resourcesProvider and fills the ResourcesProvider parameter named resources, and the
   * sixth comes from schedulersProvider.
   */
  public RoomViewModel get() {
    return newInstance(roomItemFactoryProvider.get(), commonRepositoryProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), resourcesProvider.get(), schedulersProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by the generated component to build this factory.
   */
  public static RoomViewModel_Factory create(Provider<RoomItemFactory> roomItemFactoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new RoomViewModel_Factory(roomItemFactoryProvider, commonRepositoryProvider, permissionsRepositoryProvider, profileInteractorProvider, resourcesProvider, schedulersProvider, settingsRepositoryProvider);
  }

  /**
   * Builds a view model from ready values without touching any provider, passing each argument
   * through unchanged.
   */
  public static RoomViewModel newInstance(RoomItemFactory roomItemFactory,
      CommonRepository commonRepository, PermissionsRepository permissionsRepository,
      ProfileInteractor profileInteractor, ResourcesProvider resources,
      SchedulersProvider schedulers, SettingsRepository settingsRepository) {
    return new RoomViewModel(roomItemFactory, commonRepository, permissionsRepository, profileInteractor, resources, schedulers, settingsRepository);
  }
}
