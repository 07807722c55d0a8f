/*
 * Draws one language row with its name, flag image and radio mark, and calls onLanguageSelected
 * with its lang when the row is tapped. Groupie matches rows across list updates by getId, and
 * redraws a matched row only when hasSameContentAs reports a change.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSelectLanguageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.utils.equalsValuesBy

data class SelectLanguageItem(
    val lang: Lang,
    val isSelected: Boolean,
    val onLanguageSelected: (lang: Lang) -> Unit
) : BindableItem<ItemSelectLanguageBinding>() {

    /**
     * Because the id comes from lang.key, a row keeps its identity when only its selection flips.
     */
    override fun getId(): Long = lang.key.hashCode().toLong()

    override fun getLayout() = R.layout.item_select_language

    override fun initializeViewBinding(view: View): ItemSelectLanguageBinding =
        ItemSelectLanguageBinding.bind(view)

    override fun bind(binding: ItemSelectLanguageBinding, position: Int) {
        with(binding) {
            textLanguage.text = lang.name
            root.setSingleOnClickListener {
                onLanguageSelected(lang)
            }

            // Shows the placeholder drawable while the flag loads and the error drawable if
            // loading fails.
            GlideSyverix.with(imageFlag)
                .load(lang.icon)
                .error(R.drawable.photo_error_placeholder)
                .placeholder(R.drawable.photo_placeholder)
                .into(binding.imageFlag)

            imageRadio.setImageResource(
                if (isSelected) R.drawable.ic_btn_radio_enable
                else R.drawable.ic_btn_radio_disable
            )
        }
    }

    /**
     * Throws ClassCastException if other is not a SelectLanguageItem. Only name, icon and
     * isSelected are passed for comparison, so a new callback lambda alone does not count as a
     * content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return equalsValuesBy(
            other = other as SelectLanguageItem,
            { it.lang.name },
            { it.lang.icon },
            { it.isSelected }
        )
    }
}
