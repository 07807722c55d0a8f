/*
 * Builds the document verification view model from the fragment's arguments. It reads the
 * PostAdNextStepInfo parcelable stored under its class name, using the typed lookup on API 33 and
 * later or the older call otherwise, and passes it to the fragment's injected factory.
 */
package com.syverix.postad.internal.flows.verification

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo

internal class DocumentVerificationFactory(
    private val fragment: DocumentVerificationFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            fragment.arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
        }
        // Throws IllegalArgumentException when the arguments bundle or that entry is missing.
        return fragment.factory.create(requireNotNull(args)) as VM
    }
}
