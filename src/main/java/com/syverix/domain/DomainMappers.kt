package com.syverix.domain

import com.google.gson.Gson
import com.syverix.data.LabelRemote
import com.syverix.data.SyverixFileRemote
import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.data.newbuilding.AppImageRemote
import com.syverix.data.newbuilding.DeveloperRemote
import com.syverix.data.newbuilding.ListingSortingRemote
import com.syverix.data.newbuilding.NewBuildingContactRemote
import com.syverix.data.newbuilding.NewBuildingFeatureRemote
import com.syverix.data.newbuilding.NewBuildingOfferRemote
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.NewBuildingRemote
import com.syverix.data.newbuilding.card.NewBuildingAgentRemote
import com.syverix.data.newbuilding.card.NewBuildingBlockRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.card.NewBuildingGalleryRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote
import com.syverix.data.newbuilding.card.NewBuildingLocationFeatureRemote
import com.syverix.data.newbuilding.card.NewBuildingProgressRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.newbuilding.developer.DeveloperCardContactRemote
import com.syverix.data.statistic.PersonalStatisticsRemote
import com.syverix.data.statistic.RealEstateBaseStatisticRemote
import com.syverix.data.statistic.RealEstateChartRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticBlockRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.data.statistic.RealEstateStatisticRowRemote
import com.syverix.data.statistic.RealEstateStatisticTableRemote
import com.syverix.domain.common.Coordinates
import com.syverix.domain.common.CustomField
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.syverix.domain.newbuilding.card.NewBuildingBlockType
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingGallery
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.developer.DeveloperBlockType
import com.syverix.domain.newbuilding.developer.DeveloperCardContact
import com.syverix.domain.newbuilding.statistic.RealEstateBaseStatistic
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticRow
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticTable
import com.syverix.domain.newbuilding.statistic.StatisticBlockType
import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.statistics.PersonalStatisticsPoint
import com.syverix.models.mappers.toDomain
import com.aldenex.core.extensions.orDefault
import com.aldenex.data.statistic.RealEstateSimilarDealRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.CustomFieldsRemote
import tj.somon.somontj.domain.remote.PaymentSuggestionRemote
import tj.somon.somontj.domain.remote.PaymentTypeRemote
import tj.somon.somontj.extension.decryptAES
import tj.somon.somontj.ui.payment.main.PaymentSuggestion
import tj.somon.somontj.ui.payment.main.PaymentType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

fun NewBuildingFeatureRemote.toDomain() = NewBuildingFeature(slug, iconUrl.orEmpty(), name.orEmpty(), title.orEmpty())

fun SyverixFileRemote.toDomain() = SyverixFile(
    name = name.orEmpty(), url = url.orEmpty()
)

/**
 * Latitude and longitude are passed through unchanged, and a missing zoom becomes 3.0.
 */
fun CoordinatesRemote.toDomain() = Coordinates(latitude, longitude, zoom.orDefault(3.0))

fun DeveloperRemote.toDomain(): Developer = Developer(
    id = id,
    name = name.orEmpty(),
    logo = logo.orEmpty(),
    color = color.orEmpty(),
    description = description.orEmpty(),
    address = address.orEmpty(),
    addressLink = addressLink.orEmpty(),
    info = info?.map { it.toDomain() }.orEmpty(),
    url = url.orEmpty(),
    slug = slug.orEmpty()
)

/**
 * A missing id becomes 0L, while contacts stays null when absent rather than being replaced with
 * an empty object.
 */
fun NewBuildingAgentRemote.toDomain() = NewBuildingAgent(
    id = id ?: 0L,
    name = name.orEmpty(),
    logo = logo.orEmpty(),
    color = color.orEmpty(),
    contacts = contacts?.toDomain()
)

fun NewBuildingOfferRemote.toDomain() = NewBuildingOffer(
    id = id,
    title = title.orEmpty(),
    description = description.orEmpty(),
    price = price,
    squareMeterPrice = squareMeterPrice.orEmpty(),
    images = images?.map { it.toDomain() }.orEmpty(),
    features = features.map { it.toDomain() }
)

fun NewBuildingInfoRemote.toDomain() = NewBuildingInfo(
    title.orEmpty(), description.orEmpty(), slug.orEmpty()
)

