/*
 * Drives the final page of the advert wizard from a draft item kept in Realm. initialize loads the
 * profile, the category and its attributes, then bindComponents redraws the page from mode and
 * featureIndex. steps() derives the step order from the category flags and the account type.
 * goToNextScreen, switchMode and the edit-row callbacks move through that order, saving the
 * position to the view each time. Value callbacks write straight into the draft inside Realm
 * transactions, and attribute values live as one JSON object string in draftItem.attributes.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import android.content.res.Resources
import com.aldenex.ResourcesProvider
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.models.domain.ValueType
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import moxy.InjectViewState
import org.json.JSONArray
import org.json.JSONObject
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.utils.Views

/**
 * Last step of the legacy post-ad wizard. The fields filled on earlier steps are shown as edit
 * components; one active component asks for the current value: each category attribute in turn
 * (FEATURE mode, featureIndex), then the reference number/item link, virtual tour and delivery
 * where the category has them, and last the contacts (CONTACT mode), whose button publishes the
 * draft. Every "next" validates the whole draft on the server first.
 */
@InjectViewState
class AdFinalStepPresenter @Inject constructor(
    private val resources: ResourcesProvider,
    featureToggleProvider: FeatureToggleProvider,
    profileInteractor: ProfileInteractor,
    categoryInteractor: CategoryInteractor,
    commonRepository: CommonRepository,
    private val settingsInteractor: SettingsInteractor,
    private val cityInteractor: CityInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
) : BaseAdPresenter<AdFinalStepContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker,
    featureToggleProvider,
), AdFinalStepContract.Presenter {

    /**
     * Restored by the fragment from the saved screen mode before initialize runs.
     */
    var featureIndex: Int = 0

    /**
     * The current step; with featureIndex it picks the active component and which steps above it
     * are listed as done.
     */
    private var mode: ScreenMode = ScreenMode.FEATURE
    /**
     * Null until initialize succeeds or when the category lookup is empty; its flags then read as
     * false, except isCanPhoneHide, which falls back to true.
     */
    private var category: Category? = null
    /**
     * Empty until initialize succeeds, so steps() offers no FEATURE step before then.
     */
    private var attributes: List<AdAttributeDescription> = emptyList()

    /**
     * Set by the contacts' final button: the next clean validation publishes the draft.
     */
    private var isPublishing = false

    /**
     * Only stores the mode; nothing is redrawn until bindComponents, which resets a mode this
     * category has no step for.
     */
    fun setScreenMode(mode: ScreenMode) {
        this.mode = mode
    }

    /**
     * Zips three loads so the page is built once, after all of them arrive. The category Maybe
     * becomes a list of zero or one element, so a missing category still lets the zip complete.
     * Any failure goes to processError, and nothing is bound.
     */
    fun initialize() {
        val categoryId = draftItem.category
        addToDisposable(
            Singles.zip(
                getProfileSingle(),
                categoryInteractor.getCategory(categoryId).map { listOf(it) }.toSingle(emptyList()),
                categoryInteractor.getMapAttributesByCategoryId(categoryId),
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally { viewState.showLoadingProgress(false) }
                .subscribe({ (profile, categories, attributes) ->
                    this.profile = profile
                    this.category = categories.firstOrNull()
                    // The map keys are dropped; the order of the values is the order of the
                    // FEATURE steps, and featureIndex indexes this list.
                    this.attributes = attributes.values.toList()
                    bindComponents()
                }, ::processError),
        )
    }

    /**
     * False before initialize succeeds, since attributes is still empty then.
     */
    fun hasGeoPointFeature(): Boolean = attributes.any { it.isGeoAttrDescription }

    // --- steps ---

    private fun steps(): List<ScreenMode> = buildList {
        // Example: a delivery category with attributes, for a non-business account and no item
        // links, gives FEATURE, DELIVERY, CONTACT. CONTACT is added unconditionally, so the list
        // is never empty and first() below cannot fail.
        if (attributes.isNotEmpty()) add(ScreenMode.FEATURE)
        // A business account gets this step in any category; other accounts only where the
        // category has item links.
        if (isBusinessAccount() || category?.hasItemLinkRubric == true) add(ScreenMode.REF_LINK)
        if (category?.isVirtualTourRubric == true) add(ScreenMode.VIRTUAL_TOUR)
        if (category?.isDeliveryRubric == true) add(ScreenMode.DELIVERY)
        add(ScreenMode.CONTACT)
    }

    private fun bindComponents() {
        // Recomputed on each redraw, since the profile and the category decide the steps.
        val steps = steps()
        // A saved mode this category has no step for starts the screen over.
        if (mode !in steps || (mode == ScreenMode.FEATURE && featureIndex !in attributes.indices)) {
            // Example: a saved FEATURE index 5 for a category with three attributes falls back to
            // the first step, index 0.
            mode = steps.first()
            featureIndex = 0
        }
        // The page is rebuilt from scratch each time: finished fields first, then the one active
        // component.
        viewState.clearComponents()
        addEditComponents(steps)
        addActiveComponent()
        // The contacts step has its own final button, onBtnFinalActionClicked, so the generic next
        // button is hidden there.
        viewState.showNextActionButton(mode != ScreenMode.CONTACT)
    }

    private fun addEditComponents(steps: List<ScreenMode>) {
        val item = draftItem
        category?.let { viewState.addEditComponent(R.string.category, it.name, FieldKey.CATEGORY) }
        // Gallery photos and floor plans share one table and differ by the isFloorPlan flag
        // queried in images().
        val images = images(floorPlan = false)
        if (images.isNotEmpty()) viewState.addEditPhotoComponent(FieldKey.PHOTO, images.map(::AdEditPhotoItem))
        // An empty title, or "AutoTitle" in any letter case, gets no row.
        item.title?.takeIf { it.isNotEmpty() && !it.equals("AutoTitle", ignoreCase = true) }?.let {
            viewState.addEditComponent(R.string.ad_title_desc_screen_title, it, FieldKey.TITLE)
        }
        item.price?.let {
            // Job categories label the same price field as salary.
            viewState.addEditComponent(if (isJobStep()) R.string.salary else R.string.price, it.toPlainString(), FieldKey.PRICE)
        }
        item.description?.takeIf { it.isNotEmpty() }?.let {
            viewState.addEditComponent(R.string.description, it, FieldKey.DESC)
        }
        if (item.vinDocuments.isNotEmpty()) viewState.addEditVinComponent(FieldKey.VIN, item.vinDocuments)
        // The floor-plan row appears whenever the category enables it, even with no image;
        // firstOrNull then passes null.
        if (category?.isFloorPlanEnable == true) {
            viewState.addFloorPlanComponent(FieldKey.FLOOR_PLAN, images(floorPlan = true).firstOrNull())
        }
        item.cloudinaryVideo?.let { viewState.addVideoComponent(FieldKey.YOUTUBE, it) }
        // The row text prefers the geocoded coordinates title over the location filter's name.
        item.getLocationFilter()?.let {
            viewState.addEditComponent(R.string.location, item.coordinatesTitle ?: it.name, FieldKey.GEO)
        }
        // Attributes before the active one (all of them once the features are done).
        val doneFeatures = if (mode == ScreenMode.FEATURE) attributes.take(featureIndex) else attributes
        // Geo attributes get no row of their own; the GEO row above already shows the draft's
        // place.
        doneFeatures.filterNot { it.isGeoAttrDescription }.forEach {
            // it.name is the attribute key that onEditFeatureFieldClicked matches to find the step
            // again.
            viewState.addFeatureEditComponent(it.verboseName.orEmpty(), caption(it), FieldKey.FEATURE, it.name)
        }
        // Only steps before the current one are listed as done. Example: in DELIVERY with steps
        // FEATURE, REF_LINK, DELIVERY, CONTACT, the reference row is added but no delivery row.
        // FEATURE and CONTACT fall to else, since attributes were handled above.
        steps.takeWhile { it != mode }.forEach {
            when (it) {
                ScreenMode.REF_LINK ->
                    viewState.addEditComponent(R.string.ad_component_article, item.article, FieldKey.REFERENCE_NUMBER)
                ScreenMode.VIRTUAL_TOUR ->
                    viewState.addEditComponent(R.string.ad_component_virtual_tour, item.virtualTourLink, FieldKey.VIRTUAL_TOUR)
                ScreenMode.DELIVERY -> viewState.addEditDeliveryComponent(item.isHasDelivery)
                else -> Unit
            }
        }
    }

    private fun addActiveComponent() {
        val item = draftItem
        when (mode) {
            ScreenMode.FEATURE -> {
                // bindComponents has already reset featureIndex into attributes.indices, so this
                // lookup stays in range.
                val attribute = attributes[featureIndex]
                when (attribute.valueType) {
                    // Saved coordinates, if any, become the starting point, together with their
                    // title.
                    ValueType.GEO -> viewState.addGeoActiveComponent(
                        attribute.verboseName.orEmpty(),
                        item.coordinates?.let { GeoPoint(item.coordinatesTitle, LatLng(it.latitude, it.longitude)) },
                    )
                    // Picking a value goes to onSingleChooseItemSelected, which saves it and
                    // triggers the next action at once.
                    ValueType.SINGLE_CHOICE, ValueType.SINGLE_INTEGER_CHOICE, ValueType.SINGLE_FLOAT_CHOICE ->
                        viewState.addActiveSingleChooseList(attribute, choices(attribute))
                    // Multiple choice stays on the step; each toggle goes through
                    // onMultiChooseItemSelected.
                    ValueType.MULTIPLE_CHOICE, ValueType.MULTIPLE_INTEGER_CHOICE ->
                        viewState.fillMultipleChooseList(attribute, choices(attribute))
                    else -> viewState.addFeatureActiveComponent(
                        attribute,
                        attributeValue(attribute.name),
                        attribute.valueType == ValueType.STRING,
                    )
                }
            }
            // The third argument tells the component whether the category has item links; a
            // business account reaches this step even when it has none.
            ScreenMode.REF_LINK -> viewState.addReferenceLinkComponent(
                item.article,
                item.itemLink,
                category?.hasItemLinkRubric == true,
            )
            ScreenMode.VIRTUAL_TOUR -> viewState.addVirtualTourComponent(item.virtualTourLink)
            ScreenMode.DELIVERY -> viewState.addDeliveryComponent(item.isHasDelivery)
            else -> viewState.addMapContactComponent(
                MapContactPageInfo(
                    isBusinessAccount(),
                    isJobStep(),
                    item.author,
                    item.isHidePhone,
                    item.isDisallowChat,
                    category?.isCanPhoneHide ?: true,
                    item.whatsapp.orEmpty(),
                ),
            )
        }
    }

    /**
     * Moves to the next attribute, or to the next step once the attributes are done.
     */
    override fun goToNextScreen(errorEventName: String?) {
        // Example: with three attributes, featureIndex 1 becomes 2; at index 2 the mode moves to
        // the step after FEATURE, with index 0. On the last step, CONTACT, getOrNull finds nothing
        // and the call returns with no change and no redraw.
        val steps = steps()
        if (mode == ScreenMode.FEATURE && featureIndex + 1 < attributes.size) {
            featureIndex++
        } else {
            // A mode missing from steps gives indexOf -1, so +1 lands on the first step.
            val next = steps.getOrNull(steps.indexOf(mode) + 1) ?: return
            mode = next
            featureIndex = 0
        }
        // The view receives the new position before the redraw.
        viewState.saveCurrentMode(mode, featureIndex)
        bindComponents()
    }

    /**
     * Jump used by the edit rows; bindComponents still resets a mode or index that does not apply
     * to this category.
     */
    private fun switchMode(mode: ScreenMode, featureIndex: Int = 0) {
        this.mode = mode
        this.featureIndex = featureIndex
        viewState.saveCurrentMode(mode, featureIndex)
        bindComponents()
    }

    /**
     * The server's answer to a validation: the active attribute alone in FEATURE mode, the
     * active component otherwise. A clean answer after the final button publishes the draft.
     */
    fun validateErrors(errorJson: JSONObject) {
        // The flag is read and cleared at once, so it covers only the first answer after the final
        // button; a later answer from a plain next cannot publish.
        val publishing = isPublishing
        isPublishing = false
        when {
            // Only an empty error object publishes; an answer with errors while publishing falls
            // through and is shown like any other.
            publishing && errorJson.length() == 0 -> publish()
            // In FEATURE mode only the active attribute is passed, keyed by its name, as the one
            // to match the errors against.
            mode == ScreenMode.FEATURE && featureIndex in attributes.indices -> {
                val attribute = attributes[featureIndex]
                viewState.validateFeatureErrors(errorJson, mapOf(attribute.name to attribute))
            }
            else -> viewState.validateErrors(errorJson, mode)
        }
    }

    fun onBtnFinalActionClicked() {
        val email = draftItem.author?.email
        // A job advert without its phone is reached by email only, so the email is required.
        if (isJobStep() && draftItem.isHidePhone && email.isNullOrBlank()) {
            // The error is shown and nothing is validated or published.
            viewState.showEmptyEmailError(resources.getString(R.string.ad_contact_empty_email))
            return
        }
        // Set just before the next action, so that a clean answer reaching validateErrors
        // publishes.
        isPublishing = true
        onNextActionClicked()
    }

    /**
     * Creates the advert, then pairs it with its category parents. A failure loading the parents
     * yields an empty list instead of failing the publish, while a failure to create goes to
     * processError.
     */
    private fun publish() {
        val categoryId = draftItem.category
        addToDisposable(
            createAdItem(draftItem)
                .flatMap { ad ->
                    categoryInteractor.getParents(categoryId)
                        .onErrorReturnItem(emptyList())
                        .observeOn(schedulers.ui())
                        .map { parents -> ad to parents }
                }
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally { viewState.showLoadingProgress(false) }
                .subscribe({ (ad, parents) ->
                    // The next advert starts its final step from the first attribute again.
                    viewState.saveCurrentMode(ScreenMode.FEATURE, 0)
                    // The same advert id opens the success screen and tags the payment analytics
                    // data.
                    viewState.openSuccessScreen(ad.id, PaymentAnalyticsData(ad.id, parents))
                }, ::processError),
        )
    }

    // --- edit components ---

    fun onEditFieldClicked(key: FieldKey) {
        // Keys for steps of this page switch the step in place; category, geo and the other fields
        // open their own screens.
        when (key) {
            FieldKey.CATEGORY -> viewState.openCategoryScreen(type.id, draftItem.id, type, true)
            FieldKey.GEO -> viewState.openGeo(draftItem)
            FieldKey.REFERENCE_NUMBER, FieldKey.ITEM_LINK -> switchMode(ScreenMode.REF_LINK)
            FieldKey.VIRTUAL_TOUR -> switchMode(ScreenMode.VIRTUAL_TOUR)
            FieldKey.DELIVERY -> switchMode(ScreenMode.DELIVERY)
            else -> viewState.openScreenInEditMode(draftItem.id, type, key)
        }
    }

    /**
     * When isFeature is false or no attribute has that name (indexOfFirst gives -1), the click is
     * handled as a plain field by onEditFieldClicked.
     */
    fun onEditFeatureFieldClicked(key: FieldKey, attributeKey: String, isFeature: Boolean) {
        val index = attributes.indexOfFirst { it.name == attributeKey }
        if (isFeature && index >= 0) switchMode(ScreenMode.FEATURE, index) else onEditFieldClicked(key)
    }

    // --- attributes ---

    private fun attributesJson(): JSONObject =
        draftItem.attributes?.takeIf { it.isNotEmpty() }?.let(::JSONObject) ?: JSONObject()

    /**
     * Reads one value from the same attributes string through AdItem.getAttributesMap; null when
     * the key is absent.
     */
    private fun attributeValue(name: String): String? = AdItem.getAttributesMap(draftItem.attributes)[name]

    private fun choices(attribute: AdAttributeDescription) =
        Views.getAvailableValues(attribute, attribute.filterChoices, false, null)

    /**
     * What an edit component shows for an attribute: the captions of the chosen keys.
     */
    private fun caption(attribute: AdAttributeDescription): String? {
        // No saved value gives no caption.
        val value = attributeValue(attribute.name) ?: return null
        // Example: a single choice stored as "3" shows filterChoices["3"], or "3" itself when
        // there is no caption. A multiple choice stored as ["1","4"] shows both captions joined
        // with ", ". Keys without a caption are dropped, and a value that is not a JSON array is
        // shown raw.
        return when (attribute.valueType) {
            ValueType.SINGLE_CHOICE, ValueType.SINGLE_INTEGER_CHOICE, ValueType.SINGLE_FLOAT_CHOICE ->
                attribute.filterChoices[value] ?: value
            ValueType.MULTIPLE_CHOICE, ValueType.MULTIPLE_INTEGER_CHOICE -> runCatching {
                val keys = JSONArray(value)
                (0 until keys.length()).mapNotNull { attribute.filterChoices[keys.get(it).toString()] }.joinToString()
            }.getOrDefault(value)
            else -> value
        }
    }

    /**
     * The whole object is written back as one string in one Realm transaction, so every caller
     * reads, changes and saves the full object.
     */
    private fun saveAttributes(json: JSONObject) {
        realm.executeTransaction { draftItem.attributes = json.toString() }
    }

    fun onEditTextComponentTextChanged(key: String, value: String?) {
        val json = attributesJson()
        // A null or empty value removes the key, so a cleared field leaves no empty string behind.
        if (value.isNullOrEmpty()) json.remove(key) else json.put(key, value)
        saveAttributes(json)
        trackPostAdInput()
    }

    fun onSingleChooseItemSelected(key: String?, value: StringValue?) {
        // A null key or value is ignored, with nothing saved and no move.
        if (key == null || value == null) return
        // JSONObject.put returns the same object, so the updated map is what gets saved.
        saveAttributes(attributesJson().put(key, value.key))
        onNextActionClicked()
    }

    fun onMultiChooseItemSelected(key: String?, value: StringValue?, isSelected: Boolean?) {
        if (key == null || value == null) return
        val json = attributesJson()
        // Stored entries are read as strings so they compare with value.key; a missing key or one
        // that is not an array counts as nothing chosen.
        val chosen = json.optJSONArray(key)?.let { array -> (0 until array.length()).map { array.get(it).toString() } }
            ?: emptyList()
        // Example: with ["1","4"], selecting "4" again keeps ["1","4"] through distinct, and
        // deselecting "1" gives ["4"]. A null isSelected counts as a deselect.
        val keys = if (isSelected == true) (chosen + value.key).distinct() else chosen - value.key
        // An empty selection removes the key instead of storing [].
        if (keys.isEmpty()) json.remove(key) else json.put(key, JSONArray(keys))
        saveAttributes(json)
    }

    // --- location ---

    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        // Only stored; the page is not redrawn here.
        realm.executeTransaction { draftItem.setLocationFilter(locationFilter) }
    }

    /**
     * A null latLng leaves the draft as it is, but the page is still redrawn.
     */
    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        if (latLng != null) {
            realm.executeTransaction {
                // The new Coordinates are copied into the Realm, and the managed copy is linked to
                // the draft in the same transaction as the title.
                draftItem.coordinates = it.copyToRealm(Coordinates(latLng.latitude, latLng.longitude))
                draftItem.coordinatesTitle = title
            }
        }
        bindComponents()
    }

    /**
     * Clears both fields together; unlike onGeoDataRetrieved, no redraw follows.
     */
    fun geoPointClearClicked() {
        realm.executeTransaction {
            draftItem.coordinates = null
            draftItem.coordinatesTitle = null
        }
    }

    fun onGeoCoderClicked(resources: Resources, geoPoint: GeoPoint, citiesMap: Map<City, List<District>>) {
        // A new empty Coordinates is passed when the draft has none.
        viewState.openGeoCoderScreen(draftItem, geoPoint, draftItem.coordinates ?: Coordinates())
    }

    // --- texts, price and extras ---

    fun onTitleChanged(title: String?) = realm.executeTransaction { draftItem.title = title }

    fun onDescriptionChanged(desc: String?) = realm.executeTransaction { draftItem.description = desc }

    fun onPriceChanged(price: String?) = realm.executeTransaction { draftItem.setPrice(price) }

    /**
     * The flag and the price are written in one transaction; only the Free flag also switches the
     * active price field on the view.
     */
    fun priceAttributesChanged(type: PriceAttributeType, isChecked: Boolean, price: String?) {
        realm.executeTransaction {
            when (type) {
                is PriceAttributeType.Free -> draftItem.isFreeStuff = isChecked
                is PriceAttributeType.Negotiable -> draftItem.isNegotiablePrice = isChecked
                is PriceAttributeType.Exchange -> draftItem.isExchange = isChecked
                is PriceAttributeType.From -> draftItem.isPriceFrom = isChecked
            }
            draftItem.setPrice(price)
        }
        if (type is PriceAttributeType.Free) viewState.disableActivePrice(isChecked)
    }

    fun onItemLinkChanged(link: String?) = realm.executeTransaction { draftItem.itemLink = link }

    fun onReferenceNumberChanged(ref: String?) = realm.executeTransaction { draftItem.article = ref }

    fun onVirtualTourLinkChanged(link: String) = realm.executeTransaction { draftItem.virtualTourLink = link }

    fun onDeliverySwitcherChanged(isAdDeliveryAvailable: Boolean) =
        realm.executeTransaction { draftItem.isHasDelivery = isAdDeliveryAvailable }

    // --- contacts ---

    fun onUserNameChanged(text: String) = realm.executeTransaction { draftItem.author?.name = text }

    /**
     * When the draft has no author, the write does nothing.
     */
    fun onEmailChanged(text: String) = realm.executeTransaction { draftItem.author?.email = text }

    fun onPhoneClicked() = showPhones(PhoneType.PHONE)

    /**
     * A business account picks its WhatsApp number; anyone else offers the advert's phone.
     */
    fun onWhatsAppSelected(isSelected: Boolean) {
        if (isBusinessAccount()) {
            showPhones(PhoneType.WHATSAPP)
        } else {
            realm.executeTransaction {
                // Checked stores the advert's phone, or the author's phone when the advert has
                // none; unchecked clears it.
                draftItem.whatsapp = if (isSelected) draftItem.phone ?: draftItem.author?.phone else null
            }
        }
    }

    /**
     * Lists the profile's phones, or none when the profile has no list, in a chooser for the given
     * phone type.
     */
    private fun showPhones(phoneType: PhoneType) {
        addToDisposable(
            getProfileSingle()
                .observeOn(schedulers.ui())
                .subscribe({ profile ->
                    val phones = profile.allPhones.orEmpty().toMutableList()
                    // WhatsApp can be left without a number: "none" comes first.
                    if (phoneType == PhoneType.WHATSAPP) {
                        // The same string is matched in onPhoneSelected to store no number.
                        phones.add(0, resources.getString(R.string.create_new_advert_whatsapp_empty))
                    }
                    viewState.showChoosePhonesDialog(phones.toTypedArray(), phoneType)
                }, ::processError),
        )
    }

    /**
     * Picking the "none" entry for WhatsApp stores null, while the view still receives the picked
     * text.
     */
    fun onPhoneSelected(phone: String, phoneType: PhoneType) {
        realm.executeTransaction {
            when (phoneType) {
                PhoneType.PHONE -> draftItem.phone = phone
                PhoneType.WHATSAPP -> draftItem.whatsapp =
                    phone.takeUnless { it == resources.getString(R.string.create_new_advert_whatsapp_empty) }
            }
        }
        viewState.bindPhone(phone, phoneType)
    }

    /**
     * Only email and phone with email keep the current chat setting; the other three contact
     * choices set both flags.
     */
    fun onlyEmailSelected() = setContactMode(hidePhone = true, disallowChat = draftItem.isDisallowChat)

    fun phoneAndEmailSelected() = setContactMode(hidePhone = false, disallowChat = draftItem.isDisallowChat)

    fun phoneAndChatSelected() = setContactMode(hidePhone = false, disallowChat = false)

    fun onlyPhoneSelected() = setContactMode(hidePhone = false, disallowChat = true)

    fun onlyChatSelected() = setContactMode(hidePhone = true, disallowChat = false)

    /**
     * Both flags are written in one transaction, so the draft never holds half of a choice.
     */
    private fun setContactMode(hidePhone: Boolean, disallowChat: Boolean) {
        realm.executeTransaction {
            draftItem.isHidePhone = hidePhone
            draftItem.disallowChat = disallowChat
        }
    }

    /**
     * The Realm query filters by advert id and floor-plan flag, and the results are then sorted by
     * localOrder in memory.
     */
    private fun images(floorPlan: Boolean): List<AdImage> =
        realm.where(AdImage::class.java)
            .equalTo("mAdvertId", draftItem.id)
            .equalTo("isFloorPlan", floorPlan)
            .findAll()
            .sortedBy { it.localOrder }
}
