/*
 * Keeps the main screen's last selected tab position and fragment tag in a SavedStateHandle, so
 * both survive process death as well as configuration changes; the defaults are home (0) and an
 * empty tag.
 */
package tj.somon.somontj.ui.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainFlowViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var lastSelectedTab: Int
        get() = savedStateHandle["lastSelectedTab"] ?: 0
        set(value) { savedStateHandle["lastSelectedTab"] = value }

    var lastSelectedTadTag: String
        get() = savedStateHandle["lastSelectedTadTag"] ?: ""
        set(value) { savedStateHandle["lastSelectedTadTag"] = value }
}
