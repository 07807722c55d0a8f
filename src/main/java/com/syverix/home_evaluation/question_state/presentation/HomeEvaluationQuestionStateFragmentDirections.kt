package com.syverix.home_evaluation.question_state.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs

/**
 * Navigation actions of the question step. The constructor is private, so callers use the
 * companion factory.
 */
class HomeEvaluationQuestionStateFragmentDirections private constructor() {
    /**
     * Carries the features step's arguments under "args", the key
     * HomeEvaluationFeatureStateFragmentArgs.fromBundle reads.
     */
    private data class ActionQuestionToFeature(
        val args: HomeEvaluationScreenArgs.Features
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionQuestionToFeature

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelable("args", this.args)
            return result
        }
    }

    companion object {
        fun actionQuestionToFeature(args: HomeEvaluationScreenArgs.Features): NavDirections =
            ActionQuestionToFeature(args)
    }
}
