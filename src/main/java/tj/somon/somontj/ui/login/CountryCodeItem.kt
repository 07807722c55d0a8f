/*
 * Renders one country prefix as a Groupie list row showing name, dialing prefix, flag and a
 * selected mark, and passes the tapped prefix to the caller's callback.
 */
package tj.somon.somontj.ui.login

import android.view.View

import androidx.core.view.isVisible

import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.ItemCountryCodeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.retrofit.response.CountryPrefix

class CountryCodeItem(
    val prefix: CountryPrefix,
    val isSelected: Boolean,
    val onClickAction: (CountryPrefix) -> Unit
) : BindableItem<ItemCountryCodeBinding>() {

    override fun bind(binding: ItemCountryCodeBinding, position: Int) {
        binding.root.setSingleOnClickListener {
            onClickAction(prefix)
        }
        // Joins the name, a space and the prefix in parentheses, so name A with prefix 7 shows "A
        // (7)".
        binding.textCountryCode.text = "${prefix.name} ${"(${prefix.phonePrefix})"}"
        // Set on every bind, so a reused row does not keep an old row's selected mark.
        binding.iconSelected.isVisible = isSelected

        binding.iconCountry.let {
            GlideSyverix.with(binding.root).load(prefix.flagUrl)
                .into(it)
        }
    }

    override fun initializeViewBinding(view: View): ItemCountryCodeBinding {
        return ItemCountryCodeBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_country_code
    }
}
