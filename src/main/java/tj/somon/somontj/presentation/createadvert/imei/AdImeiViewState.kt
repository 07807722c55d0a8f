/*
 * Stands between the presenter and the fragment. Every view method is wrapped in a command object,
 * handed to the command queue and then forwarded to each attached view. Each method keeps the same
 * order: build the command, call beforeApply, return if no view is attached, call all views, then
 * call afterApply. Every command uses Moxy's one-execution strategy, so a command issued while no
 * view is attached waits in the queue. It is applied once when a view attaches and is not replayed
 * after that.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

class `AdImeiContract$View$$State` : MvpViewState<AdImeiContract.View>(), AdImeiContract.View {

    /**
     * With no view attached, the command stays queued from beforeApply and afterApply is skipped,
     * so it is delivered on the next attach.
     */
    override fun bindImei(imei: String?) {
        val command = BindImeiCommand(imei)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Each attached view gets the call, not only the first one.
        views.forEach { view -> view.bindImei(imei) }

        viewCommands.afterApply(command)
    }

    override fun isValidImei(isValid: Boolean) {
        val command = IsValidImeiCommand(isValid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.isValidImei(isValid) }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the draft item reference it was given, so a delayed delivery sees that
     * object as it is at delivery time.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.openNextScreen(draftItem, type, isEditMode) }

        viewCommands.afterApply(command)
    }

    /**
     * Declared by the base view contract. A delayed dialog is shown once after a view attaches.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showErrorDialog(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the server's error JSON until a view can check it, so validation results are not lost
     * while the view is detached.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.checkErrors(errorJson) }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showLoadingProgress(showProgress) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command holds no data.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showNoConnectionError() }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the arguments so the queue can repeat the call later through apply. The string tag
     * names the view method it stands for.
     */
    inner class BindImeiCommand(
        val imei: String?
    ) : ViewCommand<AdImeiContract.View>("bindImei", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.bindImei(imei)
        }
    }

    inner class IsValidImeiCommand(
        val isValid: Boolean
    ) : ViewCommand<AdImeiContract.View>("isValidImei", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.isValidImei(isValid)
        }
    }

    /**
     * Keeps all three arguments that the fragment needs to choose between the finish screen and
     * the pair step.
     */
    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdImeiContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdImeiContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdImeiContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdImeiContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Has nothing to store, so apply only forwards the call.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdImeiContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdImeiContract.View) {
            mvpView.showNoConnectionError()
        }
    }

}
