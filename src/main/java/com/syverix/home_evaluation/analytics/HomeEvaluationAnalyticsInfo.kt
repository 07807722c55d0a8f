/*
 * Parcelable holder for an ad category code, passed between Android components.
 */
package com.syverix.home_evaluation.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeEvaluationAnalyticsInfo(
    val adCategory: Int,
) : Parcelable
