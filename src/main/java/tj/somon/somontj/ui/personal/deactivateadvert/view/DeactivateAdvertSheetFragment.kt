/*
 * Shows a bottom sheet whose loading state and list rows come from DeactivateAdvertViewModel, and
 * passes its closing effects on to caller callbacks. Callers open it through show, which stores
 * the advert id and the remove type name in the arguments, and the view model is built from these
 * on first access. Once the view exists, initWidget attaches the adapter and sends ShowContent.
 * After that, handleAction draws each UiState and closes the sheet on Dismiss or ShowNextStep.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentDeactivateAdvertBinding
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class DeactivateAdvertSheetFragment(
    private val onDismiss: () -> Unit,
    private val onNextStep: (String) -> Unit
) : Hilt_DeactivateAdvertSheetFragment<FragmentDeactivateAdvertBinding, DeactivateAdvertState,
        DeactivateAdvertViewModel>(FragmentDeactivateAdvertBinding::inflate) {

    /**
     * For the fragment manager, which makes the sheet again from saved state (after a rotation or
     * a process restore). Such a sheet has no callbacks and closes in onCreate.
     */
    constructor() : this({}, {})

    companion object {
        private const val KEY_ADVERT_ID = "advert_id_key"
        private const val REMOVE_TYPE_KEY = "remove_type_key"

        // The callbacks live only in this instance, while the id and the type go into the
        // arguments. A null id is stored as a null entry.
        fun show(
            fragmentManager: FragmentManager,
            advertId: Int?,
            removeType: RemoveType,
            onDismiss: () -> Unit,
            onNextStep: (String) -> Unit
        ) {
            DeactivateAdvertSheetFragment(onDismiss, onNextStep)
                .apply {
                    arguments = bundleOf(
                        KEY_ADVERT_ID to advertId,
                        REMOVE_TYPE_KEY to removeType.name
                    )
                }.show(fragmentManager, "DeactivateAdvertBottomSheetFragment")
        }
    }

    @Inject
    lateinit var factory: DeactivateAdvertViewModel.Factory
    override val viewModel: DeactivateAdvertViewModel by viewModels {
        ViewModelFactory {
            // getInt gives 0 both when the key is missing and when show stored a null id, so
            // show(fm, null, type, …) reaches the factory with advertId 0.
            val advertId = arguments?.getInt(KEY_ADVERT_ID) ?: 0
            val removeType = arguments?.getString(REMOVE_TYPE_KEY) ?: ""
            factory.create(advertId, removeType)
        }
    }
    /**
     * Created without locking on first use and kept for the fragment's lifetime, so initWidget
     * hands the same adapter to each new view.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        GroupieAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
        // The callbacks are not kept in the saved state, so the card would neither reload nor show
        // the next step.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeactivateAdvertBinding
        .inflate(inflater).apply {
            // Registers the binding so handleUiState can reach it through binding.
            binding = this
        }.root

    override fun initWidget(binding: FragmentDeactivateAdvertBinding) {
        binding.recyclerView.adapter = adapter
        // Because the adapter is attached first, the content produced for ShowContent lands in a
        // list that is already connected to the RecyclerView.
        viewModel.processUIEvent(DeactivateAdvertEvent.ShowContent)
    }

    override fun handleAction(state: DeactivateAdvertState) {
        when (state) {
            is DeactivateAdvertState.UiState -> handleUiState(state)
            // The caller's callback runs first and the sheet then closes itself. ShowNextStep
            // follows the same order, handing over its path.
            DeactivateAdvertState.Effect.Dismiss -> {
                onDismiss()
                dismiss()
            }

            is DeactivateAdvertState.Effect.ShowNextStep -> {
                onNextStep(state.path)
                dismiss()
            }
            DeactivateAdvertState.Effect.LoadingError -> {
            }
        }
    }

    private fun handleUiState(state: DeactivateAdvertState.UiState) {
        // Skips the update when no binding has been registered yet.
        val binding = this.binding ?: return
        binding.progress.isVisible = state.isLoading
        binding.recyclerView.isVisible = !state.isLoading
        // The adapter update is queued on the list view rather than run at once, so it is applied
        // after the visibility change above.
        binding.recyclerView.post {
            adapter.update(state.content)
        }
    }
}
