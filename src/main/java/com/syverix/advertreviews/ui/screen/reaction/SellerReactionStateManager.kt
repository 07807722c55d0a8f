/*
 * Holds reaction screen state, starting from a default SellerReactionState.
 */
package com.syverix.advertreviews.ui.screen.reaction

import com.aldenex.viewmodel.UIStateManager

class SellerReactionStateManager : UIStateManager<SellerReactionState>(SellerReactionState())
