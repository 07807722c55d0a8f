/*
 * Sets a VerifyPhoneFragment's event tracker and its VerifyPhoneViewModel.Factory. The fragment
 * holds a factory, whose create() builds a view model, rather than a view model itself.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

import tj.somon.somontj.statistic.EventTracker;

public final class VerifyPhoneFragment_MembersInjector {
    public static void injectEventTracker(VerifyPhoneFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectFactory(VerifyPhoneFragment instance,
            VerifyPhoneViewModel.Factory factory) {
        instance.factory = factory;
    }
}
