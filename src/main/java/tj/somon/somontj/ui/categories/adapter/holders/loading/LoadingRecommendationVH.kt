/*
 * Placeholder for a recommendation row. Unlike the other loading holders, it has no bind, so the
 * shimmer is set up and started only once, in init, when the holder is created.
 */
package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LayoutLoadingRecommendationItemCardBinding
import tj.somon.somontj.extension.initDefaultSettings

class LoadingRecommendationVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

    private val binding = LayoutLoadingRecommendationItemCardBinding.bind(contentView)

    init {
        binding.containerShimmer.apply {
            initDefaultSettings()
            startShimmer()
        }
    }
}
