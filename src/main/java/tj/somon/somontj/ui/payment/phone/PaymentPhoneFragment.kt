/*
 * Collects the phone number for a mobile payment. In onCreate the fragment hands the parcelled
 * payment details to its Moxy presenter, and in onViewCreated it forwards button clicks and phone
 * edits to it. It then renders whatever the presenter calls back through PaymentPhoneView.
 * Progress goes to the activity-scoped ProfileViewModel, and a successful top-up request navigates
 * to the code screen.
 */
package tj.somon.somontj.ui.payment.phone

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentPaymentPhoneBinding
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.view.util.SomonPhoneView

class PaymentPhoneFragment : Hilt_PaymentPhoneFragment(), PaymentPhoneView {

    /**
     * Moxy creates this through providePresenter, and onCreate uses it right after super.onCreate,
     * so it must be injected by then.
     */
    @InjectPresenter
    lateinit var presenter: PaymentPhonePresenter

    @Inject lateinit var presenterProvider: Provider<PaymentPhonePresenter>

    /**
     * Scoped to the host activity, so the loading flag set here is seen by anything else observing
     * that view model.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    private var binding: FragmentPaymentPhoneBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are keyed as PaymentMainFragmentDirections.actionMegafon puts them. API 33
        // and later use the typed getParcelable overload, and older releases use the deprecated one.
        val data: PaymentPhoneData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data", PaymentPhoneData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("data")
        }

        // A missing argument stops the screen at creation, rather than leaving the presenter with
        // its defaults (advertId -1 and an empty price).
        when (data) {
            null -> throw IllegalArgumentException("Required value was null.")
            else -> {
                presenter.apply {
                    advertId = data.advertId
                    price = data.price
                    priceAmount = data.priceAmount
                    tariff = data.tariff
                    slug = data.slug
                }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): PaymentPhonePresenter {
        return presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentPhoneBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            btnNextAction.setOnClickListener {
                hideKeyboard()
                presenter.onNextActionClicked()
            }
            // Every edit is copied into presenter.phone, which is the value onNextActionClicked
            // sends, so the presenter never reads the view itself.
            phoneView.setPhoneListener(object : SomonPhoneView.OnPhoneChangedListener {
                override fun phoneChanged(phone: String) {
                    presenter.phone = phone
                }
            })
        }

        // Runs on each view creation, and the presenter reuses prefixes it already loaded, so a
        // recreated view does not refetch settings.
        presenter.loadContent()
    }

    override fun showProgress(visible: Boolean) {
        // postValue rather than setValue, so this may be called off the main thread.
        profileViewModel.loading.postValue(visible)
    }

    override fun showFieldError(error: String) {
        binding?.phoneView?.setError(error)
    }

    override fun openCodePhone(data: PaymentPhoneCodeData) {
        // Navigates by destination id with the bundle built from the code data.
        findNavController().navigate(R.id.paymentCodeFragment, data.toBundle())
    }

    override fun bindPhonesPrefix(phonesPrefix: List<String>) {
        binding?.apply {
            phoneView.bindPhonesPrefix(phonesPrefix)
        }
    }

    override fun showPhonesPrefixNoLoadMessage() {
        val message = getString(R.string.login_activity_settings_no_phone_prefix_error)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun bindPhone(phone: String) {
        binding?.apply { phoneView.setValue(phone) }
    }

    override fun bindDescription(price: String) {
        binding?.apply { textDescription.text = getString(R.string.refill_payment_phone_desc, price) }
    }
}