/**
 * List fields that may be absent become empty lists, and offersExtraCount falls back to 0.
 * Contacts and coordinates stay nullable, so callers must handle their absence.
 */
fun NewBuildingRemote.toDomain() = NewBuilding(
    id = id,
    slug = slug.orEmpty(),
    title = title.orEmpty(),
    price = price.orEmpty(),
    pricePerSquare = pricePerSquare.orEmpty(),
    description = description.orEmpty(),
    images = images.orEmpty(),
    agents = agents?.map { it.toDomain() }.orEmpty(),
    logo = logo.orEmpty(),
    location = location.orEmpty(),
    publishDate = publishDate.orEmpty(),
    developer = developer.toDomain(),
    offers = offers?.map { it.toDomain() }.orEmpty(),
    info = info?.map { it.toDomain() }.orEmpty(),
    contacts = contacts?.toDomain(),
    files = files?.map { it.toDomain() }.orEmpty(),
    offersExtraCount = offersExtraCount.orDefault(0),
    labels = labels.orEmpty().map { it.toDomain() },
    coordinates = coordinates?.toDomain(),
)

/**
 * Each nested list defaults to empty, so a page with no items maps to zero items while count is
 * passed through as received.
 */
fun NewBuildingPageRemote.toDomain() = NewBuildingPage(
    count = count,
    next = next.orEmpty(),
    pageTitle = pageTitle.orEmpty(),
    sorting = sorting.orEmpty(),
    sortingChoices = sortingChoices?.map { it.toDomain() }.orEmpty(),
    fastFilters = fastFilters?.map { it.toDomain() }.orEmpty(),
    items = items?.map { it.toDomain() }.orEmpty()
)

fun ListingSortingRemote.toDomain() = ListingSorting(
    label = label, value = value
)

/**
 * The block type is resolved by NewBuildingBlockType.getType, and every optional payload is filled
 * in whatever the type is, each one empty when absent. Coordinates is the only nested value left
 * nullable.
 */
fun NewBuildingBlockRemote.toDomain() = NewBuildingBlock(
    type = NewBuildingBlockType.getType(type),
    title = title.orEmpty(),
    progress = progress?.map { it.toDomain() }.orEmpty(),
    features = features?.map { it.toDomain() }.orEmpty(),
    description = description.orEmpty(),
    images = images.orEmpty(),
    offers = offers?.map { it.toDomain() }.orEmpty(),
    locationFeatures = locationFeatures?.map { it.toDomain() }.orEmpty(),
    coordinates = coordinates?.toDomain(),
    gallery = gallery?.map { it.toDomain() }.orEmpty(),
    videoUrl = videoUrl.orEmpty()
)

fun NewBuildingProgressRemote.toDomain() = NewBuildingProgress(
    status = NewBuildingProgressStatus.getStatus(status), date = date.orEmpty(), description = description.orEmpty()
)

fun NewBuildingLocationFeatureRemote.toDomain() = NewBuildingLocationFeature(
    slug, iconUrl.orEmpty(), name.orEmpty(), description.orEmpty()
)

fun NewBuildingContactRemote.toDomain() = NewBuildingContact(
    phones.orEmpty(), whatsapp.orEmpty(), email.orEmpty()
)

fun NewBuildingGalleryRemote.toDomain() = NewBuildingGallery(
    id = id,
    slug = slug.orEmpty(),
    title = title.orEmpty(),
    price = price.orEmpty(),
    pricePerSquare = pricePerSquare.orEmpty(),
    location = location.orEmpty(),
    description = description.orEmpty(),
    image = image.orEmpty()
)

fun NewBuildingCardRemote.toDomain() = NewBuildingCard(
    project = project.toDomain(), items = items?.map { it.toDomain() }.orEmpty()
)

/**
 * Builds a minimal NewBuilding so a gallery entry can be shown where a building is expected. Both
 * the building and its placeholder developer get id -1, and their text fields are empty strings.
 * Images wraps the single gallery image, so an empty image string still gives a one-element list.
 * Parameters not passed here take the NewBuilding constructor's own defaults.
 */
