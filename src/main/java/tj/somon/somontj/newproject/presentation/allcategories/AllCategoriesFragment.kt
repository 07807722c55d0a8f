/*
 * Shows the category list and routes taps onward. The view model is built lazily by an injected
 * factory from the ScreenInfo argument. handleState pushes each UiState's items into a
 * GroupieAdapter. An OpenListing effect is sent through the router of the activity-scoped
 * CategoriesViewModel. A filter with category -999 opens the NewBuilding categories screen instead
 * of a filtered listing.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAllCategoriesBinding
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.presentation.ScreenInfo
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class AllCategoriesFragment :
    Hilt_AllCategoriesFragment<FragmentAllCategoriesBinding, AllCategoriesState, AllCategoriesViewModel>(
        FragmentAllCategoriesBinding::inflate,
    ) {

    @Inject
    lateinit var factory: AllCategoriesViewModel.Factory

    /**
     * activityViewModels gives the instance scoped to the host activity, so navigation goes
     * through the router shared with other fragments there.
     */
    private val routerViewModel: CategoriesViewModel by activityViewModels()

    /**
     * The delegate calls createViewModel only on first access, so the injected factory must
     * already be set by then.
     */
    override val viewModel: AllCategoriesViewModel by viewModels { ViewModelFactory { createViewModel() } }

    private val adapter = GroupieAdapter()

    private fun createViewModel(): AllCategoriesViewModel {
        // API 33 and later use the typed getParcelable overload, older versions the untyped one. A
        // missing argument gives null, which becomes false and an empty rubric list below.
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }

        return factory.create(
            Args(
                isShowNewBuildingCategory = param?.isShowNewBuildingCategory ?: false,
                rubrics = param?.rubrics ?: emptyList(),
            ),
        )
    }

    override fun initViews(binding: FragmentAllCategoriesBinding) {
        with(binding) {
            recyclerAllCategories.adapter = adapter
            // With no animator, diffed updates from adapter.update appear without change
            // animations.
            recyclerAllCategories.itemAnimator = null

            toolbar.setNavigationOnClickListener {
                routerViewModel.router.exit()
            }
        }
    }

    override fun handleState(state: AllCategoriesState) {
        when (state) {
            is AllCategoriesState.UiState -> handleUiState(state)
            is AllCategoriesState.Effect.OpenListing -> {
                // A filter with category -999 opens NewCategories with NewBuilding and no rubrics.
                // Any other category, such as 12, opens FilteredListing with the same filter.
                val screen = if (state.filter.category == -999) {
                    Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList())
                } else {
                    Screens.FilteredListing(state.filter)
                }

                routerViewModel.router.navigateTo(screen)
            }
        }
    }

    fun handleUiState(action: AllCategoriesState.UiState) {
        // update diffs the new list against the current one, using AllCategoriesItem's isSameAs
        // and hasSameContentAs.
        adapter.update(action.content)
    }
}
