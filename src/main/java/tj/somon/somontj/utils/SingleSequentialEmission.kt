/*
 * Subscribes to every source at once but hands each result to its paired observer strictly in list
 * order, then signals Unit downstream. Each source gets a TmpObserver linked to its neighbours. A
 * link that finishes before its predecessor parks its result as an action, and the predecessor
 * runs that action right after delivering. All source disposables share one CompositeDisposable
 * given downstream, and each state change holds the outer instance's lock.
 */
package tj.somon.somontj.utils

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SingleSequentialEmission<T : Any>(
    private val sources: List<SingleSource<out T>>,
    private val observers: List<SingleObserver<in T>>
) : Single<Unit>() {

    override fun subscribeActual(observer: SingleObserver<in Unit>) {
        val disposables = CompositeDisposable()
        observer.onSubscribe(disposables)
        var index = 0
        // Pairs sources with observers by position, so observers needs at least as many entries as
        // sources.
        val tmpObservers = sources.map { TmpObserver(observers[index++]) to it }
        if (tmpObservers.isEmpty()) {
            observer.onSuccess(Unit)
            return
        }

        tmpObservers.forEachIndexed { stepIndex, pair ->
            val parent = if (stepIndex > 0) tmpObservers[stepIndex - 1].first else null
            val child = if (stepIndex + 1 < tmpObservers.size) tmpObservers[stepIndex + 1].first else null
            pair.first.apply {
                this.parent = parent
                this.child = child
                this.disposables = disposables
                // Only the last link reports downstream, so completion fires once the whole chain
                // has delivered.
                this.downstream = if (child == null) observer else null
            }

            pair.second?.subscribe(pair.first)
        }
    }

    inner class TmpObserver<R : Any>(val observer: SingleObserver<in R>) : SingleObserver<R> {
        var parent: TmpObserver<*>? = null
        var child: TmpObserver<*>? = null
        var isEmited: Boolean = false
        // Deferred emission, run by the parent once it has emitted
        var action: (() -> Unit)? = null
        var disposables: CompositeDisposable? = null
        var downstream: SingleObserver<in Unit>? = null

        override fun onSubscribe(d: Disposable) {
            disposables?.add(d)
        }

        override fun onSuccess(t: R) {
            synchronized(this@SingleSequentialEmission) {
                // With sources A, B and C, suppose C and then B succeed first, so both park. When
                // A succeeds it delivers and runs B's action. B then delivers and runs C's action,
                // and C signals downstream.
                if (parent?.isEmited == false) {
                    action = { onSuccess(t) }
                } else {
                    observer.onSuccess(t)
                    isEmited = true
                    child?.action?.invoke()
                    downstream?.onSuccess(Unit)
                }
            }
        }

        override fun onError(e: Throwable) {
            synchronized(this@SingleSequentialEmission) {
                if (parent?.isEmited == false) {
                    action = { onError(e) }
                } else {
                    // The error reaches only this source's observer; the chain goes on, and
                    // downstream still gets success.
                    observer.onError(e)
                    isEmited = true
                    child?.action?.invoke()
                    downstream?.onSuccess(Unit)
                }
            }
        }
    }
}
