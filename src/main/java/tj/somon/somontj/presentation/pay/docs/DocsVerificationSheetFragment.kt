/*
 * Shows a sheet with one action button that opens a documents-verification URL. A tap reads a
 * DocsVerification from the arguments and adds an Authorization header when a token is available.
 * The URL goes to the parent fragment if it is a DocsVerifyListener, otherwise to the activity if
 * it is one, otherwise to a browser. The sheet then dismisses itself.
 */
package tj.somon.somontj.presentation.pay.docs

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import com.syverix.core.network.providers.TokenProvider
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.databinding.FragmentDocsVerificationBinding
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class DocsVerificationSheetFragment : Hilt_DocsVerificationSheetFragment<FragmentDocsVerificationBinding>(
    FragmentDocsVerificationBinding::inflate
) {

    @Inject
    lateinit var tokenProvider: TokenProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initWidget(binding: FragmentDocsVerificationBinding) {
        binding.btnNextAction.setSingleOnClickListener {
            // The argument key is the class's full name. API 33 and above use the typed
            // getParcelable, and older versions use the deprecated untyped one.
            val data: DocsVerification? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        DocsVerification::class.java.name,
                        DocsVerification::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable(DocsVerification::class.java.name)
                }
            // Throws IllegalArgumentException when the argument was never put in the bundle.
            handleVerifyPassClick(requireNotNull(data))
        }
    }

    fun handleVerifyPassClick(data: DocsVerification) {
        val token = tokenProvider.getToken()
        // Without a token the map is empty, so the URL is still opened, just without
        // authorization.
        val headers = if (token != null) {
            mapOf("Authorization" to "Token $token")
        } else {
            emptyMap<String, String>()
        }
        when {
            // The parent is checked first, so a listening parent fragment takes the link even when
            // the activity also listens.
            parentFragment is DocsVerifyListener -> {
                (parentFragment as DocsVerifyListener).openLink(
                    data.verificationUrl,
                    headers
                )
            }

            activity is DocsVerifyListener -> (activity as DocsVerifyListener).openLink(
                data.verificationUrl,
                headers
            )

            else -> requireActivity().openBrowser(data.verificationUrl, headers)
        }
        dismiss()
    }
}
