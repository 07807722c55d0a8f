/*
 * Binds one title/value pair into a list row, showing IMEI values with a grayed middle section and
 * coloring both texts by the value's status word. Each bind looks views up by id again and sets
 * both text colors in every branch, so a recycled row keeps no color from an earlier item.
 */
package tj.somon.somontj.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import tj.somon.somontj.R

class ImeiInfoFieldHolder(
        override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(field: ImeiInfoField) {
        containerView.findViewById<TextView>(R.id.textTitle).text = field.name
        containerView.findViewById<TextView>(R.id.textValue).text = field.value

        if (field.isImeiField()) {
            // Gray out the middle digits of a 14-character value
            containerView.findViewById<TextView>(R.id.textValue).text = field.value.let {
                // Only a value of exactly 14 characters is split, so "12345678901234" becomes
                // "1234567" plain, "890123" gray and "4" plain. The span starts at the builder's
                // length before the append (7) and ends at its length after it (13). A value of
                // any other length is shown unchanged.
                if (it.length == 14)
                    SpannableStringBuilder(it.substring(0, 7))
                            .apply { setSpan(ForegroundColorSpan(ContextCompat.getColor(containerView.context, R.color.gray)), length,
                                    append(it.substring(7, 13)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
                            .append(it.substring(13, it.length))
                else
                    it
            }

            containerView.findViewById<TextView>(R.id.textValue).movementMethod = LinkMovementMethod.getInstance()

        } else {
            containerView.findViewById<TextView>(R.id.textValue).text = field.value
        }

        // Matching is on the exact value text: "failed" and "skipped" get their own color pairs,
        // and anything else gets the default pair. setTextColor does not remove the
        // ForegroundColorSpan, so the gray IMEI middle digits keep their color.
        when (field.value) {
            "failed" -> {
                containerView.findViewById<TextView>(R.id.textTitle).setTextColor(ContextCompat.getColor(containerView.context, R.color.colorTermsAgreed))
                containerView.findViewById<TextView>(R.id.textValue).setTextColor(ContextCompat.getColor(containerView.context, R.color.colorTermsAgreed))
            }
            "skipped" -> {
                containerView.findViewById<TextView>(R.id.textTitle).setTextColor(ContextCompat.getColor(containerView.context, R.color.gray))
                containerView.findViewById<TextView>(R.id.textValue).setTextColor(ContextCompat.getColor(containerView.context, R.color.black))
            }
            else -> {
                containerView.findViewById<TextView>(R.id.textTitle).setTextColor(ContextCompat.getColor(containerView.context, R.color.gray))
                containerView.findViewById<TextView>(R.id.textValue).setTextColor(ContextCompat.getColor(containerView.context, R.color.colorFloorPlanGreen))
            }
        }
    }
}
