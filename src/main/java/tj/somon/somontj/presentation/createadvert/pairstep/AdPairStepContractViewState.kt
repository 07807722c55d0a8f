/*
 * Implements the pair step View as a Moxy view state. Each method wraps its arguments in a
 * ViewCommand, passes it to the command queue and then forwards the call to every attached view.
 * Every command uses OneExecutionStateStrategy: a call made while no view is attached stays queued
 * and is delivered on the next attach, and once delivered it is removed, not replayed. The last
 * five commands implement methods inherited from IBaseAdView rather than those declared in
 * AdPairStepContract.View.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepContract.View

class AdPairStepContractViewState :
    MvpViewState<View>(),
    View {
    /**
     * Holds the bindContent arguments so the call can reach a view that attaches later. apply
     * calls the same view method again with the stored values.
     */
    inner class BindContentCommand(
        val title: String?,
        val titleMaxLength: Int,
        val description: String?,
        val price: Price?,
    ) : ViewCommand<View>("bindContent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindContent(title, titleMaxLength, description, price)
        }
    }

    override fun bindContent(
        title: String?,
        titleMaxLength: Int,
        description: String?,
        price: Price?,
    ) {
        // Every method in this class uses the same sequence: queue the command, stop if no view is
        // attached, otherwise call each view, then let the strategy update the queue.
        val command = BindContentCommand(title, titleMaxLength, description, price)
        // beforeApply lets the strategy add the command to the queue. OneExecutionStateStrategy
        // appends it, so it stays pending until a view receives it.
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here and the command stays queued. Moxy applies it
        // on attach, so content bound during a configuration change still reaches the recreated
        // view.
        if (hasNotView()) {
            return
        }

        // The direct call goes to each attached view with the same arguments and does not go
        // through the command's apply.
        views.forEach { it.bindContent(title, titleMaxLength, description, price) }

        // afterApply lets the strategy remove the delivered command. Without it, the command would
        // stay queued and bind the content again on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Stores only the show flag. A visibility change sent while detached is applied once on attach
     * and is not kept as lasting state.
     */
    inner class BindTitleVisibilityCommand(
        val needShow: Boolean,
    ) : ViewCommand<View>("bindTitleVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindTitleVisibility(needShow)
        }
    }

    override fun bindTitleVisibility(needShow: Boolean) {
        val command = BindTitleVisibilityCommand(needShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.bindTitleVisibility(needShow) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the AdType the view uses to pick which screen blocks to show.
     */
    inner class BindScreenBlockByTypeCommand(
        val type: AdType,
    ) : ViewCommand<View>("bindScreenBlockByType", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindScreenBlockByType(type)
        }
    }

    override fun bindScreenBlockByType(type: AdType) {
        val command = BindScreenBlockByTypeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.bindScreenBlockByType(type) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the JSONObject reference, not a copy, so changes made to that object before a queued
     * command is applied are seen by the view.
     */
    inner class ValidateErrorsCommand(
        val errorJson: JSONObject,
        val type: AdType,
    ) : ViewCommand<View>("validateErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.validateErrors(errorJson, type)
        }
    }

    override fun validateErrors(
        errorJson: JSONObject,
        type: AdType,
    ) {
        val command = ValidateErrorsCommand(errorJson, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.validateErrors(errorJson, type) }

        viewCommands.afterApply(command)
    }

    inner class DisablePriceCommand(
        val disable: Boolean,
    ) : ViewCommand<View>("disablePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.disablePrice(disable)
        }
    }

    /**
     * Each call creates a new command. If disablePrice(true) and then disablePrice(false) arrive
     * while detached, both stay queued and run in that order on attach, leaving false as the final
     * state.
     */
    override fun disablePrice(disable: Boolean) {
        val command = DisablePriceCommand(disable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.disablePrice(disable) }

        viewCommands.afterApply(command)
    }

    /**
     * apply passes the fields back in their stored order. For example, openCategoryScreen(5, 12,
     * type) reaches the view with categoryId 5 and draftItemId 12.
     */
    inner class OpenCategoryScreenCommand(
        val categoryId: Int,
        val draftItemId: Int,
        val type: AdType,
    ) : ViewCommand<View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.openCategoryScreen(categoryId, draftItemId, type)
        }
    }

    override fun openCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType,
    ) {
        val command = OpenCategoryScreenCommand(categoryId, draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openCategoryScreen(categoryId, draftItemId, type) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the suggested list reference as given until the command is applied. An empty list is
     * passed through unchanged.
     */
    inner class OpenSuggestedScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val suggested: List<Suggested>,
    ) : ViewCommand<View>("openSuggestedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.openSuggestedScreen(draftItemId, type, suggested)
        }
    }

    override fun openSuggestedScreen(
        draftItemId: Int,
        type: AdType,
        suggested: List<Suggested>,
    ) {
        val command = OpenSuggestedScreenCommand(draftItemId, type, suggested)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSuggestedScreen(draftItemId, type, suggested) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the whole AdItem reference rather than only its id, unlike openCategoryScreen and
     * openSuggestedScreen.
     */
    inner class OpenNextScreenFromAllCategoriesCommand(
        val draftItem: AdItem,
        val type: AdType,
    ) : ViewCommand<View>("openNextScreenFromAllCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.openNextScreenFromAllCategories(draftItem, type)
        }
    }

    override fun openNextScreenFromAllCategories(
        draftItem: AdItem,
        type: AdType,
    ) {
        val command = OpenNextScreenFromAllCategoriesCommand(draftItem, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openNextScreenFromAllCategories(draftItem, type) }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs the ad type with the auto-title flag so the view can set its screen title from both in
     * one call.
     */
    inner class BindScreenTitleCommand(
        val type: AdType,
        val isHaveAutoTitle: Boolean,
    ) : ViewCommand<View>("bindScreenTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindScreenTitle(type, isHaveAutoTitle)
        }
    }

    override fun bindScreenTitle(
        type: AdType,
        isHaveAutoTitle: Boolean,
    ) {
        val command = BindScreenTitleCommand(type, isHaveAutoTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.bindScreenTitle(type, isHaveAutoTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the price attribute types list for a single delivery to the view.
     */
    inner class BindPriceAttributesCommand(
        val types: List<PriceAttributeType>,
    ) : ViewCommand<View>("bindPriceAttributes", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindPriceAttributes(types)
        }
    }

    override fun bindPriceAttributes(types: List<PriceAttributeType>) {
        val command = BindPriceAttributesCommand(types)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.bindPriceAttributes(types) }

        viewCommands.afterApply(command)
    }

    /**
     * The currency value can be null and is forwarded as is, along with the multi-currency flag.
     */
    inner class BindCurrenciesCommand(
        val currency: String?,
        val isMultiCurrencyEnable: Boolean,
    ) : ViewCommand<View>("bindCurrencies", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.bindCurrencies(currency, isMultiCurrencyEnable)
        }
    }

    override fun bindCurrencies(
        currency: String?,
        isMultiCurrencyEnable: Boolean,
    ) {
        val command = BindCurrenciesCommand(currency, isMultiCurrencyEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.bindCurrencies(currency, isMultiCurrencyEnable) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the array reference, so the dialog shows whatever the array holds when the command is
     * applied.
     */
    inner class ShowChooseCurrenciesDialogCommand(
        val currencies: Array<String>,
    ) : ViewCommand<View>("showChooseCurrenciesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.showChooseCurrenciesDialog(currencies)
        }
    }

    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        val command = ShowChooseCurrenciesDialogCommand(currencies)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showChooseCurrenciesDialog(currencies) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the draft id and ad type unchanged to afterGeoData on the view.
     */
    inner class AfterGeoDataCommand(
        val draftItemId: Int,
        val type: AdType,
    ) : ViewCommand<View>("afterGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.afterGeoData(draftItemId, type)
        }
    }

    override fun afterGeoData(
        draftItemId: Int,
        type: AdType,
    ) {
        val command = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.afterGeoData(draftItemId, type) }

        viewCommands.afterApply(command)
    }

    /**
     * Implements an inherited IBaseAdView method. The isEditMode flag passes through unchanged to
     * the view.
     */
    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean,
    ) : ViewCommand<View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    override fun openNextScreen(
        draftItem: AdItem,
        type: AdType,
        isEditMode: Boolean,
    ) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openNextScreen(draftItem, type, isEditMode) }

        viewCommands.afterApply(command)
    }

    /**
     * Queues the message text. If the view is detached, the dialog appears on the next attach.
     */
    inner class ShowErrorDialogCommand(
        val msg: String,
    ) : ViewCommand<View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.showErrorDialog(msg)
        }
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorDialog(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike validateErrors, this command carries only the error JSON and no AdType.
     */
    inner class CheckErrorsCommand(
        val errorJson: JSONObject,
    ) : ViewCommand<View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.checkErrors(errorJson)
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.checkErrors(errorJson) }

        viewCommands.afterApply(command)
    }

    /**
     * If true and then false are sent while detached, both commands are queued and applied in
     * order, so progress ends up hidden.
     */
    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean,
    ) : ViewCommand<View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingProgress(showProgress) }

        viewCommands.afterApply(command)
    }

    /**
     * This command has no fields. A new instance is created per call, so two calls while detached
     * queue two commands and show the error twice on attach.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: View) {
            mvpView.showNoConnectionError()
        }
    }

    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNoConnectionError() }

        viewCommands.afterApply(command)
    }
}
