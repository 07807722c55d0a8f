/*
 * Shows an ad form section with a reference number field and an item link field that can be
 * hidden, reports edits to a listener, and marks server validation errors on the link field. bind
 * sets both values, sets the link field's visibility, stores the listener and then attaches text
 * watchers. Each watcher passes the trimmed text to whatever listener is stored when the edit
 * happens.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import org.json.JSONObject
import tj.somon.somontj.databinding.AdYoutubeReferenceViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdReferenceLinkView(context: Context) : BaseAdView(context) {

    var binding: AdYoutubeReferenceViewBinding? = null
    var callback: IReferenceLinkListener? = null

    init {
        init()
    }

    fun init() {
        binding =
            AdYoutubeReferenceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        referenceNumber: String?,
        itemLink: String?,
        showItemLink: Boolean,
        callback: IReferenceLinkListener?,
    ) {
        binding?.etReferenceNumber?.setValue(referenceNumber)
        // Hiding the link field does not clear it, because its value is still set on the next
        // line.
        binding?.etItemLink?.isVisible = showItemLink
        binding?.etItemLink?.setValue(itemLink)

        this.callback = callback
        // On the first bind no watcher exists yet when the values are set, so those values are not
        // reported to the listener.
        initCallback()
    }

    private fun initCallback() {
        binding?.etReferenceNumber?.setAfterTextChangeListener { s ->
            callback?.referenceNumberChanged(s.trim())
        }
        binding?.etItemLink?.setAfterTextChangeListener { s ->
            callback?.itemLinkChanged(s.trim())
        }
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        // Only the item_link error key is checked; the reference number field is never marked
        // here.
        return Views.checkValidateErrors(errorJson, "item_link", binding?.etItemLink)
    }

    interface IReferenceLinkListener {
        fun referenceNumberChanged(ref: String?)
        fun itemLinkChanged(link: String?)
    }
}
