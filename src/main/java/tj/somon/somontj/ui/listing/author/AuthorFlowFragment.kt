/*
 * Hosts the author flow. It builds a Cicerone instance around a FlowRouter that wraps the injected
 * router, and hands that flow's router and navigator holder to an activity-scoped AuthorViewModel
 * and to the base FlowFragment. It then opens the author screen for the AuthorData given to
 * create.
 */
package tj.somon.somontj.ui.listing.author

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import moxy.MvpView
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.Application
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.extension.setLaunchScreen
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.global.FlowFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

class AuthorFlowFragment : FlowFragment(), MvpView {

    @Inject
    lateinit var router: Router
    /**
     * This view model is scoped to the activity, so the router and holder set in onCreate reach
     * any fragment of that activity that uses it.
     */
    private val viewModel: AuthorViewModel by activityViewModels()

    // Reads the author data from the fragment arguments; fails if it is missing or of another type
    private val authorData: AuthorData by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(EXTRA_AUTHOR_DATA)
        if (result != null && result !is AuthorData) {
            throw ClassCastException("Property $EXTRA_AUTHOR_DATA has different class type")
        }
        result as AuthorData
    }

    companion object {

        private const val EXTRA_AUTHOR_DATA = "com.syverix.bazaraki.EXTRA_AUTHOR_DATA"

        /**
         * Stores the AuthorData as a Parcelable under EXTRA_AUTHOR_DATA, where the delegate above
         * reads it.
         */
        fun create(authorData: AuthorData): AuthorFlowFragment {
            val fragment = AuthorFlowFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_AUTHOR_DATA, authorData)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run first because the FlowRouter below wraps the injected router.
        Application
            .instance
            .componentHolder
            .appComponent
            .inject(this)
        val cicerone = Cicerone.create(FlowRouter(router))
        viewModel.router = cicerone.router
        viewModel.navigatorHolder = cicerone.getNavigatorHolder()
        // These are assigned before super.onCreate, so the base class already has them when its
        // onCreate runs.
        navigatorHolder = cicerone.getNavigatorHolder()

        super.onCreate(savedInstanceState)

        // Restored child fragments mean the fragment is being recreated, so the launch screen is
        // set only once.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(Screens.Author(authorData))
        }
    }

    override fun onExit() {
        // Exits through the injected router that FlowRouter wraps, not through the flow's own
        // router.
        router.exit()
    }

}
