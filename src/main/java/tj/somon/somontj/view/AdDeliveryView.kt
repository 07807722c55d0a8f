/*
 * Wraps an inflated delivery switch and forwards its check changes to a listener. bind() clears
 * the switch's listener before setting the state, so the new state is applied with no listener
 * attached, then stores the callback and reattaches a listener.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import org.json.JSONObject
import tj.somon.somontj.databinding.AdDeliveryViewBinding
import tj.somon.somontj.view.util.BaseAdView

class AdDeliveryView : BaseAdView {

    private var binding: AdDeliveryViewBinding? = null

    private var callback: IDeliveryChangedListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        binding = AdDeliveryViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Has no field that maps to a server error, so it always reports no errors.
     */
    override fun checkErrors(errorJson: JSONObject): Boolean {
        return false
    }

    fun bind(isChecked: Boolean, callback: IDeliveryChangedListener?) {
        binding?.swDelivery?.setItemCheckListener(null)
        binding?.swDelivery?.setState(isChecked)
        this.callback = callback
        initCallback()
    }

    private fun initCallback() {
        // The lambda reads the callback field when it fires, so it uses whichever listener bind()
        // stored last.
        binding?.swDelivery?.setItemCheckListener { _, isChecked ->
            callback?.deliveryChecked(isChecked)
        }
    }

    interface IDeliveryChangedListener {
        fun deliveryChecked(isChecked: Boolean)
    }
}
