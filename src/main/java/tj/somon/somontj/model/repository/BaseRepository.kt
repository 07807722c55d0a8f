/*
 * Adds to repository subclasses a Single extension that subscribes on the provider's io()
 * scheduler and observes on its ui() scheduler.
 */
package tj.somon.somontj.model.repository

import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

abstract class BaseRepository(
    protected val schedulers: SchedulersProvider,
) {

    protected fun <T : Any> Single<T>.applySchedulers(): Single<T> {
        return this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
