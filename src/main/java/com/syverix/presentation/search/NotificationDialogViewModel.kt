/*
 * A ViewModel with no logic of its own that exposes the injected state manager for
 * NotificationDialogState through WithUIStateManager.
 */
package com.syverix.presentation.search

import androidx.lifecycle.ViewModel

import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager

import javax.inject.Inject

class NotificationDialogViewModel @Inject constructor(
    override val uiStateM: UIStateManager<NotificationDialogState>
) : ViewModel(), WithUIStateManager<NotificationDialogState> {

}
