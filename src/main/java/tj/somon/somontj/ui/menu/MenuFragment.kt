/*
 * Shows the menu as a Compose screen and turns clicks, lifecycle callbacks, picked images, deep
 * links and push types into MenuEvent calls on MenuViewModel. The view model replies on three
 * flows. Its UiState values drive MenuScreen, its NavigationCommand values go to the
 * NavController, and its effects go to handleState for logout, dialogs, the loader, sharing,
 * top-up and the web view. Both command collectors start in onViewCreated and run only while the
 * view is at least STARTED. imagePicker is created in onCreate, so showImagePicker works only
 * after that.
 */
package tj.somon.somontj.ui.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.aldenex.AppImagePicker
import com.aldenex.DialogProvider
import com.aldenex.ResourcesProvider
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.lazyViewModel
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.AppActivity
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.menu.compose.MenuScreen
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.NewPaymentActivity
import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {

    @Inject
    lateinit var resources: ResourcesProvider

    @Inject
    lateinit var factory: MenuViewModel.Factory

    /**
     * The factory ignores modelClass and casts whatever factory.create() returns to VM, so it is
     * correct only when MenuViewModel is the class requested.
     */
    val viewModel: MenuViewModel by lazyViewModel {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>) =
                factory.create() as VM
        }
    }
    /**
     * The view model is scoped to the activity, so the loading value posted in handleState is seen
     * by everything else that observes the same activity's ProfileViewModel.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * These are the push types this screen reacts to; they are passed to isContainPushTypes in
     * openScreenFromDeeplinkOrPushIfNeed.
     */
    private val menuPushTypes = listOf(
        PushType.PackagesScreen,
        PushType.SettingScreen,
        PushType.PaymentsScreen,
        PushType.MyAdsScreen,
        PushType.Wallet,
        PushType.Profile,
    )

    private lateinit var imagePicker: AppImagePicker

    /**
     * The launcher is registered during field initialization because registerForActivityResult
     * must run before the fragment is created. The result code is ignored, so the balance is
     * refreshed on every return, cancelled ones included.
     */
    private val newPaymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.processUIEvent(MenuEvent.UpdateBalance)
    }

    private fun collectActions() {
        // collectActions runs from onViewCreated and launches on viewLifecycleOwner, so both
        // collectors end with the view and are started again when the view is recreated.
        val flow = viewModel.provideNavigation()
        val action = { action: NavigationCommand -> handleNavigation(action) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the lifecycle is at least STARTED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
        val effect = viewModel.provideEffect()
        val effectAction = { state: MenuState -> handleState(state) }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { effectAction(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, so a deep link or push is not replayed after a
        // configuration change or a state restore.
        if (savedInstanceState == null) {
            openScreenFromDeeplinkOrPushIfNeed()
        }

        imagePicker = AppImagePicker(requireContext(), resources, this)

        // Only the first URI is used, and an empty list sends no event.
        imagePicker.setOnImageUriResultListener { uriList ->
            uriList.firstOrNull()?.let { uri ->
                viewModel.processUIEvent(MenuEvent.PickAvatarImage(uri))
            }
        }

        imagePicker.setOnDeleteListener {
            viewModel.processUIEvent(MenuEvent.DeleteLogo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // Values that are not UiState are filtered out. A default UiState is rendered
                // until the first real one arrives.
                viewModel.provideState()
                    .filterIsInstance<MenuState.UiState>()
                    .collectAsStateWithLifecycle(MenuState.UiState())
                    .run {
                        MenuScreen(
                            state = value,
                            onLoginClick = { LogInActivity.getStartIntent(requireActivity()).also(::startActivity) },
                            onAvatarClick = { showImagePicker() },
                            onEvent = viewModel::processUIEvent
                        )
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including the return from LogInActivity, so the view model
        // can reload what depends on the session.
        viewModel.processUIEvent(MenuEvent.OnResumeCalled)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden fragments don't get onResume when they are shown again, so the deep link is
        // checked here. A value of -1 means no target.
        if (!hidden) {
            val type = getNavigateTypeFromDeeplink()
            if (type != -1) {
                viewModel.processUIEvent(MenuEvent.OpenScreenFromDeepLink(type))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectActions()
    }

    /**
     * All three options are always offered, including delete, whether or not an avatar exists. The
     * choice comes back through the listeners set in onCreate.
     */
    fun showImagePicker() {
        val take = MediaSource(
            resources.getString(R.string.addImageCamera),
            SourceItem.CAMERA
        )
        val pick = MediaSource(
            resources.getString(R.string.addImageGallery),
            SourceItem.FROM_DEVICE
        )

        val delete = MediaSource(
            resources.getString(R.string.personal_advert_btn_postponed_deletion),
            SourceItem.DELETE
        )

        imagePicker.show(
            this,
            listOf(take, pick, delete),
        )
    }

    private fun handleNavigation(navCommand: NavigationCommand) {
        // NavController.navigate throws IllegalArgumentException when the destination or action
        // can't be resolved from the current destination. Such commands are dropped without any
        // message.
        try {
            when (navCommand) {
                is NavigationCommand.To -> findNavController().navigate(
                    navCommand.id,
                    navCommand.bundle,
                    navCommand.options
                )

                is NavigationCommand.Next -> findNavController().navigate(navCommand.directions)
                is NavigationCommand.Back -> findNavController().navigateUp()
            }
        } catch (_: IllegalArgumentException) {
        }
    }

    fun handleState(state: MenuState) {
        when (state) {
            MenuState.Effect.PerformLogOut -> {
                // AppActivity is started first, and then finishAffinity closes this activity and
                // those below it in the task, so Back cannot return to logged-in screens.
                AppActivity.startIntent(requireActivity()).run(::startActivity)
                requireActivity().finishAffinity()
            }

            is MenuState.Effect.ShowClearCredentialsErrorDialog -> {
                // Retry sends ClearCredentials again, which can produce this same dialog once more
                // if it fails again.
                DialogProvider.showMaterialDialog(
                    context = requireContext(),
                    message = state.message,
                    positiveButtonText = resources.getString(R.string.retry),
                    positiveButtonAction = {
                        viewModel.processUIEvent(MenuEvent.ClearCredentials)
                    },
                    negativeButtonText = resources.getString(R.string.close)
                )
            }

            is MenuState.Effect.ShowCommonLoader -> {
                // postValue hands the value to the main thread, so this works whichever thread the
                // effect is collected on.
                profileViewModel.loading.postValue(state.isShow)
            }

            MenuState.Effect.ShareApp -> shareApp()

            is MenuState.UiState -> {
                // нет явной логики в этом методе
            }

            MenuState.Effect.StartTopUpScreen -> {
                // When NewPaymentActivity returns, the launcher callback sends UpdateBalance.
                newPaymentLauncher.launch(NewPaymentActivity.getIntent(requireContext()))
            }

            is MenuState.Effect.OpenInAppWebView -> openInAppWebView(state.url)
        }
    }

    private fun openInAppWebView(url: String) {
        val inAppWebView = InAppWebView(requireActivity().supportFragmentManager)
        // Any dialog already held by the InAppWebView is dismissed before the new URL opens. The
        // lambda passed to open shows a toast saying the link is not supported.
        inAppWebView.getDialog()?.dismissAllowingStateLoss()
        inAppWebView.open(url) {
            Toast.makeText(
                requireContext(),
                R.string.this_link_is_not_supported,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareApp() {
        // A chooser is used so the user picks the target app for a plain-text share of the link.
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        "https://share.example/app"
                    )
                    .setType("text/plain"),
                getString(R.string.send)
            )
        )
    }

    fun openScreenFromDeeplinkOrPushIfNeed() {
        val deeplinkType = getNavigateTypeFromDeeplink()
        // A deep link takes priority over a push; the return keeps both from being handled at
        // once. With neither present, nothing is sent.
        if (deeplinkType != -1) {
            viewModel.processUIEvent(MenuEvent.OpenScreenFromDeepLink(deeplinkType))
            return
        }
        if (isContainPushTypes(menuPushTypes)) {
            viewModel.processUIEvent(MenuEvent.OpenScreenFromPush(popPushType()))
        }
    }
}
