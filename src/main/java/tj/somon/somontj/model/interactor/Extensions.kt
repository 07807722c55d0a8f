/*
 * Converts server responses into Room and Realm entities and into the models that screens use, for
 * categories, adverts and users, and adds a few UI and Remote Config helpers. Category data flows
 * from a response through toRoomCategory to an entity, then through toCategory to a Category.
 * Advert data flows from MyAdModel to MyAdvert, or from AdModel to LiteAd and then to AdItem,
 * which toAdItemAndSave may also store in Realm. Dates are read through ApiConverter, and a
 * missing or unparsable date becomes null. isViewed and toAdItemAndSave each open their own Realm
 * from SafeRealm and close it with use.
 */
package tj.somon.somontj.model.interactor

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.aldenex.helper.SingleClickListener
import io.realm.Realm
import io.realm.RealmList
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import org.joda.time.format.ISODateTimeFormat
import org.json.JSONArray
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.SyverixImage
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.UserViewModel
import tj.somon.somontj.domain.remote.AdModel
import tj.somon.somontj.domain.remote.ImagesModel
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.remote.UserRemote
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.helper.ApiConverter
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.User
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.listing.formatCityTime

/**
 * Turns a category response into a CategoryEntity under the given parent id. Each nullable flag
 * except panorama and VIN collection becomes false when absent, so the entity never stores null
 * for them. The available view types are copied into a new ArrayList. features is not passed to
 * the constructor; it is set on the built entity as the text that toString gives.
 */
@Suppress("RedundantVisibilityModifier")
inline fun CategoryResponse.toRoomCategory(parent: Int?): CategoryEntity {
    return CategoryEntity(
        id = id,
        name = name,
        slug = slug,
        path = path,
        image = image,
        advertsCount = adverts_count,
        logo = logo,
        autoTitle = auto_title,
        allowFreeStuff = allowFreeStuff,
        freeStuffRubric = freeStuffRubric,
        priceRequired = priceRequired,
        jobRubric = isJobRubric,
        serviceRubric = isServiceRubric,
        serverOrder = order,
        parent = parent,
        defaultViewType = view_types.default,
        rootParentId = rootParentId,
        availableViewTypes = arrayListOf(*view_types.available.toTypedArray()),
        isDeliveryRubric= isDeliveryRubric ?: false,
        isVirtualTourRubric = isVirtualTourRubric ?: false,
        hasItemLinkRubric = hasItemLinkRubric ?: false,
        isFloorPlanEnable = isFloorPlanEnabled ?: false,
        isPhoneHide = isPhoneHide ?: false,
        isCloudinaryVideoEnabled = isCloudinaryVideoEnabled ?: false,
        isImeiCheckEnabled = isImeiCheckEnabled ?: false,
        isExchangePossible = isExchangePossible ?: false,
        isShowOtherRegionsAdverts = showOtherRegionsAdverts ?: false,
        isPanoramaEnabled = panoramaEnabled,
        isCollectVinsEnabled = isCollectVinsEnabled
    ).apply {
        features = this@toRoomCategory.features.toString()
    }
}

/**
 * The receiver is an AppCompatDelegate night-mode value. It is applied process-wide, so it affects
 * every AppCompat activity, and both the saved and the current mode are logged first.
 */
fun Int.changeDarkMode() {
    Log.e("THEME" , "saved theme = $this current theme = ${AppCompatDelegate.getDefaultNightMode()}" )

    AppCompatDelegate.setDefaultNightMode(this)
}

/**
 * A slimmer counterpart of the full category mapping: it keeps only names, counts, rubric flags,
 * order and parentage, and carries no view types or feature flags. parent is supplied by the
 * caller.
 */
@Suppress("RedundantVisibilityModifier")
inline fun CategoryLiteResponse.toRoomCategory(parent: Int?): CategoryLiteEntity {
    return CategoryLiteEntity(
        id = id,
        name = name,
        slug = slug,
        path = path,
        image = image,
        advertsCount = adverts_count,
        priceRequired = price_required,
        jobRubric = isJobRubric,
        serviceRubric = isServiceRubric,
        serverOrder = order,
        parent = parent,
        rootParentId = rootParentId
    )
}

/**
 * Maps a stored entity back to a presentation Category. The default and available view types go
 * through ViewType.fromOrDefault, so any value it cannot resolve becomes ViewType.LINE instead of
 * failing. isPhoneHide is exposed as isCanPhoneHide.
 */
