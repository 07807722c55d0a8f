package com.syverix.seller

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.startProcess
import com.aldenex.compose.ScreenDriver.waitFor
import com.syverix.seller.card.internal.presentation.SellerCardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.di.module.AuthorNavigatorImpl
import tj.somon.somontj.BackendStandInTest

/** A seller's card, opened as the app opens an author (AuthorNavigator's intent): the seller and their adverts, and following them. */
@RunWith(RobolectricTestRunner::class)
class SellerCardTest : BackendStandInTest() {

    @Test
    fun sellersAdvertsShowAndFollowingSavesTheSeller() {
        startProcess()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = AuthorNavigatorImpl().getStartIntent(context, 102, "City Motors", false)
        val activity = Robolectric.buildActivity(SellerCardActivity::class.java, intent).setup().get()
        waitFor(activity, "the seller and their adverts show") { "City Motors" in it && "Toyota Corolla 2015" in it }
        val texts = waitFor(activity, "the other seller's adverts stay off the card") { "Honda Civic 2018" in it }
        assertTrue("Ford Focus 2012" !in texts)

        // a signed-out user follows the seller as a saved search of their adverts
        click(activity, "Follow the seller")
        waitFor(activity, "the seller is saved") { BackendServer.store.savedSearches.isNotEmpty() }
        assertTrue(BackendServer.store.savedSearches.single().friendlyUrl.contains("102"))
    }
}
