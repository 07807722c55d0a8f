/*
 * Mutable holder of a total advert count, the adverts and the category list.
 */
package tj.somon.somontj.presentation.categoies

import tj.somon.somontj.model.LiteAd

data class MainScreenInfo(var advertsCount: Int,
                          var adverts: List<LiteAd>,
                          var rubrics: List<LiteCategory>)
