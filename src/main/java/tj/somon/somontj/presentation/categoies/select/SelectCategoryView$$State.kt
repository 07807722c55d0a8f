/*
 * Moxy view state for SelectCategoryView: each view method wraps its arguments in a command object
 * and passes it to viewCommands.beforeApply, which records it under the strategy its command class
 * names. It then calls the same method on every attached view and finishes with afterApply. When
 * no view is attached, the method returns right after recording, so the queued commands are
 * replayed once a view attaches. AddToEndSingle commands keep only the latest call of each kind in
 * the queue. OneExecution commands run once and are then dropped.
 */
package tj.somon.somontj.presentation.categoies.select

import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.DocsVerification

// Records view commands and forwards them to the attached views.
class `SelectCategoryView$$State` : MvpViewState<SelectCategoryView>(), SelectCategoryView {

    override fun showList(aList: List<Group>) {
        val command = ShowListCommand(aList)
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued for replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-time command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showList(aList)
        }

        // afterApply lets the strategy prune the queue; for OneExecution commands it removes the
        // command that was just shown.
        viewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmpty()
        }

        viewCommands.afterApply(command)
    }

    override fun onSelectCategory(selectedCategory: Int) {
        val command = OnSelectCategoryCommand(selectedCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSelectCategory(selectedCategory)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRetry()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showVerificationDialog(response: DocsVerification) {
        val command = ShowVerificationDialogCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showVerificationDialog(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, a new showList replaces any earlier one in the queue, so a
     * reattached view gets only the latest list.
     */
    inner class ShowListCommand(val aList: List<Group>) : ViewCommand<SelectCategoryView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showList(aList)
        }
    }

    inner class ShowEmptyCommand : ViewCommand<SelectCategoryView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showEmpty()
        }
    }

    inner class OnSelectCategoryCommand(val selectedCategory: Int) : ViewCommand<SelectCategoryView>("onSelectCategory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.onSelectCategory(selectedCategory)
        }
    }

    /**
     * Only the last value survives in the queue: after showLoading(true) then showLoading(false),
     * a new view replays just false.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<SelectCategoryView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showLoading(show)
        }
    }

    /**
     * OneExecutionStateStrategy makes the retry prompt fire once and not reappear when the view is
     * recreated.
     */
    inner class ShowRetryCommand : ViewCommand<SelectCategoryView>("showRetry", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showRetry()
        }
    }

    /**
     * The error message is delivered once, so a recreated screen does not show the same error
     * again.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<SelectCategoryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showError(message)
        }
    }

    inner class ShowVerificationDialogCommand(val response: DocsVerification) : ViewCommand<SelectCategoryView>("showVerificationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCategoryView) {
            mvpView.showVerificationDialog(response)
        }
    }

}
