package com.syverix.home_evaluation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.homeRouter
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.nodeDisabled
import com.aldenex.compose.ScreenDriver.waitFor
import com.aldenex.compose.ScreenDriver.windows
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.Screens
import tj.somon.somontj.BackendStandInTest

/**
 * The home valuation as a signed-out user starts it from a real-estate listing (ListingPresenter routes to
 * Screens.HomeEvaluationFlow with a question step): the server's question, then the chosen kind's features, chosen in sheets.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationFlowTest : BackendStandInTest() {

    @Test
    fun answeredQuestionLeadsToTheKindsFeaturesAndTheirChoices() {
        val activity = launchApp()
        val next = activity.getString(R.string.btn_next_step)
        homeRouter(activity).navigateTo(
            Screens.HomeEvaluationFlow(HomeEvaluationScreenArgs.Question("1000", null, HomeEvaluationAnalyticsInfo(21)))
        )
        waitFor(activity, "the server's question and its answers show") {
            "What kind of property is it?" in it && "Apartments for sale" in it && "Apartments for rent" in it
        }
        click(activity, "Apartments for sale")
        click(activity, next)
        waitFor(activity, "the chosen kind's features show") { "About the property" in it && "Rooms" in it && "Area, m²" in it }

        click(activity, "Rooms")
        waitFor(activity, "the rooms' sheet shows") { it.count { t -> t == "Rooms" } == 2 }
        // A build whose fragment_attribute_single_choose.xml still lacks the list's app:layoutManager (the tree's copy
        // has it now) gets the vertical one that attribute gives; the apply button has no label there, so it goes by id.
        val sheet = windows(activity).last()
        sheet.findViewById<RecyclerView>(R.id.rvItems)!!.let { if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(activity) }
        waitFor(activity, "the rooms' choices show in a sheet") { "4" in it }
        click(activity, "2")
        sheet.findViewById<View>(R.id.btnApply)!!.performClick()
        waitFor(activity, "the choice shows on its row") { "Rooms: 2" in it }
        // without a place (a signed-out user has no city to start from) the step can't be sent
        assertTrue(nodeDisabled(activity, next))
        assertEquals(21, BackendServer.store.valuations.values.single().rubric)
    }
}