fun CategoryEntity.toCategory(): Category {
    return Category(
        id = id,
        name = name,
        slug = slug,
        path = path,
        image = image,
        advertsCount = advertsCount,
        logo = logo,
        autoTitle = autoTitle,
        allowFreeStuff = allowFreeStuff,
        freeStuffRubric = freeStuffRubric,
        priceRequired = priceRequired,
        jobRubric = jobRubric,
        serviceRubric = serviceRubric,
        serverOrder = serverOrder,
        parent = parent,
        rootParentId = rootParentId,
        defaultViewType = ViewType.fromOrDefault(defaultViewType, ViewType.LINE),
        availableViewTypes = availableViewTypes.map { ViewType.fromOrDefault(it, ViewType.LINE) },
        isVirtualTourRubric = isVirtualTourRubric,
        isDeliveryRubric = isDeliveryRubric,
        hasItemLinkRubric = hasItemLinkRubric,
        isFloorPlanEnable = isFloorPlanEnable,
        isCanPhoneHide = isPhoneHide,
        isCloudinaryVideoEnabled = isCloudinaryVideoEnabled,
        isImeiCheckEnabled = isImeiCheckEnabled,
        isExchangePossible = isExchangePossible,
        isShowOtherRegionsAdverts = isShowOtherRegionsAdverts,
        isPanoramaEnabled = isPanoramaEnabled,
        isCollectVinsEnabled = isCollectVinsEnabled,
        features = features
    )
}

/**
 * Parses the receiver as a JSON array of attribute objects and keeps their order. The text "[]"
 * gives an empty list, while text that is not an array, or an element that is not an object, makes
 * org.json throw JSONException to the caller.
 */
@Suppress("RedundantVisibilityModifier")
inline fun String.attributesFromString(): ArrayList<AdAttributeDescription> {
    val attributes = ArrayList<AdAttributeDescription>()
    val attrsArray = JSONArray(this)
    for (i in 0 until attrsArray.length()) {
        val attrJson = attrsArray.getJSONObject(i)
        val attr = AdAttributeDescription(attrJson)
        attributes += attr
    }
    return attributes
}

/**
 * Wraps the callback in SingleClickListener with the given delay in milliseconds, 2000 by default.
 * JvmOverloads lets Java callers omit the delay.
 */
@JvmOverloads
inline fun View.setSingleOnClickListener(delay: Int = 2_000, crossinline onSingleClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener(delay) {
        onSingleClick(it)
    })
}

/**
 * Only afterTextChanged is forwarded, with the whole current text, so the listener sees the
 * settled value after every edit, including programmatic ones. The before and on callbacks are
 * left empty on purpose.
 */
inline fun EditText.addAfterChangeTextListener(crossinline listener: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher{
        override fun afterTextChanged(s: Editable) { listener(s.toString()) }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    })
}

/**
 * Copies one image response into a new SyverixImage, converting its id with toInt.
 */
@Suppress("RedundantVisibilityModifier")
fun ImagesModel.toViewModel(): SyverixImage {
    val entity = SyverixImage()

    entity.id = this.id.toInt()
    entity.url = this.url
    entity.orig = this.orig
    entity.isFloorPlan = this.isFloorPlan

    return entity
}

/**
 * Builds the MyAdvert model for the user's own ad by copying fields one by one. Prices are parsed
 * into BigDecimal, dates are parsed through ApiConverter, the phone and cover image are chosen,
 * and the control descriptions are flattened.
 */
