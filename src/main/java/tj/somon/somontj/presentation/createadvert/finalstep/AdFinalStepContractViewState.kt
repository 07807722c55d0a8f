/*
 * Records each call the presenter makes on the final-step advert view as a command object and
 * forwards it to every attached view, so calls made while no view is attached are kept and
 * replayed later. Each override builds its matching inner command, passes it to
 * viewCommands.beforeApply, returns early when hasNotView() reports no attached view, otherwise
 * calls the same method on each view in views, and then calls viewCommands.afterApply. Every
 * command uses OneExecutionStateStrategy: beforeApply queues the command and afterApply removes
 * it. A command therefore reaches a view once and is replayed only if no view received it. The
 * inner classes hold the arguments and replay them through apply when Moxy restores state onto a
 * newly attached view.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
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
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.ui.geopoint.GeoPoint

// Name follows Moxy's view state naming, which is looked up by name
class `AdFinalStepContract$View$$State` :
    MvpViewState<AdFinalStepContract.View>(),
    AdFinalStepContract.View {

    /**
     * Sends feature-attribute validation errors to the views. If no view is attached, the same
     * JSONObject and attribute map are replayed when one attaches.
     */
    override fun validateFeatureErrors(
        errorJson: JSONObject,
        availableAttributes: Map<String, AdAttributeDescription>,
    ) {
        // The command is built first so that the same instance reaches both beforeApply and
        // afterApply. The one-execution strategy removes the exact instance it queued.
        val command = ValidateFeatureErrorsCommand(errorJson, availableAttributes)
        // This must run before the view check. Under the one-execution strategy it puts the
        // command in the queue, and that is what keeps it for a view that attaches later.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and skips afterApply. The command stays
        // queued, and Moxy applies it through apply when a view attaches. No view method is called
        // now.
        if (hasNotView()) return

        // More than one view can be attached. Each one gets the call, in iteration order and with
        // the same argument objects.
        views.forEach {
            it.validateFeatureErrors(errorJson, availableAttributes)
        }
        // Runs only after every attached view has had the call. Under the one-execution strategy
        // this drops the command from the queue, so a view that detaches and reattaches does not
        // receive the same errors again.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same queue, check, dispatch and dequeue order as above. If several calls arrive
     * while no view is attached, all of them are queued and replayed in call order, not just the
     * last one.
     */
    override fun showNextActionButton(showBtn: Boolean) {
        val command = ShowNextActionButtonCommand(showBtn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNextActionButton(showBtn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given, not a copy. If the caller changes the
     * list before a detached view attaches, the replay shows the changed contents.
     */
    override fun addActiveSingleChooseList(description: AdAttributeDescription, items: List<StringValue>) {
        val command = AddActiveSingleChooseListCommand(description, items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addActiveSingleChooseList(description, items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same pattern as the single-choose variant. The description and items are stored as
     * given and are replayed unchanged on attach.
     */
    override fun fillMultipleChooseList(description: AdAttributeDescription, items: List<StringValue>) {
        val command = FillMultipleChooseListCommand(description, items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.fillMultipleChooseList(description, items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes an Int title and maps to AddEditComponentCommand. The String overload
     * below maps to AddEditComponent1Command, so calls to both overloads can sit in the queue side
     * by side and keep their own argument types.
     */
    override fun addEditComponent(title: Int, value: String?, key: FieldKey) {
        val command = AddEditComponentCommand(title, value, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addEditComponent(title, value, key)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a String title. Its command class name differs from the Int overload's
     * by the trailing 1, while both commands carry the tag addEditComponent.
     */
    override fun addEditComponent(title: String, value: String?, key: FieldKey) {
        val command = AddEditComponent1Command(title, value, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addEditComponent(title, value, key)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The photo list is stored by reference in the command. An empty list is queued and forwarded
     * like any other list, with no special handling here.
     */
    override fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>) {
        val command = AddEditPhotoComponentCommand(key, images)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addEditPhotoComponent(key, images)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The VIN list follows the same rules as the photo list: it is held by reference, and an empty
     * list is passed through unchanged.
     */
    override fun addEditVinComponent(key: FieldKey, vins: List<Vin>) {
        val command = AddEditVinComponentCommand(key, vins)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addEditVinComponent(key, vins)
        }
        viewCommands.afterApply(command)
    }

    /**
     * floorPlan may be null. A null is queued and replayed as null, and nothing here substitutes a
     * default, so the view decides how to render the missing image.
     */
    override fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?) {
        val command = AddFloorPlanComponentCommand(key, floorPlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addFloorPlanComponent(key, floorPlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * cloudinaryVideo is nullable and is passed through exactly like floorPlan. A null value is
     * kept in the command and delivered as null.
     */
    override fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?) {
        val command = AddVideoComponentCommand(key, cloudinaryVideo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addVideoComponent(key, cloudinaryVideo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This navigation call goes through the same queue as the component calls. If no view is
     * attached, the screen opens when a view attaches rather than being lost, and it opens only
     * once.
     */
    override fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey) {
        val command = OpenScreenInEditModeCommand(draftItemId, type, key)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openScreenInEditMode(draftItemId, type, key)
        }
        viewCommands.afterApply(command)
    }

    /**
     * description, value and useMultiLine are forwarded untouched. A null value reaches the view
     * as null.
     */
    override fun addFeatureActiveComponent(description: AdAttributeDescription, value: String?, useMultiLine: Boolean) {
        val command = AddFeatureActiveComponentCommand(description, value, useMultiLine)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addFeatureActiveComponent(description, value, useMultiLine)
        }
        viewCommands.afterApply(command)
    }

    /**
     * geoPoint may be null, while title may not. Both are stored in the command for replay.
     */
    override fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?) {
        val command = AddGeoActiveComponentCommand(title, geoPoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addGeoActiveComponent(title, geoPoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four arguments are forwarded as given. attrKey and key are not checked against each
     * other here.
     */
    override fun addFeatureEditComponent(title: String, value: String?, key: FieldKey, attrKey: String) {
        val command = AddFeatureEditComponentCommand(title, value, key, attrKey)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addFeatureEditComponent(title, value, key, attrKey)
        }
        viewCommands.afterApply(command)
    }

    /**
     * titleMaxLength is passed through with no range check. For example, zero or a negative number
     * reaches the view exactly as the caller sent it.
     */
    override fun addTitleDescriptionComponent(title: String?, titleMaxLength: Int, description: String?, isAutoTitle: Boolean) {
        val command = AddTitleDescriptionComponentCommand(title, titleMaxLength, description, isAutoTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * price and the list of price types are stored by reference and replayed together in one
     * command.
     */
    override fun addPriceComponent(price: Price, types: List<PriceAttributeType>) {
        val command = AddPriceComponentCommand(price, types)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addPriceComponent(price, types)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showItemLink is a plain flag that travels with the two nullable strings. A call with nulls
     * is still queued and delivered.
     */
    override fun addReferenceLinkComponent(article: String?, itemLink: String?, showItemLink: Boolean) {
        val command = AddReferenceLinkComponentCommand(article, itemLink, showItemLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addReferenceLinkComponent(article, itemLink, showItemLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null desc is queued and delivered as null.
     */
    override fun addDescriptionComponent(desc: String?) {
        val command = AddDescriptionComponentCommand(desc)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addDescriptionComponent(desc)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null link is queued and delivered as null, like desc above.
     */
    override fun addVirtualTourComponent(link: String?) {
        val command = AddVirtualTourComponentCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addVirtualTourComponent(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own command, so checked and unchecked calls made while detached are
     * both replayed, in order.
     */
    override fun addDeliveryComponent(isChecked: Boolean) {
        val command = AddDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addDeliveryComponent(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This uses a command class separate from addDeliveryComponent, so the two delivery variants
     * never replace each other in the queue.
     */
    override fun addEditDeliveryComponent(isChecked: Boolean) {
        val command = AddEditDeliveryComponentCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addEditDeliveryComponent(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * pageInfo is stored as the same object the caller passed in.
     */
    override fun addMapContactComponent(pageInfo: MapContactPageInfo) {
        val command = AddMapContactComponentCommand(pageInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addMapContactComponent(pageInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are non-null and are captured together, so a replayed navigation opens
     * with the draft, point and coordinates from the original call.
     */
    override fun openGeoCoderScreen(
        draftItem: AdItem,
        geoPoint: GeoPoint,
        coordinates: Coordinates,
    ) {
        val command = OpenGeoCoderScreenCommand(draftItem, geoPoint, coordinates)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openGeoCoderScreen(draftItem, geoPoint, coordinates)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The phones array is kept by reference. Writes to that array before a replay change what the
     * dialog shows.
     */
    override fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType) {
        val command = ShowChoosePhonesDialogCommand(phones, phoneType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showChoosePhonesDialog(phones, phoneType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * phone and phoneType are delivered together in one command, so a replay never splits them.
     */
    override fun bindPhone(phone: String, phoneType: PhoneType) {
        val command = BindPhoneCommand(phone, phoneType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.bindPhone(phone, phoneType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The geoPoint is forwarded as-is.
     */
    override fun bindGeoData(geoPoint: GeoPoint) {
        val command = BindGeoDataCommand(geoPoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.bindGeoData(geoPoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error JSON and the screen mode travel in one command. The replayed view gets the mode
     * that was current when the call was made, not a later one.
     */
    override fun validateErrors(errorJson: JSONObject, mode: ScreenMode) {
        val command = ValidateErrorsCommand(errorJson, mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.validateErrors(errorJson, mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This navigation call is one-execution as well, so the success screen opens at most once per
     * call, even across a detach and reattach.
     */
    override fun openSuccessScreen(draftItemId: Int, analyticsData: PaymentAnalyticsData) {
        val command = OpenSuccessScreenCommand(draftItemId, analyticsData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openSuccessScreen(draftItemId, analyticsData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * featureIndex is passed through with no bounds check. A value like -1 reaches the view
     * unchanged.
     */
    override fun saveCurrentMode(mode: ScreenMode, featureIndex: Int) {
        val command = SaveCurrentModeCommand(mode, featureIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.saveCurrentMode(mode, featureIndex)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued commands replay in call order. A clear followed by add calls made while detached is
     * replayed as a clear and then the adds, which rebuilds the list rather than wiping it.
     */
    override fun clearComponents() {
        val command = ClearComponentsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.clearComponents()
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four values, including isEditMode, are captured at call time for a possible replay.
     */
    override fun openCategoryScreen(
        rubricTypeId: Int,
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean,
    ) {
        val command = OpenCategoryScreenCommand(rubricTypeId, draftItemId, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like other Boolean toggles here, each call is queued separately while detached and replayed
     * in order.
     */
    override fun disableActivePrice(disable: Boolean) {
        val command = DisableActivePriceCommand(disable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.disableActivePrice(disable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * error is non-null and is delivered as given.
     */
    override fun showEmptyEmailError(error: String) {
        val command = ShowEmptyEmailErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEmptyEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The draftItem is stored by reference in OpenGeoCommand until the command is applied or
     * dequeued.
     */
    override fun openGeo(draftItem: AdItem) {
        val command = OpenGeoCommand(draftItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openGeo(draftItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This method is declared on the base view interface that View extends. It is queued and
     * dispatched exactly like the methods declared in View.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val command = OpenNextScreenCommand(draftItem, type, isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openNextScreen(draftItem, type, isEditMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This also comes from the base view interface. msg is forwarded unchanged.
     */
    override fun showErrorDialog(msg: String) {
        val command = ShowErrorDialogCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the base-interface counterpart of validateErrors and takes the JSON with no mode. It
     * uses its own command and tag.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val command = CheckErrorsCommand(errorJson)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.checkErrors(errorJson)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress on and off calls are both queued while detached and replayed in order.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        val command = ShowLoadingProgressCommand(showProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(showProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This takes no arguments, so each call creates a new command. Two calls made while detached
     * replay as two error displays.
     */
    override fun showNoConnectionError() {
        val command = ShowNoConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNoConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inner class, so each command belongs to this view-state instance. The tag string and the
     * strategy class given to ViewCommand decide how the command queue stores and removes the
     * command.
     */
    inner class ValidateFeatureErrorsCommand(
        val errorJson: JSONObject,
        val availableAttributes: Map<String, AdAttributeDescription>,
    ) : ViewCommand<AdFinalStepContract.View>("validateFeatureErrors", OneExecutionStateStrategy::class.java) {

        /**
         * Moxy calls this when it replays a queued command onto a view. It hands the stored
         * arguments back to the matching View method.
         */
        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateFeatureErrors(errorJson, availableAttributes)
        }
    }

    /**
     * Holds only the flag. A new instance is made per call, so queued entries never merge.
     */
    inner class ShowNextActionButtonCommand(
        val showBtn: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("showNextActionButton", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNextActionButton(showBtn)
        }
    }

    /**
     * Holds the description and the list reference for replay.
     */
    inner class AddActiveSingleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<StringValue>,
    ) : ViewCommand<AdFinalStepContract.View>("addActiveSingleChooseList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addActiveSingleChooseList(description, items)
        }
    }

    inner class FillMultipleChooseListCommand(
        val description: AdAttributeDescription,
        val items: List<StringValue>,
    ) : ViewCommand<AdFinalStepContract.View>("fillMultipleChooseList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.fillMultipleChooseList(description, items)
        }
    }

    /**
     * Matches the Int-title overload, so apply resolves to addEditComponent(Int, String?,
     * FieldKey).
     */
    inner class AddEditComponentCommand(
        val title: Int,
        val value: String?,
        val key: FieldKey,
    ) : ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    /**
     * Matches the String-title overload. It shares the tag addEditComponent with the Int variant,
     * while the one-execution strategy removes commands by instance.
     */
    inner class AddEditComponent1Command(
        val title: String,
        val value: String?,
        val key: FieldKey,
    ) : ViewCommand<AdFinalStepContract.View>("addEditComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditComponent(title, value, key)
        }
    }

    inner class AddEditPhotoComponentCommand(
        val key: FieldKey,
        val images: List<AdEditPhotoItem>,
    ) : ViewCommand<AdFinalStepContract.View>("addEditPhotoComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditPhotoComponent(key, images)
        }
    }

    inner class AddEditVinComponentCommand(
        val key: FieldKey,
        val vins: List<Vin>,
    ) : ViewCommand<AdFinalStepContract.View>("addEditVinComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditVinComponent(key, vins)
        }
    }

    inner class AddFloorPlanComponentCommand(
        val key: FieldKey,
        val floorPlan: AdImage?,
    ) : ViewCommand<AdFinalStepContract.View>("addFloorPlanComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFloorPlanComponent(key, floorPlan)
        }
    }

    inner class AddVideoComponentCommand(
        val key: FieldKey,
        val cloudinaryVideo: CloudinaryVideo?,
    ) : ViewCommand<AdFinalStepContract.View>("addVideoComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addVideoComponent(key, cloudinaryVideo)
        }
    }

    inner class OpenScreenInEditModeCommand(
        val draftItemId: Int,
        val type: AdType,
        val key: FieldKey,
    ) : ViewCommand<AdFinalStepContract.View>("openScreenInEditMode", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openScreenInEditMode(draftItemId, type, key)
        }
    }

    /**
     * Holds the three feature-component arguments exactly as they were passed.
     */
    inner class AddFeatureActiveComponentCommand(
        val description: AdAttributeDescription,
        val value: String?,
        val useMultiLine: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addFeatureActiveComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureActiveComponent(description, value, useMultiLine)
        }
    }

    inner class AddGeoActiveComponentCommand(
        val title: String,
        val geoPoint: GeoPoint?,
    ) : ViewCommand<AdFinalStepContract.View>("addGeoActiveComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addGeoActiveComponent(title, geoPoint)
        }
    }

    inner class AddFeatureEditComponentCommand(
        val title: String,
        val value: String?,
        val key: FieldKey,
        val attrKey: String,
    ) : ViewCommand<AdFinalStepContract.View>("addFeatureEditComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addFeatureEditComponent(title, value, key, attrKey)
        }
    }

    /**
     * titleMaxLength is stored as given, and the view receives the same number on replay.
     */
    inner class AddTitleDescriptionComponentCommand(
        val title: String?,
        val titleMaxLength: Int,
        val description: String?,
        val isAutoTitle: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addTitleDescriptionComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addTitleDescriptionComponent(title, titleMaxLength, description, isAutoTitle)
        }
    }

    inner class AddPriceComponentCommand(
        val price: Price,
        val types: List<PriceAttributeType>,
    ) : ViewCommand<AdFinalStepContract.View>("addPriceComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addPriceComponent(price, types)
        }
    }

    inner class AddReferenceLinkComponentCommand(
        val article: String?,
        val itemLink: String?,
        val showItemLink: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addReferenceLinkComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addReferenceLinkComponent(article, itemLink, showItemLink)
        }
    }

    inner class AddDescriptionComponentCommand(
        val desc: String?,
    ) : ViewCommand<AdFinalStepContract.View>("addDescriptionComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addDescriptionComponent(desc)
        }
    }

    inner class AddVirtualTourComponentCommand(
        val link: String?,
    ) : ViewCommand<AdFinalStepContract.View>("addVirtualTourComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addVirtualTourComponent(link)
        }
    }

    inner class AddDeliveryComponentCommand(
        val isChecked: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addDeliveryComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addDeliveryComponent(isChecked)
        }
    }

    inner class AddEditDeliveryComponentCommand(
        val isChecked: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("addEditDeliveryComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addEditDeliveryComponent(isChecked)
        }
    }

    /**
     * Holds the pageInfo object for a later apply.
     */
    inner class AddMapContactComponentCommand(
        val pageInfo: MapContactPageInfo,
    ) : ViewCommand<AdFinalStepContract.View>("addMapContactComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.addMapContactComponent(pageInfo)
        }
    }

    inner class OpenGeoCoderScreenCommand(
        val draftItem: AdItem,
        val geoPoint: GeoPoint,
        val coordinates: Coordinates,
    ) : ViewCommand<AdFinalStepContract.View>("openGeoCoderScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openGeoCoderScreen(draftItem, geoPoint, coordinates)
        }
    }

    /**
     * Stores the array itself, so apply passes the caller's array to the view.
     */
    inner class ShowChoosePhonesDialogCommand(
        val phones: Array<String>,
        val phoneType: PhoneType,
    ) : ViewCommand<AdFinalStepContract.View>("showChoosePhonesDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showChoosePhonesDialog(phones, phoneType)
        }
    }

    inner class BindPhoneCommand(
        val phone: String,
        val phoneType: PhoneType,
    ) : ViewCommand<AdFinalStepContract.View>("bindPhone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindPhone(phone, phoneType)
        }
    }

    inner class BindGeoDataCommand(
        val geoPoint: GeoPoint,
    ) : ViewCommand<AdFinalStepContract.View>("bindGeoData", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.bindGeoData(geoPoint)
        }
    }

    inner class ValidateErrorsCommand(
        val errorJson: JSONObject,
        val mode: ScreenMode,
    ) : ViewCommand<AdFinalStepContract.View>("validateErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.validateErrors(errorJson, mode)
        }
    }

    inner class OpenSuccessScreenCommand(
        val draftItemId: Int,
        val analyticsData: PaymentAnalyticsData,
    ) : ViewCommand<AdFinalStepContract.View>("openSuccessScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openSuccessScreen(draftItemId, analyticsData)
        }
    }

    /**
     * Keeps mode and featureIndex together so a replay restores both from one call.
     */
    inner class SaveCurrentModeCommand(
        val mode: ScreenMode,
        val featureIndex: Int,
    ) : ViewCommand<AdFinalStepContract.View>("saveCurrentMode", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.saveCurrentMode(mode, featureIndex)
        }
    }

    /**
     * This command has no fields, and each clearComponents call creates a separate instance in the
     * queue.
     */
    inner class ClearComponentsCommand : ViewCommand<AdFinalStepContract.View>("clearComponents", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.clearComponents()
        }
    }

    inner class OpenCategoryScreenCommand(
        val rubricTypeId: Int,
        val draftItemId: Int,
        val type: AdType,
        val isEditMode: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("openCategoryScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openCategoryScreen(rubricTypeId, draftItemId, type, isEditMode)
        }
    }

    inner class DisableActivePriceCommand(
        val disable: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("disableActivePrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.disableActivePrice(disable)
        }
    }

    inner class ShowEmptyEmailErrorCommand(
        val error: String,
    ) : ViewCommand<AdFinalStepContract.View>("showEmptyEmailError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showEmptyEmailError(error)
        }
    }

    inner class OpenGeoCommand(
        val draftItem: AdItem,
    ) : ViewCommand<AdFinalStepContract.View>("openGeo", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openGeo(draftItem)
        }
    }

    /**
     * This is the command for the base-interface openNextScreen. It holds the draft, type and edit
     * flag.
     */
    inner class OpenNextScreenCommand(
        val draftItem: AdItem,
        val type: AdType,
        val isEditMode: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.openNextScreen(draftItem, type, isEditMode)
        }
    }

    inner class ShowErrorDialogCommand(
        val msg: String,
    ) : ViewCommand<AdFinalStepContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showErrorDialog(msg)
        }
    }

    /**
     * Holds the error JSON by reference for the base-interface checkErrors.
     */
    inner class CheckErrorsCommand(
        val errorJson: JSONObject,
    ) : ViewCommand<AdFinalStepContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.checkErrors(errorJson)
        }
    }

    inner class ShowLoadingProgressCommand(
        val showProgress: Boolean,
    ) : ViewCommand<AdFinalStepContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showLoadingProgress(showProgress)
        }
    }

    /**
     * This command has no fields, like ClearComponentsCommand. Each call becomes its own queued
     * entry and is removed after it is applied.
     */
    inner class ShowNoConnectionErrorCommand : ViewCommand<AdFinalStepContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AdFinalStepContract.View) {
            mvpView.showNoConnectionError()
        }
    }
}
