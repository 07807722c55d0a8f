package com.syverix.sellercabinet.ui.screen.myads

import com.aldenex.viewmodel.UIStateManager

/**
 * State starts from MyAdsState() built with its default values.
 */
class MyAdsStateManager : UIStateManager<MyAdsState>(MyAdsState())
