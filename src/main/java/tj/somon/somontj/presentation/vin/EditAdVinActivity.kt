/*
 * Hosts the VIN document screen. It renders VinScreen from the view model's UI state and turns
 * each user action into an EditVinEvent. Both document slots share one image picker, and the
 * isFirstDocument flag tells them apart. Skip and Next send their event, then close with an OK
 * result, while Back closes without one.
 */
package tj.somon.somontj.presentation.vin

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.VinScreen
import tj.somon.somontj.utils.AppImagePicker

@AndroidEntryPoint
class EditAdVinActivity : Hilt_EditAdVinActivity() {

    /**
     * Hilt injects this during super.onCreate. The view model factory reads it, so viewModel must
     * not be accessed before that call.
     */
    @Inject
    lateinit var factory: EditVinViewModel.Factory
    val viewModel: EditVinViewModel by viewModels {
        EditVinViewModelProviderFactory(this)
    }

    private var imagePicker: AppImagePicker? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        imagePicker = AppImagePicker(this, this)

        setContent {
            SyverixAppTheme {
                // Only UiState emissions reach the screen, and other EditVinState values are
                // dropped. A default UiState shows until the first one arrives.
                val uiState by viewModel.provideState()
                    .filterIsInstance<EditVinState.UiState>()
                    .collectAsStateWithLifecycle(EditVinState.UiState())

                VinScreen(
                    state = uiState,
                    onBackClick = { closeScreen(isSaveResult = false) },
                    onFirstBlockClick = {
                        openImagePicker()
                    },
                    onSecondBlockClick = {
                        openImagePicker(isFirstDocument = false)
                    },
                    onDocumentClick = { documentId, isFirstDocument ->
                        viewModel.processUIEvent(
                            EditVinEvent.RemoveDocument(documentId, isFirstDocument)
                        )
                    },
                    onSkipClick = {
                        viewModel.processUIEvent(EditVinEvent.SkipActionClick)
                        closeScreen()
                    },
                    onNextClick = {
                        viewModel.processUIEvent(EditVinEvent.NextActionClick)
                        closeScreen()
                    },
                    onUriSelected = { fileUri, isFirstDocument ->
                        viewModel.processUIEvent(
                            EditVinEvent.RetryUploadDocument(fileUri, isFirstDocument)
                        )
                    },
                    onUploadRetry = { isFirstDocument ->
                        viewModel.processUIEvent(
                            EditVinEvent.CancelUploadDocument(isFirstDocument)
                        )
                    },
                )
            }
        }
    }

    /**
     * The result listener is replaced on every call, so a picked image goes to the slot of the
     * latest click. Without an argument it targets the first slot, and it does nothing before
     * onCreate creates the picker.
     */
    fun openImagePicker(isFirstDocument: Boolean = true) {
        imagePicker?.apply {
            show(this@EditAdVinActivity.supportFragmentManager)
            onImageUriResultListener = {
                viewModel.processUIEvent(
                    EditVinEvent.PickDocument(it, isFirstDocument)
                )
            }
        }
    }

    /**
     * RESULT_OK is set only when saving. Closing goes through the back-press dispatcher, so an
     * enabled back callback gets it first.
     */
    fun closeScreen(isSaveResult: Boolean = true) {
        if (isSaveResult) setResult(RESULT_OK)
        onBackPressedDispatcher.onBackPressed()
    }

    companion object
}
