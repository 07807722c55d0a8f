/*
 * A generic holder contract whose init takes D, whose get returns C, and which has reset.
 */
package tj.somon.somontj.di

interface ComponentHolder<C : BaseAPI, D : BaseDependencies> {
    fun init(dependencies: D)

    fun get(): C

    fun reset()
}
