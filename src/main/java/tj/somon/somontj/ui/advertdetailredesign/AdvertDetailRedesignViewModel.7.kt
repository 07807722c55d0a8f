package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.syverix.bazaraki.R
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity

class AdvertDetailRedesignViewModel(
    val advertId: Int,
    val resourcesProvider: ResourcesProvider,
    val categoryInteractor: CategoryInteractor,
    val appContext: Context,
    val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>(
    AdvertDetailRedesignState.UiState()
) {

    var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()

    fun loadPreviewContent() {
        // Clears a previous failure so a retry starts from a clean loading state.
        updateUiState(
            uiState.copy(isPreviewLoading = true, previewFailed = false)
        )

        // Realm queries and the category interactor calls run off the main thread, on the IO
        // dispatcher.
        viewModelScope.launch(dispatchers.io) {
            try {
                val realm = SafeRealm.get().realm()
                val (ad, images) = try {
                    val adInDb = realm
                        .where(AdItem::class.java)
                        .equalTo("id", advertId)
                        .findFirst()
                        ?: run {
                            updateUiState(
                                uiState.copy(isPreviewLoading = false, previewFailed = true)
                            )
                            // Leaving the launch here still runs the finally block, so the realm
                            // is closed on this path as well.
                            return@launch
                        }
                    // copyFromRealm detaches the advert so its fields stay readable after
                    // realm.close() in the finally block.
                    val adCopy = realm.copyFromRealm(adInDb)
                    val imagesResult = realm
                        .where(AdImage::class.java)
                        .equalTo("mAdvertId", advertId)
                        .sort("localOrder")
                        .findAll()
                    // Each image is detached too; the live query results would be unusable once
                    // the realm is closed.
                    adCopy to imagesResult.map { realm.copyFromRealm(it) }
                } finally {
                    realm.close()
                }

                val categoryId = ad.category
                val attributes = categoryInteractor.getAttributesSuspend(categoryId)
                val category = categoryInteractor.categoryById(categoryId)
                val blocks = buildPreviewBlocks(ad, images, attributes, category)
                val previewImages = buildPreviewGallery(images)

                // A positive originalId takes precedence over id; with originalId 0 the local id
                // is used.
                val sellerId    = if (ad.originalId > 0) ad.originalId else ad.id
                // Auto-title categories show a placeholder string instead of the advert's own
                // title.
                val displayTitle = if (category?.isAutoTitle == true)
                    resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
                else
                    ad.title.orEmpty()
                val priceText = buildPreviewPrice(ad)

                updateUiState(
                    uiState.copy(
                        adId = sellerId,
                        sellerId = ad.authorId,
                        categoryId = categoryId,
                        priceText = priceText,
                        blocks = blocks,
                        images = previewImages,
                        isPreviewLoading = false,
                        previewFailed = false,
                        isPreview = true,
                        actionBar = ActionBarEntity(displayTitle, emptyList()),
                    )
                )
            } catch (e: Exception) {
                // Any exception, from Realm or from the category lookups, ends loading with
                // previewFailed set.
                updateUiState(
                    uiState.copy(isPreviewLoading = false, previewFailed = true)
                )
            }
        }
    }

    /**
     * The header block is always first; features, description and location follow only when they
     * have content.
     */
    fun buildPreviewBlocks(
        ad: AdItem,
        images: List<AdImage>,
        attributeDescriptions: List<AdAttributeDescription>,
        category: Category?,
    ): List<AdvertDetailViewTypeItem> = buildList {
        val previewImages = buildPreviewGallery(images)
        val price = buildPreviewPrice(ad)
        val publishedOn = FormatHelper.formatDateTime(
            appContext, System.currentTimeMillis()
        ).replace(" ", "\u00A0")
        val displayTitle = if (category?.isAutoTitle == true)
            resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
        else
            ad.title.orEmpty()
        add(
            AdvertDetailViewTypeItem.AdvertHeaderBlock(
                AdvertHeaderBlockState(
                    images    = previewImages,
                    stats     = StatsState(0, 0, publishedOn),
                    price     = PriceState(price, "", ad.salary ?: "", emptyList()),
                    title     = DescriptionState(displayTitle, 3),
                    virtualTourUrl = ad.virtualTourLink.takeIf { !it.isNullOrEmpty() },
                )
            )
        )
        val features = resolveAttributes(ad, attributeDescriptions)
        if (features.isNotEmpty()) {
            add(
                AdvertDetailViewTypeItem.FeaturesAdvertBlock(
                    FeatureBlockState(
                        items = features
                    )
                )
            )
        }
        if (!ad.description.isNullOrEmpty()) {
            add(
                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                    DescriptionAdvertBlockState(
                        description = ad.description ?: ""
                    )
                )
            )
        }
        ad.coordinates?.let { coords ->
            if (coords.latitude != 0.0 || coords.longitude != 0.0) {
                add(
                    AdvertDetailViewTypeItem.LocationAdvertBlock(
                        LocationAdvertBlockState(
                            title     = resourcesProvider.getString(R.string.location),
                            address   = resolveAddress(ad),
                            latitude  = coords.latitude,
                            longitude = coords.longitude,
                        )
                    )
                )
            }
        }
    }

    fun buildPreviewPrice(ad: AdItem): String =
        AdItemHelper.formatPrice(appContext, ad.price, ad.priceDescription, ad.currencyId).orEmpty()
}
