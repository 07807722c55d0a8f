/*
 * Runs the last step of a multi-screen advert form as a Moxy view that the presenter drives: it
 * places one editable "active" component in llActiveComponent and a column of summary components
 * with edit buttons in llEditComponents. Each component's listener sends user input straight back
 * to the presenter, which answers with more add, bind, validation or navigation calls. An edit
 * button hides that summary and all later ones, then the presenter either rebuilds the active step
 * or asks for a per-category edit screen opened through the Cicerone router. VIN documents come
 * from a scanner activity, are written into the Realm draft, and the whole screen is rebuilt. The
 * saved screen mode and feature index are read from default shared preferences before
 * presenter.initialize(), and validation errors arrive as JSON shown on the active component or in
 * a dialog.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmList
import javax.inject.Inject
import kotlin.sequences.asSequence
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdFeatureBinding
import tj.somon.somontj.extension.getVideoPreview
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.FieldKey.DESC
import tj.somon.somontj.model.advert.FieldKey.PHOTO
import tj.somon.somontj.model.advert.FieldKey.PRICE
import tj.somon.somontj.model.advert.FieldKey.TITLE
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.AdDeliveryView
import tj.somon.somontj.view.AdDescriptionView
import tj.somon.somontj.view.AdEditComponent
import tj.somon.somontj.view.AdEditMediaContentComponent
import tj.somon.somontj.view.AdEditPhotoComponent
import tj.somon.somontj.view.AdEditVinComponent
import tj.somon.somontj.view.AdGeoFeatureView
import tj.somon.somontj.view.AdListSelectionView
import tj.somon.somontj.view.AdMapContactView
import tj.somon.somontj.view.AdPriceView
import tj.somon.somontj.view.AdReferenceLinkView
import tj.somon.somontj.view.AdTitleDescriptionView
import tj.somon.somontj.view.AdVirtualTourView
import tj.somon.somontj.view.Editable
import tj.somon.somontj.view.OnGeoFeatureListener
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.BaseAdView
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

/**
 * Fragment for the final advert step, implementing the contract view; most methods add a view to
 * one of the two containers or forward to the view currently shown as the active component.
 */
@SuppressLint("UseRequireInsteadOfGet")
@AndroidEntryPoint
class AdFinalStepFragment : Hilt_AdFinalStepFragment(), AdFinalStepContract.View {

    /**
     * Moxy creates and keeps this presenter through providePresenter, so it is the Hilt-injected
     * instance with its dependencies.
     */
    @InjectPresenter
    lateinit var presenter: AdFinalStepPresenter

    /**
     * Read only by providePresenter; injected by Hilt so Moxy gets a fully built presenter.
     */
    @Inject
    lateinit var ignoredPresenter: AdFinalStepPresenter

    @ProvidePresenter
    fun providePresenter(): AdFinalStepPresenter = ignoredPresenter

    @Inject
    lateinit var router: Router
    /**
     * Used only to build the video preview in addVideoComponent.
     */
    private val mediaManager = MediaManager.get()

    /**
     * Opened when the fragment is constructed and used by the VIN helpers for reads and writes; a
     * Realm instance is tied to the thread that opened it, so these helpers must run on that
     * thread.
     */
    private val realm = SafeRealm.get().realm()
    /**
     * Placeholder stored in vinDocumentsIds for a missing front or back document, so the list
     * keeps two positional slots.
     */
    private val invalidId = -1L

    /**
     * Replaced by openVinScreen before each scanner launch; the default does nothing, so a result
     * with no prepared callback is dropped.
     */
    private var onVinPicked: (VinDocuments?) -> Unit = {}

