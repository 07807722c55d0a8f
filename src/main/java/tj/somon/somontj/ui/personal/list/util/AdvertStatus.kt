package tj.somon.somontj.ui.personal.list.util

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.aldenex.DomainModel
import com.syverix.bazaraki.R
import kotlinx.parcelize.Parcelize

/**
 * Tabs of the "my adverts" screen, in tab order (tabId is the page position). status is the
 * backend status code of the adverts a tab lists; ALL_TAB lists every status and has none (-1).
 * colorRes colours an advert's status line.
 */
@Parcelize
enum class AdvertStatus(
    val tabId: Int,
    val status: Int,
    @StringRes val titleResId: Int,
    @ColorRes val colorRes: Int,
) : DomainModel {
    ALL_TAB(0, -1, R.string.personal_tab_all, R.color.text_secondary),
    ACTIVE_TAB(1, 1, R.string.personal_tab_active, R.color.text_positive),
    MODERATING_TAB(2, 2, R.string.personal_tab_moderating, R.color.text_secondary),
    HIDDEN_TAB(3, 4, R.string.personal_tab_hidden, R.color.text_secondary),
    BLOCKED_TAB(4, 5, R.string.personal_tab_blocked, R.color.text_negative),
    REJECTED_TAB(5, 3, R.string.personal_tab_rejected, R.color.text_negative),
    DELETED_TAB(6, 6, R.string.personal_tab_deleted, R.color.text_secondary);

    companion object {
        /** The tab listing adverts of this backend status; an unknown status falls back to ALL_TAB. */
        fun fromBackendStatus(status: Int): AdvertStatus =
            entries.firstOrNull { it != ALL_TAB && it.status == status } ?: ALL_TAB

        /** The tab at this position; an unknown id falls back to ALL_TAB. */
        fun fromTabID(tabId: Int): AdvertStatus = entries.firstOrNull { it.tabId == tabId } ?: ALL_TAB
    }
}
