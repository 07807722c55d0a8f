/*
 * Pairs the vacancy data drawn in the row with the LiteAd sent to listing callbacks.
 */
package tj.somon.somontj.ui.listing.viewmodel

import com.syverix.coreui.items.vacancy.VacancyItem
import tj.somon.somontj.model.LiteAd

class LineAdVacancyModel(val vacancyItem: VacancyItem,
                         val liteAd: LiteAd)
