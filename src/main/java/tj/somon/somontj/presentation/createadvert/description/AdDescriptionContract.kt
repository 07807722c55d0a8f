/*
 * Declares the description step's contract: the view can show saved description text and can move
 * on once geo data is stored.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdDescriptionContract {
    interface Presenter : IAdBasePresenter
    /**
     * Each view command is delivered once and is not replayed to views that attach later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun bindDescription(description: String?)
        fun afterGeoData(draftItemId: Int, type: AdType)
    }
}
