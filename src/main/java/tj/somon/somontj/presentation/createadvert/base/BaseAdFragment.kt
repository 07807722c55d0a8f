/*
 * Base class for the create-advert step screens. It inflates the layout a subclass names, passes
 * the draft id, ad type and edit flag from the fragment arguments to a presenter, and sets the
 * host activity's title and toolbar. It also tracks keyboard visibility through a global layout
 * listener and opens the image picker and the location picker. Subscriptions go into two
 * containers that are both cleared in onDestroy. The Next button hides the keyboard before handing
 * off to the subclass.
 */
package tj.somon.somontj.presentation.createadvert.base

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.PlaceHandler
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.geoLauncher
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.placeLauncher
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.city.SelectLocationActivity
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.text.StatelyEditText

abstract class BaseAdFragment : MvpAppCompatFragment(), IBaseAdView, PlaceHandler {

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    var progressLoader: View? = null
        private set

    /**
     * Holds subscriptions added through disposeOnStop, such as the settings request in
     * locationStep.
     */
    private var disposablesClearOnStop = CompositeDisposable()
    private var disposablesClearOnDestroy = CompositeDisposable()
    private var keyboardOpen = false
    var type: AdType? = null
        private set
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Both launchers are built as property initializers, during construction; placeLauncher takes
     * a lambda so requireContext is resolved only at launch time, because it would throw before
     * the fragment is attached.
     */
    private val geoLauncher: ActivityResultLauncher<Intent> = geoLauncher()
    private val placeLauncher = placeLauncher({ requireContext() }, geoLauncher)

    private val toolbarVisible: Boolean = true

    abstract fun getLayoutRes(): Int

