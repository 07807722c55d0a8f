/*
 * Starts the search screen's UIStateManager from the all-default SearchState().
 */
package com.syverix.carsmultiselect.ui.screen.search

import com.aldenex.viewmodel.UIStateManager

class SearchStateManager : UIStateManager<SearchState>(SearchState())
