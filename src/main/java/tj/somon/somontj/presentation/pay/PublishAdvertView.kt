/*
 * Declares what a presenter can tell the publish-advert screen to do: bind the advert as a
 * premium, top, regular or free placement, show prices, tariff pickers, discounts and pay buttons,
 * report whether money suffices, and hide blocks. Progress, error, navigation and close calls come
 * in through BasePaymentView.
 */
package tj.somon.somontj.presentation.pay

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.ui.payment.BasePaymentView

/**
 * This class-level strategy applies to each method declared below. Each call is held only until a
 * view has run it and is then dropped, so it is not replayed again when the view is recreated.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface PublishAdvertView : BasePaymentView {
    /**
     * The empty default body lets an implementing view ignore this call. The state class still
     * queues and dispatches it like any other.
     */
    fun showContentLoadingError() {}

    fun bindPremiumAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    )
    fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    )
    fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    )
    /**
     * Unlike the paid variants, the free binding takes no pending transaction and no publish
     * block.
     */
    fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean
    )

    fun bindContinueBlock(advert: MyAdvert)
    fun bindPremiumPublishBtn(toPay: String)
    fun bindTopPublishBtn(toPay: String)
    fun bindBreadcrumbs(breadCrumbs: String)
    fun moneyEnoughToPremium(enough: Boolean)
    fun moneyEnoughToTop(enough: Boolean)
    fun moneyEnoughToPayment(enough: Boolean)
    fun setPremiumDefaultTariff(tariff: TariffEntity)
    fun setTopDefaultTariff(tariff: TariffEntity)
    fun setPaymentDefaultTariff(tariff: TariffEntity)
    fun bindDiscounts(show: Boolean, discounts: List<String>)
    fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo)
    fun showPremiumPriceDialog(premiums: List<TariffEntity>, selected: TariffEntity?)
    fun showTopPriceDialog(tops: List<TariffEntity>, topPrice: TariffEntity?)
    fun showPaymentPriceDialog(payments: List<TariffEntity>, regularPrice: TariffEntity?)
    fun hidePremiumBlock()
    fun hideTopBlock()
    fun hideRegularPrice()
    fun bindRegularPublishBtn(toPay: String)
}
