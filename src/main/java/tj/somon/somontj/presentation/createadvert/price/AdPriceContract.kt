/*
 * Sets the contract for the advert price step: the presenter takes edits of price text, currency
 * and salary fields, and the view is told what to show, from the currency dialog, hint and title
 * to salary mode values and per-field salary errors.
 */
package tj.somon.somontj.presentation.createadvert.price

import androidx.annotation.StringRes

import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdPriceContract {

    interface Presenter : IAdBasePresenter {

        /**
         * Input arrives as raw, nullable text, as do the salary min and max edits below.
         */
        fun priceChanged(text: String?)

        fun onCurrenciesClicked()

        fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int)

        fun onSalaryTypeChanged(newType: SalaryType)

        fun onSalaryMinChanged(text: String?)

        fun onSalaryMaxChanged(text: String?)

        fun restorePriceFieldsUiAfterNegotiableOrFree()
    }

    /**
     * A job salary is either one fixed amount or a min-max range.
     */
    enum class SalaryType { FIXED, RANGE }

    /**
     * OneExecution makes each command run once on the attached view, and it is not replayed when a
     * view reattaches.
     */
    @OneExecution
    interface View : IBaseAdView {

        fun showChooseCurrenciesDialog(currencies: Array<String>)

        fun bindHint(@StringRes hint: Int)

        fun bindCurrencies(currencyName: String?, isMultiCurrencyEnable: Boolean)

        fun bindPrice(price: Price)

        fun bindScreenTitle(@StringRes title: Int)

        fun disablePrice(disable: Boolean)

        fun bindPriceAttributes(types: List<PriceAttributeType>)

        /**
         * All three values are passed together whatever the type, each as nullable text.
         */
        fun bindSalaryMode(
            type: SalaryType,
            fixedValue: String?,
            rangeMinValue: String?,
            rangeMaxValue: String?
        )

        fun setSalaryMinError(error: String?)

        fun setSalaryMaxError(error: String?)

        fun setFixedSalaryError(error: String?)

        fun afterGeoData(draftItemId: Int, type: AdType)
    }
}
