/*
 * Shows the QPay banks for a pending transaction and opens the chosen bank's link in an outside
 * app. When the user comes back from that app, it asks the presenter to check the payment status.
 * The presenter comes from a Hilt provider, gets the parcelled transaction data in onCreate, and
 * then drives this view through callbacks for the bank list, progress, retry, info dialogs,
 * success and failure. The field resultCodeOpen is shared between openBrowser and
 * onActivityResult, and it decides which return from an outside app triggers a status check.
 */
package tj.somon.somontj.ui.payment.instruction

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentQpayPaymentInstructionBinding
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData

@AndroidEntryPoint
class QPayPaymentInstructionFragment :
    Hilt_QPayPaymentInstructionFragment(),
    QPayPaymentInstructionView {

    @Inject
    lateinit var presenterProvider: Provider<QPayPaymentInstructionPresenter>

    @InjectPresenter
    lateinit var presenter: QPayPaymentInstructionPresenter

    @ProvidePresenter
    fun providePresenter(): QPayPaymentInstructionPresenter = presenterProvider.get()

    private var binding: FragmentQpayPaymentInstructionBinding? = null

    /**
     * Each click first tells the presenter which order was picked, then opens that bank's link.
     */
    private val adapter = BanksAdapter {
        presenter.onBankSelected(it.orderId)
        openBrowser(it.link, it.name)
    }

    /**
     * Holds the result code that onActivityResult must match before it checks the payment, and -1
     * until a bank is tapped. Example: a bank app that sets no result returns RESULT_CANCELED,
     * which matches the value set before launch, so the check runs.
     */
    private var resultCodeOpen = -1

    /**
     * Nullable, so it is read later only as a comparison with true.
     */
    private var isBuyService: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen cannot run without this data. Missing arguments throw here, and the data is
        // keyed as PaymentMainFragmentDirections.actionQPay puts it.
        val data = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "qpay_data_key",
                    QPayPendingTransactionData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<QPayPendingTransactionData>("qpay_data_key")
            }
        )
        presenter.applyArguments(data)
        // Kept here because showPaymentSuccess picks how to leave the screen from this flag.
        isBuyService = data.isBuyService
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentQpayPaymentInstructionBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    private fun openBrowser(url: String, bankName: String) {
        try {
            // Set before launching, because an outside viewer that sets no result hands back
            // RESULT_CANCELED, and that return should count as coming back from the bank.
            resultCodeOpen = Activity.RESULT_CANCELED
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url.toUri()
            startActivityForResult(intent, DEEPLINK_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // With no app to open the link, the expected code becomes RESULT_OK, so a canceled
            // return from the store search does not start a status check.
            resultCodeOpen = Activity.RESULT_OK
            showBankAppAbsentDialog(bankName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DEEPLINK_REQUEST_CODE && resultCode == resultCodeOpen) {
            presenter.checkPaymentStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives as long as the fragment, so each new view gets the same instance.
        binding?.rvBanks?.adapter = adapter
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped, so the fragment-owned adapter is not left
        // attached to the destroyed list.
        binding?.rvBanks?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showBankAppAbsentDialog(bankName: String) {
        // Continue opens a store search for the bank name under the same request code, and
        // onActivityResult then compares it against RESULT_OK.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.QPayPaymentInstructionFragment_bank_app_absent_title)
            .setMessage(R.string.QPayPaymentInstructionFragment_bank_app_absent_description)
            .setPositiveButton(R.string.continueButton) { _, _ ->
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        "http://play.google.com/store/search?q=$bankName&c=apps".toUri()
                    ),
                    DEEPLINK_REQUEST_CODE
                )
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showQPayBanksToPay(viewData: QPayModel) {
        adapter.addItems(viewData.deeplinks)
    }

    @Suppress("ktlint:standard:max-line-length")
    override fun showRetryButton(
        show: Boolean,
        isPendingTransaction: Boolean
    ) {
        // Both the button and its text follow the same flag.
        binding?.btnRetry?.isVisible = show
        binding?.tvTextRetry?.isVisible = show
        if (show) {
            binding?.btnRetry?.setOnClickListener {
                // The branch is fixed when the button is shown: a pending transaction is created
                // again, otherwise only the bank list is fetched again.
                if (isPendingTransaction) {
                    presenter.createQPayPendingTransaction()
                } else {
                    presenter.fetchBanks()
                }
            }
        }
    }

    override fun showQPayPendingTransactionInfo(info: Int) {
        // The message is a string resource id, and OK reloads the banks after the dialog is
        // closed.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.qpay_pending_transaction_info_title))
            .setMessage(getString(info))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                presenter.fetchBanks()
                dialog.dismiss()
            }.show()
    }

    override fun showProgress(show: Boolean) {
        // Posted to the main thread so the presenter can call it from any thread. Loading also
        // blocks clicks on banks.
        requireActivity().runOnUiThread {
            binding?.progressBar?.isVisible = show
            adapter.blockClickWhileLoading(show)
        }
    }

    override fun showPaymentSuccess(@StringRes text: Int) {
        requireActivity().runOnUiThread {
            // A service purchase goes back and reports success through a fragment result. Any
            // other payment shows a toast and closes the screen.
            if (isBuyService == true) {
                requireActivity().onBackPressed()
                setFragmentResult(
                    "payment_success_key",
                    bundleOf("payment_success_bundle_key" to true)
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    text,
                    Toast.LENGTH_LONG
                ).show()
                closeScreen()
            }
        }
    }

    override fun showPaymentFailure() {
        requireActivity().runOnUiThread {
            // Retry runs the status check again, and cancel leaves the screen.
            showInfoDialog(
                onPositiveClick = {
                    presenter.executeCheckPaymentStatus()
                },
                onNegativeClick = {
                    activity?.onBackPressed()
                }
            )
        }
    }

    companion object {
        /**
         * Used for both the bank link and the store search, so both come back through
         * onActivityResult.
         */
        private const val DEEPLINK_REQUEST_CODE = 1234
    }
}
