/*
 * Provides the screen's state holder, starting from an all-default ProfileReviewsState.
 */
package com.syverix.profilereviews.ui.screen

import com.aldenex.viewmodel.UIStateManager

class ProfileReviewsStateManager : UIStateManager<ProfileReviewsState>(
    defaultState = ProfileReviewsState()
)
