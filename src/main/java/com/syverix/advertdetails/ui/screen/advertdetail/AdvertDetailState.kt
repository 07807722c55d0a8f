/*
 * Holds, as one immutable value, everything the advert detail screen shows: the advert's own data,
 * detail blocks with their expand flags, a paged list of recommendations, loading and error flags,
 * the user's role, the contact mode, the gallery, and the contents of the verification and
 * complaint dialogs. Every property has a default, so a no-argument instance stands for the state
 * before any advert is loaded. Because it is a data class, updates are made with copy and changed
 * fields, and equality compares every field.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.advert.ActionBar
import com.syverix.advertdetails.domain.model.advert.BottomBar
import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.model.common.DocsVerification
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.models.domain.AdvertPermissions

/**
 * Defaults mark absence differently per field: authorId is -1, rubricId is 0, strings are empty,
 * nullable fields are null and contactType is UNKNOWN. Recommendation paging starts with
 * nextPageRecommendation at 1. The first load and later page loads have separate flags, and
 * nothing here ties isEndReachedRecommendations to the list's size. writeToSellerSuggestions is a
 * List<Any>, so its items carry no element type.
 */
data class AdvertDetailState(
    // Basic Advert Data
    val advertId: String = "",
    val authorId: Int = -1,
    val rubricId: Int = 0,
    val price: String = "",
    val currencyId: String = "",
    val shareLink: String = "",
    val sellerName: String = "",
    val advertTitle: String = "",
    val advertImageUrl: String? = null,
    val advertCoordinates: Coordinates? = null,
    val permissions: AdvertPermissions = AdvertPermissions(),
    val bottomBar: BottomBar? = null,
    val actionBar: ActionBar? = null,

    val drivingLicenseEnabled: Boolean = false,
    val drivingLicenseCategories: List<DrivingLicenseCategory> = emptyList(),

    // UI Blocks (Details)
    val blocks: List<AdvertDetailViewTypeItem> = emptyList(),
    val isFeaturesExpanded: Boolean = false,
    val isImeiExpanded: Boolean = false,
    val isDescriptionExpanded: Boolean = false,
    val selectedDescriptionLanguage: String = "",

    // Recommendations
    val recommendations: List<RecommendationAd> = emptyList(),
    val nextPageRecommendation: Int = 1,
    val isLoadingMoreRecommendation: Boolean = false,
    val isLoadingRecommendations: Boolean = false,
    val isEndReachedRecommendations: Boolean = false,

    // Loading & Error
    val isLoading: Boolean = false,
    val isLoadingComplain: Boolean = false,
    val isLoadingCreditButton: Boolean = false,
    val isLoadFail: Boolean = false,
    val isFavorite: Boolean = false,
    val hasMessages: Boolean = false,

    // Permissions & User Role
    val isUserBanned: Boolean = false,
    val isUserAuthor: Boolean = false,

    // Phone Call/Messaging modes
    val showContactsSeller: Boolean = false,
    val contactType: ContactChannelType = ContactChannelType.UNKNOWN,

    // Gallery
    val galleryImages: List<String> = emptyList(),
    val galleryItems: List<GalleryItem> = emptyList(),

    // Verification
    val showVerificationDialog: Boolean = false,
    val verificationData: DocsVerification? = null,

    // Complain
    val showComplainDialog: Boolean = false,
    val availableClaims: List<Claim> = emptyList(),

    // Suggestions (Write to seller)
    val writeToSellerSuggestions: List<Any> = emptyList(),
    val askWireSurveySlug: String = ""
)
