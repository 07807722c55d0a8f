/*
 * Provides a shimmering placeholder row that stands in for a feature while data is loading.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingFeatureLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

/**
 * Declared as an object, so one shared instance serves wherever the placeholder is added.
 */
object NewBuildingCardLoadingFeatureItem : BindableItem<ItemNewBuildingFeatureLoadingBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_feature_loading

    override fun initializeViewBinding(view: View): ItemNewBuildingFeatureLoadingBinding =
        ItemNewBuildingFeatureLoadingBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingFeatureLoadingBinding, position: Int) {
        viewBinding.root.apply {
            // Applied on every bind, before the shimmer is started.
            initDefaultSettings()
            startShimmer()
        }
    }
}
