/*
 * Hosts the ad creation flow for logged-in users: after the login check it inflates the layout,
 * starts a remote config fetch, opens the rubric screen as the root of a Cicerone stack and loads
 * cities in the background. The Cicerone navigator is attached only between onResume and onPause,
 * so router commands issued outside that window wait in the navigator holder.
 */
package tj.somon.somontj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityCreateNewAdBinding
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

@AndroidEntryPoint
class CreateNewAdActivity : Hilt_CreateNewAdActivity() {
    /**
     * Assigned only after the login check in onCreate, so calling setScreenTitle or showToolbar
     * after an early finish would hit an uninitialised property.
     */
    lateinit var binding: ActivityCreateNewAdBinding


    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var cityInteractor: CityInteractor

    /**
     * Places screens into R.id.container through this activity's fragment manager.
     */
    val navigator: AppNavigator =
        AppNavigator(this, R.id.container, supportFragmentManager)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only logged-in users may create an ad.
        if (!AppSettings.isLogged()) {
            // Returning here leaves binding unset and skips navigation and city loading.
            finishOrLogout()
            return
        }
        binding = ActivityCreateNewAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Firebase.remoteConfig.fetchWithLog()

        // On recreation the fragment manager restores the existing stack, so setting a new root
        // then would reset it.
        if (savedInstanceState == null) {
            router.newRootScreen(Screens.AdRubricScreen())
        }
        binding.toolbar.setOnClickListener {
            onBackPressed()
        }
        loadCities()
    }

    /**
     * Errors are only logged and completion does nothing here; the subscription is handed to
     * disposeOnDestroy.
     */
    fun loadCities() {
        disposeOnDestroy(
            cityInteractor.loadCities()
                .subscribeBy(
                    onError = { Timber.d(Strings.errorText(it)) },
                    onComplete = {},
                ),
        )
    }

    fun setScreenTitle(title: String) {
        binding.textTitle.text = title
    }

    override fun showToolbar(show: Boolean) {
        binding.toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the toolbar home press as handled, so it is not passed on.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateNewAdActivity::class.java)
        }
    }
}
