/*
 * Turns network response objects into the app's domain and Realm-backed models, and turns a few
 * domain objects back into request bodies. Most functions are extension functions that copy fields
 * one to one and replace nulls with defaults such as empty strings, 0, -1, false or empty lists.
 * They hand nested objects to the matching converter, so converting one LiteAdRemote also runs the
 * attribute, city, district, coordinate, credit and video converters. Ads built from LiteAdRemote
 * end with updateLocalData, which needs Application.instance to be ready because it reads string
 * resources and formatting helpers to build display text. Attribute conversion also reads the
 * feature icon list from AppSettings.
 */
package tj.somon.somontj.domain

import com.syverix.bazaraki.R
import com.syverix.data.LabelRemote
import com.syverix.data.emongolia.EmongoliaInfoRemote
import com.syverix.domain.Label
import com.syverix.models.domain.PermissionType
import com.aldenex.core.extensions.normalizeZeroString
import com.aldenex.core.extensions.orDefault
import io.realm.RealmList
import java.math.BigDecimal
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.UserViewModel
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.remote.ClaimRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.District
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.GalleryShowMoreTarget
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.MyPackages
import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.model.MyPackagesUsage
import tj.somon.somontj.model.MyPackagesUsageStatus
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.Shop
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.User
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.CreditLink
import tj.somon.somontj.model.advert.SuggestCategory
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.data.server.request.ChatTranslateRequest
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CountryPrefixRemote
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.DefaultDistrictRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.data.server.response.NotificationSettingsRemote
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.SettingItemRemote
import tj.somon.somontj.model.data.server.response.ShopRemote
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingItemRemote
import tj.somon.somontj.model.interactor.toEntity
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.IncomeProfit
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.model.toDomainOrNull
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.retrofit.UserPermissionsRemote
import tj.somon.somontj.retrofit.request.MyAdsRemote
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.response.CountryPrefix
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DefaultDistrict
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.MyPackagesRemote
import tj.somon.somontj.retrofit.response.NotificationSettings
import tj.somon.somontj.retrofit.response.SettingItem
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.retrofit.response.personal.IncomeProfitRemote
import tj.somon.somontj.retrofit.response.personal.IncomeRemote
import tj.somon.somontj.ui.detail.TranslationDescriptionRemote
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime
import tj.somon.somontj.ui.listing.formatVacancyCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.AppSettings

/**
 * Builds a new LiteAd from the server model by copying each field, wrapping incoming lists in
 * RealmLists and defaulting nullable flags to false and order to 0L. It calls updateLocalData
 * last, so the display texts are built from the price, viewType, city and districts set above.
 * Calling it earlier would format those fields before they are set.
 */
fun LiteAdRemote.toDomain(): LiteAd {
    return LiteAd().also {
        it.id = id
        it.category = categoryId
        it.title = title
        it.setPrice(price)
        // A null startPrice is passed as an empty string, not null.
        it.setStartPrice(startPrice.orEmpty())
        it.price_description = priceDescription
        // The spread operator copies allImages into a new RealmList, so the ad does not share the
        // remote list.
        it.images = RealmList(*allImages.toTypedArray())
        it.attrsVisible = RealmList<AttributeVisible>().apply {
            attrsVisible?.forEach { attribute -> add(attribute.toDomain()) }
        }
        // inFavorite goes to favorite_sometimes and the separate favorite flag is copied further
        // down; these are two distinct fields.
        it.favorite_sometimes = inFavorite
        it.thumbUrl = thumbUrl
        it.imagesCount = imgCount ?: 0
        it.description = templatedTitle
        it.phoneHidden = phoneHide
        it.city = cityObj?.toDomain()
        it.cityId = cityId
        // A null districtIds or districts becomes an empty RealmList, so this converter never
        // leaves either field null.
        it.districtIds = districtIds?.let { district -> RealmList(*district.toTypedArray()) }
            ?: RealmList()
        it.districts = districts?.let { district -> RealmList(*district.map { item -> item.toDomain() }.toTypedArray()) }
            ?: RealmList()
        it.raised = raised
        it.created = created
        it.coordinates = coordinates?.toDomain()
        // The user is converted with a plain call and no safe-call operator, unlike city,
        // coordinates and credit attributes, which stay null when absent.
        it.user = user.toEntity()
        it.creditType = creditType.orEmpty()
        it.creditAttrs = creditAttrs?.toDomain()
        it.creditLink = creditLink.orEmpty()
        it.cloudinaryVideo = cloudinaryVideo?.toDomain()
        it.floorPlanEnabled = flatplan
        it.whatsapp = this.whatsapp
        it.disallowChat = disallowChat
        it.virtualTourLink = virtualTourLink
        it.isFromPrice = isFromPrice
        it.youtubeLink = videoLink
        it.internalKey = this.internalKey
        it.listId = this.listId.orEmpty()
        it.order = this.order ?: 0L
        it.inPremium = this.inPremium ?: false
        it.inTop = this.inTop ?: false
        it.viewed = this.viewed ?: false
        it.favorite = this.favorite ?: false
        it.newAd = this.newAd ?: false
        it.recombeeSource = this.recombeeSource
        it.viewType = this.viewType
        it.currency = this.currency.orEmpty()
        it.labels = this.labels.orEmpty().map { i -> i.toDomain() }
        it.reviewsSummary = this.reviewsSummary
        it.socialProof = this.socialProof.toDomainOrNull()
        it.updateLocalData()
    }
}

