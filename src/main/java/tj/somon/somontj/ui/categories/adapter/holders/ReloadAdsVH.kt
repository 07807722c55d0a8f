/*
 * Forwards taps on the reload button to the onReloadAdsClick lambda through
 * setSingleOnClickListener. The listener is attached once in init, so this holder has no bind
 * step.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.MainScreenReloadAdsItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ReloadAdsVH(
    val containerView: View,
    private val onReloadAdsClick: () -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private val binding = MainScreenReloadAdsItemBinding.bind(containerView)

    init {
        binding.btnReloadAds.setSingleOnClickListener { onReloadAdsClick() }
    }
}
