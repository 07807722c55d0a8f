package tj.somon.somontj.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Собирает поток в lifecycleScope владельца, запуская сбор каждый раз,
 * когда жизненный цикл достигает [state], и отменяя его при выходе из этого состояния.
 *
 * @param owner       Владелец жизненного цикла
 * @param state       Состояние жизненного цикла, в котором идёт сбор
 * @param collector   Получатель значений потока
 */
fun <T> Flow<T>.repeatableCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Call this once, for example in onCreate. Each call launches another collector, so repeated
    // calls collect the flow twice.
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            // Restarts on every entry into state, so a cold flow runs again from the start.
            collect(collector)
        }
    }
}
