/*
 * Static setters that put a city interactor, a settings interactor and a schedulers provider into
 * a ChoosePlaceFragment by plain field assignment. None of them checks for null, and a second call
 * overwrites the field.
 */
package tj.somon.somontj.ui.city;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ChoosePlaceFragment_MembersInjector {
  public static void injectCityInteractor(ChoosePlaceFragment instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(ChoosePlaceFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(ChoosePlaceFragment instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
