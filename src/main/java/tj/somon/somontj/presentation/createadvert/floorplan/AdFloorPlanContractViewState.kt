/*
 * Implements the floor-plan view as a Moxy view state that sits between the presenter and any
 * attached views. Each view method wraps its arguments in a command and registers it with the
 * command queue. It then forwards the call to every attached view and finally tells the queue that
 * the command was applied. With OneExecutionStateStrategy, a call made while no view is attached
 * stays queued and is applied once a view attaches. Otherwise it runs immediately and is dropped.
 * The inner command classes keep the arguments so a queued call can be replayed through apply.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

/**
 * Because it also implements the view interface, the presenter calls it exactly as it would call a
 * real view.
 */
class `AdFloorPlanContract$View$$State` : MvpViewState<AdFloorPlanContract.View>(), AdFloorPlanContract.View {

    override fun loadFromCamera(draftItemId: Int) {
        val command = LoadFromCameraCommand(draftItemId)
        // Registering the command before the view check is what lets a call made with no attached
        // view survive in the queue.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command is not removed and waits for the next
        // view to attach.
        if (hasNotView()) return

        // Every attached view receives the same call.
        views.forEach {
            it.loadFromCamera(draftItemId)
        }

        // Under the one-execution strategy this removes the command, so it is not applied again
        // when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun addImage(image: AdImage) {
        // For example, addImage called while no view is attached is queued and delivered once to
        // the next view that attaches.
        val command = AddImageCommand(image)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.addImage(image)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same order as loadFromCamera: register, check for a view, forward, then release.
     * Any new view method added here must keep that order.
     */
    override fun changeBtnTitle(isChangeTitle: Boolean) {
        val command = ChangeBtnTitleCommand(isChangeTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.changeBtnTitle(isChangeTitle)
        }

        viewCommands.afterApply(command)
    }

    override fun startCropScreen(uri: Uri) {
        val command = StartCropScreenCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startCropScreen(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four arguments travel in one command, so a replayed call uses the values captured when
     * the presenter made it.
     */
    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    override fun bindFloorPlanIconBlock(hasImage: Boolean) {
        val command = BindFloorPlanIconBlockCommand(hasImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bindFloorPlanIconBlock(hasImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the four after it come from IBaseAdView, not the floor-plan contract. They
     * are still queued once-only because their command classes pass OneExecutionStateStrategy
     * explicitly.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openNextScreen(draftItem, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message is shown by every attached view, or later by the first view that attaches if
     * none is present now.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.checkErrors(errorJson)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(showProgress)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command captures the arguments of one call. The tag string and strategy class tell the
     * queue how to treat it, and apply replays the call on the view it is given.
     */
    inner class LoadFromCameraCommand(
        val draftItemId: Int
    ) : ViewCommand<AdFloorPlanContract.View>("loadFromCamera", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.loadFromCamera(draftItemId)
        }
    }

    inner class AddImageCommand(
        val image: AdImage
    ) : ViewCommand<AdFloorPlanContract.View>("addImage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.addImage(image)
        }
    }

    inner class ChangeBtnTitleCommand(
        val isChangeTitle: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>("changeBtnTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.changeBtnTitle(isChangeTitle)
        }
    }

    inner class StartCropScreenCommand(
        val uri: Uri
    ) : ViewCommand<AdFloorPlanContract.View>("startCropScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.startCropScreen(uri)
        }
    }

    inner class OpenCategoryScreenCommand(
        val rubricTypeId: Int,
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    inner class BindFloorPlanIconBlockCommand(
        val hasImage: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>("bindFloorPlanIconBlock", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.bindFloorPlanIconBlock(hasImage)
        }
    }

    /**
     * Carries the whole AdItem draft, whereas the category command carries only the draft id.
     */
    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdFloorPlanContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdFloorPlanContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdFloorPlanContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * Has no fields, so every instance replays the same argument-free call.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdFloorPlanContract.View>(
        "showNoConnectionError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AdFloorPlanContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
