/*
 * Declares the home screen data source: one call for the main page and one for further pages of
 * recommendation ads.
 */
package com.aldenex.repository

import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

interface HomeRepository {

    suspend fun mainItems(): HomeInfo
    suspend fun moreItems(page: String = ""): HomeItem.RecommendationAds?
}
