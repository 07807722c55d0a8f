/*
 * Models an advert's detail content as a closed set of immutable blocks; each is a data class
 * holding only values, with no logic. Because the base type is sealed, a `when` over
 * AdvertDetailBlock can cover every subclass without an else branch, so adding a block forces
 * every exhaustive `when` to change. Data classes give structural equality and copy, so blocks
 * with equal fields compare equal.
 */
package com.syverix.advertdetails.domain.model.block

import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.Badge
import com.syverix.advertdetails.domain.model.common.ContactChannel
import com.syverix.advertdetails.domain.model.common.FeatureItem
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.ImeiFeature
import com.syverix.advertdetails.domain.model.common.Price
import com.syverix.advertdetails.domain.model.common.ShortDescription
import com.syverix.advertdetails.domain.model.common.Stats
import com.syverix.advertdetails.domain.model.common.SuggestionItem

/**
 * Subclasses carry no identifier, so two blocks with identical fields, such as two equal Category
 * entries, cannot be told apart by equals.
 */
sealed class AdvertDetailBlock {

    /**
     * Unified Header
     * Includes: Gallery, Stats, Price, ShortDescription and VirtualTour.
     */
    data class Header(
        val gallery: List<GalleryItem>,
        val stats: Stats,
        val price: Price,
        val description: ShortDescription,
        val virtualTour: String?,
    ) : AdvertDetailBlock()

    /**
     * Vehicle specific stats.
     * Includes: VIN number and its verification state.
     */
    data class Vin(
        val vinVerified: Boolean,
        val vinNumber: String,
    ) : AdvertDetailBlock()

    /**
     * Holds a verification flag, a title and a feature list; no field is nullable, so an empty
     * list is the only way to carry no features.
     */
    data class Imei(
        val imeiVerified: Boolean,
        val title: String,
        val features: List<ImeiFeature>,
    ) : AdvertDetailBlock()

    /**
     * Credit offer button.
     */
    data class CreditButton(
        val isZeelme: Boolean,
        val title: String,
        val creditUrl: String?,
        val monthlyPayment: String,
    ) : AdvertDetailBlock()

    /**
     * Every text field is a required, non-null String, and type is the only non-text field.
     */
    data class AskwareAnalytics(
        val type: AskwareType,
        val title: String,
        val subtitle: String,
        val buttonText: String,
    ) : AdvertDetailBlock()

    /**
     * collapsedLimit is a plain Int with no range check here, so zero or negative values reach
     * consumers unchanged; translations maps String keys to String texts.
     */
    data class Description(
        val originalText: String,
        val translations: Map<String, String>,
        val collapsedLimit: Int,
    ) : AdvertDetailBlock()

    /**
     * Seller info.
     * Includes: profile details, badges and contact channels.
     */
    data class Seller(
        val authorId: Int,
        val sellerName: String,
        val isVerified: Boolean,
        val isEMongoliaShown: Boolean,
        val isOnline: Boolean,
        val memberSinceLabel: String,
        val activeAdsCount: String,
        val logoUrl: String?,
        val logoBrandColor: String?,
        val badges: List<Badge>,
        val advertNumber: String?,
        val contactChannels: List<ContactChannel>,
        val canComplain: Boolean,
        val complainText: String,
    ) : AdvertDetailBlock()

    data class Category(
        val title: String,
        val description: String,
        val url: String,
    ) : AdvertDetailBlock()

    data class Features(
        val items: List<FeatureItem>,
        val collapsedLimit: Int,
    ) : AdvertDetailBlock()

    data class Video(
        val youtubeVideoId: String,
    ) : AdvertDetailBlock()

    /**
     * Coordinates and radius are stored as given, with no bounds check; radius is a Float while
     * the coordinates are Double.
     */
    data class Location(
        val title: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        val isApproximate: Boolean
    ) : AdvertDetailBlock()

    /**
     * sellerId is a String here, while Seller holds authorId as an Int.
     */
    data class WriteToSeller(
        val title: String,
        val subtitle: String,
        val suggestions: List<SuggestionItem>,
        val sellerId: String,
    ) : AdvertDetailBlock()

    /**
     * Unified Header for Jobs, without a gallery.
     */
    data class JobsHeader(
        val stats: Stats,
        val price: Price,
        val description: ShortDescription,
    ) : AdvertDetailBlock()
}
