/*
 * Keeps the sheet state, starting from an empty options list.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.aldenex.viewmodel.UIStateManager

class PaywallOptionsStateManager : UIStateManager<PaywallOptionsState>(PaywallOptionsState())
