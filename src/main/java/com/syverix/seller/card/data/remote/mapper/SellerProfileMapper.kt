package com.syverix.seller.card.data.remote.mapper

import com.syverix.models.domain.ReviewsState
import com.syverix.seller.card.data.remote.dto.AboutDto
import com.syverix.seller.card.data.remote.dto.ContactDto
import com.syverix.seller.card.data.remote.dto.FastFilterDto
import com.syverix.seller.card.data.remote.dto.SellerDto
import com.syverix.seller.card.data.remote.dto.SellerItemDto
import com.syverix.seller.card.data.remote.dto.SellerItemsDto
import com.syverix.seller.card.data.remote.dto.SellerProfileResponseDto
import com.syverix.seller.card.data.remote.dto.SortingDto
import com.syverix.seller.card.data.remote.dto.TabDto
import com.syverix.seller.card.data.remote.dto.UiTextsDto
import com.syverix.seller.card.data.remote.dto.VerificationBannerDto
import com.syverix.seller.card.domain.model.AboutSeller
import com.syverix.seller.card.domain.model.AboutTabTexts
import com.syverix.seller.card.domain.model.ContactsTabTexts
import com.syverix.seller.card.domain.model.Description
import com.syverix.seller.card.domain.model.FastFilter
import com.syverix.seller.card.domain.model.FastFilterChoice
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.PortfolioItem
import com.syverix.seller.card.domain.model.Promotion
import com.syverix.seller.card.domain.model.ReviewsSummary
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.domain.model.SellerContact
import com.syverix.seller.card.domain.model.SellerInfo
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerItemsTabTexts
import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.model.SellerTab
import com.syverix.seller.card.domain.model.Sorting
import com.syverix.seller.card.domain.model.SortingOption
import com.syverix.seller.card.domain.model.ToolbarTexts
import com.syverix.seller.card.domain.model.UiTexts
import com.syverix.seller.card.domain.model.VerificationBanner

class SellerProfileMapper {
    fun toDomain(dto: SellerProfileResponseDto): SellerProfileData {
        // Mapped once up front so the same UiTexts instance goes to mapSeller for the toolbar and
        // header texts and is also stored on the result.
        val uiTexts = if (dto.uiTexts != null) mapUiTexts(dto.uiTexts) else null
        // Absent optional sections map to null (banner, items, about, UI texts) or to an empty
        // list (tabs, contacts). Only seller is handed straight to mapSeller with no null check.
        return SellerProfileData(
            seller = mapSeller(dto.seller, uiTexts),
            verificationBanner =
                if (dto.verificationBanner != null) {
                    // This can still yield null, because mapVerificationBanner drops a banner
                    // whose text is missing.
                    mapVerificationBanner(dto.verificationBanner)
                } else {
                    null
                },
            tabs = dto.tabs?.map(::mapTab) ?: emptyList(),
            sellerItems = if (dto.sellerItems != null) mapSellerItems(dto.sellerItems) else null,
            about = if (dto.about != null) mapAbout(dto.about) else null,
            contacts = dto.contacts?.map(::mapContact) ?: emptyList(),
            uiTexts = uiTexts,
        )
    }

    /**
     * A missing id becomes -1, a missing name becomes an empty string and a missing adverts count
     * becomes 0. Avatar, verification flag and share link pass through unchanged. Toolbar and
     * header texts come from the already mapped uiTexts and are null when it is null.
     */
    fun mapSeller(
        dto: SellerDto,
        uiTexts: UiTexts?,
    ): SellerInfo =
        SellerInfo(
            id = dto.id ?: -1,
            name = dto.name ?: "",
            avatarUrl = dto.avatarUrl,
            avatarBackgroundColor = dto.avatarBackgroundColor,
            isVerified = dto.isVerified,
            advertsCount = dto.advertsCount ?: 0,
            statistic = mapStatistic(dto.reviewCount, dto.memberSince, dto.rating),
            toolbarTexts = uiTexts?.toolbar,
            headerTexts = uiTexts?.header,
            shareLink = dto.shareLink,
        )

    /**
     * Builds the header statistics in a fixed order, rating then membership then reviews, whatever
     * the parameter order, and omits each null value, so the list holds zero to three entries.
     * Example: rating 4.5, memberSince null and reviewCount 12 give [Rating(4.5f), Review(12)].
     */
    fun mapStatistic(
        reviewCount: Int?,
        memberSince: Int?,
        rating: Double?,
    ): List<SellerCardStatistic> =
        buildList {
            // The Double rating is narrowed to Float for the domain model.
            if (rating != null) add(SellerCardStatistic.SellerCardStatisticRating(rating.toFloat()))
            if (memberSince != null) add(SellerCardStatistic.SellerCardStatisticMembership(memberSince))
            if (reviewCount != null) add(SellerCardStatistic.SellerCardStatisticReview(reviewCount))
        }

    /**
     * Returns null when text is null, even if an icon is present; icon itself may stay null.
     */
    fun mapVerificationBanner(dto: VerificationBannerDto): VerificationBanner? =
        dto.text?.let { VerificationBanner(icon = dto.icon, text = it) }

