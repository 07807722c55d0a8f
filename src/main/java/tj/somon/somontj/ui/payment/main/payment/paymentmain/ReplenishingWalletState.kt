/*
 * Models the wallet replenishment screen as one persistent UiState plus one-shot effects, all
 * subclasses of ReplenishingWalletState and so of BaseState. The flag passed to BaseState tells
 * them apart: UiState sets it to false, while effects keep the default true. The initial factory
 * builds the first UiState shown before any data arrives.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.ui.payment.main.PaymentSuggestion
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.RemotePaymentType

/**
 * The default of true means every subclass that doesn't pass the flag, including each effect,
 * counts as a single event.
 */
sealed class ReplenishingWalletState(
    isSingleEventAction: Boolean = true,
) : BaseState(isSingleEventAction) {

    /**
     * The full screen snapshot, and the only subclass that passes false.
     */
    data class UiState(
        val advertId: Int,
        val amountInput: String,
        val maxAmountHint: String,
        val payments: List<PaymentType>,
        val paymentOptions: ImmutableList<ReplenishingWalletUiModel>,
        val isAnotherPaymentOptionsAvailable: Boolean,
        val currencySymbol: String,
        val amountSuggestions: ImmutableList<PaymentSuggestion>,
        val selectedPaymentMethodId: String?,
        val selectedPaymentType: RemotePaymentType,
        val isLoading: Boolean,
        val isButtonLoading: Boolean,
        val isNewAmountDialogVisible: Boolean,
        val isError: Boolean,
        val amountError: String?,
    ) : ReplenishingWalletState(isSingleEventAction = false)

    /**
     * Effect only groups the nested classes. They extend ReplenishingWalletState and don't
     * implement Effect, so a type check against Effect won't match them.
     */
    interface Effect {
        data class RequestGooglePay(val type: PaymentType, val selectedAmount: String) : ReplenishingWalletState()
        data object CloseScreen : ReplenishingWalletState()
        data object PurchaseError : ReplenishingWalletState()
        data class RedirectToViva(val redirectUrl: String, val transactionId: Int) : ReplenishingWalletState()
    }

    companion object {
        /**
         * With a null tariffPrice, the amount field starts empty. The state starts loading, with
         * empty lists, no selected method, payment type NONE and a fixed currency symbol.
         */
        fun initial(advertId: Int, tariffPrice: String?) = UiState(
            advertId = advertId,
            currencySymbol = "\u20ac",
            amountInput = tariffPrice ?: "",
            maxAmountHint = "",
            payments = emptyList(),
            paymentOptions = persistentListOf(),
            isAnotherPaymentOptionsAvailable = false,
            amountSuggestions = persistentListOf(),
            selectedPaymentMethodId = null,
            selectedPaymentType = RemotePaymentType.NONE,
            isLoading = true,
            isButtonLoading = false,
            isNewAmountDialogVisible = false,
            isError = false,
            amountError = null
        )
    }
}
