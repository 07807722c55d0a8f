package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.UIStateManager

/**
 * State starts from WalletApplyState() built with its default values.
 */
class WalletApplyStateManager : UIStateManager<WalletApplyState>(WalletApplyState())
