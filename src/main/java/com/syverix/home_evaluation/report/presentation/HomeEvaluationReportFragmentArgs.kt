/*
 * Rebuilds the report screen's navigation arguments from a Bundle that holds one required
 * HomeEvaluationScreenArgs.Report under the key "args". fromBundle sets the bundle's class loader,
 * checks that the key exists and that Report is Parcelable or Serializable, and then casts the
 * stored value. A missing key or stored null throws IllegalArgumentException, and an unsupported
 * type throws UnsupportedOperationException.
 */
package com.syverix.home_evaluation.report.presentation

import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import kotlin.jvm.JvmStatic

data class HomeEvaluationReportFragmentArgs(
    val args: HomeEvaluationScreenArgs.Report,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): HomeEvaluationReportFragmentArgs {
            // The loader is set before reading so that the bundle can find the app's Report class
            // when it unparcels the value.
            bundle.classLoader = HomeEvaluationReportFragmentArgs::class.java.classLoader
            val parcelableArgs =
                if (bundle.containsKey("args")) {
                    if (android.os.Parcelable::class.java.isAssignableFrom(
                            HomeEvaluationScreenArgs.Report::class.java,
                        ) ||
                        java.io.Serializable::class.java.isAssignableFrom(
                            HomeEvaluationScreenArgs.Report::class.java,
                        )
                    ) {
                        // The cast is to a nullable type, so a stored null reaches the elvis and
                        // becomes an IllegalArgumentException.
                        bundle.get("args") as HomeEvaluationScreenArgs.Report?
                            ?: throw IllegalArgumentException(
                                "Argument \"args\" is marked as non-null but was passed a null value.",
                            )
                    } else {
                        throw UnsupportedOperationException(
                            HomeEvaluationScreenArgs.Report::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"args\" is missing and does not have an android:defaultValue",
                    )
                }
            return HomeEvaluationReportFragmentArgs(parcelableArgs)
        }
    }
}
