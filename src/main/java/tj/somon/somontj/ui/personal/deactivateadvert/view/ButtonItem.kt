/*
 * Renders one survey-style button as a Groupie list row, with its label resource, primary or
 * secondary look, enabled flag and click handler taken from the constructor. The adapter builds
 * the row through getLayout and initializeViewBinding, then calls bind to fill it. isSameAs and
 * hasSameContentAs let the adapter's diff decide whether a row is kept, redrawn or replaced.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import androidx.annotation.StringRes
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemButtonBinding

data class ButtonItem(
    @StringRes private val text: Int,
    val isPrimary: Boolean,
    private val isEnable: Boolean = true,
    private val onClick: () -> Unit
) : BindableItem<ItemButtonBinding>() {

    /**
     * Sets every visual property on each bind, because a recycled view may still carry the look of
     * an earlier item.
     */
    override fun bind(binding: ItemButtonBinding, position: Int) {
        val context = binding.btnSurvey.context

        binding.btnSurvey.text = context.getString(text)

        binding.btnSurvey.setBackgroundResource(
            if (isPrimary) R.drawable.bg_survey_button_primary_selector
            else R.drawable.bg_survey_button_secondary
        )

        binding.btnSurvey.isEnabled = isEnable

        binding.btnSurvey.setOnClickListener {
            onClick()
        }

        binding.btnSurvey.setTextColor(
            context.resources.getColor(
                if (isPrimary) R.color.text_inverted
                else R.color.text_primary, null
            )
        )
    }

    override fun initializeViewBinding(view: View): ItemButtonBinding {
        return ItemButtonBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_button
    }

    /**
     * For the diff, any two ButtonItems with the same enabled flag count as the same row, so a new
     * label or style is handled as a content change of that row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ButtonItem) return false
        return (other.isEnable == isEnable)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ButtonItem
        return other.text == text &&
            other.isPrimary == isPrimary
    }

    /**
     * Unlike the diff checks, equality also compares the click lambdas, so two items built with
     * separate lambda instances are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonItem

        if (text != other.text) return false
        if (isPrimary != other.isPrimary) return false
        if (isEnable != other.isEnable) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text
        result = 31 * result + isPrimary.hashCode()
        result = 31 * result + isEnable.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

}
