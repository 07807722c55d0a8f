/*
 * A bottom sheet that collects a phone, name and email to buy a car check report, asks for
 * confirmation in a dialog, then sends the purchase through the host AdActivity's interactor. On
 * success it closes itself and opens the returned redirect path in a browser. On a rejected
 * request it shows per-field server errors, and on a failed request it puts the message into the
 * shared view model. The binding exists only between onCreateView and onDestroyView, so every
 * access is null-safe. The pending request's disposal is kept as a lambda and run in
 * onDestroyView.
 */
package tj.somon.somontj.ui.detail

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.bazaraki.R
import com.aldenex.extensions.openBrowser
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentCarCheckBuyBinding
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.retrofit.response.CarCheckBuyError
import tj.somon.somontj.ui.detail.adapter.ImageSliderAdapter
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel

class CarCheckBuySheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet shares the same instance and state with whatever
     * else in that activity uses it.
     */
    val viewModel: CarCheckViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every use sees null.
     */
    var binding: FragmentCarCheckBuyBinding? = null
        private set

    /**
     * Replaced on each confirmed purchase, so only the latest request is disposed when the view is
     * destroyed.
     */
    private var disposeRequest: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why this happens in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CarCheckBottomSheetTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCarCheckBuyBinding.inflate(inflater)
        this.binding = binding
        binding.carCheckViewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives the sheet, so an error from an earlier opening is cleared here.
        viewModel.error.value = ""
        binding?.pager?.apply {
            adapter = ImageSliderAdapter()
            startAutoScroll(3000)
            setInterval(3000L)
        }
        binding?.dots?.attachViewPager(binding?.pager)
        // Registered before the clearErrors watcher on etPhone, so the mask rewrites the text
        // first on every phone edit.
        initPhoneMask()
        clearErrors()
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })
        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })
        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }
        })
        binding?.buttonContinue?.setOnClickListener {
            val phone = binding?.etPhone?.text.toString()
            val name = binding?.etName?.text.toString()
            val email = binding?.etEmail?.text.toString()
            // Assumes the host is AdActivity; any other host throws ClassCastException on click.
            val activity = requireActivity() as AdActivity

            AlertDialog.Builder(requireContext())
                .setMessage(
                    if (arguments?.getBoolean("isSignIn") == true) {
                        R.string.car_check_buy_you_get_report_on_email
                    } else {
                        R.string.car_check_buy_you_get_report_on_email_not_auth
                    }
                )
                .setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                    activity.showProgressDialog(getString(R.string.loading))
                    // A missing "reportId" argument is sent as an empty string.
                    val request = activity.mAdvertInteractor
                        .buyCarCheck(
                            arguments?.getString("reportId") ?: "",
                            email, phone, name
                        )
                        .subscribe({ response ->
                            activity.hideProgressDialog()
                            if (response.success) {
                                // Allows state loss because the response can arrive after the
                                // activity has saved its state.
                                dismissAllowingStateLoss()
                                openBrowser(
                                    AppCustomization.serverAddress + response.redirect
                                )
                            } else {
                                // The server's field errors go to the matching input layouts.
                                handleErrors(response.errors)
                            }
                        }, { error ->
                            activity.hideProgressDialog()
                            Timber.e(error)
                            viewModel.error.value = error.localizedMessage
                        })
                    // Kept so onDestroyView can stop the response callbacks from running after the
                    // view is gone.
                    disposeRequest = { request.dispose() }
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }
    }

    // Keeps a single leading "+" in the phone field
    fun initPhoneMask() {
        // Example: typing "9" into an empty field gives "+9" with the cursor at the end. The
        // setText call fires this watcher again, but "+9" already holds a "+", so nothing more
        // changes. A lone "+" is left as it is.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != "+" && !s.toString().contains("+") && s.toString().isNotEmpty()) {
                    val str = "+${binding?.etPhone?.text}"
                    binding?.etPhone?.setText(str)
                    binding?.etPhone?.setSelection(str.length)
                } else if (s.toString().length > 1 && s?.last().toString() == "+") {
                    binding?.etPhone?.setText(binding?.etPhone?.text?.dropLast(1))
                    binding?.etPhone?.setSelection(binding?.etPhone?.text?.length ?: 0)
                }
            }
        })
    }

    /**
     * Null errors leave all three fields unchanged. Each layout shows an error only when its list
     * is non-empty, and the messages are joined with ", ".
     */
    fun handleErrors(errors: CarCheckBuyError?) {
        if (errors == null) return
        binding?.tilPhone?.isErrorEnabled = errors.phone?.isNotEmpty() == true
        binding?.tilPhone?.error = errors.phone?.joinToString()
        binding?.tilName?.isErrorEnabled = errors.name?.isNotEmpty() == true
        binding?.tilName?.error = errors.name?.joinToString()
        binding?.tilEmail?.isErrorEnabled = errors.email?.isNotEmpty() == true
        binding?.tilEmail?.error = errors.email?.joinToString()
    }

    /**
     * Runs after any edit to any of the three fields, hiding every server error at once.
     */
    fun clearErrors() {
        binding?.tilPhone?.isErrorEnabled = false
        binding?.tilName?.isErrorEnabled = false
        binding?.tilEmail?.isErrorEnabled = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val height = Resources.getSystem().displayMetrics.heightPixels
                val margin = (height * 0.10).toInt()
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.peekHeight = (height - margin)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing before the binding is cleared stops a late response from updating a view that
        // no longer exists.
        disposeRequest?.invoke()
        disposeRequest = null
        binding = null
        super.onDestroyView()
    }

    companion object
}
