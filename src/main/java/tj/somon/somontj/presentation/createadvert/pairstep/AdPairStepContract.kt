/*
 * Defines the MVP contract for the ad pair step screen. View lists the commands the presenter
 * sends: binding title, description, price and currency, showing validation errors, and opening
 * the next screens. Presenter lists the callbacks for user edits and currency choices. The
 * strategy annotation on View covers every View method, and the generated view state repeats it
 * for each command.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdPairStepContract {
    /**
     * With OneExecutionStateStrategy, a command sent while no view is attached waits for the next
     * attach. It runs once and is not replayed after later recreation, so navigation calls such as
     * openCategoryScreen cannot fire twice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun afterGeoData(
            draftItemId: Int,
            type: AdType,
        )

        fun bindContent(
            title: String?,
            titleMaxLength: Int,
            description: String?,
            price: Price?,
        )

        fun bindTitleVisibility(needShow: Boolean)

        fun bindScreenBlockByType(type: AdType)

        fun validateErrors(
            errorJson: JSONObject,
            type: AdType,
        )

        fun disablePrice(disable: Boolean)

        fun openCategoryScreen(
            categoryId: Int,
            draftItemId: Int,
            type: AdType,
        )

        fun openSuggestedScreen(
            draftItemId: Int,
            type: AdType,
            suggested: List<Suggested>,
        )

        fun openNextScreenFromAllCategories(
            draftItem: AdItem,
            type: AdType,
        )

        fun bindScreenTitle(
            type: AdType,
            isHaveAutoTitle: Boolean,
        )

        fun bindPriceAttributes(types: List<PriceAttributeType>)

        fun bindCurrencies(
            currency: String?,
            isMultiCurrencyEnable: Boolean,
        )

        fun showChooseCurrenciesDialog(currencies: Array<String>)
    }

    /**
     * Each edit callback receives a nullable String, so the presenter must handle null as well as
     * empty text for the title, price and description.
     */
    interface Presenter : IAdBasePresenter {
        fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int)
        fun onCurrenciesClicked()
        fun onTitleChanged(title: String?)
        fun onPriceChanged(price: String?)
        fun onDescriptionChanged(desc: String?)
        fun setIsFromAllCategories(isFromAllCategories: Boolean)
        fun handleErrors(errorJson: JSONObject)
    }
}
