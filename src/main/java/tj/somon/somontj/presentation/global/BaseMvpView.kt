/*
 * Moxy view contract for showing an error, either from a string resource or as literal text.
 */
package tj.somon.somontj.presentation.global

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseMvpView: MvpView {

    /**
     * SkipStrategy keeps errors out of the saved view state, so they are not replayed to
     * reattached views.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError(@StringRes errorResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showError(text: String)
}
