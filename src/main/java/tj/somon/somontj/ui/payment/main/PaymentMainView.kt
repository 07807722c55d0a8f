/*
 * Declares the calls the presenter makes on this screen's view. The view state in this package
 * implements every one as a command object, so adding a method here also needs an override and a
 * command class there. Display state uses AddToEndSingleStrategy, while billing, purchase and
 * navigation calls are recorded with OneExecutionStateStrategy in that view state.
 */
package tj.somon.somontj.ui.payment.main

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.BasePaymentView
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * The wallet top-up screen. Commands run once (BasePaymentView's strategy) unless marked to keep
 * their last value for a re-attached view.
 */
interface PaymentMainView : BasePaymentView {

    /**
     * AddToEndSingle keeps only the latest call per command class for replay:
     * showPaymentBlock(true) then showPaymentBlock(false) leaves just false for a re-attached
     * view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentBlock(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdvertProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindBreadcrumbs(breadcrumbs: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindWalletBlock(slug: String?, tariff: TariffEntity, balance: Double?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSumLabel(show: Boolean)

    fun showPreviousPurchaseInfo()

    fun requestSku(skuItems: List<String>)

    /**
     * Runs once, so re-attaching the view does not start the purchase a second time.
     */
    fun purchaseProduct(skuDetails: SkuDetails, profile: Profile)

    fun redirectToCheckVivaPurchase(redirectUrl: String, transactionId: Int)

    fun showJccVivaPurchaseError(purchaseVivaJccType: PurchaseVivaJccType)

    fun showCreateVivaPurchaseError()

    /**
     * SKU items and server prices are separate commands, so each keeps its own last list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindSkuItems(items: List<SkuItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindServerPrices(serverPrices: List<PaymentPriceItem>)

    fun clearPrices()

    fun showPurchaseError(purchase: Purchase)

    fun tryToConsumePurchaseError(purchase: Purchase)

    fun consumePurchase(purchase: Purchase)

    fun consumePreviousPurchase(purchase: Purchase)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun bindPaymentTypes(types: List<PaymentTypeItem>)

    fun navigateTerminal()

    fun navigateQPay(qpayDataKey: QPayPendingTransactionData)

    fun navigateJcc(htmlForm: String)

    fun navigateMegafon(data: PaymentPhoneData)
}
