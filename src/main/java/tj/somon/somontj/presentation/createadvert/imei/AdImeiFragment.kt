/*
 * Runs the IMEI step of the advert wizard: an input box with a validity icon, a scan button and a
 * next button, while the presenter holds the draft. Once the view exists, presenter.onAttach
 * pushes the stored IMEI and its validity back through bindImei and isValidImei, and each later
 * edit goes to imeiChanged. Scanning first makes sure camera permission is granted, then opens the
 * scan screen; the scanned text comes back through a fragment result listener and is written into
 * the input box. checkErrors either shows the server's imei error or moves on through
 * goToNextScreen.
 */
package tj.somon.somontj.presentation.createadvert.imei

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.aldenex.extensions.isPermissionGranted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdImeiBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.Views

@AndroidEntryPoint
class AdImeiFragment : Hilt_AdImeiFragment(), AdImeiContract.View {

    /**
     * Used to open the scan screen and the following wizard step.
     */
    @Inject lateinit var router: Router
    /**
     * Injected instance that providePresenter hands to Moxy; the rest of the fragment uses
     * presenter instead.
     */
    @Inject lateinit var ignoredPresenter: AdImeiPresenter

    /**
     * Assigned by the presenters binder, which casts whatever providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: AdImeiPresenter

    override fun getToolbarTitle(): String = getString(R.string.imei_title)

    override fun getLayoutRes(): Int = R.layout.fragment_ad_imei

    /**
     * Null until onCreateView; every use goes through safe calls, so a call that arrives without a
     * view does nothing.
     */
    private var binding: FragmentAdImeiBinding? = null

    @ProvidePresenter
    fun providePresenter(): AdImeiPresenter = ignoredPresenter

    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires. A denial does nothing, and the user can tap scan again to be asked again.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startScanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())

        // The key and bundle argument must match the ones the scan screen sets; a null result is
        // ignored.
        setFragmentResultListener("com.syverix.bazaraki.BARCODE_RESULT_KEY") { _, bundle ->
            val result = bundle.getString("com.syverix.bazaraki.ARG_BARCODE_RESULT")
            result?.let { binding?.inputBox?.setText(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentAdImeiBinding.inflate(inflater).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons use the single-click helper, so quick repeated taps do not start the action
        // twice.
        binding?.btnNextAction?.setSingleOnClickListener { handleNextBtnClick() }
        binding?.btnScan?.setSingleOnClickListener { startScanner() }

        // Called after the listeners are set, so the draft's IMEI and icon are bound to a ready
        // view.
        presenter.onAttach()
    }

    /**
     * Reached from the scan button and from the permission callback once access is granted, so the
     * second check passes after a grant.
     */
    private fun startScanner() {
        val isPermissionGranted = isPermissionGranted(Manifest.permission.CAMERA)

        if (isPermissionGranted) {
            router.navigateTo(Screens.ScanScreen)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The text is set before the listener is added, so the initial value is not sent back as an
     * edit. Each later edit stores the raw text in the draft and hides any error shown earlier.
     */
    override fun bindImei(imei: String?) {
        binding?.inputBox?.let {
            it.setText(imei)
            it.addAfterChangeTextListener {
                presenter.imeiChanged(binding?.inputBox?.rawText.toString())
                bindError(true)
            }
        }
    }

    /**
     * Swaps only the icon; the next button stays usable whether or not the IMEI is valid.
     */
    override fun isValidImei(isValid: Boolean) {
        val resId = if (isValid) {
            R.drawable.ic_check_circle_24dp_old
        } else {
            R.drawable.ic_circle_24dp_old
        }

        binding?.ivCheckCode?.setImageResource(resId)
    }

    /**
     * In edit mode the user returns to the finish screen for this draft; otherwise the wizard
     * continues to the pair step with the same draft id and type.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        val draftItemId = draftItem.id

        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            router.navigateTo(Screens.AdPairStepScreen(draftItemId, type))
        }
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * Disables the next button while loading so the step cannot be submitted twice.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.btnNextAction?.isEnabled = showProgress.not()
        binding?.progress?.loader?.isVisible = showProgress
    }

    /**
     * Looks up the error under the draft's imei property name. If one is found, it is shown and a
     * validation event is logged. If none is found, the step goes on.
     */
    override fun checkErrors(errorJson: JSONObject) {
        val error = Views.getValidateErrorString(AdItem::imei.name, errorJson)

        error?.let {
            bindError(false, it)
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } ?: openNextScreen()
    }

    /**
     * Passing true hides the error text; with the default null it also clears the text, so an old
     * message cannot reappear.
     */
    fun bindError(isInVisible: Boolean, error: String? = null) {
        binding?.textError.let {
            it?.text = error
            it?.isInvisible = isInVisible
        }
    }

    private fun openNextScreen() {
        presenter.goToNextScreen(getToolbarTitle())
    }

    companion object {

        /**
         * Puts the draft id, the possibly null ad type and the edit-mode flag into the arguments
         * under these keys.
         */
        fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment =
            AdImeiFragment().apply {
                arguments = Bundle().apply {
                    putInt("tj.somon.somontj.draft_item_id", draftItemId)
                    putSerializable("tj.somon.somontj.ad_type", type)
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                }
            }
    }
}
