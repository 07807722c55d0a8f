/*
 * Custom frame layout that inflates a photo-edit layout into itself and lets callers set its title
 * text and an optional top icon from resource ids.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tj.somon.somontj.databinding.EditComponentPhotoViewBinding

class AddMediaView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @JvmField
    var binding: EditComponentPhotoViewBinding? = null

    init {
        init()
    }

    fun init() {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // no separate addView call is needed; binding stays null only if inflation never ran,
        // making the bind calls no-ops.
        binding = EditComponentPhotoViewBinding.inflate(inflater, this, true)
    }

    fun bind(@StringRes title: Int) {
        binding?.tvTitle?.setText(title)
    }

    fun bind(@StringRes title: Int, @DrawableRes icon: Int) {
        binding?.tvTitle?.setText(title)
        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }
}
