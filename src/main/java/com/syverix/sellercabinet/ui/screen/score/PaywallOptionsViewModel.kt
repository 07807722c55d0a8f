/*
 * Drives the paywall options screen: on creation it pushes the options from its params into the UI
 * state, then turns each user event into a navigation effect. A selection emits an effect built
 * from the ad id, fix key and arm in params plus the chosen option's type slug and name; a dismiss
 * emits a bare dismissed effect.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.lifecycle.ViewModel
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

class PaywallOptionsViewModel(
    private val params: PaywallOptionsParams,
    override val uiStateM: PaywallOptionsStateManager,
    override val navManager: PaywallOptionsNavigationManager
) : ViewModel(), WithUIStateManger<PaywallOptionsState>, WithNavigationManager<PaywallOptionsEffect> {

    init {
        // Runs once per instance, so the options are in state before any event arrives.
        push(uiState.copy(params.options))
    }

    fun onEvent(event: PaywallOptionsEvent) {
        when (event) {
            is PaywallOptionsEvent.Select -> navigate(
                PaywallOptionsEffect.OptionSelected(
                    params.adId,
                    params.fixKey,
                    params.arm,
                    event.option.type.slug,
                    event.option.name
                )
            )
            is PaywallOptionsEvent.Dismiss -> navigate(PaywallOptionsEffect.Dismissed)
        }
    }
}
