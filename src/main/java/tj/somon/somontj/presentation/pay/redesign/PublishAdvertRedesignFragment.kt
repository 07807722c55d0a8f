/*
 * Hosts the Compose screen for publishing an advert with tariffs, and bridges it to the Android
 * world. The advert id comes from the fragment arguments and is handed to an injected factory that
 * builds the view model. UI state flows from the view model into the screen, and user actions flow
 * back as events. One-off effects from the view model are carried out in handleEffect. These
 * effects show toasts and tariff dialogs, whose picks return as events, or start the payment or
 * personal advert screens, or finish the activity.
 */
package tj.somon.somontj.presentation.pay.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.presentation.pay.SelectDiscountDialog
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

@AndroidEntryPoint
class PublishAdvertRedesignFragment : Hilt_PublishAdvertRedesignFragment(), OnBackPressedListener {

    /**
     * The reader is given no default, so a missing argument throws instead of yielding a value.
     */
    val advertId: Int by BundleExtractorDelegate(IntArgumentReader("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", null))

    @Inject
    lateinit var factory: PublishAdvertRedesignViewModel.Factory

    /**
     * The factory runs on first access to viewModel, which reads advertId and the injected factory
     * at that moment. The model is then kept in the fragment's ViewModelStore, so later accesses
     * reuse it.
     */
    val viewModel: PublishAdvertRedesignViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(advertId) as T
        }
    }

    // A successful payment closes the hosting screen
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) activity?.finish()
    }

    /**
     * The fragment's view is only a ComposeView. All of the UI comes from ScreenContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }

    /**
     * Runs on every start. It hides the bottom bar of the first activity fragment that provides
     * one, and does nothing if none is found.
     */
    override fun onStart() {
        super.onStart()
        (activity?.supportFragmentManager?.fragments?.firstOrNull { it is OnBottomNavigationProvider } as? OnBottomNavigationProvider)
            ?.showBottomNavigation(false)
    }

    @Composable
    private fun ScreenContent() {
        SyverixAppTheme {
            val state by viewModel.provideUIState().collectAsStateWithLifecycle()
            // A Unit key runs this once per composition. A recreated view, as after rotation,
            // sends OnScreenStart again to the same view model.
            LaunchedEffect(Unit) { viewModel.onEvent(PublishAdvertRedesignEvent.OnScreenStart) }
            // Effects are wired in a separate LaunchedEffect, so this work does not share a
            // coroutine with the start event.
            LaunchedEffect(Unit) { viewModel.provideNavigation { handleEffect(it) } }
            PublishAdvertRedesignScreen(state, viewModel::onEvent)
        }
    }

    fun handleEffect(effect: PublishAdvertEffect) {
        // Effects can arrive while the fragment is detached. requireContext and
        // childFragmentManager would throw then.
        if (!isAdded) return
        when (effect) {
            is PublishAdvertEffect.ShowError ->
                context?.let { Toast.makeText(it, effect.message, Toast.LENGTH_SHORT).show() }
            is PublishAdvertEffect.ShowPremiumTariffDialog ->
                SelectDiscountDialog.create(effect.premiums, effect.selected,
                    object : SelectDiscountDialog.OnDiscountSelectListener {
                        // All three dialog branches differ only in the tariff list they show and
                        // the event they send back.
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(PublishAdvertRedesignEvent.OnPremiumTariffDialogResult(tariffEntity))
                        }
                    }).show(childFragmentManager)
            is PublishAdvertEffect.ShowTopTariffDialog ->
                SelectDiscountDialog.create(effect.tops, effect.selected,
                    object : SelectDiscountDialog.OnDiscountSelectListener {
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(PublishAdvertRedesignEvent.OnTopTariffDialogResult(tariffEntity))
                        }
                    }).show(childFragmentManager)
            is PublishAdvertEffect.ShowRegularTariffDialog ->
                SelectDiscountDialog.create(effect.payments, effect.selected,
                    object : SelectDiscountDialog.OnDiscountSelectListener {
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(PublishAdvertRedesignEvent.OnRegularTariffDialogResult(tariffEntity))
                        }
                    }).show(childFragmentManager)
            is PublishAdvertEffect.OpenPaymentScreen ->
                paymentLauncher.launch(
                    NewPaymentActivity.getIntent(requireContext(), effect.advertId, effect.tariff?.price, effect.slug),
                )
            is PublishAdvertEffect.OpenPersonalAdvert -> {
                // Passes on the push key from the hosting activity's intent, or an empty string
                // when it is absent.
                val pushKey = requireActivity().intent.getStringExtra("extra_from_push_key") ?: ""
                startActivity(
                    PersonalAdvertActivity.getStartIntent(context, effect.advertId, effect.tariff, effect.slug, pushKey)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
                )
                // CLEAR_TOP brings back an existing personal advert screen, and this activity is
                // closed behind it.
                activity?.finish()
            }
            PublishAdvertEffect.CloseScreen -> activity?.finish()
        }
    }

    /**
     * Back handling is left to the view model, which answers through effects such as CloseScreen.
     */
    override fun onBackPressed() = viewModel.onEvent(PublishAdvertRedesignEvent.OnBack)
}
