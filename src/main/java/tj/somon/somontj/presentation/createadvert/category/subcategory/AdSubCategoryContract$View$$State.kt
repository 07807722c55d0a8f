/*
 * Records each view call as a command and forwards it to every attached view. Every method follows
 * the same three steps: build a command holding the arguments, pass it to
 * `viewCommands.beforeApply`, then either stop when no view is attached or call each view and
 * finish with `afterApply`. All commands use `OneExecutionStateStrategy`. Under that strategy a
 * call made while no view is attached stays queued and is replayed once a view attaches. A call
 * that did reach a view is dropped, so a view that attaches later never sees it again.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

class `AdSubCategoryContract$View$$State` : MvpViewState<AdSubCategoryContract.View>(), AdSubCategoryContract.View {
    override fun setupCategoryListView(categoriesModels: List<Group>) {
        // The command keeps the same list reference, so a replay later shows whatever that list
        // holds at that time.
        val command = SetupCategoryListViewCommand(categoriesModels)
        // Queuing happens before the view check on purpose: if the order were swapped, a call made
        // while the fragment has no view would be lost instead of waiting for the next attach.
        viewCommands.beforeApply(command)
        // With no attached view the command stays in the queue and `afterApply` is skipped, so the
        // queued copy is the only way the call reaches a view.
        if (hasNotView()) return



        // Each attached view is called directly here, not through the command's `apply`.
        for (view in views) {
            view.setupCategoryListView(categoriesModels)
        }
        // `afterApply` lets the one-execution strategy remove the command, so the same list is not
        // delivered a second time when a view attaches.
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return



        for (view in views) {
            view.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A `false` that arrives while no view is attached is queued and replayed later. Because the
     * strategy keeps commands by one-time execution, a pending `true` and `false` are both
     * replayed in call order.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return



        for (view in views) {
            view.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands follow the same queue rule, so a screen opened while detached is opened
     * on the next attach, once.
     */
    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenImeiScreenCommand(draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return



        for (view in views) {
            view.openImeiScreen(draftItemId, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The `onVinPicked` callback is stored in the command. A replay after detaching therefore
     * hands the same callback object to the new view.
     */
    override fun openVinScreen(
        draftItemId: Int, vinDocuments: VinDocuments,
        type: AdType, isEditMode: Boolean, isFromAllCategories: Boolean,
        onVinPicked: (vinDocuments: VinDocuments?) -> Unit
    ) {
        val command = OpenVinScreenCommand(
            draftItemId,
            vinDocuments,
            type,
            isEditMode,
            isFromAllCategories,
            onVinPicked
        )
        // If several VIN requests arrive while detached, all of them are queued and replayed in
        // order.
        viewCommands.beforeApply(command)
        if (hasNotView()) return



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

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        val command =
            OpenNextScreenCommand(draftItemId, type, category, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return



        for (view in views) {
            view.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
        viewCommands.afterApply(command)
    }

    /**
     * `type` may be null here, unlike the other navigation calls, and the null value is carried
     * through the command unchanged.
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
        if (hasNotView()) return



        for (view in views) {
            view.openSubCategoryScreen(
                categoryId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The verification response is held by the command until a view receives it.
     */
    override fun openVerificationDialog(response: DocsVerification) {
        val command = OpenVerificationDialogCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return



        for (view in views) {
            view.openVerificationDialog(response)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Commands are inner classes, so each one keeps a reference to this view state for as long as
     * it sits in the queue.
     */
    inner class SetupCategoryListViewCommand(val categoriesModels: List<Group>) :
        ViewCommand<AdSubCategoryContract.View>(
            "setupCategoryListView",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * `apply` is what the queue calls on replay; it passes the stored arguments to a view
         * exactly as the direct call does.
         */
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.setupCategoryListView(categoriesModels)
        }
    }

    inner class ShowErrorDialogCommand(val msg: String) :
        ViewCommand<AdSubCategoryContract.View>(
            "showErrorDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
        ViewCommand<AdSubCategoryContract.View>(
            "showLoadingProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    inner class OpenImeiScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean
    ) :
        ViewCommand<AdSubCategoryContract.View>(
            "openImeiScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    /**
     * Holds all six arguments, including the callback, for a later replay.
     */
    inner class OpenVinScreenCommand(
        val draftItemId: Int, val vinDocuments: VinDocuments, val type: AdType,
        val isEditMode: Boolean, val isFromAllCategories: Boolean,
        val onVinPicked: (vinDocuments: VinDocuments?) -> Unit
    ) :
        ViewCommand<AdSubCategoryContract.View>(
            "openVinScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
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

    inner class OpenNextScreenCommand(
        val draftItemId: Int,
        val type: AdType,
        val category: Category,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) :
        ViewCommand<AdSubCategoryContract.View>(
            "openNextScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    inner class OpenSubCategoryScreenCommand(
        val categoryId: Int,
        val draftItemId: Int,
        val type: AdType?,
        val isEditMode: Boolean,
        val isFromAllCategories: Boolean
    ) :
        ViewCommand<AdSubCategoryContract.View>(
            "openSubCategoryScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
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
     * The string passed to `ViewCommand` is the command tag. Its strategy class decides how the
     * queue treats the command.
     */
    inner class OpenVerificationDialogCommand(val response: DocsVerification) :
        ViewCommand<AdSubCategoryContract.View>(
            "openVerificationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AdSubCategoryContract.View) {
            mvpView.openVerificationDialog(response)
        }
    }

}
