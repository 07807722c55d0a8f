/*
 * A navigation manager that carries ApplyPackageSheetEffect values and adds no members of its own.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import com.aldenex.viewmodel.NavigationManager

class ApplyPackageSheetNavigationManager : NavigationManager<ApplyPackageSheetEffect>()
