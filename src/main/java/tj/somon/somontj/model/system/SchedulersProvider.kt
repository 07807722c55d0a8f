/*
 * Abstracts RxJava schedulers so callers don't depend on concrete thread pools.
 */
package tj.somon.somontj.model.system

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun ui(): Scheduler
    fun computation(): Scheduler
    fun io(): Scheduler
}
