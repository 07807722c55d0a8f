/*
 * Lists the commands the menu screen accepts. By default Moxy keeps the last call of each command
 * and replays it when a view re-attaches, while showLoading and sendLog run once and are not
 * replayed.
 */
package tj.somon.somontj.presentation.menu

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.Profile

@StateStrategyType(AddToEndSingleStrategy::class)
interface MenuView: MvpView {

    fun showDebugVersion(visible: Boolean, text: String?)

    fun showProfile(profile: Profile)

    fun showSettings(visible: Boolean)
    fun showPayments(visible: Boolean)
    fun showMyAds(visible: Boolean, active: Int, adCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendLog()
}
