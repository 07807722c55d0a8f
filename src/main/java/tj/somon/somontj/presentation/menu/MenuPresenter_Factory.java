/*
 * Builds MenuPresenter objects in two steps. newInstance calls the no-argument constructor, then
 * get fills the schedulers, profile interactor and menu interactor fields through the static
 * setters of MenuPresenter_MembersInjector. Each value is drawn from a provider kept since
 * creation.
 */
package tj.somon.somontj.presentation.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<MenuInteractor> menuInteractorProvider;

  public MenuPresenter_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
  }

  @Override
  public MenuPresenter get() {
    // Every get returns a new presenter whose three fields stay unset until the lines below run,
    // so the constructor cannot rely on them.
    MenuPresenter instance = newInstance();
    MenuPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    MenuPresenter_MembersInjector.injectProfileInteractor(instance, profileInteractorProvider.get());
    MenuPresenter_MembersInjector.injectMenuInteractor(instance, menuInteractorProvider.get());
    return instance;
  }

  public static MenuPresenter_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider) {
    return new MenuPresenter_Factory(schedulersProvider, profileInteractorProvider, menuInteractorProvider);
  }

  /**
   * Returns a presenter with no dependencies set, so callers using it directly must inject the
   * fields themselves.
   */
  public static MenuPresenter newInstance() {
    return new MenuPresenter();
  }
}