    /**
     * Registered as a property initializer because the Activity Result API requires launchers to
     * be registered before the fragment is created; the scanner returns its VinDocuments as a
     * parcelable extra keyed by the class name.
     */
    private val vinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // API 33 and later use the typed getParcelableExtra overload; older versions fall back to
        // the deprecated untyped one.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.data?.getParcelableExtra(
                VinDocuments::class.java.name, VinDocuments::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            it.data?.getParcelableExtra(VinDocuments::class.java.name)
        }

        // A cancelled scan or a result without the extra gives null, which is ignored, so
        // onVinPicked only ever receives documents.
        if (result != null) {
            onVinPicked.invoke(result)
        }
    }
    private var binding: FragmentAdFeatureBinding? = null
    /**
     * Shared by the photo, VIN, floor plan and video summaries; unlike the AdEditComponent
     * listeners it does not hide later summaries, it only tells the presenter which field to edit.
     */
    private val onFeatureEditBtnClickListener = object : OnFeatureEditBtnClickListener {
        override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
            presenter.onEditFieldClicked(key)
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_feature

    override fun getToolbarTitle(): String = getString(R.string.postAd)

    /**
     * Location results are not handled here, only forwarded to the presenter.
     */
    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
        presenter.onGeoDataRetrieved(title, lngLat)
    }

    override fun hasGeoPointFeature(): Boolean {
        return presenter.hasGeoPointFeature()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go to the presenter before onAttach so it has them when attached.
        transitArgumentToPresenter(presenter)
        presenter.onAttach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new binding is made for each view, so containers start empty for every view lifecycle.
        binding = FragmentAdFeatureBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Order matters: the screen mode is restored and the containers are emptied before initialize,
     * so the presenter builds components for the restored mode into empty containers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnNextAction?.setSingleOnClickListener(300) { handleNextBtnClick() }
        restoreScreenMode()
        clearComponents()
        presenter.initialize()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so the listener only runs while the
        // fragment is resumed.
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(visible: Boolean) {
                // When the keyboard opens, the focused text field inside the active component is
                // kept visible above the next button; with no focused field the view scrolls to
                // the active container instead.
                if (visible) {
                    var focusedEditTextView: View? = null
                    val activeView: View? = binding?.llActiveComponent?.getChildAt(0)
                    if (activeView is BaseAdView) {
                        // Assumes every BaseAdView holds a ViewGroup as its first child; any other
                        // child type makes this cast throw.
                        val linearLayout = activeView.getChildAt(0) as ViewGroup
                        for (i in 0 until linearLayout.childCount) {
                            val view = linearLayout.getChildAt(i)
                            if (view is StatelyEditText && view.isEditTextFocused()) {
                                focusedEditTextView = view
                                break
                            }
                        }
                        // The contact view always scrolls to the bottom, even when one of its
                        // fields has focus.
                        if (focusedEditTextView != null && activeView !is AdMapContactView) {
                            scrollToField(focusedEditTextView)
                        } else {
                            scrollToBottom()
                        }
                    } else if (activeView is StatelyEditText) {
                        scrollToField(activeView)
                    } else {
                        scrollToBottom()
                    }
                }
            }
        })
    }

    /**
     * Scrolls only by the overlap between the field and the next button. Example: container top
     * 400, cursor bottom 300 and padding 20 give 720; with the button top at 600 the overlap is
     * 120, so the scroll goes to scrollView.top + 120 + the default vertical margin; at 600 or
     * less nothing moves.
     */
    private fun scrollToField(activeEditTextView: View) {
        val activeEditTextBottom: Int = if (activeEditTextView is StatelyEditText) {
            // For StatelyEditText the cursor bottom is used rather than the view bottom, so a
            // multi-line field is followed as the cursor moves down.
            binding!!.llActiveComponent.top + activeEditTextView.getCursorBottom() + activeEditTextView.getInputTextBottomPadding()
        } else {
            binding!!.llActiveComponent.top + activeEditTextView.bottom
        }
        // Scroll only when the field ends below the top of the next button
        val scroll = activeEditTextBottom - binding!!.btnNextAction.top
        if (scroll > 0) {
            val verticalMargin =
                resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
            binding?.scrollView?.smoothScrollTo(
                0, binding!!.scrollView.top + scroll + verticalMargin
            )
        }
    }

    override fun onPause() {
        super.onPause()
        removeOnLayoutListener()
        // Clearing focus on pause keeps a field from holding focus while the screen is not shown.
        clearAllEditableFocus()
    }

    /**
     * Handles three shapes of the active view: a BaseAdView with fields inside its first child
     * group, a bare StatelyEditText, or any other ViewGroup whose direct children are checked.
     * Only the focused field loses focus.
     */
    private fun clearAllEditableFocus() {
        val activeView = binding?.llActiveComponent?.getChildAt(0)
        if (activeView is BaseAdView) {
            val linearLayout = activeView.getChildAt(0) as ViewGroup
            for (i in 0 until linearLayout.childCount) {
                val view = linearLayout.getChildAt(i)
                if (view is StatelyEditText) {
                    val editText: StatelyEditText = view
                    if (editText.isEditTextFocused()) {
                        editText.clearFocus()
                    }
                }
            }
        } else if (activeView is StatelyEditText) {
            activeView.clearFocus()
        } else if (activeView is ViewGroup) {
            val group = activeView
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                if (view is StatelyEditText) {
                    if (view.isEditTextFocused()) {
                        view.clearFocus()
                    }
                }
            }
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
        // The next button is disabled while progress shows, so it can't be tapped during loading.
        binding?.btnNextAction?.isEnabled = !showProgress
    }

    override fun showNextActionButton(showBtn: Boolean) {
        binding?.btnNextAction?.visibility = if (showBtn) View.VISIBLE else View.GONE
    }

    /**
     * With nothing stored, the mode falls back to FEATURE and the feature index to 0. The mode is
     * set before the index, and onViewCreated and the VIN callback call this before initialize.
     */
    private fun restoreScreenMode() {
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val mode = ScreenMode.valueOf(
            prefs.getInt(
                "tj.somon.somontj.screen_mode", ScreenMode.FEATURE.index
            )
        )
        presenter.setScreenMode(mode)
        presenter.featureIndex = prefs.getInt("tj.somon.somontj.feature_index", 0)
    }

    override fun addEditComponent(titleRes: Int, value: String?, key: FieldKey) {
        addEditComponent(getString(titleRes), value, key)
    }

    /**
     * Summary rows for plain fields; their edit button first hides this row and all later
     * summaries, then asks the presenter to edit that field.
     */
    override fun addEditComponent(title: String, value: String?, key: FieldKey) {
        val component = AdEditComponent(requireContext())
        component.bind(title, value, key)
        // Only the category row gets the primary text color.
        if (key == FieldKey.CATEGORY) component.setTitleColor(R.color.text_primary)
        component.setEditFeatureBtnClickListener(object : OnFeatureEditBtnClickListener {
            override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
                handleEditComponentEditClick(key, attributeKey)
                presenter.onEditFieldClicked(key)
            }
        })
        binding?.llEditComponents?.addView(component)
    }

    /**
     * The photo summary uses the shared listener, so tapping edit does not hide later summaries.
     */
    override fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>) {
        val component = AdEditPhotoComponent(requireContext())
        component.bind(images, key)
        component.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(component)
    }

    /**
     * Adds the VIN summary only when a binding exists.
     */
    override fun addEditVinComponent(key: FieldKey, images: List<Vin>) {
        binding?.let {
            it.llEditComponents?.let { llEditComponents ->
                val component = AdEditVinComponent(requireContext())
                component.bind(images, key)
                component.editListener = onFeatureEditBtnClickListener
                llEditComponents.addView(component)
            }
        }
    }

    override fun addFloorPlanComponent(key: FieldKey, image: AdImage?) {
        val floorPlanComponent = AdEditMediaContentComponent(requireContext())
        floorPlanComponent.bindFloorPlan(key, image)
        floorPlanComponent.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(floorPlanComponent)
    }

    /**
     * Builds the preview with the media manager from the video, which may be null.
     */
    override fun addVideoComponent(key: FieldKey, video: CloudinaryVideo?) {
        val videoComponent = AdEditMediaContentComponent(requireContext())
        videoComponent.bindVideoView(key, video.getVideoPreview(mediaManager))
        videoComponent.editListener = onFeatureEditBtnClickListener
        binding?.llEditComponents?.addView(videoComponent)
    }

    // Hides the clicked edit component and every component after it
    private fun handleEditComponentEditClick(fieldKey: FieldKey, attributeKey: String?) {
        // Video and geo edits return early and leave every summary visible.
        if (fieldKey == FieldKey.YOUTUBE || fieldKey == FieldKey.GEO) return
        var componentPosition = -1
        // Only AdEditComponent children are matched: feature rows with an attribute key match by
        // that key, all others by field key, and the first match wins.
        for (i in 0 until (binding?.llEditComponents?.childCount ?: 0)) {
            val component = binding?.llEditComponents?.getChildAt(i)
            if (component !is AdEditComponent) continue
            if (component.isFeature() && component.attributeKey != null) {
                if (component.attributeKey == attributeKey) {
                    componentPosition = i
                    break
                }
            } else if (component.key == fieldKey) {
                componentPosition = i
                break
            }
        }
        val endOfComponents = binding?.llEditComponents?.childCount ?: 0
        // Hides every child from the match to the end, including photo, VIN, media and delivery
        // summaries that come after it.
        for (j in componentPosition until endOfComponents) {
            val comp = binding?.llEditComponents?.getChildAt(j)
            if (comp != null) comp.visibility = View.GONE
        }
    }

    /**
     * Empties both containers; the active one and the summary column are always rebuilt together.
     */
    override fun clearComponents() {
        binding.let {
            it?.llActiveComponent?.removeAllViews()
            it?.llEditComponents?.removeAllViews()
        }
    }

    /**
     * Summary row for one feature attribute. The stored attributeKey lets
     * handleEditComponentEditClick find this exact row among rows that share a field key; a null
     * key reaches the presenter as an empty string.
     */
    override fun addFeatureEditComponent(
        attrName: String, value: String?, key: FieldKey, attrKey: String
    ) {
        val component = AdEditComponent(requireActivity())
        component.bind(attrName, value, key)
        component.attributeKey = attrKey
        component.setEditFeatureBtnClickListener(object : OnFeatureEditBtnClickListener {
            override fun onEditBtnClicked(key: FieldKey, attributeKey: String?) {
                handleEditComponentEditClick(key, attributeKey)
                presenter.onEditFeatureFieldClicked(key, attributeKey ?: "", true)
            }
        })
        binding?.llEditComponents?.addView(component)
    }

    /**
     * Active text input for one attribute, built from its description with the current value, unit
     * label and hint.
     */
    override fun addFeatureActiveComponent(
        description: AdAttributeDescription, value: String?, useMultiLine: Boolean
    ) {
        val view = Views.spawnStatelyEditTextView(requireActivity(), description)
        view.setValue(value)
        // Multi-line mode sets a multi-line input type with no suggestions, then a raw
        // long-message type, and a Done action on the keyboard.
        if (useMultiLine) {
            view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            view.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE)
            view.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        view.setMeasureLabel(description.measureUnit)
        view.setHint(description.verboseName)
        // Each text change goes to the presenter under the view's key, and the view scrolls again
        // so a growing field stays above the next button.
        view.setAfterTextChangeListener {
            presenter.onEditTextComponentTextChanged(view.key, view.getValue())
            scrollToField(view)
        }
        addActiveComponent(view)
    }

    /**
     * Active geo component; clearing the point and opening the geocoder go to the presenter, with
     * resources passed along for the geocoder.
     */
    override fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?) {
        val view = AdGeoFeatureView(requireContext())
        view.bindTitle(title)
        view.bindGeoData(geoPoint)
        view.callback = object : OnGeoFeatureListener {
            override fun geoPointCleared() {
                presenter.geoPointClearClicked()
            }

            override fun geoCoderClicked(
                geoPoint: GeoPoint, citiesMap: Map<City, List<District>>
            ) {
                presenter.onGeoCoderClicked(resources, geoPoint, citiesMap)
            }
        }
        addActiveComponent(view)
    }

    /**
     * Replaces whatever was active, so the container holds one view; the methods that act on the
     * last active child rely on that.
     */
    private fun addActiveComponent(view: View?) {
        binding?.let {
            it.llActiveComponent.removeAllViews()
            it.llActiveComponent.addView(view)
        }
        scrollToBottom()
    }

    /**
     * Skipped while the keyboard is open. Posting waits for layout so the container's top is
     * measured, then scrolls to 40 pixels above it.
     */
    private fun scrollToBottom() {
        if (!isKeyboardOpen) {
            binding?.scrollView?.post {
                binding?.scrollView?.smoothScrollTo(
                    0, binding!!.llActiveComponent.top - 40
                )
            }
        }
    }

    /**
     * Active component for a reference number and link; each change is sent separately to the
     * presenter.
     */
    override fun addReferenceLinkComponent(number: String?, link: String?, showLink: Boolean) {
        val view = AdReferenceLinkView(requireActivity())
        view.bind(number, link, showLink, object : AdReferenceLinkView.IReferenceLinkListener {
            override fun itemLinkChanged(link: String?) {
                presenter.onItemLinkChanged(link)
            }

            override fun referenceNumberChanged(ref: String?) {
                presenter.onReferenceNumberChanged(ref)
            }
        })
        addActiveComponent(view)
    }

    override fun addDescriptionComponent(desc: String?) {
        val view = AdDescriptionView(requireActivity())
        view.bind(desc, object : AdDescriptionView.IDescriptionTextChangedListener {
            override fun descriptionChanged(desc: String?) {
                presenter.onDescriptionChanged(desc)
            }
        })
        addActiveComponent(view)
    }

    override fun addVirtualTourComponent(link: String?) {
        val view = AdVirtualTourView(requireActivity())
        view.bind(link, object : AdVirtualTourView.IVirtualTourLinkChangedListener {
            override fun linkChanged(link: String) {
                presenter.onVirtualTourLinkChanged(link)
            }
        })
        addActiveComponent(view)
    }

    /**
     * Delivery switch as the active component; addEditDeliveryComponent adds the same switch to
     * the summary column, and both report to the same presenter method.
     */
    override fun addDeliveryComponent(isAdDeliveryAvailable: Boolean) {
        val view = AdDeliveryView(requireActivity())
        view.bind(isAdDeliveryAvailable, object : AdDeliveryView.IDeliveryChangedListener {
            override fun deliveryChecked(isAdDeliveryAvailable: Boolean) {
                presenter.onDeliverySwitcherChanged(isAdDeliveryAvailable)
            }
        })
        addActiveComponent(view)
    }

    override fun addEditDeliveryComponent(isAdDeliveryAvailable: Boolean) {
        val view = AdDeliveryView(requireActivity())
        view.bind(isAdDeliveryAvailable, object : AdDeliveryView.IDeliveryChangedListener {
            override fun deliveryChecked(isAdDeliveryAvailable: Boolean) {
                presenter.onDeliverySwitcherChanged(isAdDeliveryAvailable)
            }
        })
        binding?.llEditComponents?.addView(view)
    }

    override fun addTitleDescriptionComponent(
        title: String?, titleMaxLengthInt: Int, desc: String?, isAutoTitle: Boolean
    ) {
        val view = AdTitleDescriptionView(requireActivity())
        // Title visibility is set from isAutoTitle before bind, with the title length limit passed
        // to the view.
        view.setTitleVisibility(isAutoTitle)
        view.bind(
            title, titleMaxLengthInt, desc, object : AdTitleDescriptionView.ITitleDescriptionTextChangedListener {
                override fun titleChanged(title: String) {
                    presenter.onTitleChanged(title)
                }

                override fun descriptionChanged(desc: String) {
                    presenter.onDescriptionChanged(desc)
                }
            })
        addActiveComponent(view)
    }

    /**
     * Price input with its attribute checkboxes; a checkbox change is sent with the current price
     * text.
     */
    override fun addPriceComponent(
        adPrice: Price, priceAttributes: List<PriceAttributeType>
    ) {
        val view = AdPriceView(requireActivity())
        view.bind(
            adPrice, priceAttributes, object : AdPriceView.IPriceTextChangedListener {
                override fun priceChanged(price: String?) {
                    presenter.onPriceChanged(price)
                }

                override fun priceAttributesChanged(
                    type: PriceAttributeType, isChecked: Boolean, price: String?
                ) {
                    presenter.priceAttributesChanged(type, isChecked, price)
                }
            })
        addActiveComponent(view)
    }

    /**
     * Ignored unless the active view is the price view; the same guard pattern is used by
     * bindPhone, bindGeoData and showEmptyEmailError.
     */
    override fun disableActivePrice(disable: Boolean) {
        val activeChild = getLastActiveComponentChild()
        if (activeChild is AdPriceView) {
            activeChild.disableActivePrice(disable)
        }
    }

    /**
     * Contact step: author, contact-method switches and the messenger block are bound from
     * pageInfo, and every choice is forwarded to the presenter.
     */
    override fun addMapContactComponent(pageInfo: MapContactPageInfo) {
        val view = AdMapContactView(requireActivity())
        view.bindAuthor(pageInfo.author)
        view.bindSwitcherBlock(pageInfo)
        view.bindWhatsAppBlock(pageInfo)
        view.setCallback(object : AdMapContactView.IMapContactChangeListener {
            override fun nameChanged(text: String) {
                presenter.onUserNameChanged(text)
            }

            override fun emailChanged(text: String) {
                presenter.onEmailChanged(text)
            }

            override fun phoneClicked() {
                presenter.onPhoneClicked()
            }

            override fun whatsAppSelected(isSelected: Boolean) {
                presenter.onWhatsAppSelected(isSelected)
            }

            override fun btnFinalActionClicked() {
                // The keyboard is hidden and focus cleared before the presenter handles the final
                // action, so no field keeps focus during validation.
                hideKeyboard()
                clearAllEditableFocus()
                presenter.onBtnFinalActionClicked()
            }

            override fun onlyEmailSelected() {
                presenter.onlyEmailSelected()
            }

            override fun phoneAndEmailSelected() {
                presenter.phoneAndEmailSelected()
            }

            override fun phoneAndChatSelected() {
                presenter.phoneAndChatSelected()
            }

            override fun onlyPhoneSelected() {
                presenter.onlyPhoneSelected()
            }

            override fun onlyChatSelected() {
                presenter.onlyChatSelected()
            }
        })
        addActiveComponent(view)
    }

    /**
     * Navigation goes through the injected router with the draft id, type and edit flag.
     */
    override fun openCategoryScreen(
        rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean
    ) {
        router.navigateTo(
            Screens.AdCategoryScreen(
                rubricTypeId, draftItemId, type, isEditMode
            ),
        )
    }

    override fun openGeoCoderScreen(
        draftItem: AdItem, district: GeoPoint, realCoordinates: Coordinates
    ) {
        // Only the draft item is used; the district and coordinates are not passed on.
        locationStep(draftItem)
    }

    override fun showChoosePhonesDialog(
        phones: Array<String>, phoneType: PhoneType
    ) {
        // The tapped index selects the phone from the same array shown in the list.
        AlertDialogFactory.createListDialog(
            requireActivity(), getString(R.string.edit_ad_choose_phone_dialog_title), phones
        ) { dialog: DialogInterface, which: Int ->
            presenter.onPhoneSelected(phones[which], phoneType)
            // Any exception while dismissing is swallowed, so the selection already sent still
            // stands.
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        }
    }

    override fun bindPhone(phone: String, phoneType: PhoneType) {
        val activeChild = getLastActiveComponentChild()
        if (activeChild is AdMapContactView) {
            activeChild.bindPhone(phone, phoneType)
        }
    }

    override fun bindGeoData(geoPoint: GeoPoint) {
        val activeChild = getLastActiveComponentChild()
        if (activeChild is AdGeoFeatureView) {
            activeChild.bindGeoData(geoPoint)
        }
    }

    /**
     * Returns null with no binding; with an empty container the index is -1, and getChildAt
     * returns null for an out-of-range index.
     */
    private fun getLastActiveComponentChild(): View? {
        binding?.llActiveComponent?.let {
            val lastChild = it.childCount - 1
            return binding?.llActiveComponent?.getChildAt(lastChild)
        }
        return null
    }

    /**
     * An auto advert's VIN field opens the scanner instead of a screen; for other fields the
     * advert slug picks a mapping, and a null screen means nothing happens.
     */
    override fun openScreenInEditMode(
        draftItemId: Int, type: AdType, key: FieldKey
    ) {
        if (type.slug === Slug.AUTO && key === FieldKey.VIN) {
            openVinScreen(draftItemId)
            return
        }
        val screen: Screen? = when (type.slug) {
            Slug.REAL_ESTATE -> getRealEstateEditScreen(draftItemId, type, key)
            Slug.SERVICES -> getServicesEditScreen(draftItemId, type, key)
            Slug.AUTO -> getAutoEditScreen(draftItemId, type, key)
            Slug.JOBS -> getJobEditScreen(draftItemId, type, key)
            Slug.THINGS -> getThingsEditScreen(draftItemId, type, key)
            else -> null
        }
        if (screen != null) {
            router.navigateTo(screen)
        }
    }

    /**
     * Things: title and price share one pair screen, description, photos, video and IMEI have
     * their own, and all open in edit mode.
     */
    private fun getThingsEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        PHOTO -> Screens.AdAddPhotoScreen(draftItemId, type, true)
        TITLE, PRICE -> {
            Screens.AdPairStepScreen(draftItemId, type, true)
        }

        DESC -> Screens.AdDescriptionScreen(draftItemId, type, true)
        FieldKey.YOUTUBE -> Screens.AdVideoScreen(draftItemId, type, true)
        FieldKey.IMEI -> {
            Screens.AdImeiScreen(draftItemId, type, true)
        }

        else -> null
    }

    /**
     * Jobs: title and description share the pair screen, price and video have their own; photos
     * are not mapped.
     */
    private fun getJobEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        TITLE, DESC -> Screens.AdPairStepScreen(
            draftItemId, type, true
        )

        PRICE -> Screens.AdPriceScreen(draftItemId, type, true)
        FieldKey.YOUTUBE -> Screens.AdVideoScreen(draftItemId, type, true)
        else -> null
    }

    /**
     * Auto: photos, the title-description pair, price and video; VIN is handled before this
     * mapping.
     */
    private fun getAutoEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        PHOTO -> Screens.AdAddPhotoScreen(draftItemId, type, true)
        TITLE, DESC -> Screens.AdPairStepScreen(draftItemId, type, true)
        PRICE -> Screens.AdPriceScreen(draftItemId, type, true)
        FieldKey.YOUTUBE -> {
            Screens.AdVideoScreen(draftItemId, type, true)
        }

        else -> null
    }

    private fun openVinScreen(draftItemId: Int) {
        // Store the scanned documents in the draft and rebuild the screen
        onVinPicked = {
            it?.let { result ->
                processVinDocuments(draftItemId, result)
                // Rebuilds the screen the same way as onViewCreated, so the new documents appear
                // in the summaries.
                restoreScreenMode()
                clearComponents()
                presenter.initialize()
            }
        }
        // Existing documents from the draft are passed to the scanner with a flag from their
        // isNotEmpty.
        val args = getVinDocuments(getDraftItem(draftItemId)).let {
            VinScannerArgs(it, it.isNotEmpty())
        }
        val intent = VinScannerActivity.newInstance(requireContext(), args)
        vinLauncher.launch(intent)
    }

    /**
     * Looks up the draft by id inside a transaction and returns the first match or null; the
     * result is a managed Realm object.
     */
    private fun getDraftItem(draftItemId: Int): AdItem? {
        var ref: AdItem? = null
        realm.executeTransaction {
            ref = realm.where(AdItem::class.java).equalTo("id", draftItemId).findFirst()
        }
        return ref
    }

    /**
     * Chooses the front and back documents of the draft. An empty or missing list gives two nulls.
     * With exactly two stored ids, each side is the document whose id matches its slot, and a slot
     * holding -1 stays null. Otherwise the first document is the front and, when there are two or
     * more, the last is the back.
     */
    private fun getVinDocuments(draftItem: AdItem?): VinDocuments {
        val vinDocuments = draftItem?.vinDocuments
        val vinDocumentsIds = draftItem?.vinDocumentsIds
        val firstItem: Vin?
        val secondItem: Vin?

        if (vinDocuments.isNullOrEmpty()) {
            firstItem = null
            secondItem = null
        } else if (vinDocumentsIds != null && vinDocumentsIds.size == 2) {
            // Example: ids [7, -1] with documents 7 and 9 give front 7 and back null, because slot
            // 1 holds the placeholder.
            firstItem = vinDocuments.firstOrNull {
                vinDocumentsIds[0] != invalidId && it.documentId == vinDocumentsIds[0]
            }
            secondItem = vinDocuments.firstOrNull {
                vinDocumentsIds[1] != invalidId && it.documentId == vinDocumentsIds[1]
            }
        } else {
            firstItem = vinDocuments.firstOrNull()
            secondItem = if (vinDocuments.size > 1) {
                vinDocuments.lastOrNull()
            } else null
        }
        // Both sides are detached copies made with copyFromRealm, so they can be parcelled into
        // the scanner intent.
        return VinDocuments(
            firstItem?.let { realm.copyFromRealm(it) },
            secondItem?.let { realm.copyFromRealm(it) },
        )
    }

    /**
     * Writes the scanned documents into the draft in one transaction; a missing draft leaves
     * nothing linked, though the documents are still copied into Realm.
     */
    private fun processVinDocuments(draftItemId: Int, vinDocuments: VinDocuments) {
        realm.executeTransaction {
            val draftItem = it.where(AdItem::class.java).equalTo("id", draftItemId).findFirst()

            // copyToRealm gives managed copies, which the draft's RealmList needs.
            val first = vinDocuments.front?.let { item -> realm.copyToRealm(item) }
            val second = vinDocuments.back?.let { item -> realm.copyToRealm(item) }
            val docs = RealmList<Vin>()
            first?.let { doc -> docs.add(doc) }
            second?.let { doc -> docs.add(doc) }

            val docsIds = RealmList<Long>()
            // Always two ids, front then back, with -1 for a missing side; the documents list may
            // hold fewer entries, which is why getVinDocuments finds each side by id and not by
            // position.
            docsIds.add(vinDocuments.front?.documentId ?: invalidId)
            docsIds.add(vinDocuments.back?.documentId ?: invalidId)
            draftItem?.apply {
                this.vinDocuments = docs
                this.vinDocumentsIds = docsIds
            }
        }
    }

    /**
     * Services: photos, the title-description pair and video; price is not mapped.
     */
    private fun getServicesEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        PHOTO -> Screens.AdAddPhotoScreen(draftItemId, type, true)
        TITLE, DESC -> Screens.AdPairStepScreen(draftItemId, type, true)
        FieldKey.YOUTUBE -> Screens.AdVideoScreen(draftItemId, type, true)
        else -> null
    }

    /**
     * Real estate: title and price share the pair screen; description, photos, video and floor
     * plan have their own.
     */
    private fun getRealEstateEditScreen(
        draftItemId: Int, type: AdType, key: FieldKey
    ): Screen? = when (key) {
        PHOTO -> Screens.AdAddPhotoScreen(draftItemId, type, true)
        TITLE, PRICE -> Screens.AdPairStepScreen(draftItemId, type, true)
        DESC -> Screens.AdDescriptionScreen(draftItemId, type, true)
        FieldKey.YOUTUBE -> {
            Screens.AdVideoScreen(draftItemId, type, true)
        }

        FieldKey.FLOOR_PLAN -> {
            Screens.AdFloorPlanScreen(draftItemId, type, true)
        }

        else -> null
    }

    override fun addActiveSingleChooseList(
        description: AdAttributeDescription, items: List<StringValue>
    ) {
        // The keyboard is hidden before a list replaces the active view.
        hideKeyboard()
        val view = AdListSelectionView(requireActivity())
        // A single choice removes the list from the active container before the presenter hears of
        // it.
        view.bindSingleSelection(
            description, items
        ) { key: String?, value: StringValue? ->
            binding?.llActiveComponent?.removeAllViews()
            presenter.onSingleChooseItemSelected(key, value)
        }
        addActiveComponent(view)
    }

    override fun fillMultipleChooseList(
        description: AdAttributeDescription, items: List<StringValue>
    ) {
        hideKeyboard()
        val view = AdListSelectionView(requireActivity())
        // Multiple choice keeps the list shown and sends each toggle with its selected state.
        view.bindMultiSelection(
            description, items
        ) { key: String?, value: StringValue?, isSelected: Boolean? ->
            presenter.onMultiChooseItemSelected(
                key, value, isSelected
            )
        }
        addActiveComponent(view)
    }

    /**
     * Searches only the direct children of the active container that implement Editable; null when
     * there is no binding or no key matches.
     */
    private fun findComponent(key: String): Editable? {
        binding?.let { binding ->
            for (i in 0 until binding.llActiveComponent.childCount) {
                val component = binding.llActiveComponent.getChildAt(i)
                if (component is Editable) {
                    val editable = component
                    if (editable.key == key) {
                        return editable
                    }
                }
            }
            return null
        }
        return null
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openNextScreen(
        draftItem: AdItem, type: AdType, isEditMode: Boolean
    ) {
    }

    /**
     * Opens the publish screen when paid services are on, otherwise the personal advert screen,
     * both for the draft id.
     */
    override fun openSuccessScreen(draftItemId: Int, analyticsData: PaymentAnalyticsData) {
        if (AppSettings.isPaidServiceEnabled) {
            startActivity(
                PublishAdvertActivity.createIntent(
                    requireActivity(),
                    draftItemId,
                    PublishScreenOpenSource.CREATE_NEW_AD,
                    analyticsData,
                    ""
                )
            )
        } else {
            startActivity(
                PersonalAdvertActivity.getStartIntent(
                    requireActivity(), draftItemId
                )
            )
        }
        // The host activity is given RESULT_OK and is finished unless it is already finishing.
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        if (!requireActivity().isFinishing) {
            requireActivity().finish()
        }
    }

    override fun openGeo(draftItem: AdItem) {
        locationStep(draftItem)
    }

    override fun checkErrors(errorJson: JSONObject) {
        presenter.validateErrors(errorJson)
    }

    /**
     * Checks each available attribute against the error JSON. Geo attributes are checked by the
     * active view itself; other attributes are checked only when a matching Editable is in the
     * active container, and their error is set or cleared.
     */
    override fun validateFeatureErrors(
        errorJson: JSONObject, mAvailableAttributes: Map<String, AdAttributeDescription>
    ) {
        var isValid = true
        for (adAttributeDescription in mAvailableAttributes.values) {
            val maybeEditable = findComponent(adAttributeDescription.name)
            // The geo check runs before the null check, so it applies even though no Editable
            // carries the geo attribute name.
            if (adAttributeDescription.isGeoAttrDescription()) {
                val activeChild = getLastActiveComponentChild()
                if (activeChild is BaseAdView && activeChild.checkErrors(errorJson)) {
                    isValid = false
                }
                continue
            }
            if (maybeEditable == null) {
                continue
            }
            val error = Views.getValidateErrorString(adAttributeDescription.name, errorJson)
            if (TextUtils.isEmpty(error)) {
                maybeEditable.setError(null)
            } else {
                maybeEditable.setError(error)
                isValid = false
            }
        }
        // Valid input moves the presenter on; any error sends the validation error event instead.
        if (isValid) {
            presenter.goToNextScreen("")
        } else {
            presenter.sendPostAdValidationErrorEvent("")
        }
    }

    /**
     * Only acts when the active view is a BaseAdView. Errors found by the view send the error
     * event; no errors on a non-contact view move on; on the contact view with no errors of its
     * own, the first error string from the JSON goes to a dialog.
     */
    override fun validateErrors(errorJson: JSONObject, mode: ScreenMode) {
        val child = getLastActiveComponentChild()
        if (child is BaseAdView) {
            val hasErrors = (child).checkErrors(errorJson)
            if (hasErrors || child !is AdMapContactView) {
                if (hasErrors) {
                    presenter.sendPostAdValidationErrorEvent("")
                } else {
                    presenter.goToNextScreen("")
                }
            } else {
                val firstError = Views.getFirstErrorString(errorJson)
                if (firstError != null && firstError.isNotEmpty()) {
                    val keys: Iterator<String> = errorJson.keys()
                    // A general "error" key closes the flow after the dialog
                    if (keys.asSequence().contains("error")) {
                        showErrorDialogWithCloseFlow(firstError)
                    } else {
                        showErrorDialog(firstError)
                    }
                }
            }
        }
    }

    /**
     * Shown only while attached to an activity that isn't finishing; its close button dismisses
     * the dialog and finishes the activity.
     */
    private fun showErrorDialogWithCloseFlow(msg: String) {
        activity?.let { activity ->
            if (!activity.isFinishing) {
                val customBtnClick =
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        dialog?.dismiss()
                        activity.finish()
                    }
                AlertDialogFactory.createDialog(
                    activity,
                    msg,
                    getString(R.string.close),
                    customBtnClick,
                    null,
                    null,
                    null
                ).show()
            }
        }
    }

    override fun showEmptyEmailError(error: String) {
        val activeChild = getLastActiveComponentChild()
        if (activeChild is AdMapContactView) {
            activeChild.showEmptyEmailError(error)
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * The feature index is kept only in FEATURE mode; for example a different mode with index 3 is
     * saved with 0.
     */
    override fun saveCurrentMode(mode: ScreenMode, featureIndex: Int) {
        saveScreenMode(mode, if (mode === ScreenMode.FEATURE) featureIndex else 0)
    }

    companion object {
        /**
         * Stores the draft id, advert type and edit flag as arguments; the type may be null and
         * must be Serializable.
         */
        fun newInstance(
            draftItemId: Int, type: AdType?, isEditMode: Boolean
        ): Fragment {
            val fragment: Fragment = AdFinalStepFragment()
            val args = Bundle()
            args.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            args.putSerializable("tj.somon.somontj.ad_type", type)
            args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            fragment.arguments = args
            return fragment
        }
    }
}
