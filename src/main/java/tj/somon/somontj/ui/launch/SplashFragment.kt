/*
 * Shows a splash screen that validates device info on start, then replaces the navigation root
 * with the main flow and passes the launch arguments along. create packs four values into the
 * fragment arguments under the same keys the argument delegates read. onViewCreated starts
 * validation. On success, token sending is enabled, a token resend with a ten-second duration is
 * requested, and navigation follows. On failure, the error text view shows a message, and
 * onDestroyView disposes the subscription and drops the binding.
 */
package tj.somon.somontj.ui.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.time.Duration
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import tj.somon.somontj.Screens
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.databinding.FragmentSpashBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.PrefManager

/**
 * Reads [key] from the fragment arguments, falling back to [defaultValue];
 * throws if the stored value has another type.
 */
private inline fun <reified T> argument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate { fragment: Fragment ->
        val result = fragment.arguments?.get(key) ?: defaultValue
        // The reified T makes the type check real: a Long stored under the tab key fails `!is Int`
        // and throws. A null result can only pass when defaultValue itself is null.
        if (result != null && result !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        result as T
    }

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. showError uses a safe call, so an error
     * arriving without a view changes nothing.
     */
    private var binding: FragmentSpashBinding? = null
    /**
     * Kept so onDestroyView can dispose the validation; otherwise onComplete could still navigate
     * after the view is gone.
     */
    private var validationDisposable: Disposable? = null
    @Inject
    lateinit var deviceInteractor: DeviceInteractor
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var prefManager: PrefManager
    private val savedSearch by argument<Boolean>("com.syverix.bazaraki.EXTRA_SHOW_SEARCH", false)
    private val savedSearchId by argument<Long>("com.syverix.bazaraki.EXTRA_SEARCH_ID", -1L)
    /**
     * A null model given to create is stored as null, so get returns null and this falls back to
     * EMPTY.
     */
    private val savedSearchModel by argument<SavedSearchModel>("com.syverix.bazaraki.EXTRA_SEARCH_MODEL", SavedSearchModel.EMPTY)
    val tab by argument<Int>("com.syverix.bazaraki.EXTRA_LAUNCH_TAB", -1)

    companion object {
        // Writes each value under the key its delegate reads. A tab of -1 matches the delegate's
        // default.
        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?,
            tab: Int
        ): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("com.syverix.bazaraki.EXTRA_SHOW_SEARCH", savedSearch)
                    putLong("com.syverix.bazaraki.EXTRA_SEARCH_ID", savedSearchId)
                    putSerializable("com.syverix.bazaraki.EXTRA_SEARCH_MODEL", savedSearchModel)
                    putInt("com.syverix.bazaraki.EXTRA_LAUNCH_TAB", tab)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpashBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        validateStartRequirements()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaves this screen through the router after the inherited handling runs.
        router.exit()
    }

    override fun onDestroyView() {
        validationDisposable?.dispose()
        validationDisposable = null
        binding = null
        super.onDestroyView()
    }

    fun showError(string: String) {
        binding?.tvError?.let {
            it.setText(string)
        }

    }

    private fun startWorking() {
        ErrorHandling.addBreadcrumb("startWorking")
        // Token sending is switched on before the resend is requested with a ten-second duration.
        prefManager.enableTokenSending()
        PushTokenUploadWorker.resendToken(Duration.ofSeconds(10))
        startApplication()
    }

    fun startApplication() {
        ErrorHandling.addBreadcrumb("startApplication")
        // Reads all four delegated arguments at this point, before they are cleared below.
        router.newRootScreen(Screens.MainFlow(tab, savedSearch, savedSearchId, savedSearchModel))
        arguments?.clear()
    }

    fun validateStartRequirements() {
        ErrorHandling.addBreadcrumb("validateStartRequirements")
        // Errors show the socket-timeout text plus the exception message. A null message is
        // appended as "null" by string concatenation. The error is then reported as a warning, and
        // nothing here retries.
        validationDisposable = deviceInteractor.validateDeviceInfo()
            .subscribeBy(
                onError = {
                    showError(getString(R.string.error_message_socket_timeout) + "\n" + it.message)
                    ErrorHandling.handleWarningException(it)
                },
                onComplete = { startWorking() }
            )
    }
}
