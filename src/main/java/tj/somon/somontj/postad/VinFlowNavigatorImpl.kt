/*
 * Connects the post-ad VIN flow to the scanner screen. init wraps a fragment and two callbacks in
 * a FlowController, and startVinFlow has it launch the scanner with arguments converted from
 * VinFlowArgs. The scanner's answer comes back through VinHandlerAdapter, which unpacks the
 * returned documents for onResult or calls onCancel. init must run before startVinFlow, because
 * until then there is no controller to launch.
 */
package tj.somon.somontj.postad

import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.syverix.postad.internal.flows.vin.VinFlowArgs
import com.syverix.postad.internal.flows.vin.VinFlowNavigator
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinScannerArgs

import javax.inject.Inject

class VinFlowNavigatorImpl @Inject constructor() : VinFlowNavigator {

    /**
     * Null until init is called; each later init call replaces the previous controller and its
     * launcher.
     */
    private var flowController: FlowController? = null

    override fun init(
        fragment: Fragment,
        onResult: (VinDocuments) -> Unit,
        onCancel: () -> Unit,
    ) {
        flowController = FlowController(fragment, onResult, onCancel)
    }

    override fun startVinFlow(args: VinFlowArgs) {
        // Does nothing when init has not been called yet.
        flowController?.start(args)
    }

    private class FlowController(
        private val fragment: Fragment,
        onResult: (VinDocuments) -> Unit,
        onCancel: () -> Unit,
    ) {
        /**
         * Built as the controller is constructed, so the launcher is obtained when init runs, not
         * when the flow starts.
         */
        private val launcher = VinHandlerAdapter(
            fragment = fragment,
            onResult = onResult,
            onCancel = onCancel,
        ).launcher()

        fun start(args: VinFlowArgs) {
            launcher.launch(buildIntent(args))
        }

        /**
         * requireContext throws if the fragment is not attached when the flow starts; the loading
         * and error titles are passed as null when uiTexts is null.
         */
        private fun buildIntent(args: VinFlowArgs): Intent =
            VinScannerActivity.newInstance(
                fragment.requireContext(),
                VinScannerArgs(
                    args.documents.toDocuments(),
                    false,
                    args.actionBarTitle,
                    args.uiTexts?.loadingTitle,
                    args.uiTexts?.errorTitle,
                    args.frontLabel,
                    args.backLabel,
                ),
            )

        private class VinHandlerAdapter(
            private val fragment: Fragment,
            private val onResult: (VinDocuments) -> Unit,
            private val onCancel: () -> Unit,
        ) : ActivityLauncherHandler {

            override fun handleSuccessResult(intent: Intent) {
                // The scanner puts its result under the class name of the returned documents
                val key = com.syverix.presentation.vin.images.util.VinDocuments::class.java.name
                // API 33 added the type-checked getParcelableExtra; older releases only have the
                // deprecated untyped form.
                val documents = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(key, com.syverix.presentation.vin.images.util.VinDocuments::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<com.syverix.presentation.vin.images.util.VinDocuments>(key)
                }
                // A success result without the extra fails here with IllegalStateException and
                // never reaches onResult.
                onResult(checkNotNull(documents).toPayload())
            }

            // Registers through the fragment and relays each result to the given callback
            // unchanged.
            override fun <I, O> registerForActivityResult(
                contract: ActivityResultContract<I, O>,
                callback: ActivityResultCallback<O>,
            ): ActivityResultLauncher<I> = fragment.registerForActivityResult(contract) { result ->
                callback.onActivityResult(result)
            }

            override fun handleCancelResult() {
                onCancel()
            }
        }
    }
}
