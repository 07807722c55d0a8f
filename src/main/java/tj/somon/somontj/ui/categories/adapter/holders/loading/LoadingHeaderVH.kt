/*
 * Placeholder header without content. Each bind applies initDefaultSettings to containerShimmer
 * before calling startShimmer, so every reuse of this view sets the shimmer up again.
 */
package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LoadingHeaderItemBinding
import tj.somon.somontj.extension.initDefaultSettings

class LoadingHeaderVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

    private val binding = LoadingHeaderItemBinding.bind(contentView)

    fun bind() {
        binding.containerShimmer.apply {
            initDefaultSettings()
            startShimmer()
        }
    }
}
