/*
 * Creates NotificationDialogViewModel objects from a UIStateManager of NotificationDialogState.
 * get pulls a manager from the stored provider and passes it to newInstance, which only calls the
 * constructor. create is a static shorthand for the constructor.
 */
package com.syverix.presentation.search;

import com.syverix.core.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationDialogViewModel_Factory implements Factory<NotificationDialogViewModel> {

    public final Provider<UIStateManager<NotificationDialogState>> uiStateMProvider;

    public NotificationDialogViewModel_Factory(
            Provider<UIStateManager<NotificationDialogState>> uiStateMProvider
    ) {
        this.uiStateMProvider = uiStateMProvider;
    }

    /**
     * Each call yields a new view model. The manager is whatever the provider returns at that
     * moment, so whether view models share one manager depends on that provider.
     */
    @Override
    public NotificationDialogViewModel get() {
        return newInstance(uiStateMProvider.get());
    }

    public static NotificationDialogViewModel_Factory create(
            Provider<UIStateManager<NotificationDialogState>> uiStateMProvider
    ) {
        return new NotificationDialogViewModel_Factory(uiStateMProvider);
    }

    public static NotificationDialogViewModel newInstance(
            UIStateManager<NotificationDialogState> uiStateM
    ) {
        return new NotificationDialogViewModel(uiStateM);
    }
}
