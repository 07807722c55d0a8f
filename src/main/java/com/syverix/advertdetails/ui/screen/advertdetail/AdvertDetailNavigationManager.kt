/*
 * Binds the generic NavigationManager to AdvertDetailEffect without adding members.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.NavigationManager

class AdvertDetailNavigationManager : NavigationManager<AdvertDetailEffect>()
