/*
 * Declares a factory that creates a BaseViewModel subtype from one input value of type DATA.
 */
package tj.somon.somontj.presentation.common

import tj.somon.somontj.ui.base.BaseViewModel

interface BaseViewModelFactory<DATA, VM : BaseViewModel> {
    fun create(data: DATA): VM
}
