package tj.somon.somontj.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

/**
 * Every helper here applies subscribeOn before observeOn. Upstream work starts on the chosen
 * scheduler and results are delivered on ui.
 */
open class BaseInteractor(val schedulers: SchedulersProvider) {

    fun <T : Any> applySchedulers(single: Single<T>): Single<T> = single
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())


    fun <T : Any> applySchedulers(maybe: Maybe<T>): Maybe<T> = maybe
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    fun <T : Any> applySchedulers(observable: Observable<T>): Observable<T> = observable
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    fun applySchedulers(completable: Completable): Completable = completable
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * Both subscription and delivery use ui, so the source itself runs on the ui scheduler. Keep
     * blocking work out of sources passed here.
     */
    fun <T : Any> applyMainSchedulers(single: Single<T>): Single<T> = single
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())

    fun <T : Any> applyMainSchedulers(maybe: Maybe<T>): Maybe<T> = maybe
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())

    fun applyMainSchedulers(completable: Completable): Completable = completable
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
}