/**
 * A null errors collection becomes an empty one; status and error are passed through as they are.
 */
fun BaseResponseRemote.toDomain(): BaseResponse {
    return BaseResponse(status, error, errors.orEmpty())
}

fun CloudinaryVideoRemote.toDomain(): CloudinaryVideo {
    return CloudinaryVideo().also {
        it.id = id.orEmpty()
        it.format = format
        // A missing duration becomes 0.0, and a missing id becomes an empty string.
        it.duration = duration ?: 0.0
        it.progress = progress
    }
}

fun LiteCategoryRemote.toDomain(): LiteCategory =
    LiteCategory(
        id = id,
        name = name,
        imageUrl = imageUrl,
        imageRes = imageRes,
        serverOrder = serverOrder
    )

fun CoordinatesRemote.toDomain(): Coordinates {
    return Coordinates(latitude, longitude)
}

/**
 * Maps to the model in com.syverix.domain.common. This Coordinates carries no zoom, so zoom is
 * always set to 0.0.
 */
fun Coordinates.toNewCoordinatesModel(): com.syverix.domain.common.Coordinates {
    return com.syverix.domain.common.Coordinates(
        latitude = this.latitude,
        longitude = this.longitude,
        zoom = 0.0
    )
}

fun ClaimRemote.toDomain(): Claim {
    return Claim(slug = slug.orEmpty(), reason = reason.orEmpty())
}

/**
 * The raw permissions value is resolved through PermissionType.findType. A missing
 * docsVerification stays null instead of becoming an empty object.
 */
fun PhoneRemote.toDomain(): Phone {
    return Phone(
        phone = phone.orEmpty(),
        permission = PermissionType.findType(permissions),
        docsVerification = docsVerification?.toDomain(),
    )
}

/**
 * Missing isSuccess and transactionId values fall back to whatever orDefault supplies for their
 * types, and a missing redirect URL becomes an empty string.
 */
fun CreditLinkRemote.toDomain(): CreditLink {
    return CreditLink(
        isSuccess = isSuccess.orDefault(),
        redirectUrl = redirectUrl.orEmpty(),
        transactionId = transactionId.orDefault()
    )
}

fun CreditAttributeRemote.toDomain(): CreditAttribute {
    return CreditAttribute().also {
        it.alifAccount = alifAccount
        it.commission = commission
        it.term = term
        it.prepay = prepay.orEmpty()
        it.monthlyPayment = monthlyPayment.orEmpty()
    }
}

/**
 * Copies the view model's fields into a new User, which MyAdvert.toLiteAd uses as the ad's owner.
 */
fun UserViewModel.toUser(): User {
    return User().also {
        it.id = id
        it.logo = logo
        it.name = name
        it.companyName = companyName
        it.phone = phone
        it.accountType = accountType
        it.emongolia = emongolia
    }
}

/**
 * Builds a listing LiteAd from the user's own advert. City and districts come from the caller and
 * are not looked up here. updateLocalData is not called, so priceText, startPriceText and
 * cityAndTimeText stay unset unless the caller calls it.
 */
