package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.UIStateManager

/**
 * Holds the advert page's state, starting from the default AdvertDetailState.
 */
class AdvertDetailStateManger : UIStateManager<AdvertDetailState>(AdvertDetailState())
