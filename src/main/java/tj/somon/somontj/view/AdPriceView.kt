/*
 * Price entry for an advert, made of a numeric input plus AdPriceAttributesView toggles. bind
 * fills the input and forwards each text change and each toggle change to the caller's
 * IPriceTextChangedListener. It also keeps the full attribute list, so checking Free narrows the
 * toggles to Free and From and unchecking Free restores them all. disableActivePrice turns the
 * input off and empties it, and checkErrors shows the "price" validation error.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import tj.somon.somontj.databinding.AdPriceViewBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.AdPriceAttributesListener
import tj.somon.somontj.view.util.BaseAdView

class AdPriceView : BaseAdView {
    private var binding: AdPriceViewBinding? = null
    /**
     * Full list from the last bind. The toggles view is given filtered copies, so this list is
     * what unchecking Free restores.
     */
    private var attributes = emptyList<PriceAttributeType>()

    @Suppress("UNUSED")
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        binding = AdPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.adPrice?.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            setMaxLength(16)
            setMaxLines(1)
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    fun bind(price: Price, types: List<PriceAttributeType>, callback: IPriceTextChangedListener?) {
        attributes = types

        binding?.adPrice?.setValue(price.price?.toString())
        binding?.adPrice?.setAfterTextChangeListener { value ->
            callback?.priceChanged(value)
        }
        binding?.priceAttributesView?.bind(types, object : AdPriceAttributesListener {
            override fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
                when (type) {
                    is PriceAttributeType.Free -> {
                        // Only Free passes the current input text, so the caller sees what was
                        // typed when the price switched to free.
                        callback?.priceAttributesChanged(type, isChecked, binding?.adPrice?.getValue())

                        // A free price leaves only the Free and From options
                        val attributesUpdated = if (isChecked) {
                            attributes.filter {
                                it is PriceAttributeType.Free || it is PriceAttributeType.From
                            }
                        } else {
                            attributes
                        }
                        binding?.priceAttributesView?.updateTypes(attributesUpdated)
                    }
                    is PriceAttributeType.Exchange, is PriceAttributeType.Negotiable, is PriceAttributeType.From -> {
                        // These carry no price, so the interface default leaves price null.
                        callback?.priceAttributesChanged(type, isChecked)
                    }
                }
            }
        })
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        val inputEditText = binding?.adPrice
        // When the binding is null this reports no error.
        return if (inputEditText != null) {
            Views.checkValidateErrors(errorJson, "price", inputEditText)
        } else false
    }

    interface IPriceTextChangedListener {
        fun priceChanged(value: String?)
        /**
         * price defaults to null, and only the Free branch supplies it.
         */
        fun priceAttributesChanged(type: PriceAttributeType, isChecked: Boolean, price: String? = null)
    }

    fun disableActivePrice(isDisable: Boolean) {
        binding?.adPrice?.setDisable(isDisable)
        // Only disabling clears the text, while enabling keeps whatever is in the input.
        if (isDisable) binding?.adPrice?.clearValue()
    }
}
