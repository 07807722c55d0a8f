/*
 * Implements PaymentMainView and the calls it inherits by turning each call into a command object
 * that execute passes through Moxy's command queue. Each command subclass fixes a tag, a strategy
 * class and a lambda that repeats the call on a real view. The strategy decides what remains
 * queued for views attached later: AddToEndSingle keeps the latest command of its class,
 * OneExecutionState removes a command once it has run, and Skip never queues it.
 */
package tj.somon.somontj.ui.payment.main

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * Stands in for the view: each call is recorded as a command, applied to every attached view, then
 * passed back so its strategy can keep or drop it. Every command has its own class, because the
 * strategies tell commands apart by class.
 */
class `PaymentMainView$$State` : MvpViewState<PaymentMainView>(), PaymentMainView {

    /**
     * beforeApply runs first so the strategy can queue the command even when no view is attached
     * yet.
     */
    private fun execute(command: Command) {
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecutionState command stays queued and runs
        // once a view attaches, while a Skip command is simply lost.
        if (hasNotView()) return
        // All attached views receive the same command object and therefore the same captured
        // arguments.
        for (view in views) {
            command.apply(view)
        }
        // afterApply lets OneExecutionState remove the command now that it has run on the views.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the call as a lambda, so each subclass only supplies tag, strategy and the call to
     * repeat; the captured arguments live as long as the command stays queued.
     */
    abstract class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val action: (PaymentMainView) -> Unit,
    ) : ViewCommand<PaymentMainView>(tag, strategy) {
        /**
         * The queue also calls apply when replaying stored commands to a newly attached view.
         */
        override fun apply(mvpView: PaymentMainView) = action(mvpView)
    }

    /**
     * Each call builds a fresh command; whether earlier ones of the same class survive is up to
     * its strategy.
     */
    override fun showPaymentBlock(show: Boolean) = execute(ShowPaymentBlockCommand(show))

    override fun showAdvertProgress(show: Boolean) = execute(ShowAdvertProgressCommand(show))

    override fun bindBreadcrumbs(breadcrumbs: String) = execute(BindBreadcrumbsCommand(breadcrumbs))

    override fun bindWalletBlock(slug: String?, tariff: TariffEntity, balance: Double?) = execute(BindWalletBlockCommand(slug, tariff, balance))

    override fun showSumLabel(show: Boolean) = execute(ShowSumLabelCommand(show))

    override fun showPreviousPurchaseInfo() = execute(ShowPreviousPurchaseInfoCommand())

    override fun requestSku(skuItems: List<String>) = execute(RequestSkuCommand(skuItems))

    override fun purchaseProduct(skuDetails: SkuDetails, profile: Profile) = execute(PurchaseProductCommand(skuDetails, profile))

    override fun redirectToCheckVivaPurchase(redirectUrl: String, transactionId: Int) = execute(RedirectToCheckVivaPurchaseCommand(redirectUrl, transactionId))

    override fun showJccVivaPurchaseError(purchaseVivaJccType: PurchaseVivaJccType) = execute(ShowJccVivaPurchaseErrorCommand(purchaseVivaJccType))

    override fun showCreateVivaPurchaseError() = execute(ShowCreateVivaPurchaseErrorCommand())

    override fun bindSkuItems(items: List<SkuItem>) = execute(BindSkuItemsCommand(items))

    override fun bindServerPrices(serverPrices: List<PaymentPriceItem>) = execute(BindServerPricesCommand(serverPrices))

    override fun clearPrices() = execute(ClearPricesCommand())

    override fun showPurchaseError(purchase: Purchase) = execute(ShowPurchaseErrorCommand(purchase))

    override fun tryToConsumePurchaseError(purchase: Purchase) = execute(TryToConsumePurchaseErrorCommand(purchase))

    override fun consumePurchase(purchase: Purchase) = execute(ConsumePurchaseCommand(purchase))

    override fun consumePreviousPurchase(purchase: Purchase) = execute(ConsumePreviousPurchaseCommand(purchase))