fun NewBuildingGallery.toNewBuilding() = NewBuilding(
    id = -1,
    slug = slug,
    title = title,
    price = price,
    description = description,
    images = listOf(image),
    pricePerSquare = pricePerSquare,
    logo = "",
    location = location,
    publishDate = "",
    developer = Developer(
        id = -1,
        name = "",
        logo = "",
        color = "",
        description = "",
        address = "",
        addressLink = "",
        url = "",
        slug = ""
    ),
    offersExtraCount = 0,
)

fun AppImageRemote.toDomain() = AppImage(id, small.orEmpty(), big.orEmpty())

fun RealEstateStatisticRowRemote.toDomain() = RealEstateStatisticRow(
    date = date.orEmpty(), type = type.orEmpty(), price = price.orEmpty()
)

fun RealEstateChartRemote.toDomain() = RealEstateChart(
    value = value.orEmpty(), displayValue = displayValue.orEmpty(), date = date, legend = legend.orEmpty()
)

fun RealEstateBaseStatisticRemote.toDomain() = RealEstateBaseStatistic(
    title = title.orEmpty(), description = description.orEmpty()
)

fun RealEstateStatisticTableRemote.toDomain() = RealEstateStatisticTable(
    columns = columns.orEmpty(), rows = rows.orEmpty().map { it.toDomain() }
)

/**
 * The block type comes from StatisticBlockType.getType. Statistics and charts default to empty
 * lists, but a missing table stays null.
 */
fun RealEstateStatisticBlockRemote.toDomain() = RealEstateStatisticBlock(
    type = StatisticBlockType.getType(type),
    title = title.orEmpty(),
    description = description.orEmpty(),
    statistics = statistics.orEmpty().map { it.toDomain() },
    charts = charts.orEmpty().map { it.toDomain() },
    table = table?.toDomain()
)

fun RealEstateStatisticCardRemote.toDomain() = RealEstateStatisticCard(
    title = title.orEmpty(), items = items.orEmpty().map { it.toDomain() }
)

/**
 * mapNotNull leaves out every deal whose mapper returns null. For example, five remote deals with
 * two undecodable locations give a card with three items.
 */
fun RealEstateSimilarDealCardRemote.toDomain(gson: Gson) = RealEstateSimilarDealCard(
    title = title.orEmpty(), items = items.orEmpty().mapNotNull { it.toDomain(gson) }
)

// The location arrives AES-encrypted; deals whose location can't be parsed are dropped.
fun RealEstateSimilarDealRemote.toDomain(gson: Gson): RealEstateSimilarDeal? = parseLocation(gson, location.decryptAES("AES_KEY_PLACEHOLDER"))?.toDomain()?.let {
    RealEstateSimilarDeal(
        location = it,
        title = title.orEmpty(),
        displayName = displayName.orEmpty(),
        features = features.orEmpty().map { it.toDomain() }
    )
}

/**
 * Any exception thrown while parsing, including malformed JSON, is turned into null, and Gson
 * itself returns null for null input. Either way, the calling deal is dropped.
 */
fun parseLocation(gson: Gson, json: String?): CoordinatesRemote? = try {
    gson.fromJson(json, CoordinatesRemote::class.java)
} catch (e: Exception) {
    null
}

/**
 * The formatters are tried in this order and the first successful parse wins. The two ISO date
 * formatters take year-month-day, optionally with an offset. The date-time formatters accept full
 * timestamps with an offset or zone and keep only their calendar day, with no zone conversion. The
 * last pattern accepts day.month.year with dots.
 */
val personalStatisticsDateFormatters = listOf(
    DateTimeFormatter.ISO_LOCAL_DATE,
    DateTimeFormatter.ISO_DATE,
    DateTimeFormatter.ISO_OFFSET_DATE_TIME,
    DateTimeFormatter.ISO_ZONED_DATE_TIME,
    DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
)

/**
 * nowMillis is only stamped into updatedAtMillis; passing a fixed value makes the result
 * repeatable.
 */
