/*
 * Shows a bottom sheet where the user books a car check for an advert by entering a phone, a name
 * and an email. The view model is shared with the host activity and supplies the advert id and the
 * price. The binding is created in onCreateView, reached through safe calls everywhere else, and
 * nulled in onDestroyView. Tapping the book button sends the request through the activity's
 * interactor. Success dismisses the sheet and notifies the activity, while failure maps the error
 * onto the three input layouts. Pending requests are held in a composite that onStop clears.
 */
package tj.somon.somontj.ui.detail

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.bazaraki.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentCarCheckSheetBinding
import tj.somon.somontj.helper.CarCheckError
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.ui.detail.adapter.ImageSliderAdapter
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel

class CarCheckSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the price and advert id the activity holds are the same instance
     * read here.
     */
    private val viewModel: CarCheckViewModel by activityViewModels()

    var binding: FragmentCarCheckSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the theme must be chosen before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CarCheckBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = FragmentCarCheckSheetBinding.inflate(inflater)
        // Lets LiveData used in the layout's binding expressions update while this fragment is
        // alive.
        binding?.lifecycleOwner = this
        binding?.carCheckViewModel = viewModel
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image pager advances every 3000 ms, and the dots indicator follows its pages.
        binding?.pager?.let {
            it.adapter = ImageSliderAdapter()
            it.startAutoScroll(3000)
            it.interval = 3000
        }
        binding?.dots?.attachViewPager(binding?.pager)

        makeSpannableServiceLinks()

        initPhoneMask()

        binding?.btnBook?.setOnClickListener {
            validateFields()
        }

        // The price is read once here when the view is created.
        binding?.tvSubtitle?.text = getString(R.string.car_check_sheet_subtitle, viewModel.carCheckPrice.value)
    }

    /**
     * Keeps the phone field starting with a plus. Typing "9" into an empty field becomes "+9", and
     * "9+" becomes "9" and then "+9". Text ending in an added plus, such as "+99+", is cut back to
     * "+99", while a lone "+" is left alone. Calling setText inside afterTextChanged runs the
     * watcher again, and that second pass finds valid text and changes nothing.
     */
    private fun initPhoneMask() {
        binding?.etPhone?.let { etPhone ->
            etPhone.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable.toString() != "+") {

                        if (editable.toString().contains("+")) {

                            if (editable.toString().length > 1 && editable?.takeLast(1).toString() == "+") {
                                etPhone.setText(etPhone.text?.dropLast(1))
                                // setText resets the cursor, so it is moved back to the end.
                                etPhone.setSelection(etPhone.text?.length ?: 0)
                            }

                        } else {

                            if (editable.toString().isNotEmpty()) {
                                // A number typed without the plus sign gets it prepended
                                val text = "+" + etPhone.text.toString()
                                etPhone.setText(text)
                                etPhone.setSelection(text.length)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * No checks run on the device; field errors come only from the request's failure. Old errors
     * are cleared first, and any later edit clears them again.
     */
    fun validateFields() {
        val phone = binding?.etPhone?.text.toString()
        val name = binding?.etName?.text.toString()
        val email = binding?.etEmail?.text.toString()
        clearErrors()

        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

        })

        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

        })

        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearErrors()
            }

        })

        // Stored in the composite so that onStop disposes the request if the sheet stops before it
        // answers.
        mDisposablesClearOnStop.add(
            (requireActivity() as AdActivity).mAdvertInteractor
                .requestCarCheck(phone, name, viewModel.getAdvertId(), email)
                .subscribe({
                    // Dismisses without throwing even if the activity has already saved its state.
                    dismissAllowingStateLoss()
                    (activity as CarCheckActions?)?.onCarCheckSuccess()
                }, {
                    Timber.e(it)
                    // The throwable is turned into per-field messages for the three input layouts.
                    manageErrors(ErrorHandling.getCarCheckError(it))
                })
        )
    }

    /**
     * Builds the title, a service link, a joining word and a report link, with both links
     * underlined, tappable and in the primary colour.
     */
    fun makeSpannableServiceLinks(): AppCompatTextView? = binding?.tvServiceLinks?.apply {
        val sb = SpannableStringBuilder().append(getString(R.string.car_check_sheet_links_title)).append(" ")

        // Arguments are evaluated left to right, so the start is the length before the link is
        // appended and the end is the length after. For example, a 10-character title plus space
        // and a 7-character link give a span over 10 to 17.
        sb.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.primary)),
            sb.length,
            sb
                .append(createClickSpan(getString(R.string.car_check_sheet_link_service), "https://check.marketplace.example/"))
                .length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.append(" ").append(getString(R.string.car_check_sheet_link_and)).append(" ")
        sb.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.primary)),
            sb.length,
            sb
                .append(
                    createClickSpan(
                        getString(R.string.car_check_sheet_link_report),
                        "https://www.marketplace.example/media/sample_report.pdf"
                    )
                )
                .length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        text = sb
        // Without this movement method, ClickableSpan never receives taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each layout shows its error only when its text is non-empty, and a null error leaves the
     * layouts unchanged.
     */
    fun manageErrors(carCheckError: CarCheckError?){
        carCheckError?.let {
            binding?.tilPhone?.isErrorEnabled = it.phoneErrorText.isNotEmpty()
            binding?.tilPhone?.error = it.phoneErrorText

            binding?.tilName?.isErrorEnabled = it.nameErrorText.isNotEmpty()
            binding?.tilName?.error = it.nameErrorText

            binding?.tilEmail?.isErrorEnabled = it.emailErrorText.isNotEmpty()
            binding?.tilEmail?.error = it.emailErrorText
        }
    }

    /**
     * Only turns the error flags off; the error texts themselves are not reset.
     */
    private fun clearErrors() {
        binding?.tilPhone?.isErrorEnabled = false
        binding?.tilName?.isErrorEnabled = false
        binding?.tilEmail?.isErrorEnabled = false
    }

    /**
     * Wraps the whole text in a single span that opens the URL with ACTION_VIEW. updateDrawState
     * does not call super, so it only adds an underline, and the text keeps the colour set by the
     * outer ForegroundColorSpan instead of the default link colour.
     */
    fun createClickSpan(spanText: String, url: String): SpannableStringBuilder {
        val mPressable = SpannableStringBuilder(spanText)

        mPressable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(browserIntent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

            },
            0,
            mPressable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mPressable
    }


    override fun onDestroyView() {
        // Releases the view hierarchy, after which the safe calls elsewhere do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // The peek height is 90% of the screen height: a 2000 px screen gives 2000 - 200 =
                // 1800 px.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val peekHeight = screenHeight - (screenHeight * 0.1).toInt()
                BottomSheetBehavior.from(it).peekHeight = peekHeight

            }
        }
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the pending requests but keeps the composite usable for the next start.
        mDisposablesClearOnStop.clear()
    }

    var mDisposablesClearOnStop = CompositeDisposable()
}
