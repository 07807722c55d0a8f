package com.solnetia.i

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.solnetia.capturing.CapturingType
import com.solnetia.g.CapturingResult

/**
 * Drives one screen of SolnetiaCapturingView (capturing or processing). A controller takes the
 * host's lifecycle, fragment manager and back dispatcher when it needs them; the handlers report
 * its outcome.
 */
internal interface ViewController {
    fun setCancelHandler(handler: () -> Unit) {}
    fun setResultHandler(handler: (CapturingResult) -> Unit) {}
    fun setCompleteHandler(handler: (String) -> Unit) {}
    fun start(capturingType: CapturingType) {}
    fun attach(owner: LifecycleOwner) {}
    fun attach(manager: FragmentManager) {}
    fun attach(dispatcher: OnBackPressedDispatcher) {}
    fun release()
}
