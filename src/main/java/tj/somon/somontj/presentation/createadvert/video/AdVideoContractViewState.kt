/*
 * Moxy view state that stands between the video-step presenter and its views: each View method is
 * wrapped in a command object, recorded in viewCommands, then forwarded to every attached view.
 * The video calls and the ones inherited from IBaseAdView all follow the same order: beforeApply,
 * view check, fan-out, then afterApply. Because every command uses OneExecutionStateStrategy, a
 * call made while no view is attached waits in the queue and is delivered once when a view next
 * attaches.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo

// Name must match the one Moxy resolves for AdVideoContract.View
class `AdVideoContract$View$$State` :
    MvpViewState<AdVideoContract.View>(),
    AdVideoContract.View {

    /**
     * Order matters here: beforeApply must run before the view check, so a call made with no
     * attached view is still recorded for later replay; a null link is passed through unchanged.
     */
    override fun bindYoutube(link: String?) {
        val command = BindYoutubeCommand(link)
        viewCommands.beforeApply(command)
        // With no views, returning here skips afterApply, so the command stays queued until a view
        // attaches and Moxy replays it through apply.
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.bindYoutube(link) }
        // Runs only after delivery to every attached view; under the one-execution strategy this
        // drops the command, so it is not replayed on a later reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the call's arguments so the queued command can reproduce the exact call when it is
     * replayed on a view that attaches later.
     */
    inner class BindYoutubeCommand(val link: String?) :
        ViewCommand<AdVideoContract.View>("bindYoutube", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindYoutube(link)
        }
    }

    /**
     * The video and the local URI are both nullable and are forwarded as a pair, so a replay
     * restores them together.
     */
    override fun bindCloudinaryVideo(video: CloudinaryVideo?, localUri: Uri?) {
        val command = BindCloudinaryVideoCommand(video, localUri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.bindCloudinaryVideo(video, localUri) }
        viewCommands.afterApply(command)
    }

    inner class BindCloudinaryVideoCommand(val video: CloudinaryVideo?, val localUri: Uri?) :
        ViewCommand<AdVideoContract.View>("bindCloudinaryVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindCloudinaryVideo(video, localUri)
        }
    }

    override fun loadFromCamera(draftId: Int) {
        val command = LoadFromCameraCommand(draftId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.loadFromCamera(draftId) }
        viewCommands.afterApply(command)
    }

    inner class LoadFromCameraCommand(val draftId: Int) :
        ViewCommand<AdVideoContract.View>("loadFromCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.loadFromCamera(draftId)
        }
    }

    override fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?) {
        val command = BindVideoBlockCommand(isVideoEnabled, video)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.bindVideoBlock(isVideoEnabled, video) }
        viewCommands.afterApply(command)
    }

    inner class BindVideoBlockCommand(val isVideoEnabled: Boolean, val video: CloudinaryVideo?) :
        ViewCommand<AdVideoContract.View>("bindVideoBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.bindVideoBlock(isVideoEnabled, video)
        }
    }

    /**
     * This is the Int overload of showLoadingProgress, separate from the Boolean one further down;
     * repeated calls with the same number still each queue their own command.
     */
    override fun showLoadingProgress(progress: Int) {
        val command = ShowLoadingProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.showLoadingProgress(progress) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val progress: Int) :
        ViewCommand<AdVideoContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showLoadingProgress(progress)
        }
    }

    /**
     * Navigation is routed through the state like the other calls; if no view is attached, it is
     * held and fires once when one attaches, not on every later attach.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.openNextScreen(draftItem, type, isEditMode) }
        viewCommands.afterApply(command)
    }

    inner class OpenNextScreenCommand(val draftItem: AdItem, val type: AdType, val isEditMode: Boolean) :
        ViewCommand<AdVideoContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.showErrorDialog(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdVideoContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * The command keeps a reference to the JSONObject, so changes made to it after this call are
     * visible when a queued command replays.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.checkErrors(errorJson) }
        viewCommands.afterApply(command)
    }

    inner class CheckErrorsCommand(val errorJson: JSONObject) :
        ViewCommand<AdVideoContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    /**
     * This is the Boolean overload from the base view; its command class takes a numeric suffix
     * because ShowLoadingProgressCommand already names the Int variant, though both commands carry
     * the tag showLoadingProgress.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgress1Command(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.showLoadingProgress(showProgress) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgress1Command(val showProgress: Boolean) :
        ViewCommand<AdVideoContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * This call carries no arguments, so repeated calls while no view is attached each queue a
     * separate, identical command.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: AdVideoContract.View -> view.showNoConnectionError() }
        viewCommands.afterApply(command)
    }

    inner class ShowNoConnectionErrorCommand :
        ViewCommand<AdVideoContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdVideoContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
