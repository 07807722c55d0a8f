/*
 * Shows a list of languages with a save button, sends the save tap to the view model and redraws
 * from the states it emits. The injected factory builds the view model from the language passed in
 * the navigation arguments. initViews wires the toolbar, list and button, and handleState routes
 * each UI state to handleUiState.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentSelectLanguageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class SelectLanguageFragment :
    Hilt_SelectLanguageFragment<FragmentSelectLanguageBinding, SelectLanguageState, SelectLanguageViewModel>(
        FragmentSelectLanguageBinding::inflate
    ) {

    @Inject
    lateinit var factory: SelectLanguageViewModel.Factory

    override val isShowBottomNavigation = false

    /**
     * Built on first access, so args is only read then, even though it is declared below.
     */
    override val viewModel by lazyViewModel {
        factory.create(args.language)
    }

    val args by navArgs<SelectLanguageFragmentArgs>()
    private val groupAdapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(binding: FragmentSelectLanguageBinding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerLanguages.adapter = groupAdapter
        // With no item animator, rows redraw without animation when the selection changes.
        binding.recyclerLanguages.itemAnimator = null
        binding.btnSave.setSingleOnClickListener {
            viewModel.processUIEvent(SelectLanguageEvent.SaveLanguage)
        }
    }

    override fun handleState(state: SelectLanguageState) {
        when (state) {
            is SelectLanguageState.UiState -> handleUiState(state)
            // The saved effect needs no view change here, so it is ignored.
            SelectLanguageState.Effect.LanguageSaved -> Unit
        }
    }

    fun handleUiState(state: SelectLanguageState.UiState) {
        // Skips the update when the view binding is null, and hides the save button while the
        // state reports an error.
        binding?.run {
            groupAdapter.update(state.items)
            btnSave.isVisible = !state.isError
        }
    }
}
