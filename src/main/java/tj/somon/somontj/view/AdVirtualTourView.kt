/*
 * Shows one virtual tour link field in an ad form. bind sets its value, stores the listener and
 * attaches a watcher that reports the trimmed text through whatever listener is current.
 * checkErrors marks the field from the virtual_tour_link error entry.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import org.json.JSONObject
import tj.somon.somontj.databinding.AdVirtualTourViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdVirtualTourView(context: Context) : BaseAdView(context) {

    var binding: AdVirtualTourViewBinding? = null
    var callback: IVirtualTourLinkChangedListener? = null

    init {
        init()
    }

    fun init() {
        binding =
            AdVirtualTourViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(link: String?, callback: IVirtualTourLinkChangedListener?) {
        binding?.etVirtualTourLink?.setValue(link)

        this.callback = callback
        // The watcher is attached after setValue, so on the first bind the initial link is not
        // sent to the listener.
        initCallback()
    }

    private fun initCallback() {
        binding?.etVirtualTourLink?.setAfterTextChangeListener { s ->
            callback?.linkChanged(s.trim())
        }
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        return Views.checkValidateErrors(
            errorJson,
            "virtual_tour_link",
            binding?.etVirtualTourLink
        )
    }

    interface IVirtualTourLinkChangedListener {
        fun linkChanged(link: String)
    }
}
