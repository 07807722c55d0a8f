/*
 * Fills a payment instruction screen with HTML-formatted string resources: a title and three
 * sections whose links are coloured blue by Views.linkify. The exit button finishes the host
 * activity. initHtml runs from onViewCreated and works through the nullable binding, so it does
 * nothing once the view is gone.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.syverix.bazaraki.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tj.somon.somontj.databinding.FragmentPaymentInstructionBinding
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views

@AndroidEntryPoint
class PaymentInstructionFragment : Hilt_PaymentInstructionFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and all reads go through safe calls.
     */
    var binding: FragmentPaymentInstructionBinding? = null
        private set

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPaymentInstructionBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHtml()
        // Closes the whole activity, not just this fragment.
        binding?.exitPayment?.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    fun initHtml() {
        binding?.tvTitle?.text = Strings.fromHtml(getString(R.string.payment_text_title))

        // Each section gets its HTML-parsed text first, so linkify works on the already formatted
        // text.
        binding?.tvSection1?.let {
            it.text = Strings.fromHtml(getString(R.string.payment_text_section_1))
            Views.linkify(
                it, false, ContextCompat.getColor(requireContext(), R.color.blue)
            )
        }
        binding?.tvSection2?.let {
            it.text = Strings.fromHtml(getString(R.string.payment_text_section_2))
            Views.linkify(
                it, false, ContextCompat.getColor(requireContext(), R.color.blue)
            )
        }
        binding?.tvSection3?.let {
            // Only this section sets LinkMovementMethod itself, which makes link spans in its text
            // respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = Strings.fromHtml(getString(R.string.payment_text_section_3))
            Views.linkify(
                it, false, ContextCompat.getColor(requireContext(), R.color.blue)
            )
        }
    }
}
