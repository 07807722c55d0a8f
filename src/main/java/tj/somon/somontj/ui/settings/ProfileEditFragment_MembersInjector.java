/*
 * Static setters that each write one dependency straight into a field of a given
 * ProfileEditFragment. The seven setters share no state and do not depend on each other, so they
 * can be called in any order. A field whose setter is never called keeps whatever value it already
 * had.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class ProfileEditFragment_MembersInjector {
    /**
     * Stores the argument as given, with no null check, so a null argument leaves the field null.
     */
    public static void injectProfileInteractor(ProfileEditFragment instance,
            ProfileInteractor profileInteractor) {
        instance.profileInteractor = profileInteractor;
    }

    /**
     * Each call overwrites the earlier value, so if this is called twice the field holds the last
     * argument.
     */
    public static void injectSchedulers(ProfileEditFragment instance,
            SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectCityInteractor(ProfileEditFragment instance,
            CityInteractor cityInteractor) {
        instance.cityInteractor = cityInteractor;
    }

    public static void injectSettingsInteractor(ProfileEditFragment instance,
            SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    /**
     * ProfileFragment_MembersInjector has no settings repository setter; this one is the only
     * setter in which the two classes differ.
     */
    public static void injectSettingsRepository(ProfileEditFragment instance,
            SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void injectErrorHandler(ProfileEditFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectEventTracker(ProfileEditFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
