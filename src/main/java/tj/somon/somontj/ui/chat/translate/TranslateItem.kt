/*
 * Binds one language chip for the translate sheet, showing the language name and selected state
 * and handing the language to the click callback.
 */
package tj.somon.somontj.ui.chat.translate

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.TranslateChipsViewBinding
import tj.somon.somontj.retrofit.response.Translate

class TranslateItem(
        val translateTo: Translate,
        val isActive: Boolean,
        val clickAction: (Translate) -> Unit,
) : BindableItem<TranslateChipsViewBinding>() {
    override fun bind(viewBinding: TranslateChipsViewBinding, position: Int) = with(viewBinding) {
        with(viewBinding.languageChip) {
            isSelected = isActive
            text = translateTo.value
            setOnClickListener { clickAction.invoke(translateTo) }
        }
    }

    override fun getLayout() = R.layout.translate_chips_view
    override fun initializeViewBinding(view: View) = TranslateChipsViewBinding.bind(view)

    /**
     * Chips are the same item when their Translate values are equal, so a rebuilt list keeps each
     * chip in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is TranslateItem) {
            return false
        }
        return other.translateTo == translateTo
    }

    /**
     * Only the selection flag is compared, so after a tap only chips whose isActive changed are
     * rebound. The cast holds because the adapter asks this only after isSameAs returned true.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as TranslateItem).isActive == isActive
    }
}
