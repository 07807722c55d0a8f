/*
 * Models what the payment list screen can be given: one UiState snapshot and several effect
 * classes, all subclasses of PaymentsListState and so of BaseState. UiState passes isSingleAction
 * = false; every effect uses the default true.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import com.aldenex.base.BaseState
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentDialogState

/**
 * The constructor flag is passed unchanged to BaseState.
 */
sealed class PaymentsListState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * The defaults describe an empty list with nothing selected (RemotePaymentType.NONE and a null
     * id), no error and no dialog shown.
     */
    data class UiState(
        val paymentTypes: List<PaymentType> = emptyList(),
        val selectedPaymentType: RemotePaymentType = RemotePaymentType.NONE,
        val selectedPaymentTypeId: String? = null,
        val currency: String = "",
        val isRefreshing: Boolean = false,
        val error: PaymentErrorType = PaymentErrorType.None,
        val isVisibleDialog: Boolean = false,
        val dialog: PaymentDialogState = PaymentDialogState(),
        val isNewAmountDialogVisible: Boolean = false,
        val isButtonLoading: Boolean = false,
    ) : PaymentsListState(isSingleAction = false)

    /**
     * Effect only groups its members by name. Each one extends PaymentsListState, not Effect, so
     * it is handled as a PaymentsListState subclass.
     */
    sealed interface Effect {
        data class VivaOrJccCheckErrorDialog(val type: PaymentErrorType) : PaymentsListState()

        data object CloseScreen : PaymentsListState()

        data class RedirectToViva(val redirectUrl: String, val transactionId: Int) : PaymentsListState()

        /**
         * The amount is carried as a String, together with the chosen payment type.
         */
        data class RequestGooglePay(
            val type: PaymentType,
            val selectedAmount: String,
        ) : PaymentsListState()
    }
}