fun PersonalStatisticsRemote.toDomain(
    itemId: Long,
    nowMillis: Long = System.currentTimeMillis(),
): PersonalStatistics {
    // associateBy keeps the last entry for each date, so duplicate dates within one series are not
    // added together. An entry without a date is keyed by an empty string, which the blank filter
    // below removes.
    val viewsByDate = views.orEmpty().associateBy { it.date.orEmpty() }
    val contactViewsByDate = contactViews.orEmpty().associateBy { it.date.orEmpty() }
    val favoritesByDate = favorites.orEmpty().associateBy { it.date.orEmpty() }
    // Dates from all three series are merged so a day with only contacts or favourites still gets
    // a point. Blank keys, including entries with no date, are dropped, and the dates are ordered
    // by their parsed day, so every accepted form comes out in date order.
    val points = (viewsByDate.keys + contactViewsByDate.keys + favoritesByDate.keys)
        .filter { it.isNotBlank() }
        .sortedBy { parsePersonalStatisticsDate(it) }
        .mapNotNull { rawDate ->
            val date = parsePersonalStatisticsDate(rawDate) ?: return@mapNotNull null
            // A series with no entry for a day contributes 0. Favourites use the favorites field
            // and fall back to added: favorites null with added 4 gives 4, and added -2 gives 0.
            // Only favourites are clamped at zero; views and contacts are taken as they are. Dates
            // that no formatter accepts sort first as null and are then dropped here.
            PersonalStatisticsPoint(
                dateEpochDay = date,
                views = viewsByDate[rawDate]?.value ?: 0,
                contacts = contactViewsByDate[rawDate]?.value ?: 0,
                favorites = (favoritesByDate[rawDate]?.let { point ->
                    point.favorites ?: point.added
                } ?: 0).coerceAtLeast(0),
            )
        }

    // Totals are summed over the finished points, so entries with blank or unparseable dates are
    // not counted. For example, 10 views on one day, 5 views on another and 2 contacts on a third
    // give totalViews 15, totalContacts 2 and three points.
    return PersonalStatistics(
        itemId = itemId,
        totalViews = points.sumOf { it.views },
        totalContacts = points.sumOf { it.contacts },
        totalFavorites = points.sumOf { it.favorites },
        points = points,
        updatedAtMillis = nowMillis
    )
}

/**
 * Returns the day count since the epoch from the first formatter that parses the whole string, or
 * null if none do. Only DateTimeParseException is caught, so each failed formatter simply passes
 * the string on to the next one.
 */
fun parsePersonalStatisticsDate(rawDate: String): Long? {
    return personalStatisticsDateFormatters.firstNotNullOfOrNull { formatter ->
        try {
            LocalDate.parse(rawDate, formatter).toEpochDay()
        } catch (e: DateTimeParseException) {
            null
        }
    }
}

fun CustomFieldsRemote.toDomain() = CustomField(name, value)

fun LabelRemote.toDomain() = Label(
    text = text.orEmpty(), color = color.orEmpty()
)

/**
 * A missing isFinal is treated as true, while parentId and coordinates stay nullable.
 */
fun LocationFilterRemote.toDomain() = LocationFilter(
    id = id,
    name = name.orEmpty(),
    slug = slug.orEmpty(),
    parentId = parentId,
    isFinal = isFinal.orDefault(true),
    level = level.orDefault(),
    displayName = displayName.orEmpty(),
    coordinates = coordinates?.toDomain()
)

fun DeveloperCardContactRemote.toDomain() = DeveloperCardContact(
    title = title.orEmpty(), description = description.orEmpty(), url = url.orEmpty()
)

/**
 * The type is resolved by DeveloperBlockType.getType. Missing info and contact lists become empty,
 * and generalContact stays null when absent.
 */
fun DeveloperBlockRemote.toDomain() = DeveloperBlock(
    type = DeveloperBlockType.getType(type),
    logo = logo.orEmpty(),
    preview = preview.orEmpty(),
    color = color.orEmpty(),
    title = title.orEmpty(),
    description = description.orEmpty(),
    infos = infos.orEmpty().map { it.toDomain() },
    contacts = contacts.orEmpty().map { it.toDomain() },
    generalContact = generalContact?.toDomain()
)

/**
 * Suggestions default to an empty list, while id and isProfitable are passed through unchanged.
 */
fun PaymentTypeRemote.toDomain() = PaymentType(
    id = id,
    paymentType = paymentType.orEmpty(),
    paymentName = paymentName.orEmpty(),
    paymentUrl = paymentUrl.orEmpty(),
    logo = logo.orEmpty(),
    isProfitable = isProfitable,
    suggestions = suggestions?.map { it.toDomain() }.orEmpty()
)

fun PaymentSuggestionRemote.toDomain() = PaymentSuggestion(
    id = id,
    text = text,
    value = value
)