    fun mapTab(dto: TabDto): SellerTab = SellerTab(id = dto.id, title = dto.title, type = dto.type)

    /**
     * Accepts a null DTO and then yields an empty page: count 0, next and sorting null, and no
     * filters or results. It is internal so SellerItemsMapper can reuse it for paginated item
     * responses.
     */
    internal fun mapSellerItems(dto: SellerItemsDto?): SellerItemsPage =
        SellerItemsPage(
            count = dto?.count ?: 0,
            next = dto?.next,
            sorting = dto?.sorting?.let(::mapSorting),
            fastFilters = dto?.fastFilters?.map(::mapFastFilter) ?: emptyList(),
            results = dto?.results?.map(::mapSellerItem) ?: emptyList(),
        )

    /**
     * Missing options become an empty list; current is copied as is, without checking that it
     * matches an option key.
     */
    fun mapSorting(dto: SortingDto): Sorting =
        Sorting(
            current = dto.current,
            options = dto.options?.map { SortingOption(key = it.key, label = it.label) } ?: emptyList(),
        )

    /**
     * Each choice is destructured by position, so its first component is taken as the value and
     * its second as the label; reordering the choice DTO's constructor properties would swap them.
     * Choices are mapped without a null check. Null values and verbose values lists become empty,
     * and null entries inside them are dropped. Missing flags default to false.
     */
    fun mapFastFilter(dto: FastFilterDto): FastFilter =
        FastFilter(
            name = dto.name,
            slug = dto.slug,
            itemType = dto.itemType,
            choices =
                dto.choices.map { (value, label) ->
                    FastFilterChoice(label = label, value = value)
                },
            values = dto.values?.filterNotNull() ?: emptyList(),
            verboseValues = dto.verboseValues?.filterNotNull() ?: emptyList(),
            addNameToSelectedValue = dto.addNameToSelectedValue ?: false,
            measureUnit = dto.measureUnit,
            currencyFirst = dto.currencyFirst ?: false,
        )

    /**
     * Promotion and reviews summary stay null when absent; the remaining fields are copied
     * directly.
     */
    fun mapSellerItem(dto: SellerItemDto): SellerAdvert =
        SellerAdvert(
            id = dto.id,
            title = dto.title,
            price = dto.price,
            imageUrl = dto.imageUrl,
            promotion =
                dto.promotion?.let {
                    Promotion(
                        type = it.type,
                        label = it.label,
                        color = it.color,
                    )
                },
            salary = dto.salary,
            isNegotiable = dto.isNegotiable,
            reviewsSummary =
                dto.reviewsSummary?.let {
                    // The raw state string is converted through ReviewsState.from, which decides
                    // how unrecognised states are represented.
                    ReviewsSummary(
                        averageRating = it.averageRating,
                        totalReviewsLabel = it.totalReviewsLabel,
                        reviewsState = ReviewsState.from(it.state),
                    )
                },
        )

    /**
     * A missing portfolio becomes an empty list, and a missing description stays null.
     */
    fun mapAbout(dto: AboutDto): AboutSeller =
        AboutSeller(
            portfolio =
                dto.portfolio?.map { item ->
                    PortfolioItem(
                        label = item.label,
                        value = item.value,
                    )
                } ?: emptyList(),
            description =
                dto.description?.let {
                    Description(
                        title = it.title,
                        subtitle = it.subtitle,
                        text = it.text,
                    )
                },
        )

    fun mapContact(dto: ContactDto): SellerContact =
        SellerContact(
            type = dto.type,
            label = dto.label,
            value = dto.value,
        )

    /**
     * Each text group is mapped on its own, so any subset of toolbar, header and tab texts may be
     * null in the result.
     */
    fun mapUiTexts(dto: UiTextsDto): UiTexts =
        UiTexts(
            toolbar =
                dto.toolbar?.let {
                    ToolbarTexts(
                        backContentDescription = it.backContentDescription,
                        favoriteContentDescription = it.favoriteContentDescription,
                        shareContentDescription = it.shareContentDescription,
                    )
                },
            header =
                dto.header?.let {
                    HeaderTexts(
                        sinceLabel = it.sinceLabel,
                        reviewsLabel = it.reviewsLabel,
                    )
                },
            sellerItemsTab =
                dto.sellerItemsTab?.let {
                    SellerItemsTabTexts(
                        emptyTitle = it.emptyTitle,
                        emptySubtitle = it.emptySubtitle,
                        featuredBadge = it.featuredBadge,
                        filterSettingsLabel = it.filterSettingsLabel,
                    )
                },
            aboutTab =
                dto.aboutTab?.let {
                    AboutTabTexts(
                        readMore = it.readMore,
                        readLess = it.readLess,
                    )
                },
            contactsTab =
                dto.contactsTab?.let {
                    ContactsTabTexts(emptyTitle = it.emptyTitle)
                },
        )
}
