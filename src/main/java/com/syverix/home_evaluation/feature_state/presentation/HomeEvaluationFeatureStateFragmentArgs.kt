/*
 * Rebuilds this screen's navigation arguments from a Bundle by reading the single required "args"
 * entry as a Features value. fromBundle either returns a complete args object or throws.
 */
package com.syverix.home_evaluation.feature_state.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs

import java.io.Serializable

data class HomeEvaluationFeatureStateFragmentArgs(
    val args: HomeEvaluationScreenArgs.Features
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationFeatureStateFragmentArgs {
            // Points the bundle at this class's loader so that a stored Parcelable or Serializable
            // Features value can be resolved when it is read.
            bundle.classLoader = HomeEvaluationFeatureStateFragmentArgs::class.java.classLoader
            val __args: HomeEvaluationScreenArgs.Features?
            if (bundle.containsKey("args")) {
                // Only Parcelable or Serializable types can be stored in a Bundle this way, so any
                // other type ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Features::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Features::class.java)
                ) {
                    // A non-null value of another type under this key fails this cast with
                    // ClassCastException.
                    __args = bundle.get("args") as HomeEvaluationScreenArgs.Features?
                    if (__args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        HomeEvaluationScreenArgs.Features::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return HomeEvaluationFeatureStateFragmentArgs(__args)
        }
    }
}
