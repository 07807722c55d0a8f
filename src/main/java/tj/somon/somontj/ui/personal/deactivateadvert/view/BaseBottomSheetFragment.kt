/*
 * Provides a base for bottom-sheet dialogs that inflate a ViewBinding, configure the sheet when it
 * is shown, and route view-model output to one handler. The view is inflated in onCreateView, and
 * initWidget runs in onViewCreated. After that, effect and state flows are collected into
 * handleAction. Each time the dialog is shown, the sheet is expanded and may be stretched to full
 * height. The binding is cleared in onDestroyView.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import kotlinx.coroutines.launch

abstract class BaseBottomSheetFragment<
    VB: ViewBinding,
    ACTION: BaseState,
    VM : BaseViewModel<*, *>,
    >(
    private val inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB,
) : BottomSheetDialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    var binding: VB? = null
    private var isFullScreen: Boolean = false
    abstract val viewModel: VM

    var onDismissActionLister: (() -> Unit)? = null

    /**
     * Subclasses override this to stretch the sheet to full height. The default returns the
     * private flag, which starts as false.
     */
    open fun isFullScreen(): Boolean {
        return isFullScreen
    }

    open fun isDraggable(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Setup waits for the show listener, when the dialog's content is in place. It runs on
            // every show.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // If the dialog is not a BottomSheetDialog or the sheet view is not found, nothing
                // is configured.
                val bottomSheet = bottomSheetDialog?.findViewById<View>(
                    R.id.design_bottom_sheet
                )

                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)

                    if (isFullScreen()) {
                        setupFullHeight(sheet)
                    }

                    // Each show opens the sheet in the expanded state. Dragging follows the
                    // overridable isDraggable().
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = isDraggable()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching to the container, because the returned root is
        // attached by the fragment framework.
        binding = inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initWidget receives the newly created binding before collection starts.
        binding?.let { initWidget(binding = it) }
        collectActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed view.
        binding = null
    }

    fun show(manager: FragmentManager) {
        // The concrete subclass's simple name is used as the tag, so instances of the same
        // subclass share a tag.
        show(manager, this::class.java.simpleName)
    }

    abstract fun initWidget(binding: VB)

    open fun handleAction(state: ACTION) {}

    // Effects and state both go to handleAction while the fragment is at least STARTED
    fun collectActions() {
        // Separate coroutines collect both flows concurrently. Each collection is cancelled below
        // STARTED and restarted when the fragment returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The cast is unchecked, so both flows must emit values of the ACTION type.
                viewModel.provideEffect().collect { handleAction(it as ACTION) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideState().collect { handleAction(it as ACTION) }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the framework's own dismissal handling.
        onDismissActionLister?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * The params are reassigned so the height change is applied to the sheet.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
