/*
 * Lets ViewModelProvider build ViewModels that need constructor arguments, through a supplied
 * lambda.
 */
package tj.somon.somontj.ui.settings.vw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<T : ViewModel>(private val createAction: () -> T) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and whatever the lambda builds is returned.
        @Suppress("UNCHECKED_CAST")
        return createAction() as T
    }
}
