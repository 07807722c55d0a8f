/*
 * Records each call made on this screen's view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Each override builds its
 * command, passes it to viewCommands.beforeApply, and returns early when no view is attached.
 * Otherwise it calls the same method on each view in views, then calls afterApply. All methods
 * share the one queue in viewCommands, and each command's strategy decides what stays in it: the
 * two photo bindings use AddToEndStrategy and are kept for replay, while the rest use
 * OneExecutionStateStrategy and run once.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

class `AdVinContract$View$$State` : MvpViewState<AdVinContract.View>(), AdVinContract.View {
    /**
     * Because AddToEndStrategy appends this command and never removes it, every bindFirstPhoto
     * call is replayed in call order to a view that attaches later, including calls with a null
     * url.
     */
    inner class BindFirstPhotoCommand(val url: String?) : ViewCommand<AdVinContract.View>(
    "bindFirstPhoto", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.bindFirstPhoto(url)
        }
    }

    override fun bindFirstPhoto(url: String?) {
        val command = BindFirstPhotoCommand(url)
        // beforeApply must run before the hasNotView check so that the command is queued even when
        // no view is attached.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped and the command waits in the queue until a view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindFirstPhoto(url)
        }

        // afterApply lets the strategy prune the queue; under AddToEndStrategy this command stays,
        // so later views still receive it.
        viewCommands.afterApply(command)
    }

    inner class BindSecondPhotoCommand(val url: String?) : ViewCommand<AdVinContract.View>(
    "bindSecondPhoto", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.bindSecondPhoto(url)
        }
    }

    override fun bindSecondPhoto(url: String?) {
        val command = BindSecondPhotoCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindSecondPhoto(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the failed upload's uri and slot flag, the same values
     * Presenter.reloadVinDocumentUploading takes. OneExecutionStateStrategy removes it once a view
     * has run it, so a reattaching view does not see the same error again.
     */
    inner class ShowVinUploadErrorCommand(val throwable: Throwable, val uri: Uri, val isFirstImage: Boolean) :
            ViewCommand<AdVinContract.View>("showVinUploadError",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showVinUploadError(throwable, uri, isFirstImage)
        }
    }

    override fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean) {
        val command = ShowVinUploadErrorCommand(throwable, uri, isFirstImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showVinUploadError(throwable, uri, isFirstImage)
        }

        // Under OneExecutionStateStrategy this removes the command just delivered, so it is not
        // replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Holds documentId and the slot flag, matching the arguments of
     * Presenter.reloadVinDocumentRemoving.
     */
    inner class ShowVinRemovingErrorCommand(
        val throwable: Throwable,
        val documentId: Long,
        val isFirstImage: Boolean
    ) : ViewCommand<AdVinContract.View>("showVinRemovingError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showVinRemovingError(throwable, documentId, isFirstImage)
        }
    }

    override fun showVinRemovingError(throwable: Throwable, documentId: Long, isFirstImage: Boolean) {
        val command = ShowVinRemovingErrorCommand(throwable, documentId, isFirstImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showVinRemovingError(throwable, documentId, isFirstImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued once per call. If the call happens while no view is attached, the navigation runs on
     * the next attach and is then dropped.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean,
        val isFromAllCategory: Boolean
    ) :
            ViewCommand<AdVinContract.View>("openNextScreen",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.openNextScreen(draftItemId, type, isEditMode, isFromAllCategory)
        }
    }

    override fun openNextScreen(draftItemId: Int, type: AdType, isEditMode: Boolean, isFromAllCategory: Boolean) {
        val command = OpenNextScreenCommand(draftItemId, type, isEditMode, isFromAllCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreen(draftItemId, type, isEditMode, isFromAllCategory)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeNextButtonStateCommand(val isEnable: Boolean) :
            ViewCommand<AdVinContract.View>("changeNextButtonState",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.changeNextButtonState(isEnable)
        }
    }

    override fun changeNextButtonState(isEnable: Boolean) {
        val command = ChangeNextButtonStateCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeNextButtonState(isEnable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes the whole AdItem. Its command is named OpenNextScreen1Command to keep it
     * apart from OpenNextScreenCommand, although both commands use the tag "openNextScreen".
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

    inner class OpenNextScreen1Command(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) :
            ViewCommand<AdVinContract.View>("openNextScreen",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    /**
     * If no view is attached when this is called, the dialog is shown once on the next attach and
     * then dropped from the queue.
     */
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

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdVinContract.View>("showErrorDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * The command keeps the errorJson object it was given and hands that same object to the view
     * when it is applied.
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

    inner class CheckErrorsCommand(val errorJson: JSONObject) : ViewCommand<AdVinContract.View>("checkErrors",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * Calls made while no view is attached are each queued, so a true followed by a false is
     * applied in that order on attach before both are removed.
     */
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

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
            ViewCommand<AdVinContract.View>("showLoadingProgress",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * The command has no fields, and each call queues a new instance, so two calls made while no
     * view is attached show the error twice on attach.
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

    inner class ShowNoConnectionErrorCommand :
            ViewCommand<AdVinContract.View>("showNoConnectionError",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVinContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
