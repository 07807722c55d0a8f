/*
 * Runs the last step of posting an ad as a Compose screen and turns the view model's one-shot
 * effects into Android UI: bottom-sheet modals, dialogs, a media source picker, camera capture,
 * video playback and what happens after publishing. The view model is built from a
 * PostAdNextStepInfo parcel read from the fragment arguments. Only UiState values reach the
 * composable; Effect values are handled in handleState. Each choice made in a modal, picker or
 * activity-result callback goes back to the view model as a PostAdFinalStepBduiEvent through
 * processUIEvent. The fragment itself keeps no copy of the form values.
 */
package com.syverix.postad.internal.flows.finalstep

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.postad.contract.PublishedAdvertNavigator
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.syverix.postad.internal.flows.bdui.toSelectionItem
import com.syverix.postad.internal.flows.modal.price.PriceInputBottomSheetFragment
import com.syverix.postad.internal.flows.modal.price.PriceInputScreenInfo
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.storybook.common.InputType
import com.syverix.storybook.modal.multiselect.MultiSelectionBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.modal.textinput.InputScreenInfo
import com.syverix.storybook.modal.textinput.TextInputBottomSheetFragment
import com.aldenex.DialogProvider
import com.aldenex.base.NavigationCommand
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import com.syverix.storybook.modal.multiselect.MultiSelectionItem

