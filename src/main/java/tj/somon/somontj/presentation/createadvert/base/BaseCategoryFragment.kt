/*
 * Base fragment for the category steps of ad creation: it shows category rows through a shared
 * Groupie adapter and turns presenter commands into Cicerone navigation, dialogs and activity
 * launches. Subclasses call transitArgument so their presenter gets the draft id, ad type and mode
 * flags from the fragment arguments. The VIN scan is a round trip: openVinScreen stores the
 * presenter's callback in onVinPicked, and vinLauncher later reads the documents from the returned
 * intent and passes them to it. The panorama flag follows the settings stream until the view is
 * destroyed.
 */
package tj.somon.somontj.presentation.createadvert.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.common.BaseFragment

abstract class BaseCategoryFragment : BaseFragment(), IBaseAdCategoryView, DocsVerifyListener {

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Created once per fragment instance; setupCategoryListView replaces its groups in place
     * instead of swapping adapters.
     */
    val groupAdapter: GroupieAdapter = GroupieAdapter()

    /**
     * Registered in a property initializer so registration happens before the fragment starts, as
     * the result API requires; openLink passes it to the browser helper and its result is dropped.
     */
    val docVerificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { /* ignore result */ }

    /**
     * Stays false until settings emit for the first time after onViewCreated.
     */
    var panoramaEnabled: Boolean = false
    
    /**
     * Callback для передачи полученных VIN документов в Presenter
     */
    var onVinPicked: (VinDocuments?) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenTitle(getString(R.string.ad_suggest_title))
        (activity as? BaseActivity)?.showToolbar(true)
        // Updated on every settings emission; the subscription ends with the view.
        disposeOnDestroy(
            settingsInteractor.settings().subscribeBy { settings ->
                panoramaEnabled = settings.panoramaEnabled
            }
        )
    }

    fun transitArgument(presenter: IBaseAdCategoryPresenter<*>) {
        // With no arguments the presenter is not touched at all.
        val bundle = arguments ?: return
        // Bundle.getInt gives 0 when the draft id key is missing.
        presenter.setDraftId(bundle.getInt("tj.somon.somontj.draft_item_id"))
        // The ad type is set only when present, so the presenter keeps its own value otherwise.
        if (bundle.containsKey("tj.somon.somontj.ad_type")) {
            presenter.setAdType(bundle.getSerializable("tj.somon.somontj.ad_type") as AdType)
        }
        presenter.setEditMode(bundle.getBoolean("tj.somon.somontj.is_edit_mode", false))
        presenter.setIsFromAllCategories(bundle.getBoolean("tj.somon.somontj.is_from_all_categories", false))
    }

    fun setScreenTitle(title: String) {
        // Skipped while detached or finishing, and ignored for hosts other than
        // CreateNewAdActivity.
        if (activity != null && !requireActivity().isFinishing) {
            val activity = activity
            if (activity is CreateNewAdActivity) {
                activity.setScreenTitle(title)
            }
        }
    }

    /**
     * Writes the FEATURE screen mode and feature index 0 into the default shared preferences;
     * openNextScreen calls it only in edit mode.
     */
    fun clearScreenMode() {
        val sp = PreferenceManager.getDefaultSharedPreferences(activity)
        sp.edit().putInt("tj.somon.somontj.screen_mode", ScreenMode.FEATURE.index)
            .apply()

        sp.edit().putInt("tj.somon.somontj.feature_index", 0)
            .apply()
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        groupAdapter.update(categoriesModels)
    }

    override fun showErrorDialog(msg: String) {
        // No dialog is built while detached or finishing, where requireActivity would throw.
        if (activity != null && !requireActivity().isFinishing) {
            AlertDialogFactory.createDialog(requireActivity(), msg, "ok", null)
        }
    }

    override fun openImeiScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean
    ) {
        router.navigateTo(Screens.AdImeiScreen(draftItemId, type, isEditMode))
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit
    ) {
        // Stored before launch because the result comes back later, through vinLauncher.
        this.onVinPicked = onVinPicked
        val intent = VinScannerActivity
            .newInstance(requireContext(), VinScannerArgs(vinDocuments, false))
        vinLauncher.launch(intent)
    }

    val vinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVinPicked.invoke(result.data.getVinDocuments())
        }

    // Reads the scanned documents from the result; null when the scanner returned none
    private fun Intent?.getVinDocuments(): VinDocuments? {
        // The extra is looked up under the fully qualified class name of VinDocuments.
        val key = VinDocuments::class.java.name
        // API 33 added the typed getParcelableExtra; older versions use the untyped one.
        return if (Build.VERSION.SDK_INT >= 33) {
            this?.getParcelableExtra(key, VinDocuments::class.java)
        } else {
            this?.getParcelableExtra<VinDocuments>(key)
        }
    }

    override fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        router.navigateTo(
            Screens.AdSubCategoryScreen(
                categoryId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        )
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    ) {
        // Only new ads are logged; with no cached profile the user id is sent as -1.
        if (!isEditMode) {
            eventTracker.logEvent(
                Event.PostAdCategory(
                    category.id,
                    ProfileCache.getInstance().getProfile()?.id ?: -1
                )
            )
        }
        if (isEditMode) {
            clearScreenMode()
        }
        // Example: AUTO with isFromAllCategories false goes to the price screen, and with true to
        // the photo screen flagged as from all categories. Slugs not listed give null, and then no
        // navigation happens.
        val screen = when (type.slug) {
            Slug.REAL_ESTATE -> Screens.AdAddPhotoScreen(draftItemId, type)
            Slug.THINGS -> if (isFromAllCategories) Screens.AdAddPhotoScreen(
                draftItemId,
                type,
                isFromAllCategories = true
            )
            else Screens.AdPairStepScreen(draftItemId, type)

            Slug.AUTO -> if (isFromAllCategories) Screens.AdAddPhotoScreen(
                draftItemId,
                type,
                isFromAllCategories = true
            )
            else Screens.AdPriceScreen(draftItemId, type)

            Slug.JOBS -> if (isFromAllCategories) Screens.AdPairStepScreen(
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories = true
            )
            else Screens.AdPriceScreen(draftItemId, type)

            Slug.SERVICES -> Screens.AdPairStepScreen(draftItemId, type, isFromAllCategories = true)
            else -> null
        }
        screen?.let(router::navigateTo)
    }

    override fun openVerificationDialog(response: DocsVerification) {
        val dialog = DocsVerificationSheetFragment()
        // The dialog reads its content from the bundle built by the response.
        dialog.arguments = response.toBundle()
        // Shown with the child fragment manager, so it is tied to this fragment.
        dialog.show(childFragmentManager)
    }

    override fun openLink(url: String, params: Map<String, String>) {
        requireActivity().openBrowser(
            docVerificationLauncher,
            url,
            params,
        )
    }
}
