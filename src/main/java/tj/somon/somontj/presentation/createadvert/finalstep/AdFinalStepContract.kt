package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.viewstate.strategy.alias.OneExecution
import org.json.JSONObject
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.ui.geopoint.GeoPoint

interface AdFinalStepContract {

    /**
     * Every method of this view, and of any sub-view, runs once on each attached view and is then
     * dropped. It is not replayed when a view reattaches. A call made while no view is attached
     * waits and is delivered on the next attach. A recreated view therefore gets none of the
     * earlier add*Component calls back, and the presenter has to send them again.
     */
    @OneExecution
    interface View : IBaseAdView {

        /**
         * Like the other open* calls, this is one-shot under the interface strategy. A reattached
         * view does not open the screen a second time.
         */
        fun openGeo(draftItem: AdItem)

        fun openCategoryScreen(
            rubricTypeId: Int,
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean,
        )

        fun disableActivePrice(disable: Boolean)

        fun showEmptyEmailError(error: String)

        /**
         * Adds 'active' edit component, opens field screen on item click
         *
         * [title] Title displayed for label
         *
         * [value] Value displayed for label
         *
         * [key] Field key, used for navigation and internal associations
         */
        fun addEditComponent(title: Int, value: String?, key: FieldKey)

        /**
         * Adds 'active' edit component, opens field screen on item click
         *
         * [title] Title displayed for label
         *
         * [value] Value displayed for label
         *
         * [key] Field key, used for navigation and internal associations
         */
        fun addEditComponent(title: String, value: String?, key: FieldKey)

        fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>)

        fun addEditVinComponent(key: FieldKey, vins: List<Vin>)

        fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?)

        fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?)

        fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey)

        /**
         * Adds feature component, opens list screen on item click
         *
         * [description] Attributes description
         * Key of this attribute will be used to get attribute id and values
         *
         * [value] Value displayed for title/label
         *
         * [useMultiLine] Multi-line mode for title/label
         */
        fun addFeatureActiveComponent(
            description: AdAttributeDescription,
            value: String?,
            useMultiLine: Boolean,
        )

        /**
         * Adds feature component, doesn't open anything on item click
         * Opens list screen only on action icon click
         *
         * [title] Title displayed for title/label
         *
         * [value] Value displayed for value
         *
         * [key] Field key, used when open field screen on icon click
         *
         * [attrKey] Attribute key, used when open list screen on icon click
         */
        fun addFeatureEditComponent(
            title: String,
            value: String?,
            key: FieldKey,
            attrKey: String,
        )

        /**
         * Adds advert's description component
         *
         * [title] Primary displayed text
         *
         * [titleMaxLength] Title's max length
         *
         * [description] Secondary displayed text
         *
         * [isAutoTitle] Enables/shows 'generate title automatically' switch
         */
        fun addTitleDescriptionComponent(
            title: String?,
            titleMaxLength: Int,
            description: String?,
            isAutoTitle: Boolean,
        )

        /**
         * The single-choose list is added as a component, while the multiple-choose list is
         * filled. Both are keyed by the attribute in description.
         */
        fun addActiveSingleChooseList(description: AdAttributeDescription, items: List<StringValue>)

        fun fillMultipleChooseList(description: AdAttributeDescription, items: List<StringValue>)

        fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?)

        fun addPriceComponent(
            price: Price,
            types: List<PriceAttributeType>,
        )

        /**
         * Adds reference link component
         *
         * [article] Primary displayed text
         *
         * [itemLink] Link customer can go to
         *
         * [showItemLink] Hide/show item link
         */
        fun addReferenceLinkComponent(article: String?, itemLink: String?, showItemLink: Boolean)

        /**
         * Adds description component with [desc]
         */
        fun addDescriptionComponent(desc: String?)

        /**
         * Adds virtual tour component with [link]
         */
        fun addVirtualTourComponent(link: String?)

        fun addDeliveryComponent(isChecked: Boolean)

        fun addEditDeliveryComponent(isChecked: Boolean)

        fun addMapContactComponent(pageInfo: MapContactPageInfo)

        /**
         * Commands are replayed in the order they were queued. A clear queued while detached
         * therefore runs before any add calls queued after it.
         */
        fun clearComponents()

        fun openGeoCoderScreen(draftItem: AdItem, geoPoint: GeoPoint, coordinates: Coordinates)

        fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType)

        fun bindPhone(phone: String, phoneType: PhoneType)

        fun bindGeoData(geoPoint: GeoPoint)

        /**
         * errorJson is handed to the view as the same object, so the view sees any later change
         * the caller makes to it.
         */
        fun validateErrors(errorJson: JSONObject, mode: ScreenMode)

        fun validateFeatureErrors(errorJson: JSONObject, availableAttributes: Map<String, AdAttributeDescription>)

        fun openSuccessScreen(draftItemId: Int, analyticsData: PaymentAnalyticsData)

        /**
         * Also one-shot. The mode and featureIndex reach the view only once, even across reattach.
         */
        fun saveCurrentMode(mode: ScreenMode, featureIndex: Int)

        fun showNextActionButton(showBtn: Boolean)
    }

    /**
     * Declares no members of its own. Everything the final step offers comes from
     * IAdBasePresenter.
     */
    interface Presenter : IAdBasePresenter
}