fun MyAdModel.toViewModel(apiConverter: ApiConverter): MyAdvert {
    val advert = MyAdvert()

    advert.waitingTransactions = this.waitingTransactions
    advert.currencyId = this.currencyId
    advert.placement = this.placement
    advert.id = this.id
    advert.title = this.title
    advert.slug = this.slug
    advert.salary = this.salary
    advert.isNegotiablePrice = this.isNegotiablePrice
    advert.rubric = this.rubric
    advert.description = this.description
    advert.cityId = this.city
    advert.locationId = this.location
    advert.user = this.user?.toViewModel()

    // An empty price string gives null instead of a failed BigDecimal parse; for example, "1500"
    // becomes 1500 and "" becomes null.
    advert.price = this.price?.let {
        if (it.isNotEmpty()) BigDecimal(it) else null
    }

    advert.priceDescription = this.priceDescription
    advert.cityDistricts = this.cityDistricts.toMutableList()
    advert.hitCount = this.hitCount
    advert.phoneHitCount = this.phoneHitcount
    advert.favouriteAdsCount = this.favouriteAdsCount

    // The publication date prefers the raise date. If the raise date is absent or cannot be
    // parsed, the creation date is used, so a never-raised ad shows when it was created.
    val raiseDate = parseDate(apiConverter, this.raiseDate)
    advert.publicationDate = raiseDate ?: parseDate(apiConverter, this.createdDate)
    advert.createAt = parseDate(apiConverter, this.createdDate)
    advert.isInTop = this.isInTop
    advert.topPostingBefore = this.topPostingBefore
    advert.isInPremium = this.isInPremium
    advert.premiumPostingBefore = this.premiumPostingBefore
    advert.isInPaidPosing = this.isInPaidPosing
    advert.paidPostingBefore = this.paidPostingBefore
    advert.addPostingBefore = this.addPostingBefore
    advert.isInPaid = this.isInPaid
    advert.isNotPaid = this.isNotPaid
    advert.images = this.images.map { it.toViewModel() }
    advert.status = this.status
    advert.statusDescription = this.statusDescription
    advert.moderatorComments = this.moderatorComment
    advert.followingLifting = parseDate(apiConverter, this.followingLifting)
    advert.isEditable = this.isEditable
    advert.isAllowDeferredRemove = this.isAllowDeferredRemove
    advert.deferredRemoveInfo = this.deferredRemoveInfo
    advert.isAllowCancelRemove = this.isAllowCancelRemove
    advert.isDisallowChat = this.isDisallowChat
    // The phone the ad chose wins when it is non-empty; otherwise the owner's phone is used, and
    // with no user the phone is left unset.
    if (this.chosenPhone.isNullOrEmpty().not()) {
        advert.phone = this.chosenPhone
    } else if (this.user != null) {
        advert.phone = this.user?.phone
    }

    // The first image's URL serves as the cover; with no images, adImage keeps its default.
    if (this.images.isNotEmpty()) {
        advert.adImage = this.images[0].url
    }
    advert.category = this.rubric
    advert.isPhoneHidden = this.isPhoneHide

    // When controls is null, the advert's default controls stay untouched. Each popup is reduced
    // to its message, which is null when there is no popup.
    this.controls?.let { controlModels ->
        advert.controls = controlModels.map {
            Control().apply {
                action = it.action
                info = it.info
                name = it.name
                popupMessage = it.popup?.message
                show = it.show
            }
        }.toMutableList()
    }
    advert.publishBlocks = this.publishBlocks.toMutableList()

    // A null or empty start price gives null; otherwise the text is parsed, so "200" becomes 200.
    advert.startPrice = (this.startPrice ?: "").let {
        if (it.length > 0) BigDecimal(this.startPrice.toString()) else null
    }

    advert.creditType = this.creditType
    advert.creditLink = this.creditLink
    // The credit attributes are stored as their toString text, not as a structured value.
    advert.creditAttrs = this.creditAttribute.toString()
    advert.hasDelivery = this.hasDelivery
    advert.hasOnlineViewing = this.hasOnlineViewing

    advert.whatsapp = this.whatsapp
    advert.isFloorPlanEnabled = this.isFloorPlanEnabled
    advert.isImeiChecked = this.isImeiChecked
    advert.virtualTourLink = this.virtualTourLink
    advert.cloudinaryVideo = this.cloudinaryVideo
    advert.youtubeLink = this.youtubeLink
    advert.permissions = this.permissions?.toDomain()

    advert.surveyApiUrl = this.surveyApiUrl
    advert.viewType = this.viewType

    return advert
}

/**
 * Copies a user response into the User model; emongolia is converted only when present.
 */
fun UserRemote.toEntity(): User {

    val user = User()
    user.id = this.id
    user.accountType = this.accountType
    user.companyName = this.companyName
    user.contactPhone = this.contactPhone
    user.isHasEmail = this.hasEmail
    user.joined = this.joined
    user.legalName = this.legalName
    user.isVerified = this.verified
    user.logo = this.logo
    user.name = this.name
    user.phone = this.phone
    user.website = this.website
    user.cardHeaderColour = this.cardHeaderColour
    user.emongolia = this.emongolia?.toDomain()

    return user
}

