/*
 * Builds the flow fragment's navigation arguments from a Bundle: an optional ScreenInfo under the
 * key "args", null when absent.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HomeEvaluationFlowFragmentArgs(
    val args: HomeEvaluationFlowFragment.ScreenInfo? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationFlowFragmentArgs {
            // The class loader lets the bundle unparcel ScreenInfo.
            bundle.classLoader = HomeEvaluationFlowFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("args")) {
                val args: HomeEvaluationFlowFragment.ScreenInfo?
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)
                ) {
                    // The cast is nullable, so a stored null yields null, while a value of another
                    // type throws ClassCastException.
                    args = bundle.get("args") as HomeEvaluationFlowFragment.ScreenInfo?
                } else {
                    throw UnsupportedOperationException(HomeEvaluationFlowFragment.ScreenInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                HomeEvaluationFlowFragmentArgs(args)
            } else {
                // A missing key yields null args, which sends the fragment to its arguments-bundle
                // fallback.
                HomeEvaluationFlowFragmentArgs()
            }
        }
    }
}
