/*
 * Ties the shared NavigationManager to PublishPromoEffect as its effect type.
 */
package com.syverix.publishpromo.ui.screen

import com.aldenex.viewmodel.NavigationManager

class PublishPromoNavigationManager : NavigationManager<PublishPromoEffect>()