/**
 * Builds a LiteAd card for a recommendation list. It formats the price, reads favorite state from
 * Favorites and viewed state from Realm, and derives a list key and a city-and-time line. Each
 * call opens a Realm for the viewed check.
 */
fun AdModel.toLiteAd(apiConverter: ApiConverter, cityObj: City?, districts: List<District>): LiteAd {
    val liteAd = LiteAd()

    val id = this.id

    // Only a positive price gets a display text, so a price of 0 shows no price label. With
    // isPriceFrom set, 1500 is shown as "From " plus the formatted amount in the ad's currency.
    val price = BigDecimal(this.price).takeIf { it > BigDecimal.ZERO }
    val priceText = price?.let {
        val prefix = if (this.isPriceFrom) "From " else ""
        prefix + it.convertToPriceConversation(Application.instance, this.currency ?: "")
    }
    liteAd.priceText = priceText
    liteAd.setPrice(this.price)
    liteAd.inTop = this.isInTop
    liteAd.inPremium  = this.isInPremium
    liteAd.id = id
    liteAd.category = this.rubric
    liteAd.description = this.description
    // Gives keys such as "recommendation.1.42." for ad 42, on page 1 and not in top.
    liteAd.internalKey = buildInternalKey("recommendation", 1, false, id)
    liteAd.title = this.title
    liteAd.user = this.user?.toEntity()
    liteAd.cityId = this.city
    liteAd.city = cityObj
    liteAd.districts = districts.toRealmList()
    liteAd.creditType = this.creditType
    liteAd.creditLink = this.creditLink

    liteAd.districtIds = this.cityDistricts.toRealmList()
    liteAd.images = this.allImages.toRealmList()
    // The thumbnail is the first image that has a non-null URL, or null if there is none.
    liteAd.thumbUrl = this.images.mapNotNull { it.url }.firstOrNull()
    liteAd.favorite = Favorites.isFavorite(id)

    liteAd.raised = parseDate(apiConverter, this.raiseDate)
    liteAd.viewType = this.viewType

    liteAd.viewed = isViewed(id)

    liteAd.labels = this.labels
    liteAd.creditAttrs = this.creditAttribute
    liteAd.reviewsSummary = this.reviewsSummary
    liteAd.socialProof = this.socialProof

    // Must run last because formatCityTime reads the city and raise date set on liteAd above.
    liteAd.cityAndTimeText = Application.instance.formatCityTime(liteAd)

    return liteAd
}

/**
 * Reports whether a Viewed record with this ad id exists in Realm. use closes the Realm instance
 * even if the query throws.
 */
private fun isViewed(adId: Int): Boolean {
    return SafeRealm.get().realm().use { realm ->
        realm.where(Viewed::class.java).equalTo("id", adId).findFirst() != null
    }
}

/**
 * Copies the list's elements into a new unmanaged RealmList so they can be assigned to Realm model
 * fields.
 */
private fun <T> List<T>.toRealmList() = RealmList<T>().apply { addAll(this@toRealmList) }

/**
 * Joins the parts with dots and adds "top" only for top ads: ("recommendation", 1, true, 42) gives
 * "recommendation.1.42.top".
 */
private fun buildInternalKey(listIdentifier: String, adsPage: Int, top: Boolean, id: Int): String {
    return listIdentifier.plus(".").plus(adsPage).plus(".").plus(id).plus(".")
        .plus(if (top) "top" else "")
}

/**
 * A null or empty string gives null, and so does a ParseException. Any other exception from the
 * converter reaches the caller, and the parsed value is used as epoch milliseconds.
 */
private fun parseDate(apiConverter: ApiConverter, date: String?): Date? {
    return try {
        if (date.isNullOrEmpty()) null else Date(apiConverter.parseDateAsEpoch(date))
    } catch (e: ParseException) {
        null
    }
}

/**
 * A null receiver yields an empty UserViewModel rather than null. Callers that use ?. still get
 * null before this is reached.
 */
