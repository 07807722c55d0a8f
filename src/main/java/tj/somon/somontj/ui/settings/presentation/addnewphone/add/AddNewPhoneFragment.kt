/*
 * Lets the user enter a new phone number as a prefix chosen from a spinner plus a masked local
 * part, then asks the view model to send a confirmation code for it. On creation it logs a
 * screen-view event and requests the prefix list. Each state from the view model either updates
 * the loader and fills the spinner or is a one-off effect that shows a dialog or navigates to code
 * verification with raw and masked phone strings. The confirm button is enabled only when the
 * typed digits reach the length the view model gives for the selected prefix.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentAddNewPhoneBinding
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.presentation.addnewphone.SimpleSpinnerOnItemSelectedListener
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class AddNewPhoneFragment : Hilt_AddNewPhoneFragment<
        FragmentAddNewPhoneBinding,
        AddNewPhoneState,
        AddNewPhoneViewModel
        >(FragmentAddNewPhoneBinding::inflate) {

    @Inject
    lateinit var factory: AddNewPhoneViewModel.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    // Built lazily through the injected factory; the first access is in onCreate after
    // super.onCreate, so the factory must be set by then.
    override val viewModel: AddNewPhoneViewModel by viewModels {
        ViewModelFactory { factory.create() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // Prefixes are requested on each fragment creation; the result comes back through
        // handleState.
        viewModel.processUIEvent(AddNewPhoneEvent.LoadPrefixes)
    }

    override fun initViews(binding: FragmentAddNewPhoneBinding) = with(binding) {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        phoneInput.focusAndShowKeyboard()

        phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                imageClear.isVisible = (s?.length ?: 0) > 0

                // Exact equality: if getMaxLength returns 9, typing the ninth digit enables the
                // button, and deleting one disables it again.
                btnConfirm.isEnabled =
                    phoneInput.rawText.length == viewModel.getMaxLength(spinner.selectedItem.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        btnConfirm.setSingleOnClickListener {
            // The raw phone is the prefix followed directly by the input's rawText, e.g. prefix
            // 992 and digits 123456789 give 992123456789.
            viewModel.processUIEvent(AddNewPhoneEvent.SendConfirmCode(assembleRawPhone()))
        }

        imageClear.setOnClickListener {
            phoneInput.text?.clear()
        }
    }

    private fun assembleRawPhone(): String {
        val spinnerValue = binding?.spinner?.selectedItem
        val phoneValue = binding?.phoneInput?.rawText.orEmpty()

        return "$spinnerValue$phoneValue"
    }

    // Unlike the raw form, this puts a space between the prefix and the partly hidden input text.
    private fun assembleMaskedPhone(): String {
        val spinnerValue = binding?.spinner?.selectedItem
        val phoneValue = hidePeaceOfPhone()

        return "$spinnerValue $phoneValue"
    }

    // Keeps the first and last two characters and replaces every other non-space character with "X".
    private fun hidePeaceOfPhone(): String {
        val str = StringBuilder()
        val phone = binding?.phoneInput?.text.toString()
        if (phone.isNotEmpty()) {
            str.append(phone.substring(0, 2))
            // Works on the displayed text, mask spaces included: "12 345 67" keeps "12", turns "
            // 345 " into " XXX " and appends "67", giving "12 XXX 67".
            val stars = phone.substring(2, phone.length - 2)
            for (index in stars.indices) {
                if (stars[index].toString() == " ") {
                    str.append(" ")
                } else {
                    str.append("X")
                }
            }
            str.append(phone.substring(phone.length - 2, phone.length))
        }

        return str.toString()
    }

    // UiState carries persistent screen data, while each Effect triggers a single dialog or
    // navigation.
    override fun handleState(state: AddNewPhoneState) {
        when (state) {
            is AddNewPhoneState.UiState -> handleUiState(state)
            AddNewPhoneState.Effect.LoadingConfirmCodeError -> showErrorRetryDialog(isRetryLoadingPrefixes = false)
            AddNewPhoneState.Effect.LoadingPrefixesError -> showErrorRetryDialog(isRetryLoadingPrefixes = true)
            // Both phone strings are read from the views at this moment, so the spinner and input
            // must still hold what was confirmed.
            AddNewPhoneState.Effect.OpenVerificationScreen -> findNavController().navigate(
                AddNewPhoneFragmentDirections.actionVerifyCode(
                    rawPhone = assembleRawPhone(),
                    maskedPhone = assembleMaskedPhone(),
                )
            )

            is AddNewPhoneState.Effect.ShowInfo -> showInfoDialog(state.info, state.phone)
            is AddNewPhoneState.Effect.ShowVerifyFail -> showFailDialog(state.reason)
        }
    }

    private fun handleUiState(action: AddNewPhoneState.UiState) {
        val binding = binding ?: return

        binding.progress.loader.isVisible = action.isLoading

        binding.handlePrefixes(
            prefixes = action.prefixes,
            phoneFormats = action.phoneFormats,
        )
    }

    private fun FragmentAddNewPhoneBinding.handlePrefixes(
        prefixes: List<String>,
        phoneFormats: Map<String, String>,
    ) {
        // The adapter is created only once, so later UiStates with a different prefix list do not
        // refresh the spinner.
        if (spinner.adapter == null) {
            val dataAdapter = ArrayAdapter(requireContext(), R.layout.login_phone_spinner_item, prefixes)
            dataAdapter.setDropDownViewResource(R.layout.phone_spinner_item)
            spinner.adapter = dataAdapter
            spinner.setSelection(dataAdapter.getPosition(prefixes.firstOrNull()))

            // Changing the prefix clears the input and applies that prefix's format with every '-'
            // replaced by '#'. A prefix with no format passes null to setMask.
            spinner.onItemSelectedListener = object : SimpleSpinnerOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    phoneInput.text?.clear()
                    phoneInput.setMask(phoneFormats[prefixes[position]]?.replace("-", "#"))
                }
            }
        }
    }

    // The flag decides both buttons: for a prefix failure, Cancel leaves the screen and Retry
    // reloads prefixes. For a code failure, Cancel only dismisses and Retry resends the code.
    private fun showErrorRetryDialog(isRetryLoadingPrefixes: Boolean) = AlertDialog.Builder(requireContext()).apply {
        setTitle(getString(R.string.connection_error))

        setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()

            if (isRetryLoadingPrefixes) {
                findNavController().popBackStack()
            }
        }
        setPositiveButton(R.string.retry) { dialog, which ->
            dialog.dismiss()

            if (isRetryLoadingPrefixes) {
                viewModel.processUIEvent(AddNewPhoneEvent.RetryLoadPrefixes)
            } else {
                viewModel.processUIEvent(AddNewPhoneEvent.RetrySendConfirmCode)
            }
        }

        // Cancelling the dialog by other means always leaves the screen, whichever kind of error
        // it was.
        setOnCancelListener {
            findNavController().popBackStack()
        }
    }.show()

    private fun showFailDialog(text: String) = AlertDialog.Builder(requireContext()).apply {
        setTitle(getString(R.string.add_new_phone_fragment_title))
        setMessage(text)

        setPositiveButton(R.string.alertOKButton) { dialog, _ ->
            dialog.dismiss()
        }
    }.show()

    private fun showInfoDialog(text: String, phone: String) = AlertDialog.Builder(requireContext()).apply {
        setTitle(getString(R.string.add_new_phone_fragment_title))
        setMessage(text)

        setPositiveButton(R.string.alertOKButton) { dialog, _ ->
            dialog.dismiss()
            // Confirming requests a code for the phone carried by the ShowInfo effect, not for
            // whatever is currently typed in the input.
            viewModel.getConfirmCode(phone)
        }
        setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
    }.show()
}
