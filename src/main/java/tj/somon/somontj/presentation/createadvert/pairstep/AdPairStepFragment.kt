/*
 * Shows the ad-creation step that collects the title together with either the price or the
 * description, depending on the ad type's slug. The fragment forwards edits, clicks and geo
 * results to AdPairStepPresenter, and the presenter calls back through the bind*, show* and open*
 * view methods. In onCreate, arguments and currencies reach the presenter before any view exists.
 * In onViewCreated, fields are configured, then presenter.onAttach runs, then listeners are wired;
 * onDestroyView reverses this. A keyboard-visibility listener is added in onResume and removed in
 * onPause, and it scrolls the focused field into view.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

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
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdPairStepBinding
import tj.somon.somontj.extension.getCurrencies
import tj.somon.somontj.extension.getDefaultCurrencyId
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.AdPriceAttributesListener

@AndroidEntryPoint
class AdPairStepFragment : Hilt_AdPairStepFragment(), AdPairStepContract.View {

    @Inject
    lateinit var ignoredPresenter: AdPairStepPresenter

    @InjectPresenter
    lateinit var presenter: AdPairStepPresenter
    @Inject
    lateinit var router: Router

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! in this class
     * relies on being called inside that window.
     */
    private var binding: FragmentAdPairStepBinding? = null

    /**
     * Forwards checkbox changes from priceAttributesView to the presenter. It is created in
     * onViewCreated and dropped in onDestroyView.
     */
    private var priceAttributesListener: AdPriceAttributesListener? = null

    @ProvidePresenter
    fun providePresenter(): AdPairStepPresenter {
        return ignoredPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)

        // The flag is passed on only when the key exists, so without it the presenter keeps
        // whatever default it has.
        if (arguments?.containsKey("tj.somon.somontj.is_from_all_categories") == true) {
            presenter.setIsFromAllCategories(
                requireArguments().getBoolean("tj.somon.somontj.is_from_all_categories", false)
            )
        }

        // The type!! throws if no ad type was supplied. Passing false picks the step name variant
        // that includes the title.
        val stepName = getStepName(type!!, false)

        sendPostAdStepEvent(presenter, stepName)
        val ctx = requireContext()
        val currencies = ctx.getCurrencies()
        presenter.setupCurrencies(currencies)
        // Uses the name of the first currency flagged isDefault, or an empty string when none is.
        // The id comes separately from getDefaultCurrencyId().
        val defaultCurrencyName = currencies.find { it.isDefault }?.currencyFullName.orEmpty()
        presenter.onCurrencyChanged(defaultCurrencyName, ctx.getDefaultCurrencyId())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdPairStepBinding.inflate(inflater)
        return binding!!.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ad_pair_step
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        priceAttributesListener = object : AdPriceAttributesListener {
            override fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
                presenter.priceAttributeChanged(type, isChecked)
            }
        }

        binding?.apply {
            adTitle.apply {
                setInputType(
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                )
                setImeOptions(EditorInfo.IME_ACTION_DONE)
                setRawInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                )
            }
            adDesc.apply {
                setInputType(
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                )
                setImeOptions(EditorInfo.IME_ACTION_DONE)
                // The description is capped at 10000 characters. The price below is capped at 16
                // digits on a single line.
                setMaxLength(10000)
            }
            adPrice.apply {
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                setMaxLength(16)
                setMaxLines(1)
                setImeOptions(EditorInfo.IME_ACTION_DONE)
            }
        }
        // Any values the presenter binds during onAttach are set before the after-text-change
        // listeners exist, so they are not sent back as user edits.
        presenter.onAttach()
        initListeners()
    }

    private fun initListeners() {
        binding?.apply {
            adPrice.setAfterTextChangeListener { presenter.onPriceChanged(it) }
            adTitle.setAfterTextChangeListener { presenter.onTitleChanged(it) }
            // Re-scrolls after each edit so that a growing multi-line description stays above the
            // Next button.
            adDesc.setAfterTextChangeListener {
                presenter.onDescriptionChanged(it)
                binding?.adDesc?.let { field -> scrollToField(field) }
            }

            // Scrolls only when the keyboard is already open. If focus comes first, the keyboard
            // listener added in onResume scrolls once the keyboard appears.
            adPrice.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isKeyboardOpen) {
                    scrollToField(binding!!.adPrice)
                }
            }

            adDesc.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isKeyboardOpen) {
                    scrollToField(binding!!.adDesc)
                }
            }

            adTitle.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isKeyboardOpen) {
                    // Moves the scroll view back to its top so the title, the first field, is
                    // visible.
                    binding?.scrollView?.let { it.smoothScrollTo(0, 0 + it.top) }
                }
            }


            btnNextAction.setOnClickListener {
                handleNextBtnClick()
            }
        }
    }

    /**
     * Scroll view to bottom of visible field.
     */
    private fun scrollToField(view: StatelyEditText) {
        // Compares the cursor's bottom edge, including the field's bottom padding, with the top of
        // the Next button. For example, a cursor bottom of 900 against a button top of 800 gives
        // deltaY 100, and with a 16px margin the view scrolls to scrollView.top + 116. When deltaY
        // is zero or negative nothing moves.
        val cursorBottom = view.getInputTextBottomPadding() + view.getCursorBottom()
        val btnNextActionTop = binding!!.btnNextAction.top
        val deltaY = cursorBottom - btnNextActionTop
        if (deltaY > 0) {
            val verticalMargin =
                resources.getDimensionPixelOffset(R.dimen.default_vertical_margin)
            binding!!.scrollView.smoothScrollTo(
                0,
                binding!!.scrollView.top + deltaY + verticalMargin
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and paired with removeOnLayoutListener in onPause, so the callback
        // runs only while the fragment is resumed.
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(isVisible: Boolean) {
                if (isVisible) {
                    // Each focused field gets its own handling: price and description are scrolled
                    // above the button, and the title is scrolled to the top.
                    if (binding?.adPrice?.isEditTextFocused() == true) {
                        binding?.adPrice?.let {
                            scrollToField(it)
                        }
                    }
                    if (binding?.adDesc?.isEditTextFocused() == true) {
                        binding?.adDesc?.let {
                            scrollToField(it)
                        }
                    }
                    if (binding?.adTitle?.isEditTextFocused() == true) {
                        binding?.scrollView?.smoothScrollTo(
                            0,
                            0 + binding!!.scrollView.top
                        )
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        removeOnLayoutListener()
    }

    override fun bindContent(
        title: String?,
        maxTitleLength: Int,
        description: String?,
        price: Price?
    ) {
        // The length limit and counter come from the presenter and are applied before the title
        // text is set.
        binding?.adTitle?.apply {
            setMaxLength(maxTitleLength)
            setCounterEnabled(true)
            setValue(title)
        }

        // A null Price leaves the price field as it is. freeStuffRubric decides whether the field
        // is disabled, and a non-null amount is written as its string form.
        price?.let {
            disablePrice(it.freeStuffRubric)
            if (it.price != null) {
                binding?.adPrice?.setValue(it.price.toString())
            }
        }
        binding?.adDesc?.setValue(description)
    }

    /**
     * Disabling also clears the entered text, while enabling keeps whatever text is there.
     */
    override fun disablePrice(disablePrice: Boolean) {
        binding?.adPrice?.setDisable(disablePrice)
        if (disablePrice) {
            binding?.adPrice?.clearValue()
        }
    }

    override fun bindTitleVisibility(needShow: Boolean) {
        showTitleBlock(needShow)
    }

    override fun bindScreenTitle(type: AdType, isHaveAutoTitle: Boolean) {
        setScreenTitle(getStepName(type, isHaveAutoTitle))
    }

    override fun bindPriceAttributes(priceAttributeTypes: List<PriceAttributeType>) {
        binding?.priceAttributesView?.bind(
            priceAttributeTypes,
            priceAttributesListener
        )
    }

    override fun bindCurrencies(defaultCurrencyLabel: String?, isEnableMultiCurrency: Boolean) {
        binding?.apply {
            // The label changes only when a non-null value is given. Click handlers are attached
            // only when multi-currency is enabled, and both the label and the arrow open the same
            // presenter action.
            defaultCurrencyLabel?.let { tvCurrency.text = defaultCurrencyLabel }
            if (isEnableMultiCurrency) {
                fun openPopup(umm: View) {
                    presenter.onCurrenciesClicked()
                }
                tvCurrency.setOnClickListener(::openPopup)
                iconArrowCurrencies.setOnClickListener(::openPopup)
            }
        }
    }

    override fun showChooseCurrenciesDialog(currenciesList: Array<String>) {
        // Shows the given names as a list dialog. Tapping one sets the label and reports that name
        // to the presenter together with getDefaultCurrencyId(), then dismisses the dialog. Any
        // exception from dismiss is swallowed.
        AlertDialogFactory.createListDialog(
            requireActivity(),
            "Выберите валюту",
            currenciesList
        ) { di, i ->
            binding?.tvCurrency?.text = currenciesList[i]
            presenter.onCurrencyChanged(currenciesList[i], requireContext().getDefaultCurrencyId())
            try {
                di.dismiss()
            } catch (ignored: Exception) {

            }
        }
    }

    private fun showDescriptionBlock(showBlock: Boolean) {
        binding?.adDesc?.visibility = if (showBlock) View.VISIBLE else View.GONE
        binding?.tvDescription?.visibility = if (showBlock) View.VISIBLE else View.GONE
    }

    /**
     * The price block covers the amount field, the currency label, its arrow and the price
     * attribute checkboxes.
     */
    private fun showPriceBlock(showBlock: Boolean) {
        binding?.adPrice?.visibility = if (showBlock) View.VISIBLE else View.GONE
        binding?.tvCurrency?.visibility = if (showBlock) View.VISIBLE else View.GONE
        binding?.priceAttributesView?.visibility = if (showBlock) View.VISIBLE else View.GONE
        binding?.iconArrowCurrencies?.visibility = if (showBlock) View.VISIBLE else View.GONE
    }

    private fun showTitleBlock(showBlock: Boolean) {
        binding?.adTitle?.visibility = if (showBlock) View.VISIBLE else View.GONE
        binding?.tvTitleLabel?.visibility = if (showBlock) View.VISIBLE else View.GONE
    }

    /**
     * REAL_ESTATE and THINGS map to price-screen titles, and AUTO, SERVICES and JOBS map to
     * description-screen titles. When isHaveAutoTitle is true, the variant without the title is
     * used. Any other slug yields an empty string.
     */
    private fun getStepName(type: AdType, isHaveAutoTitle: Boolean): String {
        return when (type.slug) {
            Slug.REAL_ESTATE, Slug.THINGS -> {
                if (isHaveAutoTitle) {
                    this.getString(R.string.ad_price_screen_title)
                } else {
                    this.getString(R.string.ad_title_price_screen_title)
                }
            }

            Slug.AUTO, Slug.SERVICES, Slug.JOBS -> {
                if (isHaveAutoTitle) {
                    this.getString(R.string.ad_desc_screen_title)
                } else {
                    this.getString(R.string.ad_title_desc_screen_title)
                }
            }

            else -> ""
        }

    }

    /**
     * Slugs outside these five leave the current block visibility unchanged.
     */
    override fun bindScreenBlockByType(type: AdType) {
        when (type.slug) {
            Slug.REAL_ESTATE, Slug.THINGS -> {
                showDescriptionBlock(false)
                showPriceBlock(true)
            }

            Slug.AUTO, Slug.SERVICES, Slug.JOBS -> {
                showDescriptionBlock(true)
                showPriceBlock(false)
            }

            else -> {

            }
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * Hands the raw server error body to the presenter.
     */
    override fun checkErrors(errorResponseBody: JSONObject) {
        presenter.handleErrors(errorResponseBody)
    }

    /**
     * Checks only the fields that each slug shows. Each checkOnErrors call comes before ||
     * hasError, so every field is checked even after an earlier one failed: a title error with a
     * clean price gives false || true = true. An unknown slug finds no errors, so the flow moves
     * to the next screen.
     */
    override fun validateErrors(error: JSONObject, type: AdType) {
        var hasError = false
        when (type.slug) {
            Slug.REAL_ESTATE, Slug.THINGS -> {
                binding!!.apply {
                    hasError = checkOnErrors(error, "title", adTitle)
                    hasError = checkOnErrors(error, "price", adPrice) || hasError
                }
            }

            Slug.AUTO -> {
                binding!!.apply {
                    hasError = checkOnErrors(error, "description", adDesc)
                }
            }

            Slug.SERVICES, Slug.JOBS -> {
                binding!!.apply {
                    hasError = checkOnErrors(error, "title", adTitle)
                    hasError = checkOnErrors(error, "description", adDesc) || hasError
                }
            }

            else -> {

            }
        }
        // The step name uses the title variant regardless of auto-title, matching the name sent in
        // onCreate.
        if (!hasError) {
            presenter.goToNextScreen(getStepName(type, false))
        } else {
            presenter.sendPostAdValidationErrorEvent(getStepName(type, false))
        }
    }

    /**
     * SERVICES continues to the location step and JOBS opens the price screen; other slugs do
     * nothing.
     */
    override fun openNextScreenFromAllCategories(draftItem: AdItem, type: AdType) {
        when (type.slug) {
            Slug.SERVICES -> {
                locationStep(draftItem)
            }

            Slug.JOBS -> {
                router.navigateTo(Screens.AdPriceScreen(draftItem.id, type))
            }

            else -> {

            }
        }
    }

    /**
     * In edit mode the flow returns to the finish screen. Otherwise REAL_ESTATE goes to the
     * description screen and every other slug goes to the location step.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        if (isEditMode) {
            backToFinishScreen(router, draftItem.id, type)
        } else {
            when (type.slug) {
                Slug.REAL_ESTATE -> {
                    router.navigateTo(Screens.AdDescriptionScreen(draftItem.id, type))
                }

                else -> {
                    locationStep(draftItem)
                }
            }
        }
    }

    override fun openCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdCategoryScreen(categoryId, draftItemId, type))
    }

    override fun openSuggestedScreen(
        draftItemId: Int,
        type: AdType,
        suggested: List<Suggested>
    ) {
        router.navigateTo(Screens.AdSuggestScreen(draftItemId, type, suggested))
    }

    /**
     * Listeners are removed before the fields are cleared, so clearing does not fire presenter
     * callbacks. The binding is nulled before super runs, which keeps later async callbacks on the
     * binding?. paths inert.
     */
    override fun onDestroyView() {
        binding?.apply {
            adPrice.setAfterTextChangeListener(null)
            adPrice.clear()

            adDesc.setAfterTextChangeListener(null)
            adDesc.clear()

            adTitle.setAfterTextChangeListener(null)
            adTitle.clear()
        }

        presenter.onDetach()
        priceAttributesListener = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The chosen district filter and any geo point below are passed straight through to the
     * presenter.
     */
    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(title: String?, latLng: LatLng?) {
        presenter.onGeoDataRetrieved(title, latLng)
    }

    override fun hasGeoPointFeature(): Boolean {
        return presenter.hasGeoPointFeature()
    }

    override fun afterGeoData(draftItemId: Int, type: AdType) {
        // Reached after geo data is handled, and opens the final step for the same draft.
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    companion object {

        /**
         * The type parameter is nullable here, but onCreate dereferences type with !!, so callers
         * must pass a non-null AdType. The is_from_all_categories flag is read back in onCreate.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment {
            val bundle = Bundle().apply {
                putInt("tj.somon.somontj.draft_item_id", draftItemId)
                putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            }
            return AdPairStepFragment().apply { arguments = bundle }
        }
    }
}
