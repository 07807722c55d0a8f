/*
 * Hosts one server-driven post-ad step in a Compose view and builds its view model from the
 * PostAdNextStepInfo found in the fragment arguments. The view model's state stream drives two
 * paths. UiState values are collected for rendering, while one-off effects reach handleState and
 * open bottom-sheet pickers, show toasts, show the banned dialog or hand off to the
 * published-advert screen. Each picker maps the user's choice back to a PostAdBduiEvent and passes
 * it to processUIEvent, so every edit goes through the view model.
 */
package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.Option
import com.syverix.storybook.modal.singleselect.SelectionItem
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.postad.contract.PublishedAdvertNavigator
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.syverix.storybook.common.InputType
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.modal.textinput.InputScreenInfo
import com.syverix.storybook.modal.textinput.TextInputBottomSheetFragment
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Maps an option to a single-select row: id becomes the key, label carries over.
 */
internal fun Option.toSelectionItem() = SelectionItem(key = id, label = label)

internal class PostAdBduiFragment : Hilt_PostAdBduiFragment<PostAdBduiState, PostAdBduiViewModel>() {

    @Inject
    lateinit var factory: PostAdBduiViewModel.Factory

    @Inject
    lateinit var publishedAdvertNavigator: PublishedAdvertNavigator

    // Only Back is intercepted, and every other command goes to the base handling unchanged.
    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is NavigationCommand.Back -> {
                // Nothing left to pop in this flow, so close the host activity
                val previousBackStackEntry = findNavController().previousBackStackEntry
                if (previousBackStackEntry == null) activity?.finish() else super.handleNavigation(navCommand)
            }

