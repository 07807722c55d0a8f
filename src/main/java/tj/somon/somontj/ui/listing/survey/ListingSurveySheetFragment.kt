/*
 * Shows a bottom-sheet survey for one listing path and passes the user's answers to a view model
 * made for that path. tryToShow throttles calls, checks the path, then opens the sheet with the
 * path in its arguments. State from the view model comes back through handleAction: UiState
 * redraws the list, the progress bar and the submit button, and the two effects close the sheet.
 * Every close sends Skip to the view model.
 */
package tj.somon.somontj.ui.listing.survey

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentListingSurveyBinding
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class ListingSurveySheetFragment : Hilt_ListingSurveySheetFragment<FragmentListingSurveyBinding, ListingSurveyState, ListingSurveyViewModel>(
    FragmentListingSurveyBinding::inflate
) {

    /**
     * The injected factory builds the view model from the "path_key" argument, or from an empty
     * string when that argument is missing.
     */
    override val viewModel: ListingSurveyViewModel by viewModels {
        ViewModelFactory { factory.create(arguments?.getString("path_key") ?: "") }
    }

    @Inject
    lateinit var factory: ListingSurveyViewModel.Factory

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * This is not kept in the arguments, so a sheet recreated from saved state has a null listener
     * and SurveyComplete only closes it.
     */
    var onSuccessCompleteListener: (() -> Unit)? = null
    val adapter by lazy(NONE) { GroupieAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the survey theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so that handleUiState can reach the views later.
        return FragmentListingSurveyBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun initWidget(binding: FragmentListingSurveyBinding) {
        with(binding) {
            recyclerView.adapter = adapter
            // The result of saving comes back later as a SurveyComplete effect through
            // handleAction.
            btnSurvey.setOnClickListener { viewModel.saveSurveyAnswers() }
        }
    }

    override fun handleAction(state: ListingSurveyState) = when(state) {
        is ListingSurveyState.UiState -> handleUiState(state)
        ListingSurveyState.Effect.Dismiss -> dismiss()
        ListingSurveyState.Effect.SurveyComplete -> {
            // The listener runs before dismiss(), while the fragment is still attached.
            onSuccessCompleteListener?.invoke()
            dismiss()
        }
    }

    fun handleUiState(state: ListingSurveyState.UiState) {
        // The binding is null once the view is gone, and then the state is dropped.
        binding?.apply {
            progress.isVisible = state.isLoading
            recyclerView.isVisible = state.isLoading.not()
            adapter.update(state.content)
            btnSurvey.isEnabled = state.submitButtonIsEnabled
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after the Dismiss and SurveyComplete effects, since both call dismiss().
        viewModel.processUIEvent(ListingSurveyEvent.Skip)
    }

    companion object {
        /**
         * This is shared by all instances and measured with elapsedRealtime, in milliseconds.
         */
        private var lastTimeShown = 0L
        fun tryToShow(
            fragmentManager: FragmentManager,
            path: String,
            isSurveyNeedShow: Boolean,
            onSuccessCompleteListener: (() -> Unit)? = null,
            interval: Long = 3000
        ) {
            val currentTime = SystemClock.elapsedRealtime()
            // For example, if the last call was at 10000 and this one is at 12000 with interval
            // 3000, the gap is 2000 and the call returns. The time is stored before the flag and
            // path checks, so a call that shows nothing still starts a new window.
            if (currentTime - lastTimeShown < interval) return
            lastTimeShown = currentTime

            if (isSurveyNeedShow && path.isNotEmpty()) {
                // The root path "/" never opens the survey.
                if (path == "/") return
                ListingSurveySheetFragment().apply {
                    arguments = bundleOf(
                        "path_key" to path
                    )
                    this.onSuccessCompleteListener = onSuccessCompleteListener
                    show(fragmentManager, "ListingSurveySheetFragment")
                }
            }
        }
    }
}