@Suppress("RedundantVisibilityModifier")
fun UserRemote?.toViewModel(): UserViewModel {
    if (this == null) return UserViewModel()
    val entity = UserViewModel()

    entity.id = this.id
    entity.accountType = this.accountType
    entity.companyName = this.companyName
    entity.contactPhone = this.contactPhone
    entity.hasEmail = this.hasEmail
    entity.joined = this.joined
    entity.legalName = this.legalName
    entity.logo = this.logo
    entity.name = this.name
    entity.phone = this.phone
    entity.verified = this.verified
    entity.website = this.website
    entity.emongolia = this.emongolia?.toDomain()

    return entity
}

/**
 * Builds a new LiteAd with every field copied from the receiver, including derived texts such as
 * priceText and cityAndTimeText, so nothing needs recomputing. Prices go through the same setters
 * that other code uses.
 */
inline fun LiteAd.cloneAd(): LiteAd {
    val liteAd = LiteAd()

    liteAd.internalKey = this.internalKey

    liteAd.id = this.id
    liteAd.order = this.order
    // A null listId becomes an empty string in the clone.
    liteAd.listId = this.listId ?: ""

    liteAd.title = this.title
    liteAd.description = this.description
    liteAd.viewType = this.viewType
    liteAd.category = this.category
    liteAd.setPrice(this.priceString)
    liteAd.priceShort = this.priceShort
    liteAd.setStartPrice(this.startPriceString)
    liteAd.price_description = this.price_description
    liteAd.isFromPrice = this.isFromPrice
    liteAd.currencyId = this.currencyId
    liteAd.images = this.images
    liteAd.thumbUrl = this.thumbUrl
    liteAd.imagesCount = this.imagesCount
    liteAd.cloudinaryVideo = this.cloudinaryVideo
    liteAd.youtubeLink = this.youtubeLink
    liteAd.floorPlanEnabled = this.isFloorPlanEnabled
    liteAd.virtualTourLink = this.virtualTourLink
    liteAd.cityId = this.cityId
    liteAd.city = this.city
    liteAd.districtIds = this.districtIds
    liteAd.districts = this.districts
    liteAd.coordinates = this.coordinates
    liteAd.status = this.status
    liteAd.notPaid = this.isNotPaid

    liteAd.deferred_remove_info = this.deferred_remove_info
    liteAd.created = this.created
    liteAd.raised = this.raised
    liteAd.showPublishTime = this.isShowPublishTime
    liteAd.user = this.user
    liteAd.phoneHidden = this.isPhoneHidden
    liteAd.whatsapp = this.whatsapp
    liteAd.disallowChat = this.isDisallowChat

    liteAd.creditType = this.creditType
    liteAd.creditAttrs = this.creditAttrs
    liteAd.creditLink = this.creditLink

    liteAd.inPremium  = this.isInPremium
    liteAd.inTop = this.isInTop
    liteAd.viewed = this.isViewed
    liteAd.favorite = this.isFavorite
    liteAd.favorite_sometimes = this.isFavorite_sometimes
    liteAd.hidden = this.isHidden
    liteAd.newAd = this.isNewAd

    liteAd.jobRubric = this.isJobRubric
    liteAd.serviceRubric = this.isServiceRubric

    liteAd.priceText = this.priceText
    liteAd.startPriceText = this.startPriceText
    liteAd.cityAndTimeText = this.cityAndTimeText
    liteAd.labels = this.labels

    liteAd.attrsVisible = this.attrsVisible
    liteAd.recombeeSource = this.recombeeSource
    liteAd.reviewsSummary = this.reviewsSummary
    liteAd.socialProof = this.socialProof

    return liteAd
}

/**
 * Converts a list card into an AdItem for screens that open the full ad before its details are
 * loaded. Prices are passed as plain strings, each image URL is wrapped in an AdImage tied to the
 * ad id, and the user becomes an Author. The item is tagged with from_lite_ad.
 */
