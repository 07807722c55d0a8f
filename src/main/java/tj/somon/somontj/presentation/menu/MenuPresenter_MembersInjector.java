/*
 * Assigns the schedulers, profile interactor and menu interactor fields of an already built
 * MenuPresenter from three providers. injectMembers fetches one value per provider and passes it
 * to a static setter. MenuPresenter_Factory skips injectMembers and calls these same setters after
 * constructing the presenter, so both paths set the fields in the same order.
 */
package tj.somon.somontj.presentation.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<MenuInteractor> menuInteractorProvider;

  public MenuPresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider) {
    return new MenuPresenter_MembersInjector(schedulersProvider, profileInteractorProvider, menuInteractorProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // Each provider is asked again on every call, so repeat injection replaces the fields with
    // whatever the providers return at that time.
    injectSchedulers(instance, schedulersProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectMenuInteractor(instance, menuInteractorProvider.get());
  }

  /**
   * The field is written directly, so MenuPresenter must keep it non-private and reachable from
   * this package.
   */
  public static void injectSchedulers(MenuPresenter instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectProfileInteractor(MenuPresenter instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectMenuInteractor(MenuPresenter instance, MenuInteractor menuInteractor) {
    instance.menuInteractor = menuInteractor;
  }
}
