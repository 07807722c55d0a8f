/*
 * Full-screen, non-draggable sheet that lists statistics for one advert. newInstance stores the
 * advert id in the arguments. The lazy viewModel delegate reads it back and hands it to the
 * injected factory on first access. Each UiState then sets the toolbar title and replaces the list
 * contents through a Groupie adapter.
 */
package com.syverix.presentation.statistic

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.syverix.bazaraki.R
import com.syverix.presentation.statistic.RealEstateStatisticState.UiState
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentRealEstateStatisticBinding

@AndroidEntryPoint
class RealEstateStatisticFragment :
    Hilt_RealEstateStatisticFragment<FragmentRealEstateStatisticBinding, RealEstateStatisticState, RealEstateStatisticViewModel>(
        FragmentRealEstateStatisticBinding::inflate
    ) {

    @Inject
    lateinit var factory: RealEstateStatisticViewModel.Factory

    override fun isDraggable() = false
    override fun isFullScreen() = true

    override val viewModel: RealEstateStatisticViewModel by lazyViewModel {
        // A missing argument yields -1, which is passed to the factory unchanged.
        factory.create(arguments?.getInt("tj.somon.somontj.advert_id", -1).orDefault(-1))
    }

    /**
     * Attached to the list in initWidget. update() in handleUiState diffs new items against the
     * current ones.
     */
    val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullScreenBottomSheetTheme,
        )
    }

    override fun initWidget(binding: FragmentRealEstateStatisticBinding): Unit = with(binding) {
        toolbar.setNavigationOnClickListener {
            // Dismisses without throwing even if the instance state has already been saved.
            dismissAllowingStateLoss()
        }
        rvItems.adapter = adapter
    }

    override fun handleAction(state: RealEstateStatisticState) {
        when (state) {
            is UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: UiState) {
        // Binding may be null when no view exists, in which case the title update is skipped.
        binding?.toolbar?.title = state.title
        adapter.update(state.items)
    }

    companion object {

        fun newInstance(advertId: Int): RealEstateStatisticFragment =
            RealEstateStatisticFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in the viewModel delegate, or the id falls
                    // back to -1.
                    putInt("tj.somon.somontj.advert_id", advertId)
                }
            }
    }
}
