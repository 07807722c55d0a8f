/*
 * Hosts the write-us screen. Its toolbar's navigation tap becomes a Back event for the view model,
 * and each UiState the base class delivers replaces the items held by the Groupie adapter.
 */
package com.syverix.presentation.newbuilding.writeus

import com.aldenex.base.BaseFragment
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentWriteUsBinding
import tj.somon.somontj.helper.GlideSyverix

@AndroidEntryPoint
class WriteUsFragment : Hilt_WriteUsFragment<FragmentWriteUsBinding, WriteUsState, WriteUsViewModel>(
    FragmentWriteUsBinding::inflate
) {
    @Inject
    lateinit var factory: WriteUsViewModel.Factory

    /**
     * Lazily created on first access, so the injected factory must already be set when the view
     * model is first read; create receives GlideSyverix.with(this).
     */
    override val viewModel: WriteUsViewModel by lazyViewModel { factory.create(GlideSyverix.with(this)) }

    /**
     * Created with the fragment and reused across every state update.
     */
    private val itemsAdapter = GroupieAdapter()

    override fun initViews(binding: FragmentWriteUsBinding) {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(WriteUsEvent.Back)
        }
    }

    override fun handleState(state: WriteUsState) {
        when (state) {
            is WriteUsState.UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: WriteUsState.UiState) {
        // Groupie's update compares the new group list with the current one and notifies only the
        // rows that changed.
        itemsAdapter.update(state.items)
    }

    companion object {

    }
}
