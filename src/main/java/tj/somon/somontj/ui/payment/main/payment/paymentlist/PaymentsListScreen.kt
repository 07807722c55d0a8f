/*
 * Renders a payment-method picker whose look depends only on the UiState flags, and turns every
 * user action into a PaymentsListEvent passed to setEvent. The body shows one of three things: an
 * error panel with a retry button, five loading placeholders while refreshing, or the list of
 * payment types with the current selection highlighted. The submit button in the bottom bar
 * appears only when there is no error and no refresh. It becomes clickable once a payment type id
 * is selected.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.compose.TemporaryProblem

@Composable
fun PaymentsListScreen(
    state: PaymentsListState.UiState,
    setEvent: (PaymentsListEvent) -> Unit,
) {
    // The dialog is drawn alongside the Scaffold rather than instead of it, so the list stays
    // composed underneath. It stays visible for as long as the flag is true, so closing it depends
    // on the state the confirm or cancel events lead to.
    if (state.isNewAmountDialogVisible) {
        PaymentsNewAmountDialog(
            onContinueClick = { setEvent(PaymentsListEvent.OnConfirmNewAmountDialog) },
            onCancelClick = { setEvent(PaymentsListEvent.OnCancelNewAmountDialog) }
        )
    }

    Scaffold(
        bottomBar = {
            if (state.error == PaymentErrorType.None && !state.isRefreshing) {
                // During errors and refreshes the button is removed rather than disabled.
                // Otherwise enabled stays false while selectedPaymentTypeId is null, for example
                // before the first tap on a row.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp,
                            vertical = 16.dp
                        ),
                    text = stringResource(R.string.replenishing_submit_button),
                    isLoading = state.isButtonLoading,
                    enabled = state.selectedPaymentTypeId != null
                ) {
                    // The event carries no payment type, because the chosen one is held in the
                    // state as selectedPaymentTypeId.
                    setEvent(PaymentsListEvent.OnSubmitButtonClick)
                }
            }
        },
        content = { innerPadding ->
            val layoutDirection = LocalLayoutDirection.current
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        Modifier.padding(
                            start = innerPadding.calculateStartPadding(layoutDirection),
                            end = innerPadding.calculateEndPadding(layoutDirection),
                            bottom = innerPadding.calculateBottomPadding()
                        )
                    ),
            ) {

                // The Box above applies only the start, end and bottom inner padding, so the
                // content is not offset from the top. The retry event carries the current error
                // type along with the click.
                if (state.error != PaymentErrorType.None) {
                    TemporaryProblem(
                        title = stringResource(R.string.common_error_title),
                        text = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.common_error_btn),
                        modifier = Modifier
                            .align(Alignment.Center),
                        onClick = { setEvent(PaymentsListEvent.OnRetryClickAction(state.error)) }
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        LazyColumn {
                            // Placeholder rows while the payment types are loading
                            if (state.isRefreshing) {
                                // A fixed five placeholder rows are shown, whatever number of
                                // payment types later arrives.
                                items(5) {
                                    PaymentTypeLoadingItem()
                                }
                            } else {
                                // Selection is worked out on each recomposition by comparing ids,
                                // so a row keeps no selected state of its own. Tapping only sends
                                // the event, and the highlight moves once selectedPaymentTypeId in
                                // the state changes.
                                items(state.paymentTypes) { paymentType ->
                                    PaymentTypeItem(
                                        title = paymentType.paymentName,
                                        imageUrl = paymentType.logo,
                                        onClick = {
                                            setEvent(PaymentsListEvent.OnPaymentClickAction(type = paymentType))
                                        },
                                        selected = paymentType.id == state.selectedPaymentTypeId
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}
