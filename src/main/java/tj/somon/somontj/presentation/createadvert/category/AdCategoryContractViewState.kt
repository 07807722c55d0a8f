/*
 * Records and forwards every call the presenter makes on AdCategoryContract.View. Each View method
 * wraps its arguments in a matching inner ViewCommand and hands it to viewCommands.beforeApply. If
 * at least one view is attached, it then calls the same method on each attached view and finishes
 * with viewCommands.afterApply. Every command uses OneExecutionStateStrategy, so Moxy keeps it
 * queued until it has run once. When no view is attached, the early return leaves the command
 * queued, and its apply method delivers it to a view that attaches later.
 */
package tj.somon.somontj.presentation.createadvert.category

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

// Moxy resolves the view state of AdCategoryContract.View by this exact class name
class `AdCategoryContract$View$$State` : MvpViewState<AdCategoryContract.View>(), AdCategoryContract.View {

    /**
     * Keeps a reference to the list it was built with rather than a copy, so a replay hands the
     * view that same list object.
     */
    inner class SetupCategoryListViewCommand(val categoriesModels: List<Group>) :
        ViewCommand<AdCategoryContract.View>(
            "setupCategoryListView",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Moxy calls apply when it replays a queued command onto a newly attached view; it repeats
         * the direct call made in setupCategoryListView.
         */
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.setupCategoryListView(categoriesModels)
        }
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        val command = SetupCategoryListViewCommand(categoriesModels)
        // beforeApply runs before the view check so the command enters the queue even when nothing
        // is attached to receive it now.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays pending and is applied once a view
        // attaches instead of being lost.
        if (hasNotView()) {
            return
        }

        // views holds every currently attached view, and each one receives the call.
        for (view in views) {
            view.setupCategoryListView(categoriesModels)
        }

        // afterApply marks the command as executed; under OneExecutionStateStrategy this removes
        // it from the queue, so it is not replayed when the view reattaches, for example after
        // recreation.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the message so that an error raised while detached still opens its dialog, once, on
     * the next attach.
     */
    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdCategoryContract.View>(
        "showErrorDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Follows the same queue-then-dispatch order as setupCategoryListView; only the command type
     * and argument differ.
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

    /**
     * Each call is queued as a separate one-shot command, so a true followed by a false while
     * detached are both replayed in order and the loader ends up hidden.
     */
    inner class ShowLoadingProgressCommand(val showProgress: Boolean) : ViewCommand<AdCategoryContract.View>(
        "showLoadingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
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
     * Carries the draft id, ad type and edit flag that the view needs to open the IMEI screen.
     */
    inner class OpenImeiScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) : ViewCommand<AdCategoryContract.View>(
        "openImeiScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    override fun openImeiScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        val command = OpenImeiScreenCommand(draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openImeiScreen(draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The onVinPicked lambda is held inside the command, so while it sits in the queue everything
     * the lambda captured stays referenced, and a replay hands the view that same callback.
     */
    inner class OpenVinScreenCommand(
        val draftItemId: Int,
        val vinDocuments: VinDocuments,
        val type: AdType,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean,
        val onVinPicked: (VinDocuments?) -> Unit
    ) : ViewCommand<AdCategoryContract.View>(
        "openVinScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openVinScreen(
                draftItemId,
                vinDocuments,
                type,
                isEditMode,
                isFromAllCategories,
                onVinPicked
            )
        }
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit
    ) {
        val command = OpenVinScreenCommand(
            draftItemId,
            vinDocuments,
            type,
            isEditMode,
            isFromAllCategories,
            onVinPicked
        )
        // Queued before the view check like the other commands, so a navigation request made while
        // detached still happens on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openVinScreen(
                draftItemId,
                vinDocuments,
                type,
                isEditMode,
                isFromAllCategories,
                onVinPicked
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike OpenSubCategoryScreenCommand, this command requires a non-null AdType and also
     * carries the chosen Category.
     */
    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdCategoryContract.View>(
        "openNextScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        val command = OpenNextScreenCommand(draftItemId, type, category, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * type is nullable here, so a replay can pass a null AdType on to the view.
     */
    inner class OpenSubCategoryScreenCommand(
        val categoryId: Int,
        val draftItemId: Int,
        val type: AdType?,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) : ViewCommand<AdCategoryContract.View>(
        "openSubCategoryScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openSubCategoryScreen(
                categoryId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    /**
     * The arguments are passed in the same order to the new command and to every attached view.
     */
    override fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        val command = OpenSubCategoryScreenCommand(
            categoryId,
            draftItemId,
            type,
            isEditMode,
            isFromAllCategories
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments; every instance produces the same view call.
     */
    inner class ShowRetryBlockCommand :
        ViewCommand<AdCategoryContract.View>(
            "showRetryBlock",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showRetryBlock()
        }
    }

    override fun showRetryBlock() {
        val command = ShowRetryBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRetryBlock()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DocsVerification response is stored and passed to the view unchanged.
     */
    inner class OpenVerificationDialogCommand(val response: DocsVerification) :
        ViewCommand<AdCategoryContract.View>(
            "openVerificationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openVerificationDialog(response)
        }
    }

    override fun openVerificationDialog(response: DocsVerification) {
        val command = OpenVerificationDialogCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openVerificationDialog(response)
        }

        viewCommands.afterApply(command)
    }
}
