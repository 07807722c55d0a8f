/*
 * Binds one FastFilter to a chip view and hands the chip the shared listener, so that taps and
 * clears reach the screen.
 */
package tj.somon.somontj.model.fastfilter

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.FeatureChipItemBinding

/**
 * One chip of the fast filter row. The dot marks the filters chip while other filters are set.
 */
class FastFilterItem(
    val fastFilter: FastFilter,
    private val clickListener: FastFilterClickListener
) : BindableItem<FeatureChipItemBinding>() {

    override fun getLayout() = R.layout.feature_chip_item

    override fun initializeViewBinding(view: View) = FeatureChipItemBinding.bind(view)

    override fun bind(viewBinding: FeatureChipItemBinding, position: Int) {
        viewBinding.fastFilterChip.bind(fastFilter, clickListener)
        // The dot needs two things: a FILTER-type chip and isSelected. A selected choice chip
        // shows no dot, and neither does an unselected filters chip.
        viewBinding.appliedFilterDot.isVisible = fastFilter.itemType == FilterType.FILTER && fastFilter.isSelected
    }
}
