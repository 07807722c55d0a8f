/*
 * Shows the ad description step: a multi-line text field bound to the draft ad, a next button, and
 * scrolling that reacts to the keyboard. On view creation it wires the field so each edit goes to
 * the presenter, then asks the presenter to attach. Server validation errors arrive through
 * checkErrors, which either reports them or asks the presenter to move on; openNextScreen then
 * picks the route by edit mode and ad type. The binding exists only between onCreateView and
 * onDestroyView, so every view access goes through a null check.
 */
package tj.somon.somontj.presentation.createadvert.description

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdDescBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener

@AndroidEntryPoint
class AdDescriptionFragment : Hilt_AdDescriptionFragment(), AdDescriptionContract.View {

    private var binding: FragmentAdDescBinding? = null

    @Inject
    lateinit var router: Router

    @Inject
     lateinit var ignoredPresenter: AdDescriptionPresenter

    @InjectPresenter
     lateinit var presenter: AdDescriptionPresenter

    @ProvidePresenter
    fun providePresenter(): AdDescriptionPresenter {
        return ignoredPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
    }

    override fun getToolbarTitle(): String = getString(R.string.ad_desc_screen_title)

    override fun getLayoutRes() = R.layout.fragment_ad_desc

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAdDescBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnNextAction?.setSingleOnClickListener {
            handleNextBtnClick()
        }

        // Starts the presenter's work for this view: it binds the stored description and loads the
        // category attributes that hasGeoPointFeature reads.
        presenter.onAttach()

        binding?.adDesc?.run {
            setInputType(InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            // A null text is sent as an empty string, so the draft description is cleared rather
            // than left unchanged.
            setAfterTextChangeListener { text ->
                presenter.descriptionChanged(text ?: "")
                scrollToDescBottom()
            }
            setOnFocusChangeListener { _, _ ->
                if (isKeyboardOpen) {
                    scrollToDescBottom()
                }
            }
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so the listener lives only while the
        // screen is resumed.
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(isOpen: Boolean) {
                if (isOpen && binding?.adDesc?.isEditTextFocused() == true) {
                    scrollToDescBottom()
                }
            }
        })
    }

    /**
     * Returns early if any needed view is missing. Example: a cursor bottom of 900 plus 20 padding
     * gives 920; with the button top at 850, dif is 70, and with a 16 px margin the view scrolls
     * to scrollView.top + 86.
     */
    fun scrollToDescBottom() {
        val binding = binding ?: return
        val adDesc = binding.adDesc ?: return
        val btnNextAction = binding.btnNextAction ?: return
        val scrollView = binding.scrollView ?: return

        val maxVisiblePixel = adDesc.getCursorBottom() + adDesc.getInputTextBottomPadding()
        val topOnScreen = btnNextAction.top

        // Scroll only when the cursor line would be hidden behind the next button
        val dif = maxVisiblePixel - topOnScreen
        if (dif > 0) {
            val defMargin =
                resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
            scrollView.smoothScrollTo(0, scrollView.top + dif + defMargin)
        }
    }

    override fun onPause() {
        super.onPause()
        removeOnLayoutListener()
    }

    override fun bindDescription(description: String?) {
        binding?.adDesc?.setValue(description)
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * A true result from checkOnErrors keeps the user here and only sends the validation event. A
     * false result, or a null binding where let yields null, lets the presenter go to the next
     * screen.
     */
    override fun checkErrors(errorJson: JSONObject) {
        if (binding?.adDesc?.let {
                checkOnErrors(
                    errorJson, "description", it
                )
            } == true) {
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } else {
            presenter.goToNextScreen(getToolbarTitle())
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.setVisibility(if (showProgress) View.VISIBLE else View.GONE)
    }

    /**
     * Edit mode returns to the finish screen. Real estate and services slugs first go to the
     * location step, and every other type goes straight to the final step.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val draftItemId = draftItem.id
        when {
            isEditMode ->  backToFinishScreen(router, draftItemId, type)
            type.slug.run { this == Slug.REAL_ESTATE || this == Slug.SERVICES } -> {
                locationStep(draftItem)
            }
            else -> router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
        }
    }

    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
        presenter.onGeoDataRetrieved(title, lngLat)
    }

    override fun hasGeoPointFeature(): Boolean {
        return presenter.hasGeoPointFeature()
    }

    /**
     * Reached after onGeoDataRetrieved with or without saved coordinates, so the final step opens
     * even when no point was picked.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
        binding = null
    }

    companion object {

        /**
         * type may be null and is then stored as null under its key.
         */
        fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment = AdDescriptionFragment().apply {
            arguments = Bundle().apply {
                putInt("tj.somon.somontj.draft_item_id", draftItemId)
                putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            }
        }
    }
}
