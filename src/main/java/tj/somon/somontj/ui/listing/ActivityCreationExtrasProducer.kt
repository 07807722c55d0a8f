/*
 * Returns creation extras from the supplied producer when there is one, otherwise the host
 * activity's default extras.
 */
package tj.somon.somontj.ui.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                     private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws IllegalStateException if the fragment has no activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
