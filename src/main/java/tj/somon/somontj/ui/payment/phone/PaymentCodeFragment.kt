/*
 * Shows the entry screen for a phone top-up confirmation code and hands every user action to
 * PaymentCodePresenter, which updates the screen through the PaymentCodeView callbacks. onCreate
 * reads PaymentPhoneCodeData from the arguments and passes it to the presenter before any view
 * exists. onViewCreated then wires the listeners and calls presenter.onViewCreated, which fills in
 * the description and starts the resend countdown. The binding is nulled when the view is
 * destroyed, so any later presenter callback is skipped by the safe calls.
 */
package tj.somon.somontj.ui.payment.phone

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentPaymentCodeBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.NewPaymentActivity

@AndroidEntryPoint
class PaymentCodeFragment : Hilt_PaymentCodeFragment(), PaymentCodeView {

    /**
     * Moxy calls providePresenter when it needs a presenter instance, and this provider builds
     * that instance with its injected dependencies.
     */
    @Inject
    lateinit var presenterProvider: Provider<PaymentCodePresenter>

    @InjectPresenter
    lateinit var presenter: PaymentCodePresenter

    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()

    private var binding: FragmentPaymentCodeBinding? = null
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used, and older devices use the untyped
        // one. Both read the same key, the class's full name.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PaymentPhoneCodeData::class.java.name, PaymentPhoneCodeData::class.java)
        } else {
            arguments?.getParcelable<PaymentPhoneCodeData>(PaymentPhoneCodeData::class.java.name)
        }
        // checkNotNull throws IllegalStateException when the argument is missing. Loading here,
        // before onViewCreated, ensures the phone number is set before the description is bound.
        presenter.load(checkNotNull(data))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentCodeBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setCode?.setAfterTextChangeListener {
            presenter.setCode(it)
        }
        binding?.btnNextAction?.setOnClickListener {
            hideKeyboard()
            presenter.onNextActionClicked()
        }
        // Limits input to five characters on a numeric keyboard with no suggestions.
        binding?.setCode?.setMaxLength(5)
        binding?.setCode?.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER)
        binding?.setCode?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding?.tvReSendCode?.setOnClickListener {
            presenter.reSendCodeClicked()
        }
        // This call comes last, so the description and countdown callbacks reach views that are
        // already configured.
        presenter.onViewCreated()
    }

    override fun onStop() {
        super.onStop()
        binding?.setCode?.clearFocus()
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so countdown ticks arriving after this point do
        // nothing instead of touching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun bindDescription(phone: String) {
        binding?.textDescription?.text = getString(R.string.refill_payment_code_desc, phone)
    }

    override fun showProgress(visible: Boolean) {
        // postValue lets this run from any thread. The spinner belongs to the activity-scoped view
        // model, not to this layout.
        profileViewModel.loading.postValue(visible)
    }

    override fun showFieldError(error: String) {
        binding?.setCode?.setError(error)
    }

    override fun handleSuccessResult() {
        // Inside NewPaymentActivity, success finishes the activity with RESULT_OK. Otherwise it
        // follows the nav graph's finish action. If requireContext, requireActivity or
        // findNavController throws IllegalStateException, the catch still finishes whatever
        // activity is attached.
        try {
            Toast.makeText(
                requireContext(),
                R.string.refill_payment_success_message,
                Toast.LENGTH_LONG
            ).show()
            val activity = requireActivity()
            when (activity) {
                is NewPaymentActivity -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                else -> findNavController().navigate(PaymentCodeFragmentDirections.actionFinish())
            }
        } catch (e: IllegalStateException) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun enableSendBtn(isClickable: Boolean) {
        binding?.tvReSendCode?.isEnabled = isClickable
    }

    override fun resendTimeComplete() {
        binding?.tvReSendCode?.setText(R.string.sendAgain)
    }

    /**
     * time is the number of seconds left. It is placed into the resend label format.
     */
    override fun updateCountDownTime(time: Long) {
        binding?.tvReSendCode?.let { tvReSendCode ->
            val text = String.format(
                getString(R.string.payment_resend_code),
                time.toString()
            )
            tvReSendCode.text = text
        }
    }

    /**
     * price is null whenever no tariff was loaded.
     */
    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        startActivity(NewPaymentActivity.getIntent(
            context = requireContext(),
            advertId = advertId,
            price = tariff?.price,
            slug = slug
        ))
    }
}
