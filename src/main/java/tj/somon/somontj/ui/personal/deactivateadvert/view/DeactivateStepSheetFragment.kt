/*
 * Shows a bottom-sheet dialog that lists deactivation-survey questions for an advert and sends the
 * answers on button press. The view model comes from an injected factory that is given the path
 * stored in the fragment arguments. States and effects enter through handleAction: UiState
 * switches between the progress view and the list and pushes its content into one shared Groupie
 * adapter, and the Dismiss effect closes the sheet. The companion show sets the callback and
 * arguments before showing, so the view model finds its path on first access.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import tj.somon.somontj.databinding.FragmentDeactivateStepAdvertBinding
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel

/**
 * Bundle key under which show stores the path and from which the view-model factory reads it.
 */
private const val PATH_KEY = "path_key"

@AndroidEntryPoint
class DeactivateStepSheetFragment :
    Hilt_DeactivateStepSheetFragment<
        FragmentDeactivateStepAdvertBinding,
        DeactivateStepAdvertState,
        DeactivateStepAdvertViewModel
        >(FragmentDeactivateStepAdvertBinding::inflate) {

    @Inject
    lateinit var factory: DeactivateStepAdvertViewModel.Factory

    var onDismiss: () -> Unit = {}

    // Created lazily, so the arguments must already hold the path on first access; show sets them
    // before the fragment is attached.
    override val viewModel: DeactivateStepAdvertViewModel by lazyViewModel {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(
                    arguments?.getString(PATH_KEY) ?: ""
                ) as T
            }
        }
    }

    // One adapter instance is shared by initWidget, which attaches it, and handleUiState, which
    // updates it.
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when the dialog is built, so this has to run before
        // then.
        setStyle(STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
    }

    // The binding is handed to the base class; handleUiState reads it from there.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDeactivateStepAdvertBinding.inflate(inflater).also { binding = it }.root

    override fun initWidget(binding: FragmentDeactivateStepAdvertBinding) = with(binding) {
        recyclerView.adapter = adapter
        btnSurvey.setOnClickListener {
            // Nothing here closes the sheet after saving; only a Dismiss effect in handleAction
            // does.
            viewModel.saveSurveyAnswers()
        }
    }

    override fun handleAction(state: DeactivateStepAdvertState) = when (state) {
        is DeactivateStepAdvertState.Effect.Dismiss -> {
            dismiss()
        }

        is DeactivateStepAdvertState.Effect.LoadingError -> {
            // Loading errors are not shown
        }

        is DeactivateStepAdvertState.UiState -> handleUiState(state)
    }

    fun handleUiState(state: DeactivateStepAdvertState.UiState) {
        // Skips the update when no binding is present, for example when a state arrives without a
        // view.
        binding?.apply {
            progress.isVisible = state.isLoading
            recyclerView.isVisible = !state.isLoading

            // Groupie diffs the new list against the shown one, using each item's isSameAs and
            // hasSameContentAs.
            adapter.update(state.content)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base dismissal logic.
        onDismiss()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The callback and path are set on the instance before show, so both are in place once the
         * fragment is attached.
         */
        fun show(fragmentManager: FragmentManager, path: String, onDismiss: () -> Unit) =
            DeactivateStepSheetFragment()
                .apply {
                    this.onDismiss = onDismiss
                    this.arguments = bundleOf(PATH_KEY to path)
                }.show(fragmentManager, "DeactivateAdvertBottomSheetFragment")
    }

}
