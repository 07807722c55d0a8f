package com.syverix.publishpromo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.syverix.publishpromo.ui.di.PublishPromoUiComponent
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Hilt-instantiated entry point for the promo screen. The advert id is passed in the fragment
 * arguments via [newInstance]; the screen itself is provided by [PublishPromoUiComponent] and
 * reports user actions to the injected [PublishPromoHost].
 */
@AndroidEntryPoint
class PublishPromoFragment : Hilt_PublishPromoFragment(), OnBackPressedListener {

    @Inject lateinit var uiComponent: PublishPromoUiComponent
    @Inject lateinit var host: PublishPromoHost

    /**
     * requireArguments throws when no arguments were set; a missing key reads as 0, so create the
     * fragment through newInstance.
     */
    private val advertId: Long by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getLong("publish_promo_advert_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree lifecycle, so it is rebuilt on each
        // onCreateView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SyverixAppTheme {
                uiComponent.publishPromoScreenHost(advertId, host)
            }
        }
    }

    /**
     * Finishes the hosting activity on back.
     */
    override fun onBackPressed() {
        // Back finishes the whole activity instead of popping this fragment, and no host callback
        // is invoked.
        activity?.finish()
    }

    companion object {
        fun newInstance(advertId: Long): PublishPromoFragment =
            PublishPromoFragment().apply {
                // The key must match the one read by advertId.
                arguments = bundleOf("publish_promo_advert_id" to advertId)
            }
    }
}
