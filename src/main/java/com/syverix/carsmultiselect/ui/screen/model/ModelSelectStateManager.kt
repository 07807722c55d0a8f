/*
 * Binds ModelSelectState to UIStateManager, starting with isLoading set to true.
 */
package com.syverix.carsmultiselect.ui.screen.model

import com.aldenex.viewmodel.UIStateManager

class ModelSelectStateManager :
    UIStateManager<ModelSelectState>(ModelSelectState(isLoading = true))
