/*
 * Binds the generic NavigationManager to SearchNavTarget and adds no members.
 */
package com.syverix.carsmultiselect.ui.screen.search

import com.syverix.carsmultiselect.ui.navigation.SearchNavTarget
import com.aldenex.viewmodel.NavigationManager

class SearchNavigationManager : NavigationManager<SearchNavTarget>()
