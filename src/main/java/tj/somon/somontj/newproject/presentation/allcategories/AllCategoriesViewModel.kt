/*
 * Builds and updates the content of the all-categories screen as groupie rows. If rubrics are
 * passed in Args, the first state shows them and no repository call is made. Otherwise
 * loadCategories first shows shimmer rows, then the repository result, or a full-screen error
 * whose reload button runs loadCategories again. Each state change replaces uiState by copying it
 * and then sends it with sendStateToUi. A category click logs an analytics event and emits
 * OpenListing with a filter built from stored location preferences.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import androidx.lifecycle.viewModelScope
import com.syverix.bazaraki.R
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.extensions.launchSafe
import com.xwray.groupie.Group
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesState.Effect
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesState.UiState
import tj.somon.somontj.presentation.categoies.ALL_NEW_BUILDING_CATEGORY
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.AdFilter

class AllCategoriesViewModel(
    private val categoryRepository: CategoryRepository,
    private val resourceManager: ResourcesProvider,
    private var prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val args: Args,
) : BaseViewModel<AllCategoriesEvent, AllCategoriesState>() {
    /**
     * The starting content is built right away from the rubrics, with the new-building row added
     * if Args asks for it. For example, three rubrics and the flag set give four rows, with the
     * new-building row first.
     */
    private var uiState = UiState(args.rubrics.toViews().addNewBuildingCategory())

    override fun getDefaultScreenState(): AllCategoriesState = uiState

    init {
        loadCategories()
    }

    fun loadCategories() {
        viewModelScope.launchSafe(
            onError = {
                loadingError()
            }
        ) {
            // Passed rubrics are used as they are, so the shimmer and the fetch are skipped. This
            // also applies when the user taps reload.
            if (args.rubrics.isNotEmpty()) return@launchSafe

            loading()
            val result = categoryRepository.allCategories()
            loadingSuccess(result)
        }
    }

    private fun loadingSuccess(result: List<LiteCategory>?) {
        // A null result is treated like an empty list, so the screen can show only the
        // new-building row or no rows at all.
        uiState = uiState.copy((result?.toViews() ?: emptyList()).addNewBuildingCategory())
        sendStateToUi(uiState)
    }

    private fun loadingError() {
        uiState = uiState.copy(
            listOf(
                CommonFullScreenErrorItem(
                    R.string.common_error_title,
                    resourceManager.getString(R.string.common_error_description),
                    onReloadAction = ::loadCategories
                )
            )
        )
        sendStateToUi(uiState)
    }

    private fun loading() {
        // Ten shimmer rows replace whatever content was there. The new-building row is not added
        // during loading.
        uiState = uiState.copy(List(10) { AllCategoriesShimmerItem() })
        sendStateToUi(uiState)
    }

    private fun List<Group>.addNewBuildingCategory(): List<Group> =
            if (args.isShowNewBuildingCategory) this.toMutableList().apply {
                // The new-building row goes in at index 0, ahead of the real categories. A mutable
                // copy is made, so the receiver list is left unchanged.
                add(0, resourceManager.resources().ALL_NEW_BUILDING_CATEGORY().toView())
            }
            else this

    private fun LiteCategory.toView() =
        AllCategoriesItem(
            categoryId = this@toView.id,
            categoryImageUrl = this@toView.imageUrl.orEmpty(),
            categoryImageRes = this@toView.imageRes,
            categoryName = this@toView.name.orEmpty()
        ) { id ->
            eventTracker.logEvent(Event.CategoryClickAdvanced(Analytics.Page.MAIN, this@toView.id), AnalyticsType.ANALYTICS3)
            // The filter uses the id passed back by the row, while the analytics event uses the
            // category's own id.
            sendStateToUi(Effect.OpenListing(filter(id)))
        }


    private fun List<LiteCategory>.toViews() =
        map { category ->
            category.toView()
        }

    /**
     * City, location, area and map polygon come from PrefManager at click time, so the listing
     * follows the current saved preferences.
     */
    private fun filter(categoryId: Int) =
        AdFilter.Builder()
            .withCities(prefManager.cities())
            .withLocationFilter(prefManager.getLocationFilters())
            .withLocation(prefManager.getLocationArea())
            .withMapPolygon(prefManager.getMapPolygon())
            .withCategory(categoryId)
            .build()

    interface Factory : BaseViewModelFactory<Args, AllCategoriesViewModel>
}
