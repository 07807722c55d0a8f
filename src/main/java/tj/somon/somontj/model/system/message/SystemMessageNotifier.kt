/*
 * Passes system messages from any sender to all current subscribers of notifier; a subscriber gets
 * only messages sent after it subscribed.
 */
package tj.somon.somontj.model.system.message

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemMessageNotifier @Inject constructor() {

    private val notifierRelay = PublishRelay.create<SystemMessage>()
    /**
     * hide() exposes the relay as a plain Observable, so subscribers cannot push messages into it.
     */
    val notifier: Observable<SystemMessage> = notifierRelay.hide()

    fun send(message: SystemMessage) = notifierRelay.accept(message)
}