fun MyAdvert.toLiteAd(city: City, districts: List<District>): LiteAd {
    return LiteAd().also {
        it.id = id
        it.user = user?.toUser()
        it.city = city
        it.districts = RealmList<District>().apply {
            districts.forEach { district -> add(district) }
        }
        it.title = title
        it.setPrice(price.toString())
        // A null startPrice becomes an empty string through the safe-call toString followed by
        // orEmpty.
        it.setStartPrice(startPrice?.toString().orEmpty())
        it.price_description = priceDescription
        it.images = RealmList<String>().apply {
            // Only each image's url is kept.
            images.forEach { item -> add(item.url) }
        }
        it.favorite_sometimes = false
        it.thumbUrl = adImage
        // The count comes from the same images list, so an advert with 3 images gets imagesCount
        // 3.
        it.imagesCount = images.size
        it.cityId = cityId
        it.description = description
        it.districtIds = RealmList<Int>().apply {
            // cityDistricts values are stored as district ids.
            cityDistricts.forEach { number -> add(number) }
        }
        it.created = createAt
        it.raised = publicationDate
        it.creditType = creditType.orEmpty()
        it.creditLink = creditLink.orEmpty()
        it.floorPlanEnabled = isFloorPlanEnabled
        it.whatsapp = whatsapp
        it.disallowChat = isDisallowChat
        it.virtualTourLink = virtualTourLink
        // The recombee source is a fixed "default" and the view type is fixed to GRID. GRID is not
        // one of the job types, so updateLocalData would format this ad through formatCityTime.
        it.recombeeSource = "default"
        it.viewType = ListingViewType.GRID.value
    }
}

/**
 * Computes the ad's display strings from its current fields using Application.instance as the
 * context. Run it again after changing price, startPrice, viewType, city, districts or raised.
 */
fun LiteAd.updateLocalData() {
    val context = Application.instance
    // priceText is set only for a positive price. A null or zero price gives a null priceText. A
    // price of 150 with isFromPrice set gives the localized "from" string, a space, then the
    // converted price.
    priceText = price
        ?.takeIf { it > BigDecimal.ZERO }
        ?.let { price ->
            val prefix = if (isFromPrice) "${context.getString(R.string.from)} " else ""
            prefix + price.convertToPriceConversation(context, currencyId)
        }
    // startPriceText is assigned only when startPrice is non-null. Otherwise it keeps whatever
    // value it had before.
    startPrice?.let { price ->
        startPriceText = CustomFormats.formatPriceWithConversion(context, price.toDouble())
    }
    // Both job view types pass raised only when isShowPublishTime is true. JOB_GRID also includes
    // the user's title, while JOB_LIST leaves it out. Any other view type hands the whole ad to
    // formatCityTime.
    cityAndTimeText = when (viewType) {
        ListingViewType.JOB_GRID.value -> context.formatGridVacancyCityTime(
            name = user?.title.orEmpty(),
            raisedDate = if (isShowPublishTime) raised else null,
            city = city,
            districts = districts.orEmpty()
        )

        ListingViewType.JOB_LIST.value -> context.formatVacancyCityTime(
            raisedDate = if (isShowPublishTime) raised else null,
            city = city,
            districts = districts.orEmpty()
        )

        else -> context.formatCityTime(this)
    }
}


/**
 * Missing text or color becomes an empty string.
 */
fun LabelRemote.toDomain() = Label(
    text = text.orEmpty(),
    color = color.orEmpty()
)

/**
 * The icon URL is found by matching iconId against AppSettings.featureIcons, which is scanned once
 * for each attribute. If nothing matches, iconUrl stays null.
 */
fun AttributeVisibleRemote.toDomain(): AttributeVisible {
    val item = AttributeVisible(iconId, measureUnit, verboseName, value, splitter)
    item.iconUrl = AppSettings.featureIcons().find { featureIcon ->
        featureIcon.id == item.iconId
    }?.iconUrl
    return item
}

fun HomePageRemote.toDomain(): HomeInfo {
    return HomeInfo(
        advertsCount = advertsCount.orEmpty(),
        advertsCountLabel = advertsCountLabel.orEmpty(),
        items = items.map { it.toDomain() }
    )
}

fun HomeItemRemote.toDomain(): HomeItem =
    when (this) {
        is HomeItemRemote.RubricViewRemote -> HomeItem.RubricView(rubrics.map { it.toDomain() })
        is HomeItemRemote.GalleryRemote -> HomeItem.Gallery(
            title = title,
            content = content.toDomain().copy(title = title)
        )
        is HomeItemRemote.RecommendationAdsRemote -> toDomain()
    }

fun HomeItemRemote.RecommendationAdsRemote.toDomain(): HomeItem.RecommendationAds {
    return HomeItem.RecommendationAds(
        title = title,
        count = count,
        nextPage = nextPage.orEmpty(),
        adverts = adverts.map { it.toDomain() }
    )
}

/**
 * A null id becomes 0 and a null title becomes an empty string. The raw showMoreTarget is resolved
 * through GalleryShowMoreTarget.fromApi.
 */
fun CustomGalleryRemote.toDomain(): CustomGallery {
    return CustomGallery(
        id = id ?: 0,
        galleryUrl = galleryUrl,
        title = title ?: "",
        showMoreTarget = GalleryShowMoreTarget.fromApi(showMoreTarget),
        recommendationsUrl = recommendationsUrl.orEmpty(),
        adverts = adverts.map { it.toDomain() }
    )
}

