/*
 * Sets the notificationProvider field of the given NotificationDialogFragment to the supplied
 * NotificationProvider, replacing whatever the field held before.
 */
package com.syverix.presentation.search;

import com.syverix.core.providers.NotificationProvider;

public final class NotificationDialogFragment_MembersInjector {

    /**
     * Injects dependencies into fields in the given instance.
     */
    public static void injectNotificationProvider(
            NotificationDialogFragment instance,
            NotificationProvider notificationProvider
    ) {
        instance.notificationProvider = notificationProvider;
    }
}
