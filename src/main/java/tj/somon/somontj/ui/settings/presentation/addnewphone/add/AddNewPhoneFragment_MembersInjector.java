/*
 * Sets an AddNewPhoneFragment's event tracker and its AddNewPhoneViewModel.Factory. The fragment
 * holds a factory, whose create() builds a view model, rather than a view model itself.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

import tj.somon.somontj.statistic.EventTracker;

public final class AddNewPhoneFragment_MembersInjector {
    public static void injectEventTracker(AddNewPhoneFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectFactory(AddNewPhoneFragment instance,
            AddNewPhoneViewModel.Factory factory) {
        instance.factory = factory;
    }
}
