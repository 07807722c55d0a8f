package tj.somon.somontj.ui.payment.main.payment.paymentmain

/**
 * Events for the wallet top-up screen. Typed amounts arrive as raw strings, exactly as entered,
 * while suggestions arrive as Int. Payment-provider checks and dialog answers share this type with
 * user input, so one handler receives them all.
 */
sealed class ReplenishingWalletEvent {

    /** Пользователь ввёл/изменил сумму пополнения. */
    data class OnAmountChanged(val value: String) : ReplenishingWalletEvent()

    /** Пользователь нажал на предложенное значение (быстрая подстановка). */
    data class OnSuggestionClick(val value: Int) : ReplenishingWalletEvent()

    /** Пользователь выбрал способ пополнения. */
    data class OnMethodSelected(val methodId: String) : ReplenishingWalletEvent()

    /** Пользователь отправил сумму пополнения. */
    data class OnSubmitClick(val amount: String) : ReplenishingWalletEvent()

    /** Обновить данные экрана. */
    data object OnRefresh : ReplenishingWalletEvent()

    /** Сбой Google Pay. */
    data object GooglePayFailure : ReplenishingWalletEvent()

    /** Проверить статус транзакции VivaPayments. */
    data class VivaCheckPurchase(val transactionId: Int) : ReplenishingWalletEvent()

    /** Проверить статус платежа JCC. */
    data object JccCheckPurchase : ReplenishingWalletEvent()

    /** Пользователь подтвердил диалог новой суммы. */
    data object OnConfirmNewAmountDialog : ReplenishingWalletEvent()

    /** Пользователь отменил диалог новой суммы. */
    data object OnCancelNewAmountDialog : ReplenishingWalletEvent()

    /** Пользователь выбрал другой способ пополнения. */
    data object OnNavigateToAnotherMethod : ReplenishingWalletEvent()

    /** Действие «назад». */
    data object OnBackClick : ReplenishingWalletEvent()
}
