/*
 * Sets the three injected fields of SettingsActivity, each from its own provider. Every
 * injectMembers call asks each provider for a value at that moment, so whether the instances are
 * shared depends on how each provider is scoped. The static inject methods write the
 * package-private fields directly, which lets a single field be set on its own.
 */
package tj.somon.somontj.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ProfileInteractor> mProfileInteractorProvider;

  private final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  private final Provider<Router> flowRouterProvider;

  public SettingsActivity_MembersInjector(
      Provider<ProfileInteractor> mProfileInteractorProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider, Provider<Router> flowRouterProvider) {
    this.mProfileInteractorProvider = mProfileInteractorProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.flowRouterProvider = flowRouterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ProfileInteractor> mProfileInteractorProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider, Provider<Router> flowRouterProvider) {
    return new SettingsActivity_MembersInjector(mProfileInteractorProvider, savedSearchInteractorProvider, flowRouterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The fields are assigned in declaration order, one provider call each.
    injectMProfileInteractor(instance, mProfileInteractorProvider.get());
    injectSavedSearchInteractor(instance, savedSearchInteractorProvider.get());
    injectFlowRouter(instance, flowRouterProvider.get());
  }

  public static void injectMProfileInteractor(
      SettingsActivity instance, ProfileInteractor mProfileInteractor) {
    instance.mProfileInteractor = mProfileInteractor;
  }

  public static void injectSavedSearchInteractor(
      SettingsActivity instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }

  public static void injectFlowRouter(SettingsActivity instance, Router flowRouter) {
    instance.flowRouter = flowRouter;
  }
}
