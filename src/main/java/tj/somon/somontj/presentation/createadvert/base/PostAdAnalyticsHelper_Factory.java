/*
 * Supplies PostAdAnalyticsHelper objects through Dagger's Factory interface: get delegates to the
 * static newInstance, so each call constructs a new helper. InstanceHolder keeps one shared
 * factory.
 */
package tj.somon.somontj.presentation.createadvert.base;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostAdAnalyticsHelper_Factory implements Factory<PostAdAnalyticsHelper> {
    @Override
    public PostAdAnalyticsHelper get() {
        return newInstance();
    }

    public static PostAdAnalyticsHelper newInstance() {
        return new PostAdAnalyticsHelper();
    }

    public static final class InstanceHolder {
        public static final PostAdAnalyticsHelper_Factory INSTANCE = new PostAdAnalyticsHelper_Factory();

        private InstanceHolder() {
        }
    }
}
