/*
 * Supplies the personal ads pager with one list fragment per advert status tab. The titles set
 * from outside decide how many pages exist.
 */
package tj.somon.somontj.ui.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    val pageTitles: MutableList<String> = mutableListOf()

    /**
     * Positions 0 to 6 map to fixed status tabs, and any other position falls back to ALL_TAB. For
     * example, if eight titles were set, page 7 would show ALL_TAB again.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> PersonalAdListFragment.newInstance(AdvertStatus.ALL_TAB)
            1 -> PersonalAdListFragment.newInstance(AdvertStatus.ACTIVE_TAB)
            2 -> PersonalAdListFragment.newInstance(AdvertStatus.MODERATING_TAB)
            3 -> PersonalAdListFragment.newInstance(AdvertStatus.HIDDEN_TAB)
            4 -> PersonalAdListFragment.newInstance(AdvertStatus.BLOCKED_TAB)
            5 -> PersonalAdListFragment.newInstance(AdvertStatus.REJECTED_TAB)
            6 -> PersonalAdListFragment.newInstance(AdvertStatus.DELETED_TAB)
            else -> PersonalAdListFragment.newInstance(AdvertStatus.ALL_TAB)
        }

    /**
     * The page count depends only on the title list, not on the number of statuses handled in
     * getItem.
     */
    override fun getCount(): Int = pageTitles.size

    /**
     * Indexes the titles directly, so it depends on position staying below getCount.
     */
    override fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    /**
     * Titles are appended, so calling this twice with seven titles gives a count of 14.
     */
    fun setPageTitles(titles: List<String>) {
        pageTitles.addAll(titles)
    }
}
