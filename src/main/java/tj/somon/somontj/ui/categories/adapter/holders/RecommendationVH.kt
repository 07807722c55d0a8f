/*
 * Shows one main-screen row of recommendation cards through a nested RecyclerView whose adapter is
 * built once per holder and shares the outer callback, so taps on cards reach the same listener as
 * the outer list. The item decoration and the adapter are set up in init. After that, each call to
 * bind only turns the Recommendation into a list of screen items and submits it.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.R
import tj.somon.somontj.databinding.MainScreenRecommendationsItemBinding
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.categories.adapter.RecommendationCardAdapter
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.listing.ListingUICallback

class RecommendationVH(
    contentView: View,
    private val callback: ListingUICallback
) : RecyclerView.ViewHolder(contentView) {

    private var recommendation: Recommendation? = null

    /**
     * The adapter is lazy, but init reads it at once, so it is created with the holder. The same
     * adapter is then reused on every bind.
     */
    private val recommendationCardAdapter by lazy {
        RecommendationCardAdapter(callback)
    }

    private val binding = MainScreenRecommendationsItemBinding.bind(contentView)

    init {
        // The decoration is added in init rather than in bind because each addItemDecoration call
        // stacks one more decoration. Adding it on every rebind would keep widening the right gap.
        val horizontalOffset = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)

        binding.rvRecommendations.addItemDecoration(
            SpaceItemDecoration(
                right = horizontalOffset
            )
        )

        binding.rvRecommendations.adapter = recommendationCardAdapter
    }

    fun bind(recommendation: Recommendation) {
        this.recommendation = recommendation

        // While loading, the row shows placeholders. Otherwise each advert becomes a vacancy item
        // when isJobRubric is set and a regular ad item when it is not. An empty adverts list
        // gives no cards.
        val items = if (recommendation.isLoading) {
            getLoadingItems()
        } else {
            recommendation.adverts.map {
                if (it.isJobRubric) MainScreenVacancyAdItem(it) else MainScreenAdItem(it)
            }
        }

        recommendationCardAdapter.submitList(items)
    }

    private fun getLoadingItems(): List<ScreenItem> = buildList {
        // Five placeholders are shown, whatever number of adverts arrives later.
        repeat(5) {
            add(LoadingAdItem)
        }
    }
}
