/*
 * Commands an ad-creation step presenter sends to its screen: progress, field errors from a JSON
 * object, error messages, lost connection and moving on with the draft.
 */
package tj.somon.somontj.presentation.createadvert.base

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import org.json.JSONObject

import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IBaseAdView : MvpView {

    fun showLoadingProgress(showProgress: Boolean)

    fun checkErrors(errorJson: JSONObject)

    fun showErrorDialog(msg: String)

    fun showNoConnectionError()

    fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean)
}
