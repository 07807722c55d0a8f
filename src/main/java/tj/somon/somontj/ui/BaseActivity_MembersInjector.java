/*
 * Sets BaseActivity's EventTracker and ServerUpdateActionsProvider by direct assignment. Both
 * fields are package-private, which is why these helpers live in the same package. They can be
 * called in either order.
 */
package tj.somon.somontj.ui;

import com.syverix.core.network.providers.ServerUpdateActionsProvider;

import tj.somon.somontj.statistic.EventTracker;

public final class BaseActivity_MembersInjector {
    public static void injectEventTracker(BaseActivity instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectUpdateActionsProvider(BaseActivity instance,
                                                   ServerUpdateActionsProvider updateActionsProvider) {
        instance.updateActionsProvider = updateActionsProvider;
    }
}
