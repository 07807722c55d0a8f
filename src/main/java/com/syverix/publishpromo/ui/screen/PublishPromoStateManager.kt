/*
 * Ties UIStateManager to PublishPromoUiState, starting from its default constructor.
 */
package com.syverix.publishpromo.ui.screen

import com.aldenex.viewmodel.UIStateManager

class PublishPromoStateManager : UIStateManager<PublishPromoUiState>(PublishPromoUiState())
