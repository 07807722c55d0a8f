package com.syverix.publishpromo

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.homeRouter
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.BackendStandInTest

/**
 * The promotion plan for one's own advert, as the app routes to it (Screens.PublishPromoScreen) for a signed-in seller:
 * the server's tiers that the advert doesn't have yet, with their prices.
 */
@RunWith(RobolectricTestRunner::class)
class PublishPromoTest : BackendStandInTest() {

    @Test
    fun ownAdvertsPlanShowsTheTiersItLacks() {
        val store = BackendServer.store
        val seller = store.users.getValue(102)
        // the session the app keeps after login: the token the server issued
        PrefManager(ApplicationProvider.getApplicationContext(), Gson()).setLoginToken(store.tokenFor(seller))
        val activity = launchApp()
        val topAdvert = store.ads.values.first { it.title == "Toyota Corolla 2015" }
        homeRouter(activity).navigateTo(
            Screens.PublishPromoScreen(topAdvert.id, PublishScreenOpenSource.DETAIL_AD, PaymentAnalyticsData(topAdvert.id))
        )
        val texts = waitFor(activity, "the plan's tier and its price show") {
            "Promote your advert" in it && "Premium" in it && "Pay Premium" in it && "70 LCU · 7 days" in it
        }
        // the advert is already in the top, so only the premium tier is offered
        assertTrue(texts.toString(), "More views in the listing" !in texts)
    }
}
