/*
 * Assigns dependencies straight into a BaseAdFragment's fields, one static method per field, so
 * those fields must be visible from this package. Each method only stores the reference it is
 * given, null included.
 */
package tj.somon.somontj.presentation.createadvert.base;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAdFragment_MembersInjector {
    public static void injectCityInteractor(BaseAdFragment instance, CityInteractor cityInteractor) {
        instance.cityInteractor = cityInteractor;
    }

    public static void injectSettingsInteractor(BaseAdFragment instance,
            SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }
}
