/*
 * Implements FavoriteListView by turning each call into a command, recording it in the command
 * queue and applying it to every attached view. All commands use AddToEndSingleStrategy, so only
 * the newest call of each kind is kept and replayed to a view that attaches later.
 */
package tj.somon.somontj.presentation.favorites.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.ui.base.AdChanges

// Moxy locates the view state by this generated class name
class `FavoriteListView$$State` : MvpViewState<FavoriteListView>(), FavoriteListView {

    /**
     * Holds the arguments so the call can be replayed on a view that attaches after it was made.
     */
    inner class ShowListCommand(val aAdChanges: AdChanges) :
        ViewCommand<FavoriteListView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteListView) {
            mvpView.showList(aAdChanges)
        }
    }

    inner class ShowLoadingProgressCommand :
        ViewCommand<FavoriteListView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteListView) {
            mvpView.showLoadingProgress()
        }
    }

    inner class HideLoadingProgressCommand :
        ViewCommand<FavoriteListView>("hideLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteListView) {
            mvpView.hideLoadingProgress()
        }
    }

    /**
     * Captures all three arguments so a replay shows the same selection, count and rubrics.
     */
    inner class ShowRubricsCommand(
        val selectedTreeId: Int,
        val totalCount: Int,
        val rubrics: List<RubricRemote>
    ) : ViewCommand<FavoriteListView>("showRubrics", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteListView) {
            mvpView.showRubrics(selectedTreeId, totalCount, rubrics)
        }
    }
    /**
     * beforeApply records the command before the view check, so a call made with no view attached
     * is still kept for replay; afterApply is skipped because nothing was applied.
     */
    override fun showList(aAdChanges: AdChanges) {
        val command = ShowListCommand(aAdChanges)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showList(aAdChanges)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The show and hide tags differ, so each survives the other's calls: show, hide, show leaves
     * the queue as hide then show, and replay ends with progress visible.
     */
    override fun showLoadingProgress() {
        val command = ShowLoadingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingProgress() {
        val command = HideLoadingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>) {
        val command = ShowRubricsCommand(selectedTreeId, totalCount, rubrics)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRubrics(selectedTreeId, totalCount, rubrics)
        }

        viewCommands.afterApply(command)
    }
}
