/*
 * Hosts the suggested-category step. It shows suggestions in a Groupie list, forwards clicks and
 * activity results to the presenter, and turns the presenter's view calls into router navigation.
 * Arguments from newInstance reach the presenter in onCreate, before any view exists. The binding
 * lives only between onCreateView and onDestroyView, so view code goes through the nullable
 * binding. The presenter is built by Hilt and handed to Moxy through providePresenter.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdSuggestBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class AdSuggestFragment : Hilt_AdSuggestFragment(), AdSuggestContract.View {

    private val groupAdapter: GroupieAdapter = GroupieAdapter()
    private var binding: FragmentAdSuggestBinding? = null
    @InjectPresenter lateinit var presenter: AdSuggestPresenter
    /**
     * Hilt-built instance that Moxy receives through providePresenter. Moxy then stores the
     * presenter it keeps in the presenter field, so the rest of the fragment uses that field.
     */
    @Inject lateinit var ignoredPresenter: AdSuggestPresenter
    @ProvidePresenter fun providePresenter() = ignoredPresenter
    @Inject lateinit var router: Router

    companion object {
        /**
         * Only draftItemId and type are always stored. A null suggested list leaves its key out,
         * and onCreate checks for that key before reading. The list is copied into an ArrayList so
         * it can be stored as Serializable.
         */
        fun newInstance(draftItemId: Int, type: AdType?, suggested: List<Suggested>?): Fragment {
            val fragment = AdSuggestFragment()
            Bundle().apply {
                putInt("tj.somon.somontj.draft_item_id", draftItemId)
                putSerializable("tj.somon.somontj.ad_type", type)
                suggested?.let { putSerializable("tj.somon.somontj.suggested_list_ids", ArrayList(it)) }
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Base-class argument handling runs first, and only then is the optional suggestion list
        // given to the presenter.
        transitArgumentToPresenter(presenter)
        arguments?.apply {
            if (containsKey("tj.somon.somontj.suggested_list_ids")) {
                @Suppress("UNCHECKED_CAST")
                val suggested = getSerializable("tj.somon.somontj.suggested_list_ids") as ArrayList<Suggested>
                presenter.setSuggestedList(suggested)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_suggest
    override fun hasGeoPointFeature(): Boolean = false
    override fun getToolbarTitle(): String = getString(R.string.ad_suggest_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentAdSuggestBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvSuggests?.adapter = groupAdapter
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is SuggestedAdItem) {
                presenter.onSuggestClicked(item.suggested)
            }
        }
        binding?.tvOtherCategories?.setSingleOnClickListener {
            presenter.onOtherCategoryClicked()
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdCategoryScreen(typeId, draftItemId, type))
    }

    override fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdSubCategoryScreen(rubricId, draftItemId, type))
    }

    override fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>) {
        groupAdapter.update(suggestedCategories)
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    /**
     * Example: a new ad (isEditMode false) with slug SERVICES goes to the location step and
     * returns. The same slug in edit mode falls to the else branch and opens the final step. JOBS
     * and AUTO open the price screen, and THINGS opens the pair step.
     */
    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        if (!isEditMode && type.slug == Slug.SERVICES) {
            locationStep(draftItem)
            return
        }
        val screen: Screens.BaseAdScreen = when (type.slug) {
            Slug.JOBS, Slug.AUTO -> Screens.AdPriceScreen(draftItem.id, type)
            Slug.THINGS -> Screens.AdPairStepScreen(draftItem.id, type)
            else -> Screens.AdFinalStepScreen(draftItem.id, type)
        }
        router.navigateTo(screen)
    }

    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
        presenter.onGeoDataRetrieved(title, lngLat)
    }

    /**
     * Reached after the geo data is handled; always goes on to the final step.
     */
    override fun afterGeoData(draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    /**
     * The error JSON is not read here; the presenter is asked to continue with the toolbar title.
     */
    override fun checkErrors(errorJson: JSONObject) {
        presenter.goToNextScreen(getToolbarTitle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                // Only an OK result carrying data is used. A missing "id" extra yields -1, which
                // is passed on as the category id.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    val subId = data.getIntExtra("id", -1)
                    presenter.setCategoryId(subId)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter first releases the RecyclerView, while the adapter, a fragment
        // field, lives on for the next view.
        binding?.rvSuggests?.adapter = null
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }
}
