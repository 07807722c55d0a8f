/*
 * Implements AdPriceContract.View so a presenter can call the view whether or not a fragment is
 * attached. Each override packs its arguments into an inner ViewCommand tagged with the method
 * name and registers it with viewCommands.beforeApply. It returns early if no view is attached;
 * otherwise it calls the same method on each attached view and then calls afterApply. A command's
 * apply later replays that call, with the stored arguments, on a view that attaches. This order
 * (register, check, deliver, afterApply) lets the strategy keep a command for absent views and
 * drop it once delivered.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price

/**
 * Moxy view state of the price step: each call is queued, handed to every attached view and then
 * dropped (the contract is OneExecution), so a call made while no view is attached waits for the next one.
 */
class `AdPriceContract$View$$State` : MvpViewState<AdPriceContract.View>(), AdPriceContract.View {

    /**
     * Worked case: showLoadingProgress(true) with no view attached stores the command and returns.
     * When a view attaches, apply calls showLoadingProgress(true) on it and the command is
     * dropped, so a later showLoadingProgress(false) is a separate command.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        // Registering before the view check is what keeps the command when nothing is attached;
        // placed below the early return, calls made while detached would be lost.
        viewCommands.beforeApply(command)
        // This also skips afterApply, so the queued command stays until a view receives it.
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(showProgress) }
        // This runs only after every attached view got the call, which lets the strategy remove
        // the delivered command.
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdPriceContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        /**
         * The replay uses the arguments captured at call time, not the presenter's current state.
         */
        override fun apply(mvpView: AdPriceContract.View) = mvpView.showLoadingProgress(showProgress)
    }

    override fun checkErrors(errorJson: JSONObject) {
        // The command keeps the same JSONObject reference, so changes made to that object before a
        // replay are what the view sees.
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkErrors(errorJson) }
        viewCommands.afterApply(command)
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdPriceContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.checkErrors(errorJson)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorDialog(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdPriceContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.showErrorDialog(msg)
    }

    override fun showNoConnectionError() {
        // Each call makes a fresh command, so two calls made while detached are two queued
        // commands, and an attaching view shows the error twice.
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNoConnectionError() }
        viewCommands.afterApply(command)
    }

    inner class ShowNoConnectionErrorCommand() :
        ViewCommand<AdPriceContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.showNoConnectionError()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // If no view is attached, the move to the next screen waits in the queue and happens as
        // soon as a view attaches.
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openNextScreen(draftItem, type, isEditMode) }
        viewCommands.afterApply(command)
    }

    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdPriceContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.openNextScreen(draftItem, type, isEditMode)
    }

    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        val command = ShowChooseCurrenciesDialogCommand(currencies)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showChooseCurrenciesDialog(currencies) }
        viewCommands.afterApply(command)
    }

    inner class ShowChooseCurrenciesDialogCommand(val currencies: Array<String>) :
        ViewCommand<AdPriceContract.View>("showChooseCurrenciesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.showChooseCurrenciesDialog(currencies)
    }

    override fun bindHint(hint: Int) {
        // The hint is passed through as a plain Int; nothing here checks or converts it.
        val command = BindHintCommand(hint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindHint(hint) }
        viewCommands.afterApply(command)
    }

    inner class BindHintCommand(val hint: Int) :
        ViewCommand<AdPriceContract.View>("bindHint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindHint(hint)
    }

    override fun bindCurrencies(currencyName: String?, isMultiCurrencyEnable: Boolean) {
        // A null currencyName is queued and forwarded as null; the nullability of each argument
        // matches the view method.
        val command = BindCurrenciesCommand(currencyName, isMultiCurrencyEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindCurrencies(currencyName, isMultiCurrencyEnable) }
        viewCommands.afterApply(command)
    }

    inner class BindCurrenciesCommand(val currencyName: String?, val isMultiCurrencyEnable: Boolean) :
        ViewCommand<AdPriceContract.View>("bindCurrencies", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindCurrencies(currencyName, isMultiCurrencyEnable)
    }

    override fun bindPrice(price: Price) {
        // Each bindPrice call is queued separately, so after a detach the view gets every price
        // bound meanwhile, in call order, ending with the latest.
        val command = BindPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindPrice(price) }
        viewCommands.afterApply(command)
    }

    inner class BindPriceCommand(val price: Price) :
        ViewCommand<AdPriceContract.View>("bindPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindPrice(price)
    }

    override fun bindScreenTitle(title: Int) {
        // The title is forwarded unchanged; how the Int is read is up to the view.
        val command = BindScreenTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindScreenTitle(title) }
        viewCommands.afterApply(command)
    }

    inner class BindScreenTitleCommand(val title: Int) :
        ViewCommand<AdPriceContract.View>("bindScreenTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindScreenTitle(title)
    }

    override fun disablePrice(disable: Boolean) {
        val command = DisablePriceCommand(disable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // disablePrice(true) followed by disablePrice(false) while detached replays both in that
        // order, so the last state applied is false.
        views.forEach { it.disablePrice(disable) }
        viewCommands.afterApply(command)
    }

    inner class DisablePriceCommand(val disable: Boolean) :
        ViewCommand<AdPriceContract.View>("disablePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.disablePrice(disable)
    }

    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        // An empty list is queued and forwarded like any other; no filtering happens here.
        val command = BindPriceAttributesCommand(types)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindPriceAttributes(types) }
        viewCommands.afterApply(command)
    }

    inner class BindPriceAttributesCommand(val types: List<PriceAttributeType>) :
        ViewCommand<AdPriceContract.View>("bindPriceAttributes", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindPriceAttributes(types)
    }

    override fun bindSalaryMode(type: AdPriceContract.SalaryType, fixedValue: String?, rangeMinValue: String?, rangeMaxValue: String?) {
        // All four salary values travel together in one command, so a replay never mixes the mode
        // of one call with the values of another.
        val command = BindSalaryModeCommand(type, fixedValue, rangeMinValue, rangeMaxValue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bindSalaryMode(type, fixedValue, rangeMinValue, rangeMaxValue) }
        viewCommands.afterApply(command)
    }

    inner class BindSalaryModeCommand(val type: AdPriceContract.SalaryType, val fixedValue: String?, val rangeMinValue: String?, val rangeMaxValue: String?) :
        ViewCommand<AdPriceContract.View>("bindSalaryMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.bindSalaryMode(type, fixedValue, rangeMinValue, rangeMaxValue)
    }

    override fun setSalaryMinError(error: String?) {
        // A null error is queued and delivered like a message; the command does not tell the two
        // apart.
        val command = SetSalaryMinErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setSalaryMinError(error) }
        viewCommands.afterApply(command)
    }

    inner class SetSalaryMinErrorCommand(val error: String?) :
        ViewCommand<AdPriceContract.View>("setSalaryMinError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.setSalaryMinError(error)
    }

    override fun setSalaryMaxError(error: String?) {
        // Min and max errors are separate commands, so setting one never replaces the other in the
        // queue.
        val command = SetSalaryMaxErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setSalaryMaxError(error) }
        viewCommands.afterApply(command)
    }

    inner class SetSalaryMaxErrorCommand(val error: String?) :
        ViewCommand<AdPriceContract.View>("setSalaryMaxError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.setSalaryMaxError(error)
    }

    override fun setFixedSalaryError(error: String?) {
        val command = SetFixedSalaryErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setFixedSalaryError(error) }
        viewCommands.afterApply(command)
    }

    inner class SetFixedSalaryErrorCommand(val error: String?) :
        ViewCommand<AdPriceContract.View>("setFixedSalaryError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.setFixedSalaryError(error)
    }

    override fun afterGeoData(draftItemId: Int, type: AdType) {
        // draftItemId is an Int, so the replayed value is exactly the one passed here.
        val command = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.afterGeoData(draftItemId, type) }
        viewCommands.afterApply(command)
    }

    /**
     * Like every command here, it is inner, so each instance holds a reference to this view state.
     */
    inner class AfterGeoDataCommand(val draftItemId: Int, val type: AdType) :
        ViewCommand<AdPriceContract.View>("afterGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdPriceContract.View) = mvpView.afterGeoData(draftItemId, type)
    }
}
