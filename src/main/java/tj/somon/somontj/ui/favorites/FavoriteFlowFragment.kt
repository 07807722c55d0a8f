/*
 * Hosts a nested Cicerone navigation flow for the favorites section, sharing an activity-scoped
 * FavoriteViewModel. create packs the saved-search flag, id and model into arguments, and the
 * delegated properties read them back. onCreate wraps the injected router in a FlowRouter and
 * hands the flow's router and navigator holder to the view model and to this fragment. It then
 * calls super.onCreate, and on a fresh start resets the stack to the favorites screen. onExit
 * leaves through the injected router.
 */
package tj.somon.somontj.ui.favorites

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.argument
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.favorites.viewmodel.FavoriteViewModel

@AndroidEntryPoint
class FavoriteFlowFragment : Hilt_FavoriteFlowFragment(), ViewModelContainer, MvpView {
    @Inject
    lateinit var router: Router

    override val viewModel: FavoriteViewModel by activityViewModels()

    /**
     * When a key is absent these defaults apply: false, -1 and SavedSearchModel.EMPTY.
     */
    private val savedSearch: Boolean by argument(EXTRA_SHOW_SEARCH, false)
    private val savedSearchId: Long by argument(EXTRA_SEARCH_ID, -1L)
    private val savedSearchModel: SavedSearchModel by argument(EXTRA_SEARCH_MODEL, SavedSearchModel.EMPTY)

    companion object {
        private const val EXTRA_SHOW_SEARCH = "com.syverix.bazaraki.EXTRA_SHOW_SEARCH"
        private const val EXTRA_SEARCH_ID = "com.syverix.bazaraki.EXTRA_SEARCH_ID"
        private const val EXTRA_SEARCH_MODEL = "com.syverix.bazaraki.EXTRA_SEARCH_MODEL"

        // savedSearchModel may be null, and it is stored as a Serializable.
        fun create(savedSearch: Boolean, savedSearchId: Long, savedSearchModel: SavedSearchModel?): FavoriteFlowFragment {
            val args = Bundle().apply {
                putBoolean(EXTRA_SHOW_SEARCH, savedSearch)
                putLong(EXTRA_SEARCH_ID, savedSearchId)
                putSerializable(EXTRA_SEARCH_MODEL, savedSearchModel)
            }

            return FavoriteFlowFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Each fragment instance builds its own Cicerone. The view model is scoped to the
        // activity, so its router and navigatorHolder are overwritten by whichever flow fragment
        // was created last.
        val cicerone = Cicerone.create(FlowRouter(router))

        viewModel.router = cicerone.router
        viewModel.navigatorHolder = cicerone.getNavigatorHolder()

        navigatorHolder = cicerone.getNavigatorHolder()

        super.onCreate(savedInstanceState)

        // The check comes after super.onCreate because restored child fragments are back by then.
        // This way a recreated flow keeps its stack, and only a fresh one gets BackTo(null) to the
        // root followed by Replace with the favorites screen.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.applyCommands(
                arrayOf<Command>(
                    BackTo(null),
                    Replace(Screens.Favorites(savedSearch, savedSearchId, savedSearchModel))
                )
            )
        }
    }

    /**
     * Exit goes through the injected router rather than the flow's own router.
     */
    override fun onExit() {
        router.exit()
    }
}
