/*
 * Supplies PublishedAdvertNavigatorImpl objects through Dagger's Factory interface: get delegates
 * to the static newInstance, which calls the no-argument constructor, so every call returns a new
 * navigator. InstanceHolder keeps one shared factory object.
 */
package tj.somon.somontj.presentation.createadvert;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishedAdvertNavigatorImpl_Factory implements Factory<PublishedAdvertNavigatorImpl> {
    @Override
    public PublishedAdvertNavigatorImpl get() {
        return newInstance();
    }

    public static PublishedAdvertNavigatorImpl newInstance() {
        return new PublishedAdvertNavigatorImpl();
    }

    // Holds the factory in a static field, so it is created once, when this nested class is first
    // used.
    public static final class InstanceHolder {
        public static final PublishedAdvertNavigatorImpl_Factory INSTANCE = new PublishedAdvertNavigatorImpl_Factory();

        private InstanceHolder() {
        }
    }
}
