/*
 * Navigation manager typed to MyAdsEffect, adding no behaviour beyond its base class.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.aldenex.viewmodel.NavigationManager

class MyAdsNavigationManager : NavigationManager<MyAdsEffect>()
