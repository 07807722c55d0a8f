/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and returns whatever
 * createAction creates. The cast is unchecked, so a mismatched class fails only when the result is
 * used.
 */
package tj.somon.somontj.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tj.somon.somontj.ui.base.BaseViewModel

@Suppress("UNCHECKED_CAST")
fun <VM : BaseViewModel> providesFactory(createAction: () -> VM) =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return createAction() as T
        }
    }