            else -> super.handleNavigation(navCommand)
        }
    }

    // Created lazily on first access through the injected factory, so the step info is read from
    // the arguments at that moment.
    override val viewModel: PostAdBduiViewModel by viewModels {
        object: ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // The step info is stored under its class name. API 33 and later use the type-safe
                // getParcelable, and older releases use the deprecated one. Either call gives null
                // when there are no arguments or no entry, and that null goes to the factory as
                // is.
                val postAdNextStepInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<PostAdNextStepInfo?>(PostAdNextStepInfo::class.java.name)
                    }
                // The cast holds because this provider only ever creates PostAdBduiViewModel.
                return factory.create(postAdNextStepInfo) as VM
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Only UiState values are rendered here, and effects on the same stream are
                // filtered out. A default UiState is shown until the first emission, and
                // collection pauses while the lifecycle is below started.
                val uiState = viewModel.provideState()
                    .filterIsInstance<PostAdBduiState.UiState>()
                    .collectAsStateWithLifecycle(PostAdBduiState.UiState())

                SyverixAppTheme {
                    // The onEvent callback is remembered per fragment, so recomposition keeps the
                    // same lambda instead of building a new one.
                    PostAdBduiScreen(
                        actionBar = uiState.value.actionBar,
                        items = uiState.value.items,
                        bottomControls = uiState.value.bottomControls,
                        stepLoadError = uiState.value.loadError,
                        isStepIntermediateLoading = uiState.value.isLoading,
                        onEvent = remember(this@PostAdBduiFragment) { { viewModel.processUIEvent(it) } }
                    )
                }
            }
        }
    }

    // UiState needs no action here because onCreateView already renders it. Each Effect maps to
    // exactly one one-off UI action.
    override fun handleState(state: PostAdBduiState) {
        when (state) {
            is PostAdBduiState.UiState -> Unit
            is PostAdBduiState.Effect.ShowBannedDialog -> {
                // Delegates to the shared banned-dialog helper with the message from the state.
                showBannedDialogAndFinish(state.message)
            }
            is PostAdBduiState.Effect.ShowCurrencyChooser -> showCurrencyChooser(state.key, state.currencyId, state.dialogInfo)
            is PostAdBduiState.Effect.ShowSingleChoiceModal -> {
                showSingleChoiceModal(state.key, state.value, state.dialogInfo)
            }
            is PostAdBduiState.Effect.ShowTextInputModal -> {
                showTextInputModal(state.key, state.value, state.dialogInfo, state.placeholder, state.button)
            }

            is PostAdBduiState.Effect.ShowContactOptionSubOptionModal -> {
                showContactOptionSubOptionModal(state.contactOption, state.subOptions)
            }

            is PostAdBduiState.Effect.CloseWithSuccessResult -> {
                // Nothing happens if the fragment has no attached activity when the effect
                // arrives.
                activity?.let { 
                    publishedAdvertNavigator.navigateToPublished(it, state.advertId.toInt()) 
                }
            }
            is PostAdBduiState.Effect.ShowValidationErrorToast -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is PostAdBduiState.Effect.ShowPublishErrorToast -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Preselection matches a sub-option whose label equals the contact option's stored value. When
    // none matches, the sheet opens with nothing selected.
    fun showContactOptionSubOptionModal(contactOption: ItemContactOption, subOptions: List<Option>) {
        val title = contactOption.title
        val selectedKey = subOptions.find { it.label == contactOption.value }?.toSelectionItem()
        val allItems = subOptions.map { it.toSelectionItem() }

        val bottomSheet = SingleSelectionBottomSheetFragment.newInstance(title, selectedKey, allItems)
        // A result that matches no sub-option sends no event. A match sends the chosen Option
        // together with its contact option.
        bottomSheet.onResultAction = {
            subOptions.find { opt -> opt.key == it }?.let {
                viewModel.processUIEvent(PostAdBduiEvent.SubOptionSelected(contactOption, it))
            }
        }
        bottomSheet.show(childFragmentManager)
    }

    // Builds the input sheet from the dialog payload. A null value or button becomes an empty
    // string, and minLines falls back to 1 through orDefault when the formatter or its minLines is
    // missing. maxLines stays null in that case.
    fun showTextInputModal(key: String, value: String?, dialogInfo: DialogInfo, placeholder: String?, button: String?) {
        val modalData = InputScreenInfo(
            title = dialogInfo.title,
            value = value.orEmpty(),
            placeholder = placeholder,
            button = button.orEmpty(),
            minLines = dialogInfo.payload.formatter?.minLines.orDefault(1),
            maxLines = dialogInfo.payload.formatter?.maxLines,
            keyboardType = InputType.getType(dialogInfo.payload.formatter?.keyboard),
        )
        val dialog = TextInputBottomSheetFragment.newInstance(modalData)
        // The entered text goes back as TextAreaTextInputChanging for the same field key.
        dialog.setOnResultAction { text ->
            viewModel.processUIEvent(PostAdBduiEvent.TextAreaTextInputChanging(key, text))
        }
        dialog.show(childFragmentManager)
    }

    // With options (id "1", label "New") and (id "2", label "Used") and a value of "Used", the
    // second row is preselected. Picking key "1" then sends SingleChoiceSelected(key, "New").
    fun showSingleChoiceModal(
        key: String,
        value: String?,
        dialogInfo: DialogInfo
    ) {
        val allItems = dialogInfo.payload.options.map { it.toSelectionItem() }

        val title = dialogInfo.title
        // The match is by label, so a value equal to no label leaves the sheet without a
        // preselection.
        val selectedItem = allItems.find { it.label == value }

        val bottomSheet = SingleSelectionBottomSheetFragment.newInstance(title, selectedItem, allItems)
        bottomSheet.onResultAction = {
            allItems.find { item -> item.key == it }?.let {
                viewModel.processUIEvent(PostAdBduiEvent.SingleChoiceSelected(key, it.label))
            }

        }
        bottomSheet.show(childFragmentManager)
    }

    // Currency ids travel as option ids. The current id is matched by its string form, so 980
    // preselects the option with id "980", and a null id becomes "null" and normally matches
    // nothing.
    fun showCurrencyChooser(fieldKey: String, currencyId: Int?, dialogInfo: DialogInfo) {
        val allItems = dialogInfo.payload.options.map { it.toSelectionItem() }

        val title = dialogInfo.title
        val selectedCurrencyKey = allItems.find { it.key == currencyId.toString() }

        val bottomSheet = SingleSelectionBottomSheetFragment.newInstance(title, selectedCurrencyKey, allItems)
        bottomSheet.onResultAction = { key ->
            allItems.find { item -> item.key == key }?.let {
                // A picked key must belong to the list and parse as Int. For example, "840" sends
                // CurrencyChanged(fieldKey, 840), while a non-numeric key sends nothing.
                key.toIntOrNull()?.let {
                    viewModel.processUIEvent(PostAdBduiEvent.CurrencyChanged(fieldKey, it))
                }
            }
        }
        bottomSheet.show(childFragmentManager)
    }
}
