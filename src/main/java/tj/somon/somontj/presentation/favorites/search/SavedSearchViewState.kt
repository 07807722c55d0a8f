/*
 * Records each SavedSearchView call as a Moxy command and forwards it to the views that are
 * attached. Each override wraps its arguments in a command and queues it through
 * viewCommands.beforeApply under its strategy. It returns early when no view is attached;
 * otherwise it calls every attached view and then afterApply. The queue is what lets a view that
 * attaches later receive the latest state.
 */
package tj.somon.somontj.presentation.favorites.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class `SavedSearchView$$State` : MvpViewState<SavedSearchView>(), SavedSearchView {

    inner class ShowEmptyCommand : ViewCommand<SavedSearchView>(
        "showEmpty",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.showEmpty()
        }
    }

    /**
     * Holds the list so the same items can be replayed to a view that attaches later.
     */
    inner class ShowListCommand(val items: List<SavedSearchModel>) : ViewCommand<SavedSearchView>(
        "showList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.showList(items)
        }
    }

    inner class HideLoadingCommand : ViewCommand<SavedSearchView>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.hideLoading()
        }
    }

    /**
     * Because of OneExecutionStateStrategy, afterApply removes this command from the queue once it
     * has been delivered.
     */
    inner class OnDeleteCommand(val aId: Int) : ViewCommand<SavedSearchView>(
        "onDelete",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SavedSearchView) {
            mvpView.onDelete(aId)
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)

        // Leaving here skips afterApply, so the command stays queued and reaches the next view
        // that attaches.
        if (hasNotView()) return

        views.forEach {
            it.showEmpty()
        }
        viewCommands.afterApply(command)
    }

    override fun showList(items: List<SavedSearchModel>) {
        val command = ShowListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showList(items)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun onDelete(aId: Int) {
        val command = OnDeleteCommand(aId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onDelete(aId)
        }
        viewCommands.afterApply(command)
    }

}
