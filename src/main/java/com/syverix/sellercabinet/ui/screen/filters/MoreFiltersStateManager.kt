package com.syverix.sellercabinet.ui.screen.filters

import com.aldenex.viewmodel.UIStateManager

/**
 * State starts from MoreFiltersViewState() built with its default values.
 */
class MoreFiltersStateManager : UIStateManager<MoreFiltersViewState>(MoreFiltersViewState())
