/*
 * Declares the four screen updates the favorites presenter sends; the interface-level
 * AddToEndSingleStrategy keeps only the newest call per method for replay.
 */
package tj.somon.somontj.presentation.favorites.list

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.ui.base.AdChanges

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FavoriteListView : MvpView {
    fun showList(aAdChanges: AdChanges)
    fun showLoadingProgress()
    fun hideLoadingProgress()
    fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>)
}
