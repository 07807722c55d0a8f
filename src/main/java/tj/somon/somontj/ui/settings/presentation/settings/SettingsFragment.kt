/*
 * Drives a settings screen by turning most user actions into SettingsEvent calls on
 * SettingsViewModel and drawing whatever SettingsState it emits back. handleState splits states
 * into a lasting UiState, which handleUiState and its credit and price-reduction helpers draw, and
 * one-shot effects that open dialogs, a browser, the consent layer or a theme sheet. Loading is
 * requested at the end of initViews. On a loading failure, account-dependent rows are hidden and a
 * dialog offers retry or return, both sent back as events. The view model is seeded with the saved
 * theme code from PrefManager.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.bazaraki.R
import com.syverix.core.providers.NotificationProvider
import com.aldenex.base.BaseFragment
import com.aldenex.extensions.openBrowser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentSettingsBinding
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding, SettingsState, SettingsViewModel>(
    FragmentSettingsBinding::inflate,
) {

    @Inject
    lateinit var factory: SettingsViewModel.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var notificationProvider: NotificationProvider
    /**
     * The view model is built lazily on first access, so the saved theme code is read from
     * prefManager at that moment and not when the fragment is constructed.
     */
    override val viewModel: SettingsViewModel by viewModels {
        ViewModelFactory { factory.create(prefManager.themeModeCode) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, so returning to this screen from another one does not
        // log it again, unlike the push check in onResume.
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // Starts a remote config fetch each time the screen is created. Nothing in this fragment
        // waits on it.
        Firebase.remoteConfig.fetchWithLog()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the event fires again each time the screen comes back to the
        // foreground while pushes are enabled, including after returning from system settings.
        if (notificationProvider.arePushEnabled()) {
            eventTracker.logEvent(Event.PushSystemEnabled, AnalyticsType.ANALYTICS4)
        }
    }

    override fun initViews(binding: FragmentSettingsBinding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.textSelectLanguages.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenSelectLanguages)
        }
        binding.textSelectTheme.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenSelectTheme)
        }
        binding.textNotifications.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenNotifications)
        }
        // A compound button toggles itself before its click listener runs, so isChecked already
        // holds the new value sent with the event. The same holds for the two checkboxes below.
        binding.switchNotification.setOnClickListener {
            viewModel.processUIEvent(
                SettingsEvent.NotificationStateChanged(binding.switchNotification.isChecked)
            )
        }
        binding.emongoliaButton.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenEmongoliaLink)
        }
        binding.checkPriceReduction.setOnClickListener {
            viewModel.processUIEvent(
                SettingsEvent.PriceReductionStateChanged(binding.checkPriceReduction.isChecked)
            )
        }
        binding.checkSellCredit.setOnClickListener {
            viewModel.processUIEvent(
                SettingsEvent.SellOnCreditStateChanged(binding.checkSellCredit.isChecked)
            )
        }
        binding.textDeleteAccount.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.DeleteAccountClicked)
        }
        binding.textConsentManagement.setSingleOnClickListener {
            viewModel.processUIEvent(SettingsEvent.OpenConsentManagement)
        }
        // Called after all listeners are attached. Results arrive through handleState.
        viewModel.loadUserSettings()
    }

    fun showDeleteAccountDialog(phone: String) {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogDeleteAccountTheme)
            .setTitle(getString(R.string.settings_delete_account))
            .setMessage(getString(R.string.activity_remove_account_description))
            .setPositiveButton(R.string.personal_advert_btn_postponed_deletion) { dialog, _ ->
                dialog.dismiss()
                // The phone number carried by the effect is handed to the verification
                // destination. Only the positive button navigates; cancel just closes the dialog.
                val action = SettingsFragmentDirections.actionVerifyDeleteCode(phone)
                findNavController().navigate(action)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        builder.show()
    }

    /**
     * Turns a night-mode code into its label. For example, MODE_NIGHT_YES gives the dark label and
     * MODE_NIGHT_NO the light one. Any other code, such as follow-system, falls through to the
     * auto label.
     */
    fun mapCodeTheme(themeCode: Int): String {
        val resourceRes = when (themeCode) {
            AppCompatDelegate.MODE_NIGHT_YES -> R.string.activity_settings_dark_theme
            AppCompatDelegate.MODE_NIGHT_NO -> R.string.activity_settings_light_theme
            else -> R.string.activity_settings_auto_theme
        }
        return resources.getString(resourceRes)
    }

    override fun handleState(state: SettingsState) {
        when (state) {
            is SettingsState.UiState -> handleUiState(state)
            is SettingsState.Effect.OpenLink -> openBrowser(state.url)
            SettingsState.Effect.OpenConsentLayer -> {
                val activity = requireActivity()
                // The consent layer opens only when the host activity is AppActivity. Under any
                // other host this effect does nothing.
                if (activity is AppActivity) {
                    activity.openConsentLayer()
                }
            }
            is SettingsState.Effect.ShowDeleteAccountDialog -> showDeleteAccountDialog(state.phone)
            SettingsState.Effect.LoadingError -> showLoadingError()
            SettingsState.Effect.ShowSelectThemeBottomDialog -> {
                // The sheet's callback can run after this fragment's view is gone, so it acts only
                // while a binding exists. It then records the new theme and recreates the activity
                // so the chosen mode is applied.
                ChangeThemeBottomSheetFragment { themeCode ->
                    if (binding != null) {
                        viewModel.processUIEvent(SettingsEvent.OnThemeNameChange(themeCode))
                        requireActivity().recreate()
                    }
                }.show(parentFragmentManager)
            }
        }
    }

    fun showLoadingError() {
        binding?.let { binding ->
            binding.separatorMiddle.isVisible = false
            binding.checkPriceReduction.isVisible = false
            binding.checkSellCredit.isVisible = false
            binding.textDeleteAccount.isVisible = false
        }
        // The language group is hidden even when the binding block above was skipped, which leaves
        // it unchanged only when there is no binding.
        binding?.languageGroup?.isVisible = false

        showErrorRetryDialog()
    }

    fun showErrorRetryDialog() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Cancel and dismissing the dialog by back or outside touch both send
                // BackToProfile. Only Retry asks for the settings again.
                viewModel.processUIEvent(SettingsEvent.BackToProfile)
            }
            .setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                viewModel.processUIEvent(SettingsEvent.Retry)
            }
            .setOnCancelListener {
                viewModel.processUIEvent(SettingsEvent.BackToProfile)
            }
        builder.show()
    }

    /**
     * Returns early when there is no binding, so states delivered after the view is destroyed are
     * dropped.
     */
    fun handleUiState(uiState: SettingsState.UiState): Unit = with(binding ?: return) {
        emongoliaLink.isVisible = uiState.isEmongoliaEnabled
        separatorEmongolia.isVisible = uiState.isEmongoliaEnabled
        emongoliaButton.text = getString(
            if (uiState.isEmongoliaLinked) R.string.unlink_account else R.string.link_account
        )
        textSelectThemeValue.text = mapCodeTheme(uiState.currentThemeCode)
        textSelectLanguagesValue.text = uiState.languageName

        // Hidden while loading even when showLanguageArea is true, so the group appears only once
        // loading ends and the flag allows it.
        languageGroup.isVisible = !uiState.isLoading && uiState.showLanguageArea
        textDeleteAccount.isVisible = uiState.showDeleteButton
        shimmer.settingsShimmer.isVisible = uiState.isLoading
        textNotifications.isVisible = uiState.showNotificationNavigation
        switchNotification.isVisible = uiState.showNotificationSwitch
        switchNotification.isChecked = uiState.isNotificationsEnabled
        textConsentManagement.isVisible = uiState.showConsentManagement
        separatorConsent.isVisible = uiState.showConsentManagement

        // The shimmer animation is started or stopped to match its visibility, so it does not keep
        // running while hidden.
        if (uiState.isLoading) {
            shimmer.settingsShimmer.startShimmer()
        } else {
            shimmer.settingsShimmer.stopShimmer()
        }

        handleCredit(uiState)
        handlePriceReduction(uiState)

        // Must come after handleCredit and handlePriceReduction, because it reads the visibility
        // they just set. For example, if both checkboxes are hidden, the bottom separator is
        // hidden too.
        separatorBottom.isVisible = checkSellCredit.isVisible || checkPriceReduction.isVisible
    }

    /**
     * Defined as an extension on the binding so that handleUiState's with-block can call it
     * directly. The checked state is set even when the checkbox ends up hidden.
     */
    fun FragmentSettingsBinding.handleCredit(action: SettingsState.UiState) {
        checkSellCredit.isChecked = action.isSellCreditAllowed
        checkSellCredit.isVisible = action.isEnableSellCredit
    }

    fun FragmentSettingsBinding.handlePriceReduction(action: SettingsState.UiState) {
        // The checked state comes from showPriceReduction, while visibility comes from the
        // separate checkPriceVisible flag.
        checkPriceReduction.isChecked = action.showPriceReduction
        checkPriceReduction.isVisible = action.checkPriceVisible
    }
}
