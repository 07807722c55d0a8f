/*
 * A clickable row that shows a title and value for one field. A click anywhere on it reports the
 * field key and the optional attribute key to the registered listener. bind() must run before any
 * click or isFeature() call, because key is lateinit and reading it earlier throws.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import tj.somon.somontj.databinding.AdEditComponentBinding
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditComponent : FrameLayout {

    private var binding: AdEditComponentBinding? = null

    lateinit var key: FieldKey

    /**
     * When this is null, clicks do nothing.
     */
    private var editFeatureBtnClickListener: OnFeatureEditBtnClickListener? = null

    /**
     * Set by callers and passed through unchanged on click; it may stay null.
     */
    var attributeKey: String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        binding = AdEditComponentBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.root?.setOnClickListener {
            editFeatureBtnClickListener?.onEditBtnClicked(key, attributeKey)
        }
    }

    fun bind(title: String, value: String?, key: FieldKey) {
        binding?.tvTitle?.text = title
        binding?.tvValue?.text = value
        this.key = key
    }

    fun setTitleColor(@ColorRes color: Int) {
        // Resolves the resource id to an actual color using the view's context.
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun isFeature() = key == FieldKey.FEATURE

    fun setEditFeatureBtnClickListener(editFeatureBtnClickListener: OnFeatureEditBtnClickListener?) {
        this.editFeatureBtnClickListener = editFeatureBtnClickListener
    }
}
