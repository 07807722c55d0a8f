/*
 * Builds a small styled text view used in the translation row. With isTopView it is a grey,
 * non-clickable label; otherwise it shows one translation's value in green and reports taps
 * through the callback. Only the right margin is set, which spaces the views when they sit side by
 * side in a LinearLayout.
 */
package tj.somon.somontj.ui.detail

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.syverix.bazaraki.R
import tj.somon.somontj.retrofit.response.Translate

fun createTranslateView(
    context: Context,
    translate: Translate? = null,
    isTopView: Boolean = false,
    onLanguageClick: (Translate) -> Unit = {}
) =
    AppCompatTextView(context).apply {
        // For non-top views a null translate leaves the text empty.
        text =
            if (isTopView) resources.getString(R.string.translate_to) else translate?.value
        if (!isTopView) {
            // A null translate makes the tap a no-op, and the default callback also does nothing.
            setOnClickListener {
                if (translate != null) onLanguageClick.invoke(translate)
            }
            // Adds 3dp of extra line spacing, converted to pixels for the current screen density.
            setLineSpacing(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics),
                1f
            )
        }

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The right margin after the label is larger (size_3x) than between language options
            // (size_2x).
            setMargins(
                0,
                0,
                context.resources.getDimensionPixelSize(
                    if (isTopView) {
                        R.dimen.size_3x
                    } else R.dimen.size_2x
                ),
                0
            )
        }
        setTextColor(
            if (isTopView) {
                resources.getColor(R.color.gray, null)
            } else resources.getColor(R.color.colorGreen, null)
        )
        textSize = 12f
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }
