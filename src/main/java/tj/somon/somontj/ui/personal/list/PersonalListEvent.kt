/*
 * Events the personal adverts list reacts to: refreshing, loading the next page, and an advert or
 * item changing.
 */
package tj.somon.somontj.ui.personal.list

import tj.somon.somontj.domain.entity.MyAdvert

sealed class PersonalListEvent {

    data object Refresh : PersonalListEvent()
    data object LoadMore : PersonalListEvent()
    data class AdvertChanged(val ad: MyAdvert) : PersonalListEvent()
    data class ItemChanged(val id: Int) : PersonalListEvent()
}
