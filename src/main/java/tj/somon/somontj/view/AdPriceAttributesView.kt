/*
 * Wraps a RecyclerView of price attribute toggles. Construction inflates the layout and attaches a
 * PriceAttributesAdapter. bind sets the adapter's listener and first list, and updateTypes swaps
 * only the list while the listener stays.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.AdPriceAttributesViewBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

class AdPriceAttributesView @Suppress("UNUSED") constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: AdPriceAttributesViewBinding? = null
    /**
     * Assigned during construction, so bind and updateTypes can reach it from the first call on.
     */
    private lateinit var adapter: PriceAttributesAdapter

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = AdPriceAttributesViewBinding.inflate(layoutInflater, this)
        adapter = PriceAttributesAdapter()
        binding?.rvAttributes?.adapter = adapter
    }

    fun bind(attributes: List<PriceAttributeType>, listener: AdPriceAttributesListener?) {
        adapter.itemListener = listener
        adapter.submitList(attributes)
    }

    fun updateTypes(types: List<PriceAttributeType>) {
        adapter.submitList(types)
    }
}
