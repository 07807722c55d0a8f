package com.syverix.creditapplication

import backend.BackendServer
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.type
import com.aldenex.compose.ScreenDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet
import tj.somon.somontj.BackendStandInTest

/**
 * The bank's loan form for an advert, opened as the advert page opens it (CreditApplicationBottomSheet.newInstance with
 * the advert and the bank): the server's calculator, then the contacts, checked here before the bank gets them.
 */
@RunWith(RobolectricTestRunner::class)
class CreditApplicationTest : BackendStandInTest() {

    @Test
    fun contactsAreCheckedThenTheApplicationReachesTheBank() {
        val activity = launchApp()
        val store = BackendServer.store
        val car = store.ads.values.first { it.title == "Toyota Corolla 2015" }
        CreditApplicationBottomSheet.newInstance(car.id, "citybank").show(activity.supportFragmentManager, "credit")
        waitFor(activity, "the server's calculator shows") { "Loan from citybank" in it && "Monthly payment" in it && "24 months" in it }
        click(activity, "Continue")
        waitFor(activity, "the contacts step shows") { "Your contacts" in it }

        click(activity, "Send")
        waitFor(activity, "an empty name is refused on the form") { "Enter your name" in it }
        assertTrue(store.creditApplications.isEmpty())

        type(activity, 0, "Mira Stone")
        type(activity, 1, "10000000055")
        click(activity, "Send")
        waitFor(activity, "the bank's answer shows") { "Application sent" in it }
        val sent = store.creditApplications.single()
        assertEquals(car.id, sent.advertId)
        assertEquals("Mira Stone", sent.body["client_name"].asString)
        // the mask's prefix goes before the typed digits; the down payment is 30 % by default
        assertEquals("+10000000055", sent.body["client_phone_number"].asString)
        assertEquals(98000.0 * 0.3, sent.body["prepayment"].asDouble, 1.0)
        assertEquals(24, sent.body["loan_term"].asInt)
    }
}