fun WidgetNewBuildingGalleryRemote.toDomain(): CustomGallery {
    return CustomGallery(
        id = -999,
        title = title ?: "",
        galleryUrl = url.orEmpty(),
        adverts = items.map { it.toDomain() }
    )
}

fun WidgetNewBuildingItemRemote.toDomain(): LiteAd {
    return LiteAd().apply {
        id = this@toDomain.id
        category = -999
        title = this@toDomain.title
        slug = this@toDomain.slug
        priceText = this@toDomain.price
        images = RealmList()
        thumbUrl = image
        imagesCount = 1
        description = this@toDomain.description
    }
}

/**
 * Missing coordinates stay null rather than defaulting to a point.
 */
fun DistrictRemote.toDomain(): District {
    return District().also {
        it.id = id
        it.name = name
        it.slug = slug
        it.postCodes = RealmList<Int>().apply {
            // Null codes give an empty postCodes list.
            codes?.forEach { code -> add(code) }
        }
        it.coordinates = coordinates?.toDomain()
    }
}

fun CityRemote.toDomain(serverOrder: Int = 0): City {
    return City().also {
        it.id = id
        it.name = name
        it.slug = slug
        it.serverOrder = serverOrder
        it.coordinates = coordinates?.toDomain()

        val districtsList = RealmList<District>()
        districts?.forEach { district ->
            districtsList.add(district.toDomain())
        }
        it.cityDistricts = districtsList
    }
}

fun RecentSearchesRemote.toDomain(): RecentSearches {
    return RecentSearches(
        friendlyUrl = friendlyUrl,
        title = title
    )
}

/**
 * Missing title or url becomes an empty string.
 */
fun ShopRemote.toDomain(): Shop {
    return Shop(
        title = title.orEmpty(),
        url = url.orEmpty()
    )
}

/**
 * A missing id or rubricType becomes -1, so check for -1, not null. Missing text fields become
 * empty strings and missing breadcrumbs an empty list.
 */
fun SuggestedRemote.toDomain(): Suggested {
    return Suggested(
        id = id ?: -1,
        name = name.orEmpty(),
        isHasChildren = isHasChildren,
        img = img.orEmpty(),
        rubricType = rubricType ?: -1,
        rubricTypeSlug = rubricTypeSlug.orEmpty(),
        isAutoRubric = isAutoRubric,
        isJobRubric = isJobRubric,
        isAdultRubric = isAdultRubric,
        breadcrumbs = breadcrumbs ?: emptyList()
    )
}

/**
 * Each null list becomes an empty list; shops and rubrics are converted item by item.
 */
fun SuggestCategoryRemote.toDomain(): SuggestCategory {
    return SuggestCategory(
        titles = titles ?: emptyList(),
        shops = shops?.map { it.toDomain() } ?: emptyList(),
        rubrics = rubrics?.map { it.toDomain() } ?: emptyList()
    )
}

fun NotificationSettingsRemote.toDomain(): NotificationSettings {
    return NotificationSettings(
        push = push?.map { it.toDomain() } ?: emptyList(),
        mail = mail?.map { it.toDomain() } ?: emptyList(),
        messenger = messenger?.map { it.toDomain() } ?: emptyList(),
    )
}

fun DefaultDistrictRemote.toDomain(): DefaultDistrict {
    return DefaultDistrict(
        id = id,
        name = name
    )
}

fun SettingItemRemote.toDomain(): SettingItem {
    return SettingItem(
        id = id,
        title = title,
        isDisabled = isDisabled
    )
}

fun CountryPrefixRemote.toDomain(): CountryPrefix {
    return CountryPrefix(
        name = name,
        flagUrl = flagUrl,
        phonePrefix = phonePrefix,
        phoneFormat = phoneFormat
    )
}

/**
 * notificationSettings is converted without a null check, while defaultDistrict stays null when
 * absent. Missing cityId and districtId become -1, advertImagesCount becomes 0, and missing
 * strings become empty. contactPhone is stored under the name phone.
 */
fun UserSettingsRemote.toDomain(): UserSettings {
    return UserSettings(
        notificationSettings = notificationSettings.toDomain(),
        defaultDistrict = defaultDistrict?.toDomain(),
        name = name.orEmpty(),
        email = email.orEmpty(),
        cityId = cityId ?: -1,
        districtId = districtId ?: -1,
        disabledNotifications = disabledNotifications ?: emptyList(),
        advertImagesCount = advertImagesCount ?: 0,
        showPriceChanging = showPriceChanging,
        creditAllowed = creditAllowed,
        logo = logo.orEmpty(),
        companyName = companyName.orEmpty(),
        legalName = legalName.orEmpty(),
        website = website.orEmpty(),
        accountType = accountType.orEmpty(),
        phone = contactPhone.orEmpty(),
        isEmongoliaAuthorized = isEmongoliaAuthorized,
        isEmongoliaEnable = isEmongoliaEnable
    )
}

