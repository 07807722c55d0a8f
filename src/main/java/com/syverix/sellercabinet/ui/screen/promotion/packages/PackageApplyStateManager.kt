package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.UIStateManager

/**
 * State starts from PackageApplyState() built with its default values.
 */
class PackageApplyStateManager : UIStateManager<PackageApplyState>(PackageApplyState())
