/*
 * Supplies NotificationDialogState objects through a factory that takes no arguments. create
 * returns one shared factory held in InstanceHolder, while get and newInstance build a new state
 * on every call.
 */
package com.syverix.presentation.search;

import dagger.internal.Factory;

public final class NotificationDialogState_Factory implements Factory<NotificationDialogState> {

    @Override
    public NotificationDialogState get() {
        return newInstance();
    }

    public static NotificationDialogState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationDialogState newInstance() {
        return new NotificationDialogState();
    }

    /**
     * A nested holder class means INSTANCE is created only when InstanceHolder is first accessed,
     * which happens on the first call to create.
     */
    public static final class InstanceHolder {

        public static final NotificationDialogState_Factory INSTANCE = new NotificationDialogState_Factory();
    }
}
