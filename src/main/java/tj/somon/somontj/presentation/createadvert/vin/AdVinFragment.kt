/*
 * Screen in the create-advert flow where the user attaches two VIN document photos and then
 * continues or skips. Taps on the left and right photo blocks open an image picker, and the chosen
 * URI goes to the presenter. The presenter calls back into bindFirstPhoto/bindSecondPhoto,
 * showLoadingProgress, the error dialogs and openNextScreen. Arguments reach the presenter in
 * onCreate, before onAttach runs in onViewCreated. onDestroyView detaches the presenter and drops
 * the binding, so later view callbacks do nothing.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import javax.inject.Inject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdVinsBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.AppImagePicker

/**
 * View side of the VIN step: it forwards clicks to the presenter and renders the photo slots, the
 * progress state and the retry dialogs.
 */
@Deprecated("Use BbImagePickerActivity in other way")
@AndroidEntryPoint
class AdVinFragment : Hilt_AdVinFragment(), AdVinContract.View {
    /**
     * Injected by Hilt only so providePresenter can hand it to Moxy; the rest of the fragment
     * calls presenter, not this field.
     */
    @Inject
    lateinit var ignoredPresenter: AdVinPresenter

    @InjectPresenter
    lateinit var presenter: AdVinPresenter

    // Moxy gets the Hilt-injected instance
    @ProvidePresenter
    fun providePresenter() = ignoredPresenter

    @Inject lateinit var router: Router

    /**
     * Created once in onCreate and not cleared in onDestroyView, so it outlives the view.
     */
    private var imagePicker: AppImagePicker? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so
     * presenter callbacks that arrive while there is no view are ignored.
     */
    private var binding: FragmentAdVinsBinding? = null

