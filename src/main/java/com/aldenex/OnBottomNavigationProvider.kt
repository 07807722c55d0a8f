/*
 * Contract for a host that can show or hide bottom navigation.
 */
package com.aldenex

interface OnBottomNavigationProvider {
    fun showBottomNavigation(isShowBottomNavigation: Boolean)
}
