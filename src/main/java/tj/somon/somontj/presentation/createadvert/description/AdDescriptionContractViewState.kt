/*
 * Buffers calls to the description view so the presenter can call it whether or not a view is
 * attached. Each override wraps its arguments in a matching command, hands it to the command
 * queue, forwards the call to every attached view, then tells the queue the command has run. With
 * the one-execution strategy, beforeApply queues the command and afterApply removes it. A call
 * made while no view is attached therefore stays queued and is applied once when a view attaches.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

class `AdDescriptionContract$View$$State` : MvpViewState<AdDescriptionContract.View>(), AdDescriptionContract.View {
    override fun bindDescription(description: String?) {
        val command = BindDescriptionCommand(description)
        // Queue before checking for views, so the call is not lost when none is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps the command queued for the next attached
        // view.
        if (hasNotView()) {
            return
        }

        // All attached views receive the same arguments; with two attached views, bindDescription
        // runs twice, once on each.
        for (view in views) {
            view.bindDescription(description)
        }
        // Runs only after every view was reached, and removes the command from the queue so it is
        // not replayed.
        viewCommands.afterApply(command)
    }

    override fun afterGeoData(draftItemId: Int, type: AdType) {
        // The id and type are captured at call time and reused unchanged if the command is
        // replayed.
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

    /**
     * openNextScreen, checkErrors and the loading, error and connection methods below come from
     * the base view contract, but they follow the same queue-then-forward steps.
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

    override fun checkErrors(errorJson: JSONObject) {
        // The JSONObject is held by reference in the command, so changes made to it before a
        // replay are seen by the view.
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

    /**
     * Each command's first constructor argument is its tag, the view method name; the strategy
     * class decides how the queue treats it.
     */
    inner class BindDescriptionCommand(
        val description: String?
    ) : ViewCommand<AdDescriptionContract.View>(
        "bindDescription",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.bindDescription(description)
        }
    }

    inner class AfterGeoDataCommand(
        val draftItemId: Int,
        val type: AdType
    ) : ViewCommand<AdDescriptionContract.View>(
        "afterGeoData",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.afterGeoData(draftItemId, type)
        }
    }

    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdDescriptionContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdDescriptionContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdDescriptionContract.View>(
        "checkErrors",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdDescriptionContract.View>(
        "showLoadingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Takes no arguments, so each queued instance simply repeats the call.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdDescriptionContract.View>(
        "showNoConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdDescriptionContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
