/*
 * Writes a profile interactor and an event tracker into a RemoveAccountFragment's fields. These
 * are the same two dependencies that RemoveAccountActivity_MembersInjector sets on the activity.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class RemoveAccountFragment_MembersInjector {
    public static void injectProfileInteractor(RemoveAccountFragment instance,
            ProfileInteractor profileInteractor) {
        instance.profileInteractor = profileInteractor;
    }

    public static void injectEventTracker(RemoveAccountFragment instance,
            EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
