/*
 * Shows a bank's credit form for one advert as Compose content inside a bottom sheet. newInstance
 * puts the advert id and bank code into the arguments. On first access, a local factory builds the
 * view model from those arguments, the error texts, the language and a repository backed by a
 * fresh Ktor client. The injected fields must already be set by then, which the attach step
 * ensures before the Compose content first reads the view model.
 */
package tj.somon.somontj.ui.creditapplication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldenex.theme.SyverixAppTheme
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.creditapplication.data.di.createCreditApplicationRepository
import com.syverix.creditapplication.ui.CreditApplicationScreen
import com.syverix.creditapplication.ui.CreditApplicationStrings
import com.syverix.creditapplication.ui.CreditApplicationViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The credit application form of a bank for an advert: a calculator, then the contacts, then the
 * result. The form module talks to the server through its own Ktor client, built on the app's
 * OkHttp client with the server address, the session token and the app language.
 */
@AndroidEntryPoint
class CreditApplicationBottomSheet : Hilt_CreditApplicationBottomSheet() {

    /**
     * Set during attach by injection; the view model factory and httpClient read all four, so the
     * view model must not be touched before attach.
     */
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var serverAddressProvider: ServerAddressProvider
    @Inject lateinit var tokenProvider: TokenProvider
    @Inject lateinit var languageProvider: LanguageProvider

    /**
     * The factory runs only when the store holds no view model yet, so arguments and resources are
     * read at that moment, not when the fragment is constructed.
     */
    private val viewModel: CreditApplicationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because create ignores modelClass and always builds a
             * CreditApplicationViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CreditApplicationViewModel(
                repository = createCreditApplicationRepository(isDebug = false, httpClient = httpClient()),
                strings = CreditApplicationStrings(
                    loadingErrorTitle = getString(R.string.common_error_title),
                    loadingErrorDescription = getString(R.string.common_error_description),
                    loadingErrorRetryButton = getString(R.string.retry),
                    fallbackErrorTitle = getString(R.string.common_error_title),
                    fallbackErrorSubtitle = getString(R.string.server_error),
                    fallbackCloseButton = getString(R.string.close),
                ),
                bankCode = requireArguments().getString(ARG_BANK_CODE).orEmpty(),
                advertId = requireArguments().getInt(ARG_ADVERT_ID),
                lang = languageProvider.language,
            ) as T
        }
    }

    /**
     * Builds a new client on each call; in this class it is called only from the factory, once for
     * each view model it creates. Unknown JSON keys are skipped rather than failing decoding.
     */
    private fun httpClient(): HttpClient = HttpClient(OkHttp) {
        engine { preconfigured = okHttpClient }
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            url(serverAddressProvider.serverAddress)
            // The header is added only for a non-null, non-empty token: token abc gives
            // "Authorization: Token abc", while a null or empty token sends no header. The block
            // is applied as each request is built, so the current token is used.
            tokenProvider.getToken()?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Token $it") }
        }
    }

    /**
     * A ComposeView replaces an XML layout; onNavigateBack closes the sheet with
     * dismissAllowingStateLoss, so a close after the state is saved does not throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    CreditApplicationScreen(model = viewModel, onNavigateBack = { dismissAllowingStateLoss() })
                }
            }
        }

    companion object {
        private const val ARG_ADVERT_ID = "arg_advert_id"
        private const val ARG_BANK_CODE = "arg_bank_code"

        /**
         * The bank code is read back with orEmpty, so a missing entry becomes an empty string; a
         * missing advert id reads back as 0 from getInt.
         */
        fun newInstance(advertId: Int, bankCode: String) = CreditApplicationBottomSheet().apply {
            arguments = bundleOf(ARG_ADVERT_ID to advertId, ARG_BANK_CODE to bankCode)
        }
    }
}
