/*
 * Shows the home evaluation success screen as a bottom sheet dialog and passes its outcomes to the
 * caller through two optional callbacks. A button click on the screen goes through processEvent to
 * onResultAction, and closing the dialog calls onDismissAction after the base class handles the
 * dismissal. newInstance puts a ScreenInfo into the fragment's arguments.
 */
package com.syverix.home_evaluation.flow_success.presentation

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

class HomeEvaluationSuccessBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {


    /**
     * Plain fields, not kept in arguments, so a recreated fragment starts with both callbacks null
     * until the caller sets them again.
     */
    var onResultAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        HomeEvaluationSuccessBottomSheetScreen(
            onEvent = ::processEvent
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    fun processEvent(event: HomeEvaluationSuccessBottomSheetEvent) = when (event) {
        HomeEvaluationSuccessBottomSheetEvent.ButtonClicked -> handleButtonClick()
    }

    fun handleButtonClick() {
        onResultAction?.invoke()
    }

    @Parcelize
    data class ScreenInfo(
        val analyticsInfo: HomeEvaluationAnalyticsInfo
    ) : DomainModel


    companion object {

        fun newInstance(screenInfo: ScreenInfo) = HomeEvaluationSuccessBottomSheetFragment()
            .apply {
                arguments = screenInfo.toBundle()
            }
    }
}
