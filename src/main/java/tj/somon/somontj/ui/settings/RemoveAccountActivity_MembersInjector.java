/*
 * Two static setters write a profile interactor and an event tracker into a
 * RemoveAccountActivity's fields. Each one overwrites any earlier value and does no checks.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class RemoveAccountActivity_MembersInjector {
    public static void injectProfileInteractor(RemoveAccountActivity instance,
            ProfileInteractor profileInteractor) {
        instance.profileInteractor = profileInteractor;
    }

    public static void injectEventTracker(RemoveAccountActivity instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
