package com.syverix.presentation.personal.statistics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivityTest.Companion.openOwnCard

/** An own advert's statistics, opened from its card: the counts the backend stand-in keeps for it. */
@RunWith(RobolectricTestRunner::class)
class PersonalStatisticsFragmentTest : BackendStandInTest() {

    @Test
    fun statisticsShowTheAdvertsViewsAndContacts() {
        val (activity, _) = openOwnCard { it.views = 23; it.phoneViews = 5 }
        click(activity, "Personal advert statistics")
        // the sheet over the card: the stand-in's totals by their labels, and the advert's title
        val shown = listOf("Statistics views label", "23", "Statistics contacts label", "5")
        val texts = settle(activity, "the statistics") { java.util.Collections.indexOfSubList(it, shown) >= 0 }
        assertEquals(texts.toString(), "Sofa bed", texts[texts.indexOf("Statistics title") + 1])
    }
}
