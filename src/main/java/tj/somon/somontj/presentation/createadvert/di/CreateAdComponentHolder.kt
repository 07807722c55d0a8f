/*
 * Holds one CreateAdComponent for the process: init builds it once, get and getComponent return
 * it, and reset clears it so the next init builds another.
 */
package tj.somon.somontj.presentation.createadvert.di

import tj.somon.somontj.di.ComponentHolder

object CreateAdComponentHolder : ComponentHolder<FeatureApiCreateAd, CreateAdDependencies> {

    private var component: CreateAdComponent? = null

    /**
     * After the first init, later calls are ignored even when they pass different dependencies,
     * until reset clears the component.
     */
    override fun init(dependencies: CreateAdDependencies) {
        if (component == null) {
            synchronized(CreateAdComponentHolder::class.java) {
                if (component == null) component = CreateAdComponent.initAndGet(dependencies)
            }
        }
    }

    override fun get(): FeatureApiCreateAd {
        return component ?: throw NullPointerException("CreateAdComponent was not initialized!")
    }

    override fun reset() {
        component = null
    }

    /**
     * Returns the full component type, with its inject methods, rather than the narrower
     * FeatureApiCreateAd that get returns.
     */
    internal fun getComponent(): CreateAdComponent {
        return component ?: throw NullPointerException("CreateAdComponent was not initialized!")
    }
}
