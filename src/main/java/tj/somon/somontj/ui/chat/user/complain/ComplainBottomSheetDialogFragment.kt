/*
 * Shows a bottom-sheet dialog for reporting a chat, described by a ChatScam, with an option to
 * block the user. The ChatScam goes through the fragment arguments into an injected factory that
 * builds the view model. Widget listeners send ComplainEvent values to the view model. It answers
 * with ComplainState values: UI states switch between the form and a success panel, and effects
 * show a loader or an error, or dismiss the sheet.
 */
package tj.somon.somontj.ui.chat.user.complain

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter

import javax.inject.Inject

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentChatCompainBinding
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem
import tj.somon.somontj.utils.DeviceUtil

class ComplainBottomSheetDialogFragment : Hilt_ComplainBottomSheetDialogFragment<FragmentChatCompainBinding, ComplainState, ComplainViewModel>(FragmentChatCompainBinding::inflate) {

    companion object {
        /**
         * Create the fragment here: the view model factory below reads the ChatScam back from
         * these arguments.
         */
        fun newInstance(scam: ChatScam) = ComplainBottomSheetDialogFragment().apply {
            arguments = scam.toBundle()
        }
    }

    @Inject
    lateinit var factory: ComplainViewModel.Factory

    var userBanListener: (() -> Unit)? = null

    private val adapter = GroupieAdapter()

    override val viewModel: ComplainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // requireNotNull throws IllegalArgumentException when the arguments hold no
                // ChatScam. Android 13 and later use the typed getParcelable overload, and older
                // versions use the untyped one.
                val scam = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(ChatScam::class.java.name, ChatScam::class.java)
                } else {
                    arguments?.getParcelable<ChatScam>(ChatScam::class.java.name)
                })
                return factory.create(scam) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it only takes effect if it is set before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // expand the sheet once it is shown
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val d = it as? BottomSheetDialog
            // If the dialog is not a BottomSheetDialog or has no Material sheet container, the
            // sheet keeps its default state.
            d?.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
                val sheetBehaviour = BottomSheetBehavior.from(view)
                sheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun initWidget(binding: FragmentChatCompainBinding) {
        with(binding) {
            rvItems.adapter = adapter

            // The block choice is read at click time; the report text has already reached the view
            // model through ComplainChanged.
            btnSubmit.setSingleOnClickListener { viewModel.processUIEvent(ComplainEvent.SendReport(isBlockUser = cbBlock.isChecked)) }
            btnClose.setSingleOnClickListener { viewModel.processUIEvent(ComplainEvent.CloseClick) }
            textReport.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Each edit sends the whole trimmed text, and null becomes an empty string, so the
                // view model always holds the latest input.
                override fun afterTextChanged(s: Editable?) = viewModel.processUIEvent(ComplainEvent.ComplainChanged(s?.toString().orEmpty().trim()))
            })

            // This fixed list fills the success panel, which handleUiState shows after a report
            // succeeds.
            adapter.update(listOf(
                SpaceItem(R.dimen.size_8x),
                SuccessItem(),
                SpaceItem(R.dimen.size_12x)
            ))
        }
    }

    override fun handleAction(state: ComplainState) {
        when (state) {
            is ComplainState.UiState -> handleUiState(state)
            is ComplainState.Effect.Loading -> binding?.loader?.loader?.isVisible = state.isShow
            is ComplainState.Effect.ShowError -> {
                AlertDialogFactory.createDialog(
                    requireActivity(),
                    state.message,
                    getString(R.string.alertOKButton),
                    null,
                ).show()
            }
            is ComplainState.Effect.BlockUser -> {
                // The listener runs before the dismiss. If no listener is set, the sheet only
                // closes.
                userBanListener?.invoke()
                // dismissAllowingStateLoss avoids an IllegalStateException when this effect
                // arrives after the state has been saved.
                dismissAllowingStateLoss()
            }
            is ComplainState.Effect.Close -> dismissAllowingStateLoss()
        }
    }

    private fun handleUiState(state: ComplainState.UiState) {
        // UI states that arrive after the view is destroyed are ignored.
        val binding = this.binding ?: return

        // On success, the keyboard is hidden and the form is swapped for the success panel;
        // otherwise the form stays visible.
        if (state.isSuccess) {
            this.binding?.root?.let { DeviceUtil.hideKeyboard(requireContext(), it) }

            binding.groupSuccess.isVisible = true
            binding.groupContent.isVisible = false
        } else {
            binding.groupSuccess.isVisible = false
            binding.groupContent.isVisible = true
        }
    }

}
