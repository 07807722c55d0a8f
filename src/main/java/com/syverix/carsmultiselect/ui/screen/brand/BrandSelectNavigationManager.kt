/*
 * Specializes the generic NavigationManager to BrandNavTarget and adds no members of its own.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import com.syverix.carsmultiselect.ui.navigation.BrandNavTarget
import com.aldenex.viewmodel.NavigationManager

class BrandSelectNavigationManager :
    NavigationManager<BrandNavTarget>()
