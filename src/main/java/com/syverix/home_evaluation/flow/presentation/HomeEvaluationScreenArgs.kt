/*
 * Holds the parcelable argument sets for the home evaluation screens, each of which packs itself
 * into a Bundle under one shared key.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

sealed interface HomeEvaluationScreenArgs : Parcelable, DomainModel {
    /**
     * Stores the whole args object, not its separate fields, under "args", so a reader must use
     * that key and check which subtype arrived.
     */
    override fun toBundle() = bundleOf("args" to this)

    @Parcelize
    data class Features(
        val feature: HomeEvaluationQuestion,
        val analyticsInfo: HomeEvaluationAnalyticsInfo
    ) : HomeEvaluationScreenArgs

    @Parcelize
    data class UserInfo(
        val userInfo: HomeEvaluationQuestion,
        val analyticsInfo: HomeEvaluationAnalyticsInfo
    ) : HomeEvaluationScreenArgs

    /**
     * Because question is nullable, this screen can open with only a postal code.
     */
    @Parcelize
    data class Question(
        val postalCode: String,
        val question: HomeEvaluationStart?,
        val analyticsInfo: HomeEvaluationAnalyticsInfo
    ) : HomeEvaluationScreenArgs

    /**
     * Unlike the other cases, this one carries no analytics info.
     */
    @Parcelize
    data class Report(val uuid: String) : HomeEvaluationScreenArgs
}
