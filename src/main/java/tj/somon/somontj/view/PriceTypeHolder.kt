/*
 * Holds one price attribute row and binds its checkable view to a type, reporting toggles to the
 * listener.
 */
package tj.somon.somontj.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.PriceAttributeItemBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

internal class PriceTypeHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var binding: PriceAttributeItemBinding? = PriceAttributeItemBinding.bind(view)

    fun bind(type: PriceAttributeType, listener: AdPriceAttributesListener?) {
        binding?.priceAttribute?.apply {
            // Detaching the old listener first stops setState on a recycled row from firing a
            // change for the previous type.
            setItemCheckListener(null)
            setTitle(type.hint)
            setState(type.isChecked)
            setItemCheckListener { _, isChecked ->
                listener?.priceAttributeChanged(type, isChecked)
            }
        }
    }

}
