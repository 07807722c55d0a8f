/*
 * Hosts the seller cabinet's Compose UI in a fragment and routes back presses. onCreateView builds
 * a ComposeView that shows SellerCabinetHost in the app theme. The host passes its
 * NavHostController back through onControllerReady, and the fragment keeps it until its view is
 * destroyed. onBackPressed first tries to pop that internal stack and calls the injected navigator
 * only when nothing was popped. The open-cabinet analytics event fires only on a fresh creation,
 * not on a restore.
 */
package com.syverix.sellercabinet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Фрагмент личного кабинета селлера.
 * Хостит Compose-контент через [ComposeView].
 */
@AndroidEntryPoint
class SellerCabinetFragment : Hilt_SellerCabinetFragment(), OnBackPressedListener {

    @Inject
    lateinit var navigator: SellerCabinetNavigator

    @Inject
    lateinit var uiComponent: SellerCabinetUiComponent

    private var composeNavController: NavHostController? = null

    /**
     * Возвращает назад по внутреннему стеку Compose-навигации,
     * если в нём больше двух записей.
     */
    fun handleInternalBack(): Boolean {
        val controller = composeNavController ?: return false
        val backStackSize = controller.currentBackStack.value.size
        // With a back stack of 3, one entry is popped and true is returned. At 2 or fewer, false
        // lets onBackPressed call navigator.navigateBack.
        if (backStackSize > 2) {
            controller.popBackStack()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (!handleInternalBack()) {
            navigator.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            uiComponent.analytics?.trackOpenCabinet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SyverixAppTheme {
                SellerCabinetHost(
                    component = uiComponent,
                    navigator = navigator,
                    onControllerReady = { composeNavController = it },
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops back handling from using the controller of a destroyed view, and
        // handleInternalBack returns false until a new controller is set.
        composeNavController = null
    }

    companion object
}
