/*
 * Base screen for the payment flow that fills in the view callbacks its presenter drives. It
 * inflates a layout that subclasses choose and opens the advert screen after a payment. It also
 * finishes the host activity with a success result and shows errors as OK-only alert dialogs.
 * Subclasses reuse its confirmation-dialog helper and its dispatcher that turns navigation
 * commands into Navigation component calls.
 */
package tj.somon.somontj.ui.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.aldenex.base.NavigationCommand
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

abstract class BasePaymentFragment : BaseFragment(), BasePaymentView {

    /**
     * Subclasses are expected to override this with a real layout, because onCreateView inflates
     * whatever id it holds.
     */
    @get:LayoutRes
    protected open val layoutRes: Int = 0

    open val toolbarTitle: Int = R.string.increase_balance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val intent = PersonalAdvertActivity.getStartIntent(requireContext(), advertId, tariff, slug)
        // If the advert activity is already in the task, the activities above it are cleared
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        // to override
    }

    override fun showProgress(show: Boolean) {
        // to override
    }

    override fun closeScreen() {
        // The result is set before finish so the caller sees RESULT_OK; when the fragment is
        // detached, activity is null and both calls do nothing.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showError(error: String) {
        AlertDialogFactory.createDialog(activity, error, getString(R.string.alertOKButton), null).show()
    }

    /**
     * The presenter's handleError passes string resource ids, so this resolves the id and reuses
     * the text overload's dialog.
     */
    override fun showError(error: Int) {
        showError(getString(error))
    }

    /**
     * The title and message default to the payment-in-progress texts. The negative button
     * dismisses the dialog before running the optional callback, while the positive callback
     * receives the dialog itself.
     */
    protected fun showInfoDialog(
        title: String = resources.getString(R.string.QPayPaymentInstructionFragment_payment_in_progress_title),
        message: String = resources.getString(R.string.QPayPaymentInstructionFragment_payment_in_progress_description),
        onPositiveClick: (DialogInterface) -> Unit,
        onNegativeClick: (() -> Unit)? = null,
    ) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.continueButton) { dialog, _ -> onPositiveClick(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                onNegativeClick?.invoke()
            }
            .show()
    }

    protected fun handleNavigation(navCommand: NavigationCommand) {
        with(findNavController()) {
            // To navigates by destination id with its bundle and options, Next uses generated
            // directions, and Back pops with navigateUp.
            when (navCommand) {
                is NavigationCommand.To -> navigate(navCommand.id, navCommand.bundle, navCommand.options)
                is NavigationCommand.Next -> navigate(navCommand.directions)
                is NavigationCommand.Back -> navigateUp()
            }
        }
    }
}
