/*
 * Binds the shared navigation manager to this screen's effects, adding nothing.
 */
package com.syverix.profilereviews.ui.screen

import com.aldenex.viewmodel.NavigationManager

class ProfileReviewsNavigationManager : NavigationManager<ProfileReviewsEffect>()
