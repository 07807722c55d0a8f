package tj.somon.somontj.model.repository

import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

abstract class BaseRepository(
    protected val schedulers: SchedulersProvider,
) {

    /**
     * Subscribes on the io scheduler and delivers results on the ui scheduler.
     */
    protected fun <T : Any> applySchedulers(single: Single<T>): Single<T> {
        return single
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
