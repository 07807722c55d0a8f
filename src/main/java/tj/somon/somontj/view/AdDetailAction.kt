/*
 * An action button styled from XML attributes. Its title, optional description, background, icon
 * and max width are read once at inflation. Setters can later replace the title, description, icon
 * and background, and showProgress swaps the button content for a progress indicator.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutAdDetailActionBinding

class AdDetailAction : FrameLayout {

    private var binding: LayoutAdDetailActionBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAdDetailActionBinding.inflate(inflater, this, true)
        // Without attributes nothing is styled, and no typed array is obtained or recycled.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AdDetailActionStyle,
                0, 0
            )
            binding?.tvActionDesc?.text = typedArray.getString(R.styleable.AdDetailActionStyle_actionTitle)

            val descString = typedArray.getString(R.styleable.AdDetailActionStyle_actionDescription)
            binding?.tvPhoneNumber?.text = descString
            // The description row is hidden when the attribute is missing or empty, the same rule
            // setDescription uses.
            binding?.tvPhoneNumber?.visibility = if(descString.isNullOrEmpty()) View.GONE else View.VISIBLE

            // -1 marks an absent attribute, which leaves the layout's own background in place.
            val backgroundRes = typedArray.getResourceId(R.styleable.AdDetailActionStyle_actionBackground, -1)
            if (backgroundRes != -1) {
                binding?.root?.setBackgroundResource(backgroundRes)
            }

            val iconDrawable = typedArray.getDrawable(R.styleable.AdDetailActionStyle_actionIcon)
            // The icon is made visible only when a drawable is given; otherwise its layout
            // visibility stays unchanged.
            if (iconDrawable != null) {
                binding?.ivCallIcon?.apply {
                    setImageDrawable(iconDrawable)
                    visibility = View.VISIBLE
                }
            }

            val descMaxWidth = typedArray.getDimensionPixelSize(R.styleable.AdDetailActionStyle_descMaxWidth, -1)
            if (descMaxWidth != -1) {
                // The max width is applied to the root of the inflated layout.
                binding?.root?.maxWidth = descMaxWidth
            }
            // Returns the typed array for reuse, so it must not be read after this line.
            typedArray.recycle()
        }
    }

    fun setDescription(desc: String) {
        binding?.tvPhoneNumber?.text = desc
        binding?.tvPhoneNumber?.visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String) {
        binding?.tvActionDesc?.text = title
    }

    fun showProgress(needShow: Boolean) {
        // Progress and content are set to opposite states, so after each call exactly one of them
        // is visible.
        binding?.progress?.isVisible = needShow
        binding?.buttonContent?.isVisible = !needShow
    }

    fun setButtonIcon(iconRes: Int) {
        binding?.ivCallIcon?.apply {
            setImageResource(iconRes)
            isVisible = true
        }
    }

    fun setButtonBackground(backgroundRes: Int) {
        binding?.root?.setBackgroundResource(backgroundRes)
    }
}
