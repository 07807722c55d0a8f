/*
 * Binds the NavigationManager base class to ModelNavTarget without adding members.
 */
package com.syverix.carsmultiselect.ui.screen.model

import com.syverix.carsmultiselect.ui.navigation.ModelNavTarget
import com.aldenex.viewmodel.NavigationManager

class ModelSelectNavigationManager: NavigationManager<ModelNavTarget>()