    /**
     * Call this before sendPostAdStepEvent or backToFinishScreen, since it sets type, which both
     * of them read.
     */
    fun transitArgumentToPresenter(presenter: IAdBasePresenter) {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("tj.somon.somontj.draft_item_id")) {
                presenter.setDraftId(bundle.getInt("tj.somon.somontj.draft_item_id"))
            }
            // A missing key gives null, and setAdType is still called with that null; a missing
            // edit flag reads as false.
            type = bundle.getSerializable("tj.somon.somontj.ad_type") as AdType?
            presenter.setAdType(type)
            presenter.setEditMode(bundle.getBoolean("tj.somon.somontj.is_edit_mode"))
        }
    }

    /**
     * Reads the type stored by transitArgumentToPresenter, so it sends null if that has not run
     * yet.
     */
    fun sendPostAdStepEvent(presenter: IAdBasePresenter, stepName: String?) =
        presenter.sendPostAdStepEvent(type, stepName)

    /**
     * Title and toolbar are applied before super, and the loader lookup runs after it, on the
     * newly inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenTitle(getToolbarTitle())
        showToolbar(isToolbarVisible)
        super.onViewCreated(view, savedInstanceState)
        initWidget(view)
    }

    fun initWidget(view: View) {
        // Stays null when the subclass layout has no view with this id.
        progressLoader = view.findViewById(R.id.loader)
    }

    open fun getToolbarTitle(): String {
        return ""
    }

    open val isToolbarVisible: Boolean
        get() = toolbarVisible

    /**
     * Does nothing while the fragment has no view. On every layout pass it measures how much of
     * the root view the window frame leaves uncovered at the bottom; with a 2000 px root and
     * bounds.bottom of 1400 the gap is 600 > 300, so it counts as open. The callback can repeat
     * the same value on consecutive passes.
     */
    fun addOnLayoutListener(callback: OnKeyboardVisibilityListener) {
        val activityRootView = view ?: return
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener {
                val bounds = Rect()
                activityRootView.getWindowVisibleDisplayFrame(bounds)
                val screenHeight = activityRootView.rootView.height
                val keypadHeight = screenHeight - bounds.bottom
                // The keyboard is considered open when it covers more than 15% of the screen
                val open = keypadHeight > screenHeight * 0.15
                callback.keyboardVisible(open)
                keyboardOpen = open
            }
        // Only the most recent listener is kept, so removeOnLayoutListener can detach only that
        // one.
        layoutListener = listener
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Does nothing when there is no view or no listener was added; the stored reference is not
     * cleared.
     */
    fun removeOnLayoutListener() {
        view?.let { layoutListener?.let { listener ->
                it.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    fun backToFinishScreen(router: Router, draftItemId: Int, type: AdType?) {
        // type must be non-null here, or the !! throws a NullPointerException.
        router.backTo(Screens.AdFinalStepScreen(draftItemId, type!!))
    }

    fun handleNextBtnClick() {
        hideKeyboard()
        onNextActionClick()
    }

    abstract fun onNextActionClick()

    /**
     * Skipped when the fragment is detached or its activity is finishing, so no dialog is attached
     * to a dying window.
     */
    override fun showErrorDialog(msg: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            AlertDialogFactory.createDialog(activity, msg, getString(R.string.alertOKButton), null).show()
        }
    }

    override fun showNoConnectionError() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            AlertDialogFactory.createDialog(
                activity,
                getString(R.string.error_message_socket_timeout),
                getString(R.string.alertOKButton),
                null,
            ).show()
        }
    }

    /**
     * setError is called on every check, even when no error is found; the return value is true
     * only when the lookup found a non-empty message for errorKey.
     */
    fun checkOnErrors(errorJsonObject: JSONObject?, errorKey: String?, component: StatelyEditText): Boolean {
        val errorString = Views.getValidateErrorString(errorKey, errorJsonObject)
        component.setError(errorString)
        return !TextUtils.isEmpty(errorString)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onDestroy() {
        // clear() disposes every added subscription but leaves the container usable; onStop only
        // hides the keyboard.
        disposablesClearOnStop.clear()
        disposablesClearOnDestroy.clear()
        super.onDestroy()
    }

    /**
     * The limit is what is still free: maxCount 10 with selected 3 lets the user pick up to 7
     * more, and at least 1. The picker closes by itself once that limit is reached, and its result
     * goes to resultLauncher.
     */
    fun openCustomGallery(
        maxCount: Int,
        selected: Int,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        val context = requireContext()
        FishBun.with(this)
            .setImageAdapter(GlideAdapter())
            .setIsUseDetailView(false)
            .setMaxCount(maxCount - selected)
            .setMinCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(
                context.color(R.color.background_primary),
                context.color(R.color.background_primary), false,
            )
            .setDoneButtonDrawable(context.drawable(R.drawable.ic_check))
            .setActionBarTitleColor(context.color(R.color.text_primary))
            .setAlbumSpanCount(2, 4)
            .setButtonInAlbumActivity(false)
            .setReachLimitAutomaticClose(true)
            .setHomeAsUpIndicatorDrawable(context.drawable(R.drawable.ic_arrow_back_short))
            .setActionBarTitle(getString(R.string.ad_gallery_choose_title))
            .setAllViewTitle(getString(R.string.ad_gallery_choose_title))
            .setSelectCircleStrokeColor(ContextCompat.getColor(context, R.color.brand_color))
            .setIsShowCount(true)
            .startAlbumWithActivityResultCallback(resultLauncher)
    }

    /**
     * Each apply() asynchronously commits the edits made so far on the shared editor, so the
     * second call writes the feature index as well.
     */
    fun saveScreenMode(mode: ScreenMode, featureIndex: Int) {
        val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
        editor.putInt("tj.somon.somontj.screen_mode", mode.index).apply()
        editor.putInt("tj.somon.somontj.feature_index", featureIndex).apply()
    }

    fun showToolbar(show: Boolean) {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showToolbar(show)
        }
    }

    /**
     * Holds the last value computed by the layout listener, and is false until it first runs.
     */
    val isKeyboardOpen: Boolean
        get() = keyboardOpen

    override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {}
    /**
     * Throws unless a subclass overrides it, so any step that is asked this question must override
     * it.
     */
    override fun hasGeoPointFeature(): Boolean = throw NotImplementedError()

    /**
     * Returns silently when the service is unavailable, the fragment is detached, or nothing has
     * focus.
     */
    fun hideKeyboard() {
        val inputManager = Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        val activity = activity ?: return
        val view = activity.currentFocus ?: return
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun geoCanceled() {}

    /**
     * Open so subclasses can change where their subscriptions are tracked.
     */
    open fun disposeOnStop(aDisposable: Disposable) {
        disposablesClearOnStop.add(aDisposable)
    }

    open fun disposeOnDestroy(aDisposable: Disposable) {
        disposablesClearOnDestroy.add(aDisposable)
    }

    /**
     * Only a CreateNewAdActivity host receives the title; any other host ignores it.
     */
    fun setScreenTitle(title: String) {
        val activity = activity
        if (activity != null && activity is CreateNewAdActivity) {
            activity.setScreenTitle(title)
        }
    }

    override fun saveLocation(locationFilter: LocationFilter) {}

    /**
     * The location picker opens only after the user settings load successfully, and their value is
     * not used; errors are dropped without feedback. The subscription is tracked for disposal, so
     * a screen destroyed mid-request never launches the picker.
     */
    fun locationStep(draftItem: AdItem) {
        disposeOnStop(
            settingsInteractor.userSettings()
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        placeLauncher.launch(
                            SelectLocationActivity.getStartIntent(requireContext(), draftItem.category)
                        )
                    }
                )
        )
    }

    /**
     * The defaults call getString when the method is called, so the fragment must be attached;
     * when there is no activity, no dialog is shown and launcher is never called.
     */
    fun openAppSettingsRationaleDialog(
        title: String? = getString(R.string.camera_rationale_dialog_title),
        message: String = getString(R.string.camera_rationale_dialog_desc),
        positiveBtn: String = getString(R.string.gallery_permission_rational_btn_text),
        launcher: (intent: Intent) -> Unit
    ) {
        activity?.showPermissionRationalDialog(title, message, positiveBtn) { launcher(it) }
    }
}
