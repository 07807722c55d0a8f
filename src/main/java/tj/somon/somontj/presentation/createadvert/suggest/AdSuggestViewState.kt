/*
 * Moxy view state for the suggestion screen: the presenter calls these methods instead of the
 * fragment. Each call is wrapped in a command object, passed to the command queue, then sent to
 * every attached view. The strategy class named in each command decides what the queue keeps.
 * One-execution commands stay queued only until a view has run them, so a call made while no view
 * is attached runs once on the next attach. The suggestion-list command uses add-to-end and stays
 * queued to be replayed after each re-attach.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.SuggestedAdItem

class `AdSuggestContract$View$$State` : MvpViewState<AdSuggestContract.View>(), AdSuggestContract.View {

    /**
     * Every override follows the same order. beforeApply queues the command, and an early return
     * leaves it queued when no view is attached. afterApply runs only after all views got the
     * call, letting the strategy drop the command.
     */
    override fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType) {
        val command = OpenCategoryScreenCommand(typeId, draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCategoryScreen(typeId, draftItemId, type)
        }

        viewCommands.afterApply(command)
    }

    override fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType) {
        val command = OpenSubCategoryScreenCommand(rubricId, draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSubCategoryScreen(rubricId, draftItemId, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With the add-to-end strategy, afterApply keeps the command. A recreated fragment therefore
     * gets each earlier list again, in order, and its adapter ends up showing the latest one.
     */
    override fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>) {
        val command = RetrievedSuggestedCategoriesCommand(suggestedCategories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.retrievedSuggestedCategories(suggestedCategories)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag. Each command keeps its arguments so
     * apply can replay the call on a view attached later.
     */
    inner class OpenCategoryScreenCommand(val typeId: Int, val draftItemId: Int, val type: AdType) : ViewCommand<AdSuggestContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openCategoryScreen(typeId, draftItemId, type)
        }
    }

    inner class OpenSubCategoryScreenCommand(val rubricId: Int, val draftItemId: Int, val type: AdType) : ViewCommand<AdSuggestContract.View>("openSubCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openSubCategoryScreen(rubricId, draftItemId, type)
        }
    }

    inner class RetrievedSuggestedCategoriesCommand(val suggestedCategories: List<SuggestedAdItem>) : ViewCommand<AdSuggestContract.View>("retrievedSuggestedCategories", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.retrievedSuggestedCategories(suggestedCategories)
        }
    }

    /**
     * Progress is one-execution, so a re-attached view does not get the last progress value
     * replayed once it has been shown.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean) : ViewCommand<AdSuggestContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * openNextScreen, showErrorDialog, checkErrors and showNoConnectionError come from the base
     * view interface. They are queued with the one-execution strategy, like the contract's own
     * navigation calls.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    inner class AfterGeoDataCommand(val draftItemId: Int, val type: AdType) : ViewCommand<AdSuggestContract.View>("afterGeoData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.afterGeoData(draftItemId, type)
        }
    }

    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) : ViewCommand<AdSuggestContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * A navigation call made while the fragment is detached still reaches it once on re-attach, so
     * the final step screen opens then.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        val command = AfterGeoDataCommand(draftItemId, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.afterGeoData(draftItemId, type)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdSuggestContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) : ViewCommand<AdSuggestContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * The fragment's checkErrors does not read the JSON and moves on, so this command also leads
     * to navigation once delivered.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkErrors(errorJson)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and is queued like the others, so the no-connection message is shown
     * once, even if raised while detached.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdSuggestContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdSuggestContract.View) {
            mvpView.showNoConnectionError()
        }
    }

    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoConnectionError()
        }

        viewCommands.afterApply(command)
    }
}
