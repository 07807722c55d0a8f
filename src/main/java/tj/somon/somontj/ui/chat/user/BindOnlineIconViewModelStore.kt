/*
 * Lazily yields the given activity's ViewModelStore, reading it each time it is invoked rather
 * than once at construction.
 */
package tj.somon.somontj.ui.chat.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

/**
 * @suppress
 */
public class BindOnlineIconViewModelStore(
    private val thisViewModels: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
