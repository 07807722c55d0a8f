/*
 * Groupie item that shows one visible attribute as an optional icon, then its value with unit,
 * then a separator unless it is the last item.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.ItemFeatureAttributeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.utils.AppSettings

class AttributeItem(
	private val glideSyverix: GlideSyverix,
	private val attribute: AttributeVisible,
	private val isLast: Boolean,
) : BindableItem<ItemFeatureAttributeBinding>() {

	override fun getLayout(): Int = R.layout.item_feature_attribute

	override fun initializeViewBinding(view: View): ItemFeatureAttributeBinding = ItemFeatureAttributeBinding.bind(view)

	override fun bind(viewBinding: ItemFeatureAttributeBinding, position: Int) = with(viewBinding) {
		// When no feature icon has a matching id, the URL is empty, which hides the image and
		// skips loading.
		val iconUrl = AppSettings.featureIcons().firstOrNull { it.id == attribute.iconId }?.iconUrl ?: ""

		imageAttribute.isVisible = iconUrl.isNotEmpty()

		// Trimming drops the joining space when the unit or value is blank, e.g. value 3 with an
		// empty unit shows 3.
		textAttributeName.text = "${attribute.value} ${attribute.measureUnit}".trim()

		// Clearing first stops a recycled view from keeping the previous row's icon.
		glideSyverix.clear(imageAttribute)

		if (iconUrl.isNotEmpty()) {
			glideSyverix
				.load(iconUrl)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(imageAttribute)
		}
		textSplitter.text = if (!isLast) attribute.splitter else ""
	}
}
