/*
 * Shows the payment-success dialog with a title that depends on the slug and the tariff's days
 * text. create() puts both values into the arguments bundle, and the two delegates read them back
 * by the same keys. onCreateView only inflates the layout. onStart chooses the title string and
 * formats it into the label.
 */
package tj.somon.somontj.ui.payment.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import tj.somon.somontj.R
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.BundleExtractorDelegate

class PaymentSuccessDialog : DialogFragment() {

    // Falls back to an empty slug when the argument is absent
    private val slug: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SLUG) ?: ""
        if (value !is String) {
            throw ClassCastException("Property $ARG_SLUG has different class type")
        }
        value
    }

    // The tariff argument is required; a missing value fails on the cast
    private val tariff: TariffEntity by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TARIFF)
        if (value != null && value !is TariffEntity) {
            throw ClassCastException("Property $ARG_TARIFF has different class type")
        }
        value as TariffEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.payment_success_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        // For example, "top" selects the top title, while any unknown slug falls to the
        // regular-in-paid title, including the default "" used when no slug was passed.
        val title = when (slug) {
            "update" -> R.string.publish_payment_update_title
            "top" -> R.string.publish_payment_top_title
            "premium_top" -> R.string.publish_payment_premium_title
            else -> R.string.publish_payment_regular_in_paid_title
        }

        // By onStart the view inflated in onCreateView exists. The chosen title is a format
        // string, and tariff.daysStr fills its argument.
        view!!.findViewById<TextView>(R.id.tvPaymentLabel).text = getString(title, tariff.daysStr)
    }

    companion object {

        const val ARG_TARIFF = "ARG_TARIFF"
        const val ARG_SLUG = "ARG_SLUG"

        /**
         * create is how both arguments get set. A dialog built any other way has no tariff, and
         * the tariff delegate fails when onStart reads it.
         */
        fun create(tariff: TariffEntity, slug: String) = PaymentSuccessDialog().apply {
            arguments = bundleOf(
                ARG_TARIFF to tariff,
                ARG_SLUG to slug
            )
        }
    }
}
