/*
 * Shows an email-sending screen in Compose and splits the view model's single state stream two
 * ways. The view model is built lazily by the injected factory from a ScreenInfo read out of the
 * fragment arguments, so injection and arguments must both be in place before viewModel is first
 * used. ScreenContent renders only UiState values, while handleState reacts to effects by showing
 * a success bottom sheet or a server-error toast.
 */
package com.syverix.presentation.newbuilding.email_sending

import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.syverix.bazaraki.R
import com.syverix.presentation.newbuilding.email_sending_success_bottomsheet.EmailSendingSuccessBottomSheetFragment
import com.aldenex.DomainModel
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.statistic.Analytics

class EmailSendingFragment :
    Hilt_EmailSendingFragment<EmailSendingState, EmailSendingViewModel>() {

    @Inject
    lateinit var factory: EmailSendingViewModel.Factory
    /**
     * Resolves to the fragment itself, so the view model lives in, and is scoped to, this
     * fragment's ViewModelStore.
     */
    private val owner: ViewModelStoreOwner by lazy(mode = LazyThreadSafetyMode.NONE) { this }

    override val viewModel: EmailSendingViewModel by createViewModelLazy(
        viewModelClass = EmailSendingViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            object : ViewModelProvider.Factory {

                // Builds the view model from the ScreenInfo passed in the fragment arguments
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // API 33 added the typed getParcelable overload; older versions use the
                    // untyped one, and both read the same key, the class name of ScreenInfo.
                    val args = if (Build.VERSION.SDK_INT >= 33) {
                        arguments?.getParcelable(
                            ScreenInfo::class.java.name,
                            ScreenInfo::class.java
                        )
                    } else {
                        arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
                    }
                    // Missing arguments fail fast with IllegalStateException rather than creating
                    // a view model without screen data.
                    return factory.create(args ?: error("Required value was null.")) as VM
                }
            }
        }
    )

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Effects are filtered out of this flow; DEFAULT is shown until the first UiState
            // arrives.
            val state by viewModel.provideState().filterIsInstance<EmailSendingState.UiState>()
                .collectAsStateWithLifecycle(EmailSendingState.UiState.DEFAULT)
            EmailSendingScreen(
                state = state,
                eventHandler = viewModel::processUIEvent
            )
        }
    }

    /**
     * Only effects do work here; UiState values are already rendered by ScreenContent.
     */
    override fun handleState(state: EmailSendingState) {
        when (state) {
            is EmailSendingState.UiState -> Unit
            EmailSendingState.Effect.ShowSuccessBottomSheet -> {
                showSuccessBottomSheet()
            }
            EmailSendingState.Effect.ShowCommonServerError -> {
                Toast.makeText(
                    context,
                    R.string.server_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun showSuccessBottomSheet() {
        hideKeyboard()
        EmailSendingSuccessBottomSheetFragment
            .newInstance()
            .apply {
                // Dismissing the sheet also leaves this screen by triggering back navigation on
                // the host activity, if one is attached.
                onDismissAction = { activity?.onBackPressed() }
            }.show(childFragmentManager)
    }

    companion object

    /**
     * Passed in the fragment arguments under its class name and read back by the view model
     * factory above.
     */
    @Parcelize
    data class ScreenInfo(
        val name: String,
        val email: String,
        val contactType: String,
        val id: Long,
        val advertId: Long,
        val page: Analytics.Page
    ) : DomainModel
}
