package com.aldenex.viewmodel

/**
 * An implementer exposes its NavigationManager so the navigate and provideNavigation extensions
 * can reach it.
 */
interface WithNavigationManager<NavEvent> {

    val navManager: NavigationManager<NavEvent>
}
