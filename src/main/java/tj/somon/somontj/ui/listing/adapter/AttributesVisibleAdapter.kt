/*
 * ListAdapter that renders visible attributes in the same layout as AttributeItem: an icon found
 * by id in the app's feature icon list, the value with its unit, and a separator between rows. The
 * Glide helper is created when the adapter attaches to a RecyclerView and is then used on each
 * bind.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syverix.bazaraki.R

import java.util.Objects

import tj.somon.somontj.databinding.ItemFeatureAttributeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.utils.AppSettings

class AttributesVisibleAdapter(
) : ListAdapter<AttributeVisible, RecyclerView.ViewHolder>(
	AttributesDiffUtilsCallback(),
) {

	class AttributesDiffUtilsCallback : DiffUtil.ItemCallback<AttributeVisible>() {
		/**
		 * Both checks compare all four fields, so an edited attribute counts as a different item
		 * and is removed and reinserted rather than rebound in place.
		 */
		override fun areItemsTheSame(
			oldItem: AttributeVisible,
			newItem: AttributeVisible,
		) = oldItem.value == newItem.value &&
				oldItem.measureUnit == newItem.measureUnit &&
				oldItem.iconId == newItem.iconId &&
				oldItem.splitter == newItem.splitter

		override fun areContentsTheSame(
			oldItem: AttributeVisible,
			newItem: AttributeVisible,
		) = oldItem.value == newItem.value &&
				oldItem.measureUnit == newItem.measureUnit &&
				oldItem.iconId == newItem.iconId &&
				oldItem.splitter == newItem.splitter
	}

	class AttributesVisibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val binding: ItemFeatureAttributeBinding = ItemFeatureAttributeBinding.bind(itemView)
	}

	/**
	 * Set in onAttachedToRecyclerView; binding a row before the adapter is attached would throw
	 * because the property is still uninitialized.
	 */
	lateinit var glideSyverix: GlideSyverix

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		glideSyverix = GlideSyverix.with(recyclerView.context)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		AttributesVisibleViewHolder(
			Objects.requireNonNull(
				LayoutInflater
					.from(parent.context)
					.inflate(
						R.layout.item_feature_attribute, parent, false
					)
			)
		)

	/**
	 * The cast holds because onCreateViewHolder only creates AttributesVisibleViewHolder.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as AttributesVisibleViewHolder) {
		val attr = getItem(position)

		val iconUrl = AppSettings.featureIcons().firstOrNull { it.id == attr.iconId }?.iconUrl ?: ""

		binding.imageAttribute.isVisible = iconUrl.isNotEmpty()

		// Unlike AttributeItem, the text is not trimmed, so an empty unit leaves a trailing space.
		when (iconUrl.isEmpty()) {
			true -> {
				binding.imageAttribute.isVisible = false
				binding.textAttributeName.text = "${attr.value} ${attr.measureUnit}"
			}
			false -> {
				binding.imageAttribute.isVisible = true
				binding.textAttributeName.text = "${attr.value} ${attr.measureUnit}"
				with(glideSyverix) {
					// Clearing first stops a recycled view from showing the previous row's icon
					// while the new one loads.
					clear(binding.imageAttribute)
					load(iconUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(binding.imageAttribute)
				}
			}
		}

		// With three items, positions 0 and 1 show the splitter and position 2 shows empty text.
		binding.textSplitter.text = when (position != itemCount - 1) {
			true -> if (binding.textAttributeName.text.isNotEmpty()) attr.splitter else ""
			else -> ""
		}
	}
}
