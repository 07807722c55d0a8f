/*
 * Renders one ImeiInfoField as a Groupie row through the layout_imei_info_field view binding. bind
 * puts the field name in the title and the value in the second text, splitting an IMEI of length
 * 14 into colored spans. It then picks both text colors from the raw value string. isSameAs and
 * hasSameContentAs steer list diffing: identity comes from type alone, content from name and
 * value.
 */
package tj.somon.somontj.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutImeiInfoFieldBinding
import tj.somon.somontj.extension.color

class ImeiInfoFieldItem(
    @JvmField val field: ImeiInfoField
) : BindableItem<LayoutImeiInfoFieldBinding>() {

    override fun initializeViewBinding(view: View) = LayoutImeiInfoFieldBinding.bind(view)

    override fun getLayout() = R.layout.layout_imei_info_field

    override fun bind(viewBinding: LayoutImeiInfoFieldBinding, position: Int) = with(viewBinding) {

        val context = root.context

        textTitle.text = field.name
        textValue.text = field.value

        if (field.isImeiField()) {
            val imei = field.value
            // For a 14-character IMEI the middle part is shown in gray
            textValue.text = if (imei.length == 14) {
                SpannableStringBuilder(imei.substring(0, 7))
                    .append(
                        imei.substring(7, 13),
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    .append(imei.substring(13, imei.length))
            } else {
                imei
            }
            textValue.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textValue.text = field.value
        }

        // Colors depend on the exact value string, compared case-sensitively; every value other
        // than failed and skipped, an IMEI included, takes the else branch.
        when (field.value) {
            "failed" -> {
                textTitle.setTextColor(context.color(R.color.colorTermsAgreed))
                textValue.setTextColor(context.color(R.color.colorTermsAgreed))
            }
            "skipped" -> {
                textTitle.setTextColor(context.color(R.color.text_secondary))
                textValue.setTextColor(context.color(R.color.text_primary))
            }
            else -> {
                textTitle.setTextColor(context.color(R.color.text_secondary))
                textValue.setTextColor(context.color(R.color.colorFloorPlanGreen))
            }
        }
    }


    override fun isSameAs(other: Item<*>): Boolean {
        // Every ImeiInfoFieldItem counts as the same item as any other, so rows are matched by
        // type and told apart only by hasSameContentAs.
        return other is ImeiInfoFieldItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        val item = other as ImeiInfoFieldItem
        return item.field.name == field.name
            && item.field.value == field.value
    }
}
