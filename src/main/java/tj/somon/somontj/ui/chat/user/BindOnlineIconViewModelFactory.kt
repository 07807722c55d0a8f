/*
 * Lazily yields the activity's default ViewModelProvider.Factory. thisViewModels must be assigned
 * before invoke, or the lateinit access throws.
 */
package tj.somon.somontj.ui.chat.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class BindOnlineIconViewModelFactory : Function0<ViewModelProvider.Factory> {
    lateinit var thisViewModels: ComponentActivity
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
