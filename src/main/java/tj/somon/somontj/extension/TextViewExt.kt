package tj.somon.somontj.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows [hint] with the drawable [iconRes] in front of it, the icon scaled to the text size. For
 * example a search field gets a magnifier followed by "Search in 1 200 ads". When the drawable
 * cannot be loaded, the plain hint is shown.
 */
fun TextView.appleHintWithIcon(@DrawableRes iconRes: Int, hint: CharSequence?) {
    val text = hint ?: ""
    val icon = ContextCompat.getDrawable(context, iconRes)
    if (icon == null) {
        this.hint = text
        return
    }
    val size = textSize.toInt()
    icon.setBounds(0, 0, size, size)
    // The first character is replaced by the icon; the space after it separates icon and text.
    val spannable = SpannableStringBuilder("  ").append(text)
    spannable.setSpan(ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = spannable
}
