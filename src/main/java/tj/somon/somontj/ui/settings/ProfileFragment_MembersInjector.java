/*
 * Static setters, one for each injected field of a ProfileFragment, each writing its argument
 * directly into that field. They share no state and can run in any order.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class ProfileFragment_MembersInjector {
    /**
     * Stores the argument without a null check, and a later call replaces the value.
     */
    public static void injectProfileInteractor(ProfileFragment instance,
            ProfileInteractor profileInteractor) {
        instance.profileInteractor = profileInteractor;
    }

    public static void injectSchedulers(ProfileFragment instance, SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectCityInteractor(ProfileFragment instance, CityInteractor cityInteractor) {
        instance.cityInteractor = cityInteractor;
    }

    /**
     * Unlike ProfileEditFragment_MembersInjector, no settings repository setter follows, which
     * gives six setters here against seven there.
     */
    public static void injectSettingsInteractor(ProfileFragment instance,
            SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    public static void injectErrorHandler(ProfileFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectEventTracker(ProfileFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
