/*
 * Shows a search screen: it reads `SearchInfo` from the arguments under the class's full name,
 * creates the view model with that value through the injected assisted factory, and forwards back
 * and keyboard-action events to the view model. The view model replies with states. A `UiState`
 * refreshes the list adapter and the field hint, and `CloseScreen` publishes the result bundle
 * under the key ".search_result" for the screen that opened this one. The argument is read both in
 * the view model factory and in `initViews`, and both reads fail with an
 * `IllegalArgumentException` from `requireNotNull` if the argument is missing.
 */
package com.syverix.presentation.search

import android.os.Build
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentSearchBinding
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding, SearchState, SearchViewModel>(FragmentSearchBinding::inflate) {

    @Inject
    lateinit var factory: SearchViewModel.Factory

    /**
     * A custom factory is needed so the view model receives the `SearchInfo` argument when it is
     * created, rather than through a no-argument constructor.
     */
    override val viewModel: SearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requireNotNull(arguments?.getParcelable(SearchInfo::class.java.name, SearchInfo::class.java))
                else requireNotNull(arguments?.getParcelable<SearchInfo>(SearchInfo::class.java.name))
                return factory.create(info) as T
            }
        }
    }

    /**
     * One adapter lives as long as the fragment instance; it is attached to the list here and
     * filled by `handleUiState`.
     */
    private val adapter = GroupieAdapter()

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun initViews(binding: FragmentSearchBinding): Unit = with(binding) {
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireNotNull(arguments?.getParcelable(SearchInfo::class.java.name, SearchInfo::class.java))
        else requireNotNull(arguments?.getParcelable<SearchInfo>(SearchInfo::class.java.name))
        toolbar.setNavigationOnClickListener { viewModel.processUIEvent(SearchEvent.Back) }
        // Sets the clear button's starting visibility from the prefilled input; for example, a
        // null input becomes "" and hides the button.
        cancelSearch.visibility = if (info.input.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        cancelSearch.setSingleOnClickListener { searchEditText.text = null }

        rvItems.adapter = adapter
        // Every editor action sends the current text, which may be null, as the query; returning
        // `true` marks the action as handled.
        searchEditText.setOnEditorActionListener { _, _, _ ->
            viewModel.processUIEvent(SearchEvent.ActionSearchClicked(searchEditText.text?.toString()))
            true
        }
        searchEditText.setText(info.input)
        searchEditText.addAfterChangeTextListener { keyword ->
            cancelSearch.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Focus and the keyboard are requested on every resume, not only when the screen is first
     * created.
     */
    override fun onResume() {
        super.onResume()
        binding?.apply {
            searchEditText.focusAndShowKeyboard()
        }
    }

    override fun handleState(state: SearchState) {
        when (state) {
            is SearchState.Effect.CloseScreen -> {
                // The caller must listen for this exact key to receive the bundle built from the
                // result.
                setFragmentResult(
                    ".search_result",
                    state.result.toBundle()
                )
            }
            is SearchState.UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: SearchState.UiState) {
        // When the view is gone, `binding` is null and the state is dropped without updating the
        // list or the hint.
        binding?.apply {
            adapter.update(state.items)
            searchEditText.applyHintWithIcon(R.drawable.ic_search_16, state.hint.orEmpty())
        }
    }
}