@AndroidEntryPoint
internal class PostAdFinalStepBduiFragment :
    Hilt_PostAdFinalStepBduiFragment<PostAdFinalStepBduiState, PostAdFinalStepBduiViewModel>() {

    /**
     * Used only inside the viewModels factory below, which runs on first access to viewModel,
     * after Hilt has injected this field.
     */
    @Inject
    lateinit var factory: PostAdFinalStepBduiViewModel.Factory

    @Inject
    lateinit var appSettingLauncher: AppSettingsLauncher

    @Inject
    lateinit var publishedAdvertNavigator: PublishedAdvertNavigator

    /**
     * The factory ignores modelClass and always builds a PostAdFinalStepBduiViewModel, so the
     * unchecked cast holds only because viewModels asks for that class.
     */
    override val viewModel: PostAdFinalStepBduiViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val arguments = this@PostAdFinalStepBduiFragment.arguments
                // The bundle key is the fully qualified class name, so whoever builds the
                // arguments must store the parcel under that same key. API 33 and later use the
                // typed getParcelable overload; older versions fall back to the deprecated untyped
                // one.
                val nextStepInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        PostAdNextStepInfo::class.java.name,
                        PostAdNextStepInfo::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable(PostAdNextStepInfo::class.java.name)
                }
                // Throws IllegalStateException when the arguments are missing or lack the parcel,
                // so this screen cannot start without a PostAdNextStepInfo.
                return factory.create(checkNotNull(nextStepInfo)) as VM
            }
        }
    }

    /**
     * Launchers are property initializers so they are registered before the fragment is created,
     * as registerForActivityResult requires. If the user cancels the picker, the Uri is null and
     * no event is sent.
     */
    private val systemGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let { viewModel.processUIEvent(PostAdFinalStepBduiEvent.VideoSelected(it)) } }

    /**
     * The capture result holds only a success flag. The video is written to the Uri passed to
     * launch in checkPermission, which comes from the OpenCamera effect.
     */
    private val captureVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { success ->
        if (success) {
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.VideoFromCameraSelected)
        }
    }

    // Returning from the app settings screen: re-check whether the camera permission was granted there
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored. Only the permission state after returning counts, and
        // nothing is sent if the user still has not granted it.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraPermissionGranted)
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // This sends the same event as the settings path, so the view model handles both
            // routes in the same way.
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraPermissionGranted)
            return@registerForActivityResult
        }

        // After a denial, a false rationale flag means the system will not show the prompt again,
        // so the user is offered the settings screen. If the flag is true, nothing happens and a
        // later attempt can ask again.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openAppSettings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Effects come through the same state flow, so filterIsInstance drops them here.
                // The screen never redraws on an effect and keeps the last UiState. A default
                // UiState is shown until the first one arrives.
                val state by viewModel.provideState()
                    .filterIsInstance<PostAdFinalStepBduiState.UiState>()
                    .collectAsStateWithLifecycle(initialValue = PostAdFinalStepBduiState.UiState())
                SyverixAppTheme {
                    PostAdFinalStepBduiScreen(
                        header = state.actionBar,
                        viewItems = state.items,
                        bottomControls = state.bottomControls,
                        error = state.loadError,
                        isLoading = state.isLoading,
                        onEvent = { viewModel.processUIEvent(it) },
                    )
                }
            }
        }
    }

    /**
     * UiState needs no work here because the composable above draws it. Each Effect branch opens
     * one piece of Android UI or runs one navigation action.
     */
    override fun handleState(state: PostAdFinalStepBduiState) {
        when (state) {
            is PostAdFinalStepBduiState.UiState -> Unit
            is PostAdFinalStepBduiState.Effect.ShowBannedDialog -> {
                showBannedDialogAndFinish(state.message)
            }
            is PostAdFinalStepBduiState.Effect.ShowSingleChoiceModal -> {
                showSingleChoiceModal(state.key, state.value, state.dialogInfo)
            }
            is PostAdFinalStepBduiState.Effect.ShowTextInputModal -> {
                showTextInputModal(state.key, state.value, state.dialogInfo, state.placeholder, state.button)
            }
            is PostAdFinalStepBduiState.Effect.ShowInputInputModal -> {
                showNumberInputModal(state.key, state.value, state.dialogInfo, state.placeholder, state.button)
            }
            is PostAdFinalStepBduiState.Effect.ShowMultiChoiceModal -> {
                showMultiChoiceModal(state.key, state.values, state.dialogInfo, state.button)
            }
            is PostAdFinalStepBduiState.Effect.ShowExitDialog -> {
                showExitDialog(state.title, state.message, state.positiveButtonText, state.negativeButtonText)
            }
            is PostAdFinalStepBduiState.Effect.ShowVideoSourcePicker -> {
                showMediaSourcePicker(state.sources)
            }
            is PostAdFinalStepBduiState.Effect.OpenCamera -> {
                // This effect does not open the camera right away: checkPermission first makes
                // sure the CAMERA permission is granted.
                checkPermission(state.videoUri)
            }
            is PostAdFinalStepBduiState.Effect.PlayVideo -> {
                openSystemVideoPlayer(state.url)
            }
            is PostAdFinalStepBduiState.Effect.ShowContactOptionSubOptionModal -> {
                showContactOptionSubOptionModal(state.contactOption, state.subOptions)
            }
            is PostAdFinalStepBduiState.Effect.ShowCurrencyModal -> {
                showCurrencyModal(state.key, state.value, state.placeholder, state.dialogInfo, state.button)
            }
            is PostAdFinalStepBduiState.Effect.CloseWithSuccessResult -> {
                handlePublishSuccess(state.advertId)
            }
            is PostAdFinalStepBduiState.Effect.ShowPublishErrorToast -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun handlePublishSuccess(advertId: Long?) {
        // If the fragment is no longer attached to an activity, the result is dropped.
        val activity = activity ?: return
        // A null advertId skips navigation, logs a warning and finishes the activity.
        val id = advertId?.toInt()
        if (id != null) {
            publishedAdvertNavigator.navigateToPublished(activity, id)
        } else {
            Log.w("PostAdFinalStep", "publish 2xx without advert_id; finishing without navigation")
            activity.finish()
        }
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is NavigationCommand.Back -> {
                // Nothing to pop back to: close the hosting activity instead
                if (findNavController().previousBackStackEntry == null) {
                    activity?.finish()
                } else {
                    super.handleNavigation(navCommand)
                }
            }
            else -> super.handleNavigation(navCommand)
        }
    }

    private fun showCurrencyModal(
        key: String,
        value: String?,
        placeholder: String?,
        dialogInfo: DialogInfo,
        button: String
    ) {
        // PriceInputScreenInfo takes its arguments by position in the order button, value,
        // placeholder, dialogInfo, so changing that order silently swaps fields.
        val priceInputMFragment = PriceInputBottomSheetFragment.newInstance(
            state = PriceInputScreenInfo(
                button,
                value,
                placeholder,
                dialogInfo,
            )
        )

        // The value inside the lambda is the amount returned by the sheet and shadows the method
        // parameter. The key comes from the effect, so the view model knows which field changed.
        priceInputMFragment.onResultAction = { value, currencyId, attributes ->
            viewModel.processUIEvent(
                PostAdFinalStepBduiEvent.CurrencyChanged(
                    key = key,
                    value = value,
                    currencyId = currencyId,
                    attributes = attributes,
                )
            )
        }

        priceInputMFragment.show(childFragmentManager)
    }

    private fun showContactOptionSubOptionModal(
        contactOption: ItemContactOption,
        subOptions: List<Option>
    ) {
        val title = contactOption.title
        // The preselected item is found by comparing labels with contactOption.value, but the
        // result below is found by key. Both must line up with the same Option list.
        val selectedModalItem = subOptions.firstOrNull { it.label == contactOption.value }?.let { option ->
            option.toSelectionItem()
        }
        val items = subOptions.map { option ->
            option.toSelectionItem()
        }

        val fragment = SingleSelectionBottomSheetFragment.newInstance(
            title = title,
            selection = selectedModalItem,
            items = ArrayList(items),
        )
        // If the returned key matches no sub-option, no event is sent.
        fragment.onResultAction = { key ->
            val selectedOption = subOptions.firstOrNull { it.key == key }
            if (selectedOption != null) {
                viewModel.processUIEvent(
                    PostAdFinalStepBduiEvent.SubOptionSelected(
                        option = contactOption,
                        value = selectedOption,
                    )
                )
            }
        }
        fragment.show(childFragmentManager)
    }

    private fun showMediaSourcePicker(sources: List<MediaSource>) {
        val fragment = MediaSourceChooserFragment.newInstance(sources)
        // Only GALLERY and CAMERA are handled; any other SourceItem is ignored. The gallery picker
        // is limited to videos.
        fragment.setOnSourceSelectListener { source ->
            when (source.source) {
                SourceItem.GALLERY -> systemGalleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                )
                SourceItem.CAMERA -> {
                    // The camera is not launched here. The choice goes to the view model, and
                    // capture starts only from an OpenCamera effect, which supplies the target
                    // Uri.
                    viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraSourceSelected)
                }
                else -> Unit
            }
        }
        fragment.show(childFragmentManager)
    }

    /**
     * If the permission is granted, capture starts. If the user denied it before and a rationale
     * can be shown, the settings dialog is offered; otherwise the system permission prompt is
     * shown. The launcher callback above then handles the answer.
     */
    private fun checkPermission(videoUri: Uri) {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            captureVideoLauncher.launch(videoUri)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openAppSettings()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun openSystemVideoPlayer(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        try {
            startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            // If no app can play the video, the failure is only logged and the user sees nothing.
            Log.w("PostAdFinalStep", "No app can handle video URL $url", error)
        }
    }

    private fun openAppSettings() {
        // The settings screen opens only if the user confirms the rationale dialog, and its result
        // arrives in settingsLauncher.
        showCameraPermissionRationaleDialog {
            appSettingLauncher.launch(settingsLauncher)
        }
    }

    private fun showSingleChoiceModal(
        key: String,
        value: String?,
        dialogInfo: DialogInfo
    ) {
        val items = dialogInfo.payload.options.map { option ->
            option.toSelectionItem()
        }
        val title = dialogInfo.title
        // The current value is a label, not a key. For example, with options key "a" label "New",
        // the value "New" preselects that item, and picking key "a" sends "New" back.
        val selectedModalItem = items.firstOrNull { it.label == value }
        val fragment = SingleSelectionBottomSheetFragment.newInstance(title, selectedModalItem, ArrayList(items))
        fragment.onResultAction = result@{ newKey ->
            val item = items.firstOrNull { it.key == newKey } ?: return@result
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.SingleChoiceSelected(key, item.label))
        }
        fragment.show(childFragmentManager)
    }

    private fun showExitDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose a button.
        // The positive button finishes the activity, and the negative button just closes the
        // dialog.
        DialogProvider.showMaterialDialog(
            context = requireContext(),
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveButtonAction = { activity?.finish() },
            negativeButtonText = negativeButtonText,
            negativeButtonAction = {},
            isCancelable = false,
        )
    }

    private fun showTextInputModal(
        key: String,
        value: String?,
        dialogInfo: DialogInfo,
        placeholder: String?,
        button: String
    ) {
        val title = dialogInfo.title
        val defaultValue = value.orEmpty()
        // minLines falls back to 1 when there is no formatter or no minLines. maxLines stays null
        // in that case.
        val minLines = dialogInfo.payload.formatter?.minLines.orDefault(1)
        val maxLines = dialogInfo.payload.formatter?.maxLines
        val inputType = InputType.getType(dialogInfo.payload.formatter?.keyboard)
        val inputScreenInfo = InputScreenInfo(
            title = title,
            value = defaultValue,
            placeholder = placeholder,
            button = button,
            minLines = minLines,
            maxLines = maxLines,
            keyboardType = inputType
        )
        val fragment = TextInputBottomSheetFragment.newInstance(inputScreenInfo)
        // The text and number modals both send TextAreaTextInputChanging, keyed by field, so the
        // view model receives number input as text.
        fragment.setOnResultAction { newValue ->
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.TextAreaTextInputChanging(key, newValue))
        }
        fragment.show(childFragmentManager)
    }

    private fun showNumberInputModal(
        key: String,
        value: String?,
        dialogInfo: DialogInfo,
        placeholder: String?,
        button: String
    ) {
        val title = dialogInfo.title
        val defaultValue = value.orEmpty()
        val placeholderText = placeholder.orEmpty()
        // The thousand separator is used only when the formatter flag is true; a missing formatter
        // means false. Each separator is the first character of its symbol string, for example ","
        // gives ','. A missing or empty symbol falls back to a space and to '.'. With no
        // maxDecimals, Int.MAX_VALUE is passed.
        val inputScreenInfo = NumberInputScreenInfo(
            title = title,
            value = defaultValue,
            placeholder = placeholderText,
            button = button,
            useThousandSeparator = dialogInfo.payload.formatter?.thousandSeparator == true,
            thousandSeparator = dialogInfo.payload.formatter?.thousandSeparatorSymbol?.firstOrNull() ?: ' ',
            decimalSeparator = dialogInfo.payload.formatter?.decimalSeparatorSymbol?.firstOrNull() ?: '.',
            maxDecimals = dialogInfo.payload.formatter?.maxDecimals ?: Int.MAX_VALUE,
            keyboardType = InputType.getType(dialogInfo.payload.formatter?.keyboard)
        )
        val fragment = NumberInputBottomSheetFragment.newInstance(inputScreenInfo)
        fragment.setOnResultAction { newValue ->
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.TextAreaTextInputChanging(key, newValue))
        }
        fragment.show(childFragmentManager)
    }

    private fun showMultiChoiceModal(
        key: String,
        values: List<Option>,
        dialogInfo: DialogInfo,
        button: String
    ) {
        // All of the dialog's options become selectable items, and the field's current values
        // become the preselected ones. Both keep only key and label.
        val options = dialogInfo.payload.options.map { option ->
            option.toMultiSelectionItem()
        }
        val title = dialogInfo.title
        val selectedOptions = values.map { option ->
            option.toMultiSelectionItem()
        }

        val fragment = MultiSelectionBottomSheetFragment.newInstance(
            title = title,
            selections = ArrayList(selectedOptions),
            items = ArrayList(options),
            button = button,
        )
        // The sheet returns reduced items, so they are turned back into full Option objects from
        // the dialog's options before being sent.
        fragment.setOnResultAction { selectedItems ->
            viewModel.processUIEvent(
                PostAdFinalStepBduiEvent.MultiChoiceSelected(
                    key,
                    dialogInfo.payload.options.optionsForSelectedItems(selectedItems),
                )
            )
        }
        fragment.show(childFragmentManager)
    }
}

/**
 * Only key and label are copied, so any other Option data is lost. optionsForSelectedItems
 * restores full options by key.
 */
fun Option.toMultiSelectionItem(): MultiSelectionItem =
    MultiSelectionItem(
        key = key,
        label = label,
    )

/**
 * Options are matched by key through a set, so the result follows the receiver's order, not the
 * selection order. Keys not in the receiver are dropped. For example, options [a, b, c] with
 * selection [c, a, x] give [a, c]; an empty selection gives an empty list.
 */
fun List<Option>.optionsForSelectedItems(selectedItems: List<MultiSelectionItem>): List<Option> {
    val selectedKeys = selectedItems.map { it.key }.toSet()

    return filter { it.key in selectedKeys }
}
