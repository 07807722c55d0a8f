/*
 * Runs a location filter screen: it builds its view model from the fragment arguments, turns user
 * actions into events, and draws the states the view model sends back. The custom factory reads
 * the rubric id, filter info, selection mode, title and strings from the arguments and passes them
 * to the injected factory. initViews wires the search field, reset and apply buttons to
 * processUIEvent. handleState either redraws the screen or closes the activity, returning the
 * filter table as result extras when one is given.
 */
package com.syverix.presentation.locationfilter

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import com.syverix.postad.internal.flows.location.LocationFlowStrings
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentLocationFilterBinding
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class LocationFilterFragment : Hilt_LocationFilterFragment<FragmentLocationFilterBinding, LocationFilterState, LocationFilterViewModel>(
    FragmentLocationFilterBinding::inflate
) {

    @Inject
    lateinit var factory: LocationFilterViewModel.Factory

    /**
     * viewModels resolves lazily, so the field-injected factory is read only when the view model
     * is first accessed, which must happen after injection.
     */
    override val viewModel: LocationFilterViewModel by viewModels { viewModelFactory }
    private val filterAdapter = GroupieAdapter()
    private val selectedFilterAdapter = GroupieAdapter()

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // -1 marks a missing rubric and is turned into null below. Missing arguments give
            // null, which also passes through as null.
            val rubricId = arguments?.getInt(".rubricId", -1)
            // The filter info is mandatory whenever arguments are present
            val locationFilterInfo = arguments?.let {
                // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older
                // devices use the deprecated untyped call.
                val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(LocationFilterInfo::class.java.name, LocationFilterInfo::class.java)
                } else {
                    it.getParcelable<LocationFilterInfo>(LocationFilterInfo::class.java.name)
                }
                // Throws IllegalArgumentException when arguments exist but lack the info. With no
                // arguments at all the value stays null.
                requireNotNull(info)
            }
            // Falls back to MULTIPLE when there are no arguments, the key is absent or the stored
            // value is not a SelectionMode.
            val mode = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(".select_mode", SelectionMode::class.java)
                } else {
                    it.getSerializable(".select_mode") as? SelectionMode
                }
            } ?: SelectionMode.MULTIPLE
            val title = arguments?.getString(".meta")
            // Uses the deprecated untyped call on every API level.
            val locationFlowStrings = arguments?.getParcelable<LocationFlowStrings>(".locationFlowStrings")

            return factory.create(
                rubricId.takeIf { it != -1 },
                locationFilterInfo,
                mode,
                title,
                locationFlowStrings,
            ) as VM
        }
    }

    override fun initViews(binding: FragmentLocationFilterBinding) {
        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.processUIEvent(LocationFilterEvent.Back) }

            rvFilters.adapter = filterAdapter
            rvSelectedFilters.adapter = selectedFilterAdapter

            textSearch.run {
                applyHintWithIcon(
                    R.drawable.ic_search_16,
                    hint?.toString().orEmpty(),
                    2
                )
                // Each edit shows the clear icon only for non-empty text and sends the current
                // query, which is null when the text is null.
                doAfterTextChanged {
                    textInputSearch.isEndIconVisible = !it.isNullOrEmpty()
                    viewModel.processUIEvent(LocationFilterEvent.QueryChanged(it?.toString()))
                }
            }

            textInputSearch.run {
                isEndIconVisible = false
                setEndIconOnClickListener {
                    // Clearing the text fires the doAfterTextChanged listener above, which hides
                    // the icon and sends the now empty query.
                    textSearch.text = null
                }
            }

            textReset.setSingleOnClickListener {
                viewModel.processUIEvent(LocationFilterEvent.OnResetClick)
            }

            btnApply.setSingleOnClickListener {
                viewModel.processUIEvent(LocationFilterEvent.ApplyClick)
            }
        }
    }

    override fun handleState(event: LocationFilterState) {
        when (event) {
            is LocationFilterState.UiState -> {
                handleUiState(event)
            }

            is LocationFilterState.Effect.CloseFlow -> finishFlow()
            is LocationFilterState.Effect.ReturnFilter -> finishFlow(event.filtersTable)
        }
    }

    /**
     * With a table, sets RESULT_OK with the table's bundle as extras, then finishes. Without a
     * table, it only finishes and leaves the activity's result unset. If there is no activity,
     * nothing happens.
     */
    fun finishFlow(filterTable: LocationFilterTable? = null) {
        filterTable?.let { table ->
            activity?.let {
                val intent = Intent().apply {
                    putExtras(table.toBundle())
                }
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        } ?: activity?.finish()
    }

    fun handleUiState(event: LocationFilterState.UiState) {
        // Example: in SINGLE mode this is false, so reset, apply and the suggested group are all
        // hidden.
        val multipleSelect = event.mode == SelectionMode.MULTIPLE
        filterAdapter.update(event.filters)
        selectedFilterAdapter.update(event.selectedFilters)

        // The adapters are updated even when binding is null, but view properties are set only
        // while a binding exists.
        binding?.run {
            toolbar.title = event.title

            // A null hint or button text keeps whatever is currently shown.
            event.searchHint?.let {
                textSearch.hint = it
            }

            event.applyButtonText?.let {
                btnApply.text = it
            }

            // Shown only after suggestions finish loading, and only in multiple-selection mode.
            suggestedHideGroup.isVisible = !event.isSuggestedLoading && multipleSelect

            if (event.isNeedScrollSelectedToStart) {
                rvSelectedFilters.smoothScrollToPosition(0)
            }

            textReset.isVisible = multipleSelect
            textReset.isEnabled = event.isResetEnable

            btnApply.isVisible = multipleSelect
        }
    }
}
