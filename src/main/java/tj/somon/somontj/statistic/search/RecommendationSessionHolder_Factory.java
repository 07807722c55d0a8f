/*
 * Dagger factory for RecommendationSessionHolder, which needs no dependencies. create() always
 * returns one shared factory, but get() and newInstance() build a new holder on each call.
 */
package tj.somon.somontj.statistic.search;

import dagger.internal.Factory;

public final class RecommendationSessionHolder_Factory implements Factory<RecommendationSessionHolder> {
    @Override
    public RecommendationSessionHolder get() {
        return newInstance();
    }

    public static RecommendationSessionHolder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RecommendationSessionHolder newInstance() {
        return new RecommendationSessionHolder();
    }

    /**
     * Class-holder idiom: INSTANCE is built only when create() first touches this class.
     */
    public static final class InstanceHolder {
        public static final RecommendationSessionHolder_Factory INSTANCE = new RecommendationSessionHolder_Factory();

        private InstanceHolder() {}
    }
}