    override fun bindPaymentTypes(types: List<PaymentTypeItem>) = execute(BindPaymentTypesCommand(types))

    override fun navigateTerminal() = execute(NavigateTerminalCommand())

    override fun navigateQPay(qpayDataKey: QPayPendingTransactionData) = execute(NavigateQPayCommand(qpayDataKey))

    override fun navigateJcc(htmlForm: String) = execute(NavigateJccCommand(htmlForm))

    override fun navigateMegafon(data: PaymentPhoneData) = execute(NavigateMegafonCommand(data))

    /**
     * The overrides from here on are not declared in PaymentMainView, so they come from
     * BasePaymentView or its supertypes.
     */
    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) = execute(OpenPersonalAdvertCommand(advertId, tariff, slug))

    override fun closeScreen() = execute(CloseScreenCommand())

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) = execute(OpenPaymentScreenCommand(advertId, tariff, slug))

    override fun showProgress(show: Boolean) = execute(ShowProgressCommand(show))

    /**
     * The two showError overloads share the tag showError but use separate command classes, so
     * each replays its own argument type.
     */
    override fun showError(errorResId: Int) = execute(ShowErrorResCommand(errorResId))

    override fun showError(text: String) = execute(ShowErrorTextCommand(text))


    /**
     * AddToEndSingle removes any queued ShowPaymentBlockCommand before adding this one, so at most
     * one stays queued per class.
     */
    class ShowPaymentBlockCommand(show: Boolean) :
        Command("showPaymentBlock", AddToEndSingleStrategy::class.java, { it.showPaymentBlock(show) })

    class ShowAdvertProgressCommand(show: Boolean) :
        Command("showAdvertProgress", AddToEndSingleStrategy::class.java, { it.showAdvertProgress(show) })

    class BindBreadcrumbsCommand(breadcrumbs: String) :
        Command("bindBreadcrumbs", AddToEndSingleStrategy::class.java, { it.bindBreadcrumbs(breadcrumbs) })

    /**
     * Nullable slug and balance pass through unchanged; the command keeps all three values for
     * replay under AddToEndSingle.
     */
    class BindWalletBlockCommand(slug: String?, tariff: TariffEntity, balance: Double?) :
        Command("bindWalletBlock", AddToEndSingleStrategy::class.java, { it.bindWalletBlock(slug, tariff, balance) })

    class ShowSumLabelCommand(show: Boolean) :
        Command("showSumLabel", AddToEndSingleStrategy::class.java, { it.showSumLabel(show) })

    class ShowPreviousPurchaseInfoCommand() :
        Command("showPreviousPurchaseInfo", OneExecutionStateStrategy::class.java, { it.showPreviousPurchaseInfo() })

    /**
     * Queued until a view is present, then run and removed, so the SKU request goes out once even
     * if views detach and attach later.
     */
    class RequestSkuCommand(skuItems: List<String>) :
        Command("requestSku", OneExecutionStateStrategy::class.java, { it.requestSku(skuItems) })

    /**
     * Stays queued if no view is attached, so the purchase flow starts when the next view arrives,
     * and only then.
     */
    class PurchaseProductCommand(skuDetails: SkuDetails, profile: Profile) :
        Command("purchaseProduct", OneExecutionStateStrategy::class.java, { it.purchaseProduct(skuDetails, profile) })

    class RedirectToCheckVivaPurchaseCommand(redirectUrl: String, transactionId: Int) :
        Command("redirectToCheckVivaPurchase", OneExecutionStateStrategy::class.java, { it.redirectToCheckVivaPurchase(redirectUrl, transactionId) })

    class ShowJccVivaPurchaseErrorCommand(purchaseVivaJccType: PurchaseVivaJccType) :
        Command("showJccVivaPurchaseError", OneExecutionStateStrategy::class.java, { it.showJccVivaPurchaseError(purchaseVivaJccType) })

    class ShowCreateVivaPurchaseErrorCommand() :
        Command("showCreateVivaPurchaseError", OneExecutionStateStrategy::class.java, { it.showCreateVivaPurchaseError() })

    class BindSkuItemsCommand(items: List<SkuItem>) :
        Command("bindSkuItems", AddToEndSingleStrategy::class.java, { it.bindSkuItems(items) })

    class BindServerPricesCommand(serverPrices: List<PaymentPriceItem>) :
        Command("bindServerPrices", AddToEndSingleStrategy::class.java, { it.bindServerPrices(serverPrices) })

    class ClearPricesCommand() :
        Command("clearPrices", OneExecutionStateStrategy::class.java, { it.clearPrices() })

    class ShowPurchaseErrorCommand(purchase: Purchase) :
        Command("showPurchaseError", OneExecutionStateStrategy::class.java, { it.showPurchaseError(purchase) })

    class TryToConsumePurchaseErrorCommand(purchase: Purchase) :
        Command("tryToConsumePurchaseError", OneExecutionStateStrategy::class.java, { it.tryToConsumePurchaseError(purchase) })

    /**
     * consumePurchase and consumePreviousPurchase are separate one-time commands, each holding its
     * own Purchase until a view runs it.
     */
    class ConsumePurchaseCommand(purchase: Purchase) :
        Command("consumePurchase", OneExecutionStateStrategy::class.java, { it.consumePurchase(purchase) })

    class ConsumePreviousPurchaseCommand(purchase: Purchase) :
        Command("consumePreviousPurchase", OneExecutionStateStrategy::class.java, { it.consumePreviousPurchase(purchase) })

    class BindPaymentTypesCommand(types: List<PaymentTypeItem>) :
        Command("bindPaymentTypes", AddToEndSingleStrategy::class.java, { it.bindPaymentTypes(types) })

    /**
     * Navigation commands run once, so a re-attached view is not navigated again.
     */
    class NavigateTerminalCommand() :
        Command("navigateTerminal", OneExecutionStateStrategy::class.java, { it.navigateTerminal() })

    class NavigateQPayCommand(qpayDataKey: QPayPendingTransactionData) :
        Command("navigateQPay", OneExecutionStateStrategy::class.java, { it.navigateQPay(qpayDataKey) })

    class NavigateJccCommand(htmlForm: String) :
        Command("navigateJcc", OneExecutionStateStrategy::class.java, { it.navigateJcc(htmlForm) })

    class NavigateMegafonCommand(data: PaymentPhoneData) :
        Command("navigateMegafon", OneExecutionStateStrategy::class.java, { it.navigateMegafon(data) })

    class OpenPersonalAdvertCommand(advertId: Int, tariff: TariffEntity?, slug: String?) :
        Command("openPersonalAdvert", OneExecutionStateStrategy::class.java, { it.openPersonalAdvert(advertId, tariff, slug) })

    class CloseScreenCommand() :
        Command("closeScreen", OneExecutionStateStrategy::class.java, { it.closeScreen() })

    class OpenPaymentScreenCommand(advertId: Int, tariff: TariffEntity?, slug: String?) :
        Command("openPaymentScreen", OneExecutionStateStrategy::class.java, { it.openPaymentScreen(advertId, tariff, slug) })

    /**
     * Unlike the display-state commands above, progress runs once and is not replayed to a view
     * attached later.
     */
    class ShowProgressCommand(show: Boolean) :
        Command("showProgress", OneExecutionStateStrategy::class.java, { it.showProgress(show) })

    /**
     * SkipStrategy: the error reaches only views attached at the moment of the call and is never
     * queued, so with none attached it is dropped.
     */
    class ShowErrorResCommand(errorResId: Int) :
        Command("showError", SkipStrategy::class.java, { it.showError(errorResId) })

    /**
     * This is a separate class from ShowErrorResCommand despite the same tag, so each overload
     * calls its own showError.
     */
    class ShowErrorTextCommand(text: String) :
        Command("showError", SkipStrategy::class.java, { it.showError(text) })

}