inline fun LiteAd.toAdItem(): AdItem {
    return AdItem().apply {
        id = this@toAdItem.id
        title = this@toAdItem.title
        setPrice(this@toAdItem.price?.toPlainString())
        setStartPrice(this@toAdItem.startPrice?.toPlainString())
        currencyId = this@toAdItem.currencyId
        priceDescription = this@toAdItem.price_description
        isPriceFrom = this@toAdItem.isFromPrice
        thumbUrl = this@toAdItem.thumbUrl
        imagesCount = this@toAdItem.imagesCount
        city = this@toAdItem.cityId
        notPaid = this@toAdItem.isNotPaid
        status = this@toAdItem.status
        // createdDate is written as a full ISO-8601 string with milliseconds and offset, using
        // Joda's default zone; with no created date it stays unset.
        this@toAdItem.created?.time?.let { createdDate = ISODateTimeFormat.dateTime().print(it) }
        raiseDate = this@toAdItem.raised
        description = this@toAdItem.description
        creditType = this@toAdItem.creditType
        creditLink = this@toAdItem.creditLink
        floorPlanEnabled = this@toAdItem.isFloorPlanEnabled
        virtualTourLink = this@toAdItem.virtualTourLink
        disallowChat = this@toAdItem.isDisallowChat
        setPremium(this@toAdItem.isInPremium)
        in_top = this@toAdItem.isInTop
        setImages(RealmList<AdImage>().apply {
            addAll(this@toAdItem.images.map { AdImage(it, false, this@toAdItem.id) })
        })
        coordinates = this@toAdItem.coordinates
        category = this@toAdItem.category
        hidePhone = this@toAdItem.isPhoneHidden
        cloudinaryVideo = this@toAdItem.cloudinaryVideo
        videoLink = this@toAdItem.youtubeLink
        author = this@toAdItem.user?.toAuthor()
        labels = this@toAdItem.labels
        withTag("from_lite_ad")
    }
}

/**
 * Converts the card and writes it to Realm only when no AdItem with that id is stored yet, so
 * richer stored data is never overwritten. The unmanaged item is returned either way.
 */
inline fun LiteAd.toAdItemAndSave(): AdItem {
    return toAdItem().also { adItem ->
        SafeRealm.get().realm().use { it.executeTransaction { realm: Realm ->
            val savedInRealm = realm.where(AdItem::class.java).equalTo("id", adItem.id).findFirst() != null
            // The existence check above means copyToRealmOrUpdate only ever inserts here.
            if (!savedInRealm) realm.copyToRealmOrUpdate(adItem)
        } }
    }
}

/**
 * Copies the user's identity and contact fields into an Author; emongolia is passed through
 * unchanged.
 */
inline fun User.toAuthor(): Author {
    val user = this
    return Author().apply {
        id = user.id
        name = user.name
        legalName = user.legalName
        phone = user.phone
        email = user.email
        companyName = user.companyName
        whatsapp = user.whatsapp
        logo = user.logo
        contactPhone = user.contactPhone
        joined = user.joined
        telegram = user.telegram
        hasEmail = user.isHasEmail
        ok = user.ok
        website = user.website
        viber = user.viber
        facebook = user.facebook
        verified = user.isVerified
        instagram = user.instagram
        accountType = user.accountType
        emongoliaInfo = user.emongolia
    }
}

/**
 * Starts an asynchronous fetch-and-activate and logs the outcome on the main thread. The task
 * result is true when newly fetched values were activated. Only exceptions thrown while starting
 * the fetch are caught here; a failed task is just logged.
 */
inline fun FirebaseRemoteConfig.fetchWithLog() {
    try {
        fetchAndActivate()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Timber.d("Config params updated: $updated")
                } else {
                    Timber.d("Config params not updated")
                }
            }
    } catch (e: Exception) {
        Timber.d("Config fetching error ${e.localizedMessage}")
    }
}

/**
 * Updates this AdItem in place from the user's edited advert and returns the same object. If the
 * receiver is a managed Realm object, the caller must be inside a write transaction.
 */
inline fun AdItem.updateFrom(myAdvert: MyAdvert): AdItem {
    return apply {
        id = myAdvert.id
        title = myAdvert.title
        setPrice(myAdvert.price?.toString())
        salary = myAdvert.salary
        currency = myAdvert.currency
        priceDescription = myAdvert.priceDescription
        isNegotiablePrice = myAdvert.isNegotiablePrice
        currencyId = myAdvert.currencyId
        status = myAdvert.status
        thumbUrl = myAdvert.adImage

        // Update placement
        placement = RealmList<Placement>().apply { myAdvert.placement?.let { addAll(it) } }

        // Update statusDescription
        statusDescription.apply {
            // statusDescription keeps its existing list object. Clearing it first stops repeated
            // updates from piling up duplicate entries.
            clear()
            addAll(myAdvert.statusDescription)
        }

        // Update waitingTransactions
        waitingTransactions = RealmList<WaitingTransaction>().apply { myAdvert.waitingTransactions?.let { addAll(it) } }
    }
}
