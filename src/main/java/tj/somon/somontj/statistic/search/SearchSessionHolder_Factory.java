/*
 * Dependency-free Dagger factory for SearchSessionHolder. create() returns one shared factory, but
 * every get() builds a new holder.
 */
package tj.somon.somontj.statistic.search;

import dagger.internal.Factory;

public final class SearchSessionHolder_Factory implements Factory<SearchSessionHolder> {
    @Override
    public SearchSessionHolder get() {
        return newInstance();
    }

    public static SearchSessionHolder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchSessionHolder newInstance() {
        return new SearchSessionHolder();
    }

    /**
     * The nested class puts off building INSTANCE until first use and relies on JVM class
     * initialization for thread safety.
     */
    public static final class InstanceHolder {
        public static final SearchSessionHolder_Factory INSTANCE = new SearchSessionHolder_Factory();

        private InstanceHolder() {}
    }
}
