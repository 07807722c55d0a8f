/*
 * Specializes UIStateManager to BrandSelectState, starting from defaults with only isLoading set
 * true.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import com.aldenex.viewmodel.UIStateManager

class BrandSelectStateManager :
    UIStateManager<BrandSelectState>(
        BrandSelectState(isLoading = true)
    )
