/*
 * Fills three fields of a ChoosePlaceActivity with a city interactor, a settings interactor and a
 * schedulers provider taken from Dagger providers. The constructor or the create factory stores
 * the providers. injectMembers then calls get on each provider and hands each value to a static
 * setter that writes it straight into the activity. The static setters can also be called on their
 * own to set one field without going through the providers.
 */
package tj.somon.somontj.ui.city;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ChoosePlaceActivity_MembersInjector implements MembersInjector<ChoosePlaceActivity> {
  /**
   * The provider is kept rather than its value, so each injectMembers call makes a fresh get, and
   * the binding's scope decides whether that instance is new or shared.
   */
  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ChoosePlaceActivity_MembersInjector(
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.cityInteractorProvider = cityInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChoosePlaceActivity> create(
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ChoosePlaceActivity_MembersInjector(
        cityInteractorProvider, settingsInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ChoosePlaceActivity instance) {
    // Fields are filled in the order city, settings, schedulers; if a get throws, the fields after
    // it stay unset.
    injectCityInteractor(instance, cityInteractorProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectCityInteractor(
      ChoosePlaceActivity instance, CityInteractor cityInteractor) {
    // A direct field write with no null check, so the field must be visible from this package.
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(
      ChoosePlaceActivity instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(
      ChoosePlaceActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
