/*
 * Assigns a Router, SettingsInteractor and EventTracker straight into a BaseCategoryFragment's
 * fields, one static method per field, so those fields must be visible from this package. Each
 * method only stores the reference it is given, null included, and the methods can run in any
 * order.
 */
package tj.somon.somontj.presentation.createadvert.base;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCategoryFragment_MembersInjector {
    public static void injectRouter(BaseCategoryFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectSettingsInteractor(BaseCategoryFragment instance,
            SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    public static void injectEventTracker(BaseCategoryFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
