/*
 * Hosts the advert reviews Compose screen in a fragment and configures it from the arguments that
 * newInstance writes. While the fragment is started, the bottom navigation is hidden. It is shown
 * again on stop. When a review flow reports dismissal through a fragment result, a counter flow is
 * incremented and the keyed nav host is rebuilt. The navigator callbacks route back presses to the
 * activity, review requests to ReviewFlowFragment dialogs, and help links to an in-app web view.
 */
package com.syverix.advertreviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.syverix.advert.review.analytics.ReviewAnalyticsEntryPoint
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.syverix.advertreviews.ui.navigation.AdvertReviewsNavHost
import com.syverix.advertreviews.ui.navigation.AdvertReviewsNavigator
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableStateFlow

class AdvertReviewsFragment : Fragment() {

    /**
     * The getInt default covers a missing key, and the elvis covers null arguments, so both cases
     * yield 12345.
     */
    private val advertId by lazy {
        arguments?.getInt(ARG_ADVERT_ID, 12345) ?: 12345
    }

    /**
     * This stays null when newInstance was given no token, because only non-null values are
     * stored.
     */
    private val token by lazy {
        arguments?.getString(ARG_TOKEN)
    }

    private val languagePrefix by lazy {
        arguments?.getString(ARG_LANGUAGE_PREFIX) ?: ""
    }

    private val lang by lazy {
        arguments?.getString(ARG_LANG)
    }

    private val serverAddress by lazy {
        arguments?.getString(ARG_SERVER_ADDRESS) ?: ""
    }

    /**
     * "card" matches the newInstance default and selects the card branch in onOpenReviewFlow when
     * a case is also present.
     */
    private val channel by lazy {
        arguments?.getString(ARG_CHANNEL) ?: "card"
    }

    private val case by lazy {
        arguments?.getString(ARG_CASE)
    }

    /**
     * The counter's value is used as the Compose key. Each dismissal moves it to a new value, such
     * as 0 to 1. MutableStateFlow ignores equal assignments, so the increment is what guarantees a
     * fresh key.
     */
    private val refreshTrigger = MutableStateFlow(0)

    /**
     * The first access happens during composition, while the fragment is attached, so
     * requireContext succeeds there. The Hilt entry point is resolved from the application
     * context.
     */
    private val analyticsAdapter: AdvertReviewsAnalytics by lazy {
        val entryPoint = EntryPointAccessors.fromApplication(
            requireContext().applicationContext,
            ReviewAnalyticsEntryPoint::class.java
        )
        ReviewAnalyticsAdvertReviewsAdapter(entryPoint.reviewAnalytics())
    }

    /**
     * This is paired with onStop, so the bottom navigation is hidden only while this fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        setBottomNavigationVisible(false)
    }

    override fun onStop() {
        super.onStop()
        setBottomNavigationVisible(true)
    }

    /**
     * The first activity-level fragment that implements OnBottomNavigationProvider is used.
     * Nothing happens if the activity is gone or no such fragment exists.
     */
    private fun setBottomNavigationVisible(visible: Boolean) {
        val fragments = activity?.supportFragmentManager?.fragments ?: return
        val provider = fragments.find { it is OnBottomNavigationProvider } as? OnBottomNavigationProvider
        provider?.showBottomNavigation(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered on parentFragmentManager, the same manager the review dialogs
        // are shown on. Binding it to viewLifecycleOwner removes it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "review_flow_dismissed",
            viewLifecycleOwner,
        ) { _, _ ->
            refreshTrigger.value++
        }
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val refreshKey by refreshTrigger.collectAsState()

            SyverixAppTheme {
                // Recreates the nav host whenever a review flow is dismissed
                key(refreshKey) {
                    AdvertReviewsNavHost(
                        serverAddress = serverAddress,
                        accessToken = token,
                        advertId = advertId,
                        navigator = object : AdvertReviewsNavigator {
                            override fun onNavigateBack() {
                                // Back is sent through the activity dispatcher, so it behaves like
                                // a system back press.
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }

                            override fun onOpenReviewFlow(leadId: Int) {
                                // The lazy value is copied to a local so the null check
                                // smart-casts it.
                                val currentCase = case
                                // For example, channel "card" with a case goes to
                                // showReviewDialogFromCard. Channel "card" without a case, or any
                                // other channel, falls through to showReviewDialog with only the
                                // lead id.
                                if (channel == "card" && currentCase != null) {
                                    ReviewFlowFragment.showReviewDialogFromCard(
                                        parentFragmentManager,
                                        leadId,
                                        currentCase,
                                        channel,
                                    )
                                } else {
                                    ReviewFlowFragment.showReviewDialog(parentFragmentManager, leadId)
                                }
                            }

                            override fun onOpenHelp(url: String) {
                                openInAppWebView(url)
                            }
                        },
                        analytics = analyticsAdapter,
                        languagePrefix = languagePrefix,
                    )
                }
            }
        }
        return composeView
    }

    private fun openInAppWebView(url: String) {
        // This uses the activity's fragment manager, and any dialog the web view reports is
        // dismissed before the URL opens.
        val webView = InAppWebView(requireActivity().supportFragmentManager)
        webView.getDialog()?.dismissAllowingStateLoss()
        webView.open(url = url, onValidationFail = {})
    }

    companion object {
        private const val ARG_ADVERT_ID = "arg_advert_id"
        private const val ARG_TOKEN = "arg_token"
        private const val ARG_LANGUAGE_PREFIX = "arg_language_prefix"
        private const val ARG_LANG = "arg_lang"
        private const val ARG_SERVER_ADDRESS = "arg_server_address"
        private const val ARG_CHANNEL = "arg_channel"
        private const val ARG_CASE = "arg_case"

        /**
         * Null optional values are left out of the bundle so the lazy readers apply their own
         * defaults. The advert id, server address and channel are always stored.
         */
        fun newInstance(
            advertId: Int,
            token: String? = null,
            languagePrefix: String? = null,
            lang: String? = null,
            serverAddress: String,
            channel: String = "card",
            case: String? = null,
        ) = AdvertReviewsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ADVERT_ID, advertId)
                token?.let { putString(ARG_TOKEN, it) }
                languagePrefix?.let { putString(ARG_LANGUAGE_PREFIX, it) }
                lang?.let { putString(ARG_LANG, it) }
                putString(ARG_SERVER_ADDRESS, serverAddress)
                putString(ARG_CHANNEL, channel)
                case?.let { putString(ARG_CASE, it) }
            }
        }
    }
}
