/*
 * Hosts a nested navigation flow for categories. Each call to updateRouter builds a new Cicerone
 * around a FlowRouter made from the injected router, then hands the resulting router and navigator
 * holder to both the activity-scoped CategoriesViewModel and this fragment. On a first creation
 * the child stack is reset to the Home screen. Search results arriving through
 * OnSearchResultListener unwind the stack to Home and push a filtered listing, and onExit passes
 * the exit to the injected router.
 */
package tj.somon.somontj.ui.categories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.filter.AdFilter

@AndroidEntryPoint
class CategoriesFlowFragment :
    Hilt_CategoriesFlowFragment(),
    ViewModelContainer,
    MvpView,
    OnSearchResultListener {

    @Inject
    lateinit var router: Router

    override val viewModel: CategoriesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the view model and this fragment already hold the
        // flow's router and holder before any superclass creation step.
        updateRouter()
        super.onCreate(savedInstanceState)
        // An empty child stack means a fresh start rather than a restore, so the stack is cleared
        // to its root and Home is put in place; restored child fragments are left as they are.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.applyCommands(arrayOf(BackTo(null), Replace(Screens.Home)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again for each new view, replacing the Cicerone, router and holder shared by the
        // view model and this fragment.
        updateRouter()
    }

    fun updateRouter() {
        val cicerone = Cicerone.create(FlowRouter(router))
        viewModel.router = cicerone.router
        viewModel.navigatorHolder = cicerone.getNavigatorHolder()
        navigatorHolder = cicerone.getNavigatorHolder()
    }

    override fun onExit() {
        router.exit()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        childFragmentManager.fragments.forEach { it.userVisibleHint = isVisibleToUser }
    }

    override fun handleSearchResult(adFilter: AdFilter) {
        // Posted to the main looper, so navigation runs after the caller returns; the isAdded
        // check drops the post if the fragment was detached in the meantime.
        Handler(Looper.getMainLooper()).post {
            if (!isAdded) return@post
            // Unwinds the child stack to Home and pushes the filtered listing on top, so going
            // back from the results returns to Home.
            navigator.applyCommands(
                arrayOf(
                    BackTo(Screens.Home),
                    Forward(Screens.FilteredListing(adFilter))
                )
            )
        }
    }
}
