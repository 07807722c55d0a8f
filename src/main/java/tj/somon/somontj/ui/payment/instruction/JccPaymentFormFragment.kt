/*
 * Renders an HTML payment form, passed as a navigation argument, in a JavaScript-enabled WebView.
 * The activity-scoped ProfileViewModel's loading flag is raised when the view is created. It is
 * lowered once the page finishes or the view is destroyed, whichever comes first. Each time the
 * fragment stops, it posts a fragment result under PAYMENT_CHECK_KEY with the value true.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

import tj.somon.somontj.databinding.FragmentJccFormPaymentBinding
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.BasePaymentFragment

class JccPaymentFormFragment : BasePaymentFragment() {

    /**
     * Shared with the host activity, so the loading flag is visible to whatever observes it there.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentJccFormPaymentBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentJccFormPaymentBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared in onPageFinished or when the view is destroyed, so the loading state stays on
        // until the form page has loaded.
        profileViewModel.loading.value = true

        binding?.wvJccPurchaseView?.apply {
            settings.javaScriptEnabled = true

            // The form is the string argument that PaymentMainFragmentDirections.actionJcc writes.
            val data = JccPaymentFormFragmentArgs.fromBundle(requireArguments()).paymentFormKey

            loadData(data, "text/html", "UTF-8")
            webViewClient = object : WebViewClient() {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    profileViewModel.loading.value = false
                }
            }
        }
    }

    override fun onDestroyView() {
        profileViewModel.loading.value = false
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Fires on every stop, including when the app goes to the background, not only when the
        // user leaves the form.
        setFragmentResult(PAYMENT_CHECK_KEY, bundleOf(PAYMENT_CHECK_KEY to true))
        super.onStop()
    }
}
