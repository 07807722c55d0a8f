/*
 * Shows a preview card for a MyAdvert: title, description, current and struck-through old price,
 * delivery and verification badges, a paged image strip with a counter and dot indicator, and a
 * top or premium label. Construction inflates the layout, wires the image pager to a snap helper
 * and indicator, sets up the attribute row, then reads the label type from XML attributes. bind()
 * fills every view from the advert, hands the image URLs to bindImages() and finishes with
 * bindAdvertStatus(). The photo counter text is written both by the snap listener while scrolling
 * and by bindImages() after a new list is committed.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutPublishAdvertBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.AttributesVisibleAdapter
import tj.somon.somontj.ui.listing.adapter.ImageAdapter
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class PublishAdvertView
constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private lateinit var binding: LayoutPublishAdvertBinding
    // Read once from XML in init(): 1 selects the top label, 2 the premium label, any other value
    // hides it.
    private var type: Int = 0
    private val attributesVisibleAdapter = AttributesVisibleAdapter()
    val helper = PagerSnapHelper()
    // Writes a 1-based counter 200 ms after a snap, e.g. position 0 with 5 images gives "1/5".
    private val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChange(position: Int) {
            binding.topActions.textPhotoCount.postDelayed({
                binding.topActions.textPhotoCount.text = "${position + 1}/${imageAdapter.itemCount}"
            }, 200)
        }
    }
    var listingUICallback: ListingUICallback? = null
    // Must stay declared above the init block, because property initializers run in order and
    // initPager() reads this adapter during construction.
    private val imageAdapter = ImageAdapter()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Attaches the inflated layout to this FrameLayout; binding has to be set before the
        // helpers below touch it.
        binding = LayoutPublishAdvertBinding.inflate(LayoutInflater.from(context), this, true)
        initPager(binding)
        initFeatureAttributes()

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PublishAdvertView,
            0, 0
        )
        // Index 0 of the styleable is the label type; an absent attribute gives 0, which hides the
        // label.
        type = a.getInteger(0, 0)
        a.recycle()
    }

    private fun initFeatureAttributes() {
        binding.rvFeatureAttributes.adapter = attributesVisibleAdapter
        // Horizontal row of attributes that the user cannot scroll
        binding.rvFeatureAttributes.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
    }

    private fun initPager(binding: LayoutPublishAdvertBinding) {
        // Fixed size and no nested scrolling keep the pager from resizing or taking part in the
        // parent's scroll.
        binding.rvImages.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = imageAdapter
        }
        // Snaps the pager one image per page and reports the snapped position to the counter
        // listener.
        binding.rvImages.attachSnapHelperWithListener(
            helper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            onSnapPositionChangeListener
        )
        binding.rvIndicator.attachToPager(binding.rvImages, RecyclerViewAttacher())
    }

    private fun bindAdvertStatus() {
        binding.imageTypeLabel.isVisible = true
        when (type) {
            1 -> {
                binding.imageTypeLabel.setImageResource(com.syverix.bazaraki.R.drawable.ic_advert_top)
            }
            2 -> {
                binding.imageTypeLabel.setImageResource(com.syverix.bazaraki.R.drawable.ic_advert_premium)
            }
            else -> binding.imageTypeLabel.isGone = true
        }
    }

    fun bind(item: MyAdvert, city: City, districts: List<District>) {
        binding.apply {
            tvTitle.text = item.title

            // Visibility is tested on the untrimmed text while the trimmed text is shown; a null
            // description hides the view.
            item.description?.let {
                binding.tvDescription.isVisible = it.isNotEmpty()
                binding.tvDescription.text = it.trim()
            } ?: run {
                binding.tvDescription.isVisible = false
            }

            tvPrice.text = item.price?.convertToPriceConversation(context, item.currencyId)
            tvOldPrice.text = item.startPrice?.let { CustomFormats.formatPriceWithConversion(tvOldPrice.context, it.toDouble()) }
            // OR-ing the flag leaves it set once, however often bind() is called.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
            // Shown only when startPrice is present and above zero; null makes the comparison
            // null, so the check is false.
            tvOldPrice.isVisible = item.startPrice?.let { it > BigDecimal.ZERO } == true

            textDelivery.isVisible = item.hasDelivery
            textOnlineViewing.isVisible = item.hasOnlineViewing

            // Null URLs are dropped; if none remain, a one-item list keeps the pager at one page.
            bindImages(item.images.mapNotNull { it.url }.takeIf { it.isNotEmpty() } ?: listOf(""))

            // The counter area counts photos without floor plans, while the counter text uses all
            // URLs: 3 photos plus 1 plan shows the area with "1/4".
            val filteredList = item.images.filter { !it.isFloorPlan }
            val photoCount = filteredList.size

            binding.topActions.topActionsArea.isGone = !(photoCount > 1)
            binding.topActions.textPhotoCount.isVisible = photoCount > 1
            textPlace.text = context.formatCityTime(item.publicationDate, city, districts, null)
            binding.textPhoneVerified.visibility = if (item.isImeiChecked) View.VISIBLE else View.GONE
            binding.topActions.iconFloorPlan.visibility = if (item.isFloorPlanEnabled) View.VISIBLE else View.GONE
            // Either a Cloudinary video id or a YouTube link is enough to show the video icon.
            binding.topActions.iconVideo.visibility = if ((item.cloudinaryVideo?.id.orEmpty()).isNotEmpty() || item.youtubeLink.orEmpty()
                    .isNotEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.textVirtualPlan.isVisible = item.virtualTourLink.orEmpty().isNotEmpty()

            bindAdvertStatus()
        }
    }

    // bind() passes no LiteAd, so image clicks then reach no callback.
    private fun bindImages(urls: List<String>, liteAd: LiteAd? = null) {
        imageAdapter.imageClickListener = {
            liteAd?.let { ad -> listingUICallback?.onItemClicked(ad) }
        }
        // Runs after the adapter commits the list; the first visible position is -1 when nothing
        // is laid out yet, so the counter and indicator are left unchanged.
        imageAdapter.submitList(urls) {
            binding.rvImages.postDelayed({
                val position =
                    (binding.rvImages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position != -1) {
                    binding.topActions.textPhotoCount.text = "${position + 1}/${imageAdapter.itemCount}"
                    binding.rvIndicator.setCurrentPosition(position)
                }
            }, 200)
        }
    }
}
