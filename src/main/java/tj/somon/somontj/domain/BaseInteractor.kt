/*
 * Gives subclasses RxJava extension functions that set the threads a reactive chain uses, with
 * both schedulers taken from the injected SchedulersProvider. applySchedulers subscribes on the io
 * scheduler and delivers results on the ui scheduler. applyMainSchedulers keeps both subscription
 * and delivery on the ui scheduler. Observable has only the io variant, and Flowable has only the
 * main variant.
 */
package tj.somon.somontj.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

open class BaseInteractor(val schedulers: SchedulersProvider) {

    /**
     * These are member extensions, so callers need an interactor in scope, such as code inside a
     * subclass.
     */
    fun <T : Any> Single<T>.applySchedulers(): Single<T> = this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())


    fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> = this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    fun Completable.applySchedulers(): Completable = this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * Upstream work that does not switch threads itself runs on the ui scheduler too.
     */
    fun <T : Any> Single<T>.applyMainSchedulers(): Single<T> = this
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())

    fun <T : Any> Maybe<T>.applyMainSchedulers(): Maybe<T> = this
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())

    fun <T : Any> Flowable<T>.applyMainSchedulers(): Flowable<T> = this
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())

    fun Completable.applyMainSchedulers(): Completable = this
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
}
