/*
 * Forwards taps on the show-all button to onShowAllAdsClick through setSingleOnClickListener. The
 * listener is set only once, in init, so rebinding the holder needs no work.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.MainScreenShowAllAdsItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ShowAllAdsVH(
    val containerView: View,
    private val onShowAllAdsClick: () -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private val binding = MainScreenShowAllAdsItemBinding.bind(containerView)

    init {
        binding.btnShowALlAds.setSingleOnClickListener { onShowAllAdsClick() }
    }
}