/**
 * A null common flag becomes false and a null phrase becomes an empty string.
 */
fun ChatSuggestRemote.toDomain(): ChatSuggest {
    return ChatSuggest(
        phrase = phrase.orEmpty(),
        common = common ?: false
    )
}

/**
 * Converts in the opposite direction, building a remote request body from the domain object with
 * all five fields copied unchanged.
 */
fun ChatScam.toRemote(): ChatScamRemote {
    return ChatScamRemote(
        customerId = customerId,
        sellerId = sellerId,
        advertId = advertId,
        scammerId = scammerId,
        text = text
    )
}

fun TranslationDescriptionRemote.toDomain(): TranslationDescription {
    return TranslationDescription(
        status = status,
        description = description.orEmpty(),
        error = error
    )
}

/**
 * Builds the remote request from the body's four ids only.
 */
fun ChatTranslateBody.toRemote(): ChatTranslateRequest {
    return ChatTranslateRequest(
        id = id,
        advertId = advertId,
        customerId = customerId,
        sellerId = sellerId,
    )
}

/**
 * Missing URL, session id and session token become empty strings; success is copied as it is.
 */
fun DocsVerificationResponse.toDomain(): DocsVerification = DocsVerification(
    success = success,
    verificationUrl = verificationUrl.orEmpty(),
    sessionId = sessionId.orEmpty(),
    sessionToken = sessionToken.orEmpty()
)

/**
 * Most permissions are plain property copies. pay, cancelRemove and deferredRemove go through
 * setter methods instead.
 */
fun UserPermissionsRemote.toDomain(): UserPermissions {
    return UserPermissions().also {
        it.phone = phone
        it.whatsapp = whatsapp
        it.email = email
        it.cvForm = cvForm
        it.chat = chat
        it.delivery = delivery
        it.userChat = userChat
        it.postAd = postAd
        it.edit = edit
        it.activate = activate
        it.update = update
        it.top = top
        it.setPay(pay)
        it.setCancelRemove(cancelRemove)
        it.setDeferredRemove(deferredRemove)
    }
}

fun EmongoliaInfoRemote.toDomain(): EmongoliaInfo = EmongoliaInfo(
    isEmongoliaVerify = isEmongoliaVerify,
    verificationMessage = verificationMessage
)

/**
 * A missing count falls back to orDefault, missing page links become empty strings and missing
 * results an empty list.
 */
fun MyAdsRemote.toDomain(): MyAds = MyAds(
    count = count.orDefault(),
    next = next.orEmpty(),
    previous = previous.orEmpty(),
    results = results.orEmpty()
)

/**
 * Returns an Income only when profit, after normalizeZeroString, is neither null nor empty.
 * Otherwise the result is null, and callers must treat that as no income block.
 */
fun IncomeRemote.toDomain(): Income? =
    if (profit.normalizeZeroString().isNullOrEmpty()) {
        null
    } else {
        Income(
            profit = profit.orEmpty(),
            description = description.orEmpty(),
            title = title.orEmpty(),
            info = info.map { it.toDomain() }
        )
    }

/**
 * A null text becomes an empty string, while iconUrl is passed through as it is.
 */
fun IncomeProfitRemote.toDomain(): IncomeProfit = IncomeProfit(
    iconUrl = iconUrl,
    text = text.orEmpty()
)

/**
 * Each block is rebuilt along with its nested usage. The raw usage status is resolved through
 * MyPackagesUsageStatus.findStatus, and every other value is copied unchanged.
 */
fun MyPackagesRemote.toDomain(): MyPackages {
    return MyPackages(
        type = type,
        title = title,
        blocks = blocks.map { block ->
            MyPackagesBlock(
                blockId = block.blockId,
                type = block.type,
                title = block.title,
                userPackageId = block.userPackageId,
                expiresAt = block.expiresAt,
                packageService = block.packageService,
                usage = MyPackagesUsage(
                    adsTotal = block.usage.adsTotal,
                    adsUsed = block.usage.adsUsed,
                    status = MyPackagesUsageStatus.findStatus(
                        block.usage.status
                    ),
                    label = block.usage.label
                )
            )
        },
        showBusinessBannerPackage = showBusinessBannerPackage
    )
}
