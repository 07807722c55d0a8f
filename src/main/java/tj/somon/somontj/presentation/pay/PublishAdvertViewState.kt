/*
 * Keeps PublishAdvertView commands so a presenter can call the screen whether or not a view is
 * attached. Each override wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, then forwards the call to every attached view and calls afterApply. If
 * no view is attached, it returns right after beforeApply, and whatever the strategy stored is
 * later applied through the command's apply method. Every command uses OneExecutionStateStrategy
 * except the two showError commands, which use SkipStrategy. The strategy decides in beforeApply
 * what to store and in afterApply what to drop, so the order of these three steps matters in every
 * method.
 */
package tj.somon.somontj.presentation.pay

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock

/**
 * Plays both roles. As a PublishAdvertView it is what the presenter calls, and as an MvpViewState
 * it holds the attached views and the command queue.
 */
class `PublishAdvertView$$State` : MvpViewState<PublishAdvertView>(), PublishAdvertView {
    /**
     * Shows the flow that every override below repeats. With no view attached, beforeApply queues
     * the command and the early return skips afterApply, so the queue still holds it when a view
     * attaches. With one view attached, that view runs it at once and afterApply removes it again.
     */
    override fun showContentLoadingError() {
        val command = ShowContentLoadingErrorCommand()
        // This must run before the view check. Otherwise a call made while detached would be lost
        // instead of queued.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which is what keeps the queued command for the
        // next view.
        if (hasNotView()) return

        // views can hold more than one view, and each receives the same arguments.
        views.forEach { view -> view.showContentLoadingError() }

        // Lets the strategy drop the command now that the attached views have run it, so a later
        // attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * waitingTransaction and block may be null and are passed on unchanged. This layer never
     * checks them.
     */
    override fun bindPremiumAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        // Packs all six arguments in call order so that apply can repeat the same call for a view
        // that attaches later. The command stores the argument objects themselves.
        val command = BindPremiumAdvertCommand(advert, waitingTransaction, city, districts, isJobRubric, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindPremiumAdvert(advert, waitingTransaction, city, districts, isJobRubric, block) }

        viewCommands.afterApply(command)
    }

    /**
     * Same shape as the premium binding, but with its own command, so a queued premium binding and
     * a queued top binding are both kept and replayed in the order they were called.
     */
    override fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        val command = BindTopAdvertCommand(advert, waitingTransaction, city, districts, isJobRubric, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindTopAdvert(advert, waitingTransaction, city, districts, isJobRubric, block) }

