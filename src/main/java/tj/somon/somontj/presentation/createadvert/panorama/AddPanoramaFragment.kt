/*
 * Keeps the list of panorama tour links on a draft advert and moves the user on to the next step
 * of advert creation. onCreate reads the draft id, ad type and flags that newInstance stored, then
 * loads the draft and its category asynchronously; onViewCreated wires the list adapter and
 * buttons. Adding a panorama first checks camera permission, then starts a capture activity chosen
 * by the ad slug. The result launcher writes the returned link into the draft inside a Realm
 * transaction and refreshes the list. The Next button picks the following screen from the slug,
 * edit mode and the category's floor-plan flag.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.Application
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.Environment
import tj.somon.somontj.R
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAddPanoramaBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.EMPTY_CATEGORY
import tj.somon.somontj.presentation.createadvert.panorama.adapter.PanoramaAdapter
import com.aldenex.MediaPermissionCallback
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.common.BaseFragment
import tj.somon.somontj.ui.detail.ViewTourActivity
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject

class AddPanoramaFragment : BaseFragment() {

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var categoryInteractor: CategoryInteractor
    @Inject
    lateinit var advertInteractor: AdvertInteractor

    var draftItem: AdItem? = null
    var adType: AdType? = null
    private var category: Category? = null
    private var binding: FragmentAddPanoramaBinding? = null
    private val adapter = PanoramaAdapter()
    private var isEditMode: Boolean = false
    private var isFromAllCategories = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Application.instance.componentHolder.getAppComponent().inject(this)

        adType = arguments?.getSerializable("tj.somon.somontj.ad_type") as AdType?
        this.isEditMode = arguments?.getBoolean("tj.somon.somontj.is_edit_mode") ?: false
        this.isFromAllCategories = arguments?.getBoolean("tj.somon.somontj.is_from_all_categories", false) ?: false
        // Without arguments the id falls back to 0, and that value is still passed to getAdItem.
        val id = arguments?.getInt("tj.somon.somontj.draft_item_id") ?: 0

        // The chain is handed to disposeOnDestroy, so its callbacks can arrive before or after the
        // view exists.
        disposeOnDestroy(
            advertInteractor.getAdItem(id)
                .doOnSuccess { draftItem = it }
                .flatMap {
                    // The list refreshes as soon as the draft arrives; the null-safe binding calls
                    // in updateList let this run before onCreateView.
                    updateList()
                    // defaultIfEmpty makes subscribeBy always receive a value, so category becomes
                    // EMPTY_CATEGORY rather than staying null when no category is found.
                    categoryInteractor.getCategory(draftItem!!.category).defaultIfEmpty(EMPTY_CATEGORY)
                }
                .subscribeBy { category = it }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddPanoramaBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenTitle(getString(R.string.add_panorama))
        binding?.list?.adapter = adapter
        binding?.btnNextAction?.setSingleOnClickListener {
            // When coming from all categories, only THINGS and AUTO take the shortened route;
            // other slugs fall through to openNextScreen. If the draft has not loaded yet, id 0 is
            // passed on.
            if (isFromAllCategories && (adType?.slug == Slug.THINGS || adType?.slug == Slug.AUTO)) { openNextScreenFromAllCategories(draftItem?.id ?: 0, adType!!); return@setSingleOnClickListener }
            // Until the category loads, isFloorPlanEnable is false, so real estate goes to the
            // pair step instead of the floor plan.
            openNextScreen(draftItem?.id ?: 0, adType!!, isEditMode, category?.isFloorPlanEnable ?: false)
        }
        binding?.add?.setSingleOnClickListener {
            if (checkCameraPermissions()) {
                launchPanorama()
            }
        }
        // The removal runs inside executeTransaction because the draft is changed through Realm;
        // the list is refreshed afterwards so the trailing entry and button label update.
        adapter.listenerCancel = { link ->
            val realm = SafeRealm.get().realm()
            realm.executeTransaction {
                draftItem?.removePanoramaLink(link)
            }
            updateList()
        }
        // The stored link itself is sent as the tour model id extra for viewing.
        adapter.listenerClick = { link -> startActivity(Intent(requireActivity(), ViewTourActivity::class.java).putExtra("tj.somon.somontj.tour_model_id", link)) }


        // JavaScript is enabled before loading, because the page content comes from the
        // script_panorama string resource.
        binding?.webview?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.loadData("${webView.context.getString(R.string.script_panorama)}", null, null)
        }
        // Refreshing here restores button text and group visibility when the view is recreated
        // over an already loaded draft.
        updateList()
    }

    /**
     * Registered as a property initializer so registration happens before the fragment starts. A
     * capture activity reports here; only RESULT_OK with non-null data changes the draft.
     */
    val panoramaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                val data = activityResult.data
                if (data != null){
                    val tourModelId = data.getStringExtra("tj.somon.somontj.tour_model_id")
                    val realm = SafeRealm.get().realm()
                    // The manual begin and commit bracket the write to the Realm-managed draft.
                    realm.beginTransaction()
                    // The returned model id is appended to a fixed base address to form the stored
                    // link.
                    val link = "https://3d.zenvevel.com/u/example-account/" + tourModelId
                    draftItem?.addPanoramaLink(link)
                    realm.commitTransaction()
                    updateList()
                }

            }
        }

    /**
     * The type is read again from the arguments. REAL_ESTATE opens PanoramaActivity, AUTO opens
     * CapturingCarActivity, and any other or missing slug opens IndoorActivity.
     */
    private fun launchPanorama() {
        val adType = arguments?.getSerializable("tj.somon.somontj.ad_type") as AdType?
        when (adType?.slug) {
            Slug.REAL_ESTATE -> {
                panoramaLauncher.launch(Intent(requireContext(), PanoramaActivity::class.java))
            }
            Slug.AUTO -> {
                panoramaLauncher.launch(Intent(requireContext(), CapturingCarActivity::class.java))
            }
            else -> {
                panoramaLauncher.launch(Intent(requireContext(), IndoorActivity::class.java))
            }
        }
    }

    private fun updateList() {
        val isAdded = draftItem?.panoramaLinks?.isNotEmpty() ?: false
        // the list always ends with a null entry after the stored links
        val newList = draftItem?.panoramaLinks?.toList()?.plus(null)
        adapter.submitList(newList)
        // Once at least one link exists, the create group is hidden and the button reads "next
        // step" instead of the skip label.
        binding?.createGroup?.visibility = if (isAdded) View.GONE else View.VISIBLE
        binding?.btnNextAction?.text = getString(if (isAdded) R.string.btn_next_step else R.string.btn_skip_401)
    }

    /**
     * When the permission request succeeds, the capture starts directly. On denial nothing
     * happens.
     */
    private val cameraPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { isGranted ->
        if (isGranted) {
            launchPanorama()
        }
    }

    /**
     * Returns true only if camera permission is already granted. Otherwise it starts the request
     * and returns false, so the caller relies on cameraPermissionLauncher to continue.
     */
    fun checkCameraPermissions(): Boolean {
        val permissionStatus = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )

        return if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            cameraPermissionLauncher.launch(Environment.getCameraPermissions(false))
            false
        }
    }

    /**
     * The title is set only when the host is CreateNewAdActivity; other hosts are left unchanged.
     */
    protected fun setScreenTitle(title: String) {
        if (activity is (CreateNewAdActivity)) {
            (activity as CreateNewAdActivity?)!!.setScreenTitle(title)
        }
    }

    fun openNextScreen(draftItemId: Int, type: AdType, isEditMode: Boolean, isFloorPlanEnable: Boolean) {
        val screen: FragmentScreen
        // In edit mode no new screen opens. An AddPanoramaActivity host finishes with RESULT_OK,
        // and any other host pops the router.
        if (isEditMode) {
            if (requireActivity() is (AddPanoramaActivity)) {
                requireActivity().setResult(RESULT_OK)
                requireActivity().finish()
            } else router.exit()
            return
        }
        when (type.slug) {
            Slug.REAL_ESTATE -> {
                // For example, REAL_ESTATE with floor plans enabled goes to AdFloorPlanScreen, and
                // without them to AdPairStepScreen.
                screen = if (isFloorPlanEnable) {
                    Screens.AdFloorPlanScreen(draftItemId, type)
                } else {
                    Screens.AdPairStepScreen(draftItemId, type)
                }
            }
            Slug.SERVICES -> {
                screen = Screens.AdFinalStepScreen(draftItemId, type)
            }
            Slug.THINGS -> {
                screen = Screens.AdPairStepScreen(draftItemId, type)
            }
            Slug.AUTO -> {
                screen = Screens.AdPriceScreen(draftItemId, type)
            }
            else -> screen = Screens.AdSuggestScreen(draftItemId, type)
        }
        router.navigateTo(screen)

    }

    /**
     * Only THINGS and AUTO navigate; any other slug leaves the user on this screen.
     */
    fun openNextScreenFromAllCategories(draftItemId: Int, type: AdType) {
        when (type.slug) {
            Slug.THINGS -> {
                router.navigateTo(Screens.AdPairStepScreen(draftItemId, type))
            }
            Slug.AUTO -> {
                router.navigateTo(Screens.AdPriceScreen(draftItemId, type))
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The argument keys must match the ones read in onCreate and launchPanorama.
         */
        fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean, isFromAllCategories: Boolean): Fragment {
            val fragment = AddPanoramaFragment()
            val args = Bundle()
            args.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            args.putSerializable("tj.somon.somontj.ad_type", type)
            args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            args.putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            fragment.arguments = args
            return fragment
        }
    }
}
