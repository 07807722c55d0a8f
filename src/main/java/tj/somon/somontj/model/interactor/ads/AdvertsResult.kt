/*
 * Holds one listing page of ads together with two further ad pages of the TopAdsPage type.
 */
package tj.somon.somontj.model.interactor.ads

import tj.somon.somontj.model.LiteAdsPage
import tj.somon.somontj.model.TopAdsPage

class AdvertsResult(
    val adsPage: LiteAdsPage,
    val topAdsPage: TopAdsPage,
    val premiumAdsPages: TopAdsPage
)
