/*
 * A closed set of search screen actions, where a query may be null.
 */
package com.syverix.presentation.search

sealed class SearchEvent {
    class SearchInputChanged(val query: String?): SearchEvent()
    data class ActionSearchClicked(val query: String?) : SearchEvent()
    object Back: SearchEvent()
}