    companion object {

        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment {
            // These literal keys must match what is read back from arguments; onCreate reads the
            // is_from_all_categories key by the same string.
            val bundle = Bundle().apply {
                putInt("tj.somon.somontj.draft_item_id", draftItemId)
                putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            }
            val fragment = AdVinFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        // When the key is absent, the presenter keeps its own value instead of being set to false.
        // Arguments built by newInstance always contain the key.
        if (arguments?.containsKey("tj.somon.somontj.is_from_all_categories") == true) {
            presenter.setIsFromAllCategories(
                requireArguments().getBoolean("tj.somon.somontj.is_from_all_categories", false)
            )
        }
        sendPostAdStepEvent(presenter, getToolbarTitle())
        imagePicker = AppImagePicker(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdVinsBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()
        binding?.apply {
            leftBlock.setSingleOnClickListener {
                // The picker opens only when the slot is empty (its remove icon is hidden) and no
                // loader is shown. A slot that already holds a photo must be cleared with its
                // remove icon first.
                if (iconLeftBlockRemove.isGone && loader.root.isGone) {
                    openImagePicker()
                }
            }

            iconLeftBlockRemove.setSingleOnClickListener {
                if (loader.root.isGone) {
                    presenter.removeFirstPhotoClick()
                }
            }

            rightBlock.setSingleOnClickListener {
                if (iconRightBlockRemove.isGone && loader.root.isGone) {
                    openImagePicker(isFirstDocument = false)
                }
            }

            iconRightBlockRemove.setSingleOnClickListener {
                if (loader.root.isGone) {
                    presenter.removeSecondPhotoClick()
                }
            }

            btnSkipAction.setSingleOnClickListener {
                presenter.onSkipActionClick(getToolbarTitle())
            }

            btnNextAction.setSingleOnClickListener {
                presenter.goToNextScreen(getToolbarTitle())
            }
        }
    }

    /**
     * The result listener is replaced on each open, so the picked URI goes to the slot tapped
     * last; the default true targets the first (left) slot.
     */
    private fun openImagePicker(isFirstDocument: Boolean = true) {
        imagePicker?.apply {
            show(childFragmentManager)
            onImageUriResultListener = {
                if (isFirstDocument) {
                    presenter.bindFirstPhoto(it)
                } else {
                    presenter.bindSecondPhoto(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is dropped, so view updates it sends during
        // detach can still find the views.
        presenter.onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarTitle(): String = getString(R.string.ad_vin_title)

    override fun getLayoutRes(): Int = R.layout.fragment_ad_vins

    override fun checkErrors(errorJson: JSONObject) {
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {}

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategory: Boolean
    ) {
        // Edit mode always returns to the finish screen, whatever the category origin. A new ad
        // opened from all categories goes to the photo screen; any other new ad goes to the price
        // screen.
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            val adAddPhotoScreen = if (isFromAllCategory)
                Screens.AdAddPhotoScreen(draftItemId, type, isFromAllCategories = true) else
                Screens.AdPriceScreen(draftItemId, type)
            router.navigateTo(adAddPhotoScreen)
        }
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * The loader's visibility also gates the photo taps in onViewCreated, so while progress shows,
     * picking and removing are blocked as well as the two buttons.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.apply {
            loader.root.isVisible = showProgress
            btnSkipAction.isEnabled = !showProgress
            btnNextAction.isEnabled = !showProgress
        }
    }

    override fun bindFirstPhoto(url: String?) {
        binding?.apply {
            GlideSyverix.with(this@AdVinFragment)
                .load(url)
                .into(leftBlock)

            // A null url marks the slot as empty: the placeholder text shows and the remove icon
            // hides. A non-null url does the reverse.
            leftBlockText.isVisible = url == null
            iconLeftBlockRemove.isVisible = url != null
        }
    }

    override fun bindSecondPhoto(url: String?) {
        binding?.apply {
            GlideSyverix.with(this@AdVinFragment)
                .load(url)
                .into(rightBlock)

            rightBlockText.isVisible = url == null
            iconRightBlockRemove.isVisible = url != null
        }
    }

    /**
     * Retry re-sends the same URI for the same slot. Close resets that slot to empty through
     * bindFirstPhoto(null) or bindSecondPhoto(null).
     */
    override fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean) {
        showError(
            throwable,
            R.string.create_ad_pick_image_error,
            onPositiveClickAction = { presenter.reloadVinDocumentUploading(uri, isFirstImage) },
            onNegativeClickAction = {
                when {
                    isFirstImage -> bindFirstPhoto(null)
                    else -> bindSecondPhoto(null)
                }
            }
        )
    }

    /**
     * No negative action is passed, so Close only dismisses the dialog and leaves the photo as
     * shown.
     */
    override fun showVinRemovingError(throwable: Throwable, documentId: Long, isFirstImage: Boolean) {
        showError(
            throwable,
            R.string.remove_vin_document_error_message,
            onPositiveClickAction = { presenter.reloadVinDocumentRemoving(documentId, isFirstImage) }
        )
    }

    fun showError(
        throwable: Throwable,
        @StringRes defaultMessageRes: Int,
        onPositiveClickAction: () -> Unit,
        onNegativeClickAction: (() -> Unit)? = null
    ) {
        // Any network exception replaces the case-specific message with the generic connection
        // error text.
        val message = when (ErrorHandling.isNetworkException(throwable)) {
            true -> getString(R.string.connection_error)
            else -> getString(defaultMessageRes)
        }
        AlertDialogFactory.createDialog(
            requireActivity(),
            message,
            getString(R.string.retry),
            { dialog, _ ->
                onPositiveClickAction.invoke()
                // Both buttons run their action first and then dismiss, so the dialog closes after
                // Retry starts the new request.
                dialog?.dismiss()
            },
            getString(R.string.close),
            { dialog, _ ->
                onNegativeClickAction?.invoke()
                dialog?.dismiss()
            },
            null
        )
    }

    /**
     * showLoadingProgress also writes this flag, so whichever of the two runs last decides the
     * button state.
     */
    override fun changeNextButtonState(isEnable: Boolean) {
        binding?.btnNextAction?.isEnabled = isEnable
    }
}