        viewCommands.afterApply(command)
    }

    /**
     * The regular binding has no waitingTransaction argument, so its command carries five fields
     * instead of six.
     */
    override fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        val command = BindRegularAdvertCommand(advert, city, districts, isJobRubric, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindRegularAdvert(advert, city, districts, isJobRubric, block) }

        viewCommands.afterApply(command)
    }

    /**
     * This flow carries four arguments; the command has no transaction or block to store.
     */
    override fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isJobRubric: Boolean
    ) {
        val command = BindFreeAdvertCommand(advert, city, districts, isJobRubric)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindFreeAdvert(advert, city, districts, isJobRubric) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes only the advert; the command keeps that single reference for replay.
     */
    override fun bindContinueBlock(advert: MyAdvert) {
        val command = BindContinueBlockCommand(advert)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindContinueBlock(advert) }

        viewCommands.afterApply(command)
    }

    /**
     * toPay arrives as a ready string. Nothing here formats it, parses it or checks it for being
     * empty.
     */
    override fun bindPremiumPublishBtn(toPay: String) {
        val command = BindPremiumPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindPremiumPublishBtn(toPay = toPay) }

        viewCommands.afterApply(command)
    }

    /**
     * The top button has its own command, separate from the premium and regular buttons, so
     * setting one never replaces a queued value for another.
     */
    override fun bindTopPublishBtn(toPay: String) {
        val command = BindTopPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindTopPublishBtn(toPay = toPay) }

        viewCommands.afterApply(command)
    }

    /**
     * breadCrumbs is a single prepared string. An empty string is forwarded like any other value.
     */
    override fun bindBreadcrumbs(breadCrumbs: String) {
        val command = BindBreadcrumbsCommand(breadCrumbs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindBreadcrumbs(breadCrumbs = breadCrumbs) }

        viewCommands.afterApply(command)
    }

    /**
     * Premium, top and payment each have a separate method and command. If all three are called
     * while detached, all three results are replayed, in call order.
     */
    override fun moneyEnoughToPremium(enough: Boolean) {
        val command = MoneyEnoughToPremiumCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moneyEnoughToPremium(enough = enough) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: moneyEnoughToTop(false) and then moneyEnoughToTop(true) while detached queue two
     * commands. The view receives false and then true, ending on true.
     */
    override fun moneyEnoughToTop(enough: Boolean) {
        val command = MoneyEnoughToTopCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moneyEnoughToTop(enough = enough) }

        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-dispatch flow for the regular payment check.
     */
    override fun moneyEnoughToPayment(enough: Boolean) {
        val command = MoneyEnoughToPaymentCommand(enough)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moneyEnoughToPayment(enough = enough) }

        viewCommands.afterApply(command)
    }

    /**
     * tariff is non-null here, unlike the nullable tariff taken by the price dialogs and
     * openPaymentScreen.
     */
    override fun setPremiumDefaultTariff(tariff: TariffEntity) {
        val command = SetPremiumDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPremiumDefaultTariff(tariff = tariff) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the default top tariff reference for a possible replay, then dispatches it.
     */
    override fun setTopDefaultTariff(tariff: TariffEntity) {
        val command = SetTopDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTopDefaultTariff(tariff = tariff) }

        viewCommands.afterApply(command)
    }

    /**
     * The payment default follows the same path. Each of the three default setters queues
     * independently of the others.
     */
    override fun setPaymentDefaultTariff(tariff: TariffEntity) {
        val command = SetPaymentDefaultTariffCommand(tariff)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setPaymentDefaultTariff(tariff = tariff) }

        viewCommands.afterApply(command)
    }

    /**
     * show and discounts travel together, so a replay restores the flag along with the list it was
     * sent with. An empty list is forwarded as is.
     */
    override fun bindDiscounts(show: Boolean, discounts: List<String>) {
        val command = BindDiscountsCommand(show, discounts)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindDiscounts(show = show, discounts = discounts) }

        viewCommands.afterApply(command)
    }

    /**
     * placement is passed through untouched; the state only stores and forwards it.
     */
    override fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo) {
        val command = BindAdvertPlacementCommand(placement)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindAdvertPlacement(placement = placement) }

        viewCommands.afterApply(command)
    }

    /**
     * selected may be null and reaches the view unchanged. An empty premiums list is not rejected
     * here.
     */
    override fun showPremiumPriceDialog(premiums: List<TariffEntity>, selected: TariffEntity?) {
        val command = ShowPremiumPriceDialogCommand(premiums, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPremiumPriceDialog(premiums = premiums, selected = selected) }

        viewCommands.afterApply(command)
    }

    /**
     * topPrice plays the role of the preselected entry for the top dialog and may be null.
     */
    override fun showTopPriceDialog(tops: List<TariffEntity>, topPrice: TariffEntity?) {
        val command = ShowTopPriceDialogCommand(tops, topPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showTopPriceDialog(tops = tops, topPrice = topPrice) }

        viewCommands.afterApply(command)
    }

    /**
     * regularPrice may be null. The list and the selection are forwarded by name to avoid mixing
     * up the two parameters.
     */
    override fun showPaymentPriceDialog(payments: List<TariffEntity>, regularPrice: TariffEntity?) {
        val command = ShowPaymentPriceDialogCommand(payments, regularPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPaymentPriceDialog(payments = payments, regularPrice = regularPrice) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. Each call made while detached queues its own command, so two calls deliver
     * hidePremiumBlock twice.
     */
    override fun hidePremiumBlock() {
        val command = HidePremiumBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hidePremiumBlock() }

        viewCommands.afterApply(command)
    }

    /**
     * Hides the top block through the same flow. Nothing here prevents a later bindTopAdvert from
     * being dispatched after it.
     */
    override fun hideTopBlock() {
        val command = HideTopBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideTopBlock() }

        viewCommands.afterApply(command)
    }

    /**
     * Calls and commands are replayed in the order they were made, so a hide queued after a bind
     * reaches the view after that bind.
     */
    override fun hideRegularPrice() {
        val command = HideRegularPriceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideRegularPrice() }

        viewCommands.afterApply(command)
    }

    /**
     * The regular button setter is declared last in the interface but behaves like the premium and
     * top button setters.
     */
    override fun bindRegularPublishBtn(toPay: String) {
        val command = BindRegularPublishBtnCommand(toPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.bindRegularPublishBtn(toPay = toPay) }

        viewCommands.afterApply(command)
    }

    /**
     * From here on, the overrides implement members that PublishAdvertView inherits through
     * BasePaymentView. Example: showProgress(true) followed by showProgress(false) while detached
     * replays both in order, so the view ends with progress hidden.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(show = show) }

        viewCommands.afterApply(command)
    }

    /**
     * advertId, tariff and slug are forwarded positionally in that order; tariff and slug may be
     * null.
     */
    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openPaymentScreen(advertId, tariff, slug) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes the same three arguments as openPaymentScreen but dispatches to openPersonalAdvert
     * with its own command.
     */
    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openPersonalAdvert(advertId, tariff, slug) }

        viewCommands.afterApply(command)
    }

    /**
     * A closeScreen sent while detached stays queued and closes the next view that attaches.
     */
    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.closeScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * This command uses SkipStrategy, so beforeApply stores nothing. An error sent while no view
     * is attached reaches no one and is not shown later.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * This is the Int overload. It is carried by ShowError1Command and shares the showError tag
     * and SkipStrategy with the String overload.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps a call's arguments in fields and repeats the call on the given view
     * in apply. The first constructor argument is the tag naming the view method being replayed.
     */
    inner class ShowContentLoadingErrorCommand :
        ViewCommand<PublishAdvertView>("showContentLoadingError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showContentLoadingError()
        }
    }

    /**
     * The fields are vals, so a command replays the same references it was built with. Changes
     * made to those objects before the replay are visible to it.
     */
    inner class BindPremiumAdvertCommand
    (
        val advert: MyAdvert,
        val waitingTransaction: WaitingTransactionPublish?,
        val city: City,
        val districts: List<District>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindPremiumAdvert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindPremiumAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }
    }

    /**
     * Mirrors BindPremiumAdvertCommand field for field but replays bindTopAdvert.
     */
    inner class BindTopAdvertCommand
    (
        val advert: MyAdvert,
        val waitingTransaction: WaitingTransactionPublish?,
        val city: City,
        val districts: List<District>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindTopAdvert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindTopAdvert(advert, waitingTransaction, city, districts, isJobRubric, block)
        }
    }

    /**
     * Omits waitingTransaction to match the bindRegularAdvert signature.
     */
    inner class BindRegularAdvertCommand
    (
        val advert: MyAdvert,
        val city: City,
        val districts: List<District>,
        val isJobRubric: Boolean,
        val block: PublishBlock?
    ) : ViewCommand<PublishAdvertView>("bindRegularAdvert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindRegularAdvert(advert, city, districts, isJobRubric, block)
        }
    }

    /**
     * Four fields, matching bindFreeAdvert; the nullable block is absent.
     */
    inner class BindFreeAdvertCommand
    (
        val advert: MyAdvert,
        val city: City,
        val districts: List<District>,
        val isJobRubric: Boolean
    ) : ViewCommand<PublishAdvertView>("bindFreeAdvert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindFreeAdvert(advert, city, districts, isJobRubric)
        }
    }

    /**
     * Replays with a named argument, so its result does not depend on parameter order.
     */
    inner class BindContinueBlockCommand
    (
        val advert: MyAdvert
    ) : ViewCommand<PublishAdvertView>("bindContinueBlock", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindContinueBlock(advert = advert)
        }
    }

    /**
     * Stores only the display string for the premium button.
     */
    inner class BindPremiumPublishBtnCommand
    (
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindPremiumPublishBtn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindPremiumPublishBtn(toPay = toPay)
        }
    }

    inner class BindTopPublishBtnCommand
    (
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindTopPublishBtn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindTopPublishBtn(toPay = toPay)
        }
    }

    inner class BindBreadcrumbsCommand
    (
        val breadCrumbs: String
    ) : ViewCommand<PublishAdvertView>("bindBreadcrumbs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindBreadcrumbs(breadCrumbs = breadCrumbs)
        }
    }

    /**
     * Holds a single flag; a replay passes back exactly the Boolean that was recorded.
     */
    inner class MoneyEnoughToPremiumCommand
    (
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToPremium", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.moneyEnoughToPremium(enough = enough)
        }
    }

    inner class MoneyEnoughToTopCommand
    (
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToTop", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.moneyEnoughToTop(enough = enough)
        }
    }

    inner class MoneyEnoughToPaymentCommand
    (
        val enough: Boolean
    ) : ViewCommand<PublishAdvertView>("moneyEnoughToPayment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.moneyEnoughToPayment(enough = enough)
        }
    }

    /**
     * The non-null tariff guarantees that a replay never passes null to setPremiumDefaultTariff.
     */
    inner class SetPremiumDefaultTariffCommand
    (
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setPremiumDefaultTariff", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.setPremiumDefaultTariff(tariff = tariff)
        }
    }

    inner class SetTopDefaultTariffCommand
    (
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setTopDefaultTariff", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.setTopDefaultTariff(tariff = tariff)
        }
    }

    inner class SetPaymentDefaultTariffCommand
    (
        val tariff: TariffEntity
    ) : ViewCommand<PublishAdvertView>("setPaymentDefaultTariff", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.setPaymentDefaultTariff(tariff = tariff)
        }
    }

    /**
     * Keeps the flag and the list together so that they cannot be replayed separately.
     */
    inner class BindDiscountsCommand
    (
        val show: Boolean,
        val discounts: List<String>
    ) : ViewCommand<PublishAdvertView>("bindDiscounts", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindDiscounts(show = show, discounts = discounts)
        }
    }

    /**
     * Holds the placement info reference for replay.
     */
    inner class BindAdvertPlacementCommand
    (
        val placement: AdvertSuccessPlacementInfo
    ) : ViewCommand<PublishAdvertView>("bindAdvertPlacement", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindAdvertPlacement(placement = placement)
        }
    }

    /**
     * selected keeps its nullability through storage and replay.
     */
    inner class ShowPremiumPriceDialogCommand
    (
        val premiums: List<TariffEntity>,
        val selected: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showPremiumPriceDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showPremiumPriceDialog(premiums = premiums, selected = selected)
        }
    }

    inner class ShowTopPriceDialogCommand
    (
        val tops: List<TariffEntity>,
        val topPrice: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showTopPriceDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showTopPriceDialog(tops = tops, topPrice = topPrice)
        }
    }

    inner class ShowPaymentPriceDialogCommand
    (
        val payments: List<TariffEntity>,
        val regularPrice: TariffEntity?
    ) : ViewCommand<PublishAdvertView>("showPaymentPriceDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showPaymentPriceDialog(payments = payments, regularPrice = regularPrice)
        }
    }

    /**
     * Has no constructor parameters; the tag alone identifies which view method it replays.
     */
    inner class HidePremiumBlockCommand
        : ViewCommand<PublishAdvertView>("hidePremiumBlock", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.hidePremiumBlock()
        }
    }

    inner class HideTopBlockCommand
        : ViewCommand<PublishAdvertView>("hideTopBlock", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.hideTopBlock()
        }
    }

    inner class HideRegularPriceCommand
        : ViewCommand<PublishAdvertView>("hideRegularPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.hideRegularPrice()
        }
    }

    /**
     * Replays bindRegularPublishBtn with the stored string.
     */
    inner class BindRegularPublishBtnCommand
    (
        val toPay: String
    ) : ViewCommand<PublishAdvertView>("bindRegularPublishBtn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.bindRegularPublishBtn(toPay = toPay)
        }
    }

    /**
     * This comes from the inherited showProgress, yet it uses the same one-execution strategy as
     * the commands declared in PublishAdvertView.
     */
    inner class ShowProgressCommand
    (
        val show: Boolean
    ) : ViewCommand<PublishAdvertView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showProgress(show = show)
        }
    }

    /**
     * Stores the id and both nullable values so that navigation still happens if it was requested
     * while no view was attached.
     */
    inner class OpenPaymentScreenCommand
    (
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?
    ) : ViewCommand<PublishAdvertView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.openPaymentScreen(advertId, tariff, slug)
        }
    }

    /**
     * Same fields as OpenPaymentScreenCommand but a different tag and target method.
     */
    inner class OpenPersonalAdvertCommand
    (
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?
    ) : ViewCommand<PublishAdvertView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    /**
     * Parameterless; it replays closeScreen on whichever view attaches.
     */
    inner class CloseScreenCommand
        : ViewCommand<PublishAdvertView>("closeScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.closeScreen()
        }
    }

    /**
     * With SkipStrategy this command is not kept in the queue, so it is not reached through a
     * later replay.
     */
    inner class ShowErrorCommand
    (
        val error: String
    ) : ViewCommand<PublishAdvertView>("showError", SkipStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showError(error)
        }
    }

    /**
     * The Int counterpart of ShowErrorCommand. A separate class holds the Int field, while the tag
     * stays the same showError.
     */
    inner class ShowError1Command
    (
        val error: Int
    ) : ViewCommand<PublishAdvertView>("showError", SkipStrategy::class.java) {

        override fun apply(view: PublishAdvertView) {
            view.showError(error)
        }
    }
}
