/*
 * Bottom sheet dialog fragment whose content is the reliability level description screen; callers
 * create it through newInstance, and its ScreenContent override supplies the composable.
 */
package com.syverix.home_evaluation.report.level_descriptions

import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class HomeEvaluationLevelDescriptionBottomSheet : BaseComposeBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): HomeEvaluationLevelDescriptionBottomSheet {
            return HomeEvaluationLevelDescriptionBottomSheet()
        }
    }

    @Composable
    override fun ScreenContent() {
        HomeEvaluationLevelDescriptionBottomSheetScreen()
    }
}
