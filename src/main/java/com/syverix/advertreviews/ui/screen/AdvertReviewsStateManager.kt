/*
 * Seeds a UIStateManager with a default AdvertReviewsState, which starts in loading.
 */
package com.syverix.advertreviews.ui.screen

import com.aldenex.viewmodel.UIStateManager

class AdvertReviewsStateManager :
    UIStateManager<AdvertReviewsState>(AdvertReviewsState())
