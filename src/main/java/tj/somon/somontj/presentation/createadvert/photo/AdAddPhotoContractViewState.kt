/*
 * Passes each presenter call on the add-photo view contract to every attached view, and records it
 * as a command so that a view attaching later can be brought up to date. Every override runs in
 * the same order: build a command holding the arguments, let viewCommands.beforeApply queue it
 * under that command's strategy, return if no view is attached, otherwise call the same method on
 * each view, then call afterApply. The inner command classes keep the arguments and replay them
 * through apply. Each command's strategy decides what stays queued: toggles keep only their latest
 * call, image binds pile up, and one-shot actions such as navigation, dialogs and permission
 * checks are dropped after they run.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Implements the view interface itself, so the presenter calls this object instead of a real view.
 * It inherits the views set and the viewCommands queue from MvpViewState, and the library fills
 * that set as views attach and detach.
 */
class `AdAddPhotoContract$View$$State` : MvpViewState<AdAddPhotoContract.View>(), AdAddPhotoContract.View {
    override fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int) {
        val command = LoadImageFromStorageCommand(permissionGranted, maxPhotoCount)
        // The command is queued before the view check so that a call made while no view is
        // attached is not lost. For example, loadImageFromStorage(true, 10) with no view stays
        // queued and runs once when a view attaches.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-execution command stays in the queue
        // until a view is present to receive it.
        if (hasNotView()) {
            return
        }

        // With several views attached, each one gets the call with the same arguments, in the
        // set's iteration order.
        for (view in views) {
            view.loadImageFromStorage(permissionGranted, maxPhotoCount)
        }

        // afterApply lets the strategy act on a command that has now run. Under
        // OneExecutionStateStrategy this removes it, so attaching again does not repeat the
        // action.
        viewCommands.afterApply(command)
    }

    override fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean) {
        val command = LoadFromCameraCommand(draftItemId, permissionGranted)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.loadFromCamera(draftItemId, permissionGranted)
        }

        viewCommands.afterApply(command)
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        // ChangeBtnTitleCommand uses AddToEndSingleStrategy. Calling with true and then false
        // leaves only the false command queued, so a view attaching later applies just the latest
        // title state.
        val command = ChangeBtnTitleCommand(isChangeTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeBtnTitle(isChangeTitle)
        }

        viewCommands.afterApply(command)
    }

    override fun startCropScreen(uri: Uri) {
        val command = StartCropScreenCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startCropScreen(uri)
        }

        viewCommands.afterApply(command)
    }

    override fun openCategoryScreen(
        rubricTypeId: Int,
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    override fun openSuggestedScreen(
        draftItemId: Int,
        type: AdType,
        suggested: List<Suggested>
    ) {
        val command = OpenSuggestedScreenCommand(draftItemId, type, suggested)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSuggestedScreen(draftItemId, type, suggested)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddPhotoBlock(showBlock: Boolean) {
        // Like changeBtnTitle, only the most recent showAddPhotoBlock value is kept for views that
        // attach later.
        val command = ShowAddPhotoBlockCommand(showBlock)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddPhotoBlock(showBlock)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyState(isShow: Boolean) {
        // Also kept as the latest value only, so an attaching view receives the current
        // empty-state flag rather than every earlier toggle.
        val command = ShowEmptyStateCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyState(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun bindImages(images: List<AdImage>) {
        // BindImagesCommand uses AddToEndStrategy, which never drops earlier binds. After three
        // calls, a view attaching later gets all three lists in call order, ending with the
        // newest.
        val command = BindImagesCommand(images)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindImages(images)
        }

        viewCommands.afterApply(command)
    }

    /**
     * category is nullable and is handed to the views and the command unchanged. This method does
     * not check or replace a null value.
     */
    override fun openNextScreenFromAllCategories(
        draftItemId: Int,
        type: AdType,
        category: Category?,
        isEditMode: Boolean
    ) {
        val command = OpenNextScreenFromAllCategoriesCommand(
            draftItemId,
            type,
            category,
            isEditMode
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreenFromAllCategories(draftItemId, type, category, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    override fun checkCropPermissions() {
        val command = CheckCropPermissionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkCropPermissions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * First of two openNextScreen overloads. Each overload gets its own command class, so a replay
     * calls the matching overload with its stored arguments.
     */
    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category?,
        isBusinessAccount: Boolean,
        isEditMode: Boolean,
        isFloorPlanEnable: Boolean
    ) {
        val command =
            OpenNextScreenCommand(draftItemId, type, category, isBusinessAccount, isEditMode, isFloorPlanEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreen(
                draftItemId,
                type,
                category,
                isBusinessAccount,
                isEditMode,
                isFloorPlanEnable
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Second openNextScreen overload, carried by OpenNextScreen1Command and holding the whole
     * draft item instead of its id and category.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreen1Command(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreen(draftItem, type, isEditMode)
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

    override fun checkErrors(errorJson: JSONObject) {
        // The error JSONObject is stored in the command. If no view is attached, it is delivered
        // to the first view that attaches and then dropped.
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
        // Unlike showEmptyState, this flag uses OneExecutionStateStrategy. A view attaching after
        // the command has run does not get the last progress state replayed.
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
     * Takes no arguments, so each queued instance replays the same call; every call adds its own
     * one-shot command.
     */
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
     * The string passed to ViewCommand is the command's tag, and the strategy class controls how
     * beforeApply and afterApply treat this command in the queue.
     */
    inner class LoadImageFromStorageCommand(
        val permissionGranted: Boolean,
        val maxPhotoCount: Int
    ) : ViewCommand<AdAddPhotoContract.View>(
        "loadImageFromStorage",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Called by the library when a queued command is replayed to a view, for example on
         * attach. It repeats the original call with the stored arguments.
         */
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.loadImageFromStorage(permissionGranted, maxPhotoCount)
        }
    }

    inner class LoadFromCameraCommand(
        val draftItemId: Int,
        val permissionGranted: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "loadFromCamera",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.loadFromCamera(draftItemId, permissionGranted)
        }
    }

    /**
     * The only field is the flag. Under AddToEndSingleStrategy, a newer ChangeBtnTitleCommand
     * replaces an older one in the queue.
     */
    inner class ChangeBtnTitleCommand(
        val isChangeTitle: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "changeBtnTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.changeBtnTitle(isChangeTitle)
        }
    }

    /**
     * Holds the Uri to crop. As a one-execution command, it opens the crop screen at most once,
     * even if the view attaches several times.
     */
    inner class StartCropScreenCommand(
        val uri: Uri
    ) : ViewCommand<AdAddPhotoContract.View>(
        "startCropScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.startCropScreen(uri)
        }
    }

    inner class OpenCategoryScreenCommand(
        val rubricTypeId: Int,
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "openCategoryScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    /**
     * Keeps the suggestion list it was given and passes it to the view on replay, together with
     * the draft id and ad type.
     */
    inner class OpenSuggestedScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val suggested: List<Suggested>
    ) : ViewCommand<AdAddPhotoContract.View>(
        "openSuggestedScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openSuggestedScreen(draftItemId, type, suggested)
        }
    }

    /**
     * Queued under AddToEndSingleStrategy, so only the most recent show or hide request survives
     * for views that attach later.
     */
    inner class ShowAddPhotoBlockCommand(
        val showBlock: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "showAddPhotoBlock",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showAddPhotoBlock(showBlock)
        }
    }

    inner class ShowEmptyStateCommand(
        val isShow: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "showEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showEmptyState(isShow)
        }
    }

    /**
     * The only strategy in this class that keeps every call, because AddToEndStrategy adds without
     * removing earlier entries.
     */
    inner class BindImagesCommand(
        val images: List<AdImage>
    ) : ViewCommand<AdAddPhotoContract.View>(
        "bindImages",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.bindImages(images)
        }
    }

    inner class OpenNextScreenFromAllCategoriesCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category?,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "openNextScreenFromAllCategories",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreenFromAllCategories(draftItemId, type, category, isEditMode)
        }
    }

    /**
     * Has no fields because checkCropPermissions takes no arguments. apply simply repeats the
     * call.
     */
    inner class CheckCropPermissionsCommand :
        ViewCommand<AdAddPhotoContract.View>(
            "checkCropPermissions",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.checkCropPermissions()
        }
    }

    /**
     * Six fields mirror the first openNextScreen overload, in the same order used both when the
     * command is built and when it is replayed.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category?,
        val isBusinessAccount: Boolean,
        val isEditMode: Boolean,
        val isFloorPlanEnable: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreen(
                draftItemId,
                type,
                category,
                isBusinessAccount,
                isEditMode,
                isFloorPlanEnable
            )
        }
    }

    /**
     * Has the same "openNextScreen" tag as OpenNextScreenCommand but is a separate class, with its
     * own fields and its own overload called in apply.
     */
    inner class OpenNextScreen1Command(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * The message string is stored as given. The dialog opens once, on the current view or the
     * next one to attach.
     */
    inner class ShowErrorDialogCommand(
        val msg: String
    ) : ViewCommand<AdAddPhotoContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Holds the error JSON for a single delivery through checkErrors.
     */
    inner class CheckErrorsCommand(
        val errorJson: JSONObject
    ) : ViewCommand<AdAddPhotoContract.View>(
        "checkErrors",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * Holds the progress flag under OneExecutionStateStrategy. Once applied, it leaves the queue
     * like the navigation commands.
     */
    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean
    ) : ViewCommand<AdAddPhotoContract.View>(
        "showLoadingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * No fields. Each showNoConnectionError call queues its own instance, and each instance runs
     * once.
     */
    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdAddPhotoContract.View>(
            "showNoConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdAddPhotoContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
