package tj.somon.somontj.ui.home

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Разрешает только первую попытку за время жизни процесса,
 * все последующие вызовы возвращают false.
 */
@Singleton
class PromoStoriesSessionGate @Inject constructor() {
    @Volatile
    private var attempted = false

    /**
     * Synchronized makes the check and the set one step, so two threads calling together cannot
     * both get true.
     */
    @Synchronized
    fun shouldAttempt(): Boolean {
        if (attempted) return false
        attempted = true
        return true
    }
}
