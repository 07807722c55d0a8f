/*
 * Implements AdCategoryContract.View as a Moxy view state that forwards each call to the attached
 * views and records it as a command. Every method follows the same order: build the command, pass
 * it to viewCommands.beforeApply, stop if no view is attached, call each view, then call
 * afterApply. All commands use OneExecutionStateStrategy. Under this strategy, a call made while
 * no view is attached is kept and delivered once to the next attached view, and a call made while
 * views are attached is delivered immediately and then dropped.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.categories.CategoryViewModel

/**
 * ViewState для MVP, реализующий AdCategoryContract.View.
 */
class `AdCategoryContract$View$$State` : MvpViewState<AdCategoryContract.View>(), AdCategoryContract.View {
    /**
     * Follows the same command pattern as every other method here.
     */
    override fun showRetryBlock() {
        val command = ShowRetryBlockCommand()
        // Must run before the view check, otherwise a call made with no view attached would be
        // lost instead of queued.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued for the next attached view.
        if (hasNotView()) return

        // With several views attached, each one receives the call.
        views.forEach {
            it.showRetryBlock()
        }

        // Under the one-execution strategy this removes the command, so it will not be replayed on
        // reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Used when the queued command is replayed to a newly attached view; the name string
     * identifies the command.
     */
    inner class ShowRetryBlockCommand : ViewCommand<AdCategoryContract.View>("showRetryBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showRetryBlock()
        }
    }

    override fun setupCategoryListView(categoriesModels: List<CategoryViewModel>) {
        val command = SetupCategoryListViewCommand(categoriesModels)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setupCategoryListView(categoriesModels)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference so a replay shows the same categories that were passed in.
     */
    inner class SetupCategoryListViewCommand(val categoriesModels: List<CategoryViewModel>) : ViewCommand<AdCategoryContract.View>("setupCategoryListView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.setupCategoryListView(categoriesModels)
        }
    }

    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand(val msg: String) : ViewCommand<AdCategoryContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showErrorDialog(msg)
        }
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

    inner class ShowLoadingProgressCommand(val showProgress: Boolean) : ViewCommand<AdCategoryContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        val command = OpenImeiScreenCommand(draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openImeiScreen(draftItemId, type, isEditMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures every argument, so a delayed replay opens the screen with the original draft id,
     * type and edit mode.
     */
    inner class OpenImeiScreenCommand(val draftItemId: Int, val type: AdType, val isEditMode: Boolean) : ViewCommand<AdCategoryContract.View>("openImeiScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openImeiScreen(draftItemId, type, isEditMode)
        }
    }

    override fun openNextScreen(draftItemId: Int, type: AdType, category: Category, isEditMode: Boolean, isFromAllCategories: Boolean) {
        val command = OpenNextScreenCommand(draftItemId, type, category, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All five arguments are stored and replayed unchanged.
     */
    inner class OpenNextScreenCommand(val draftItemId: Int, val type: AdType, val category: Category, val isEditMode: Boolean, val isFromAllCategories: Boolean) : ViewCommand<AdCategoryContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openNextScreen(draftItemId, type, category, isEditMode, isFromAllCategories)
        }
    }

    override fun openSubCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean, isFromAllCategories: Boolean) {
        val command = OpenSubCategoryScreenCommand(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSubCategoryScreenCommand(val categoryId: Int, val draftItemId: Int, val type: AdType, val isEditMode: Boolean, val isFromAllCategories: Boolean) : ViewCommand<AdCategoryContract.View>("openSubCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdCategoryContract.View) {
            mvpView.openSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

}
