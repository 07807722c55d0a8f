package com.syverix.postad.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.EditAdTestSupport
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.PostTestSupport.type

/**
 * Steps of the new post-ad flow that the server's form produces for some categories, each driven as the user would
 * from the step before it (the flow as PostAdFeature's intent opens it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PostAdStepsTest : BackendStandInTest() {

    @Test
    fun photoPickedOnThePhotoStepIsUploadedAndPublished() {
        val activity = toStepAfterDetails("Home and garden / Furniture", "Writing desk")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        val before = BackendServer.store.images.keys.toSet()
        click(activity, "Add photos")
        settle(activity, "the add tile offers the photo sources") { "Add image device" in it }
        click(activity, "Add image device")
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = java.io.File(activity.cacheDir, "desk.png").apply { writeBytes(BackendServer.store.images[0]!!.data) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle(activity, "the picked photo is uploaded") { BackendServer.store.images.keys.any { it !in before } }
        val uploaded = BackendServer.store.images.keys.single { it !in before }

        publish(activity, "Writing desk") { settle(activity, "the final step follows the photos") { "Publish" in it } }
        val ad = BackendServer.store.ads.values.single { it.title == "Writing desk" }
        assertEquals(listOf(uploaded), ad.images)
    }

    @Test
    fun placePickedOnTheLocationStepIsTheAdvertsPlace() {
        val activity = toStepAfterDetails("Real estate / Apartments for sale", "Flat by the park")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        Thread.sleep(500)
        click(activity, "Skip")
        // A flat's form has a location step next: it opens the app's place picker.
        settle(activity, "the location step opens the place picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Northfield", "Old Town")
        settle(activity, "the rooms step follows the location") { "1" in it && "4" in it }
        click(activity, "2")
        publish(activity, "Flat by the park") { settle(activity, "the final step follows the rooms") { "Publish" in it } }
        val ad = BackendServer.store.ads.values.single { it.title == "Flat by the park" }
        assertEquals(1, ad.city)
        assertEquals(listOf(101), ad.districts)
    }

    @Test
    fun vinPapersScannedOnTheVinStepReachTheDraft() {
        val activity = toStepAfterDetails("Transport / Cars", "Kia Rio 2015")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        Thread.sleep(500)
        click(activity, "Skip")
        settle(activity, "the VIN step opens the scanner") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val uploaded = EditAdTestSupport.scanVinPapers(activity)
        settle(activity, "the brand step follows the VIN step") { "Toyota" in it }
        val draft = BackendServer.store.drafts.values.single { it["rubric"]?.asString == "11" }
        assertEquals(listOf(uploaded), draft.getAsJsonArray("vin_documents").map { it.asInt })
    }

    /** Goes on from the current step with Next, lets [toFinal] reach the final step, and publishes. */
    private fun publish(activity: Activity, title: String, toFinal: () -> Unit) {
        Thread.sleep(500)
        click(activity, "Next")
        toFinal()
        Thread.sleep(500)
        click(activity, "Publish")
        settle(activity, "the published ad") { BackendServer.store.ads.values.any { it.title == title } }
    }

    /** Opens the flow, picks [category] and fills in the details step with [title], a price and a city. */
    private fun toStepAfterDetails(category: String, title: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val activity = Robolectric.buildActivity(PostAdActivity::class.java, PostAdFeatureImpl().getIntent(app)).setup().get()
        settle(activity, "the category step lists the server's categories") { category in it }
        click(activity, category)
        settle(activity, "picking a category opens the details step") { "Price, LCU" in it }
        type(activity, "Title", title)
        type(activity, "Price, LCU", "750")
        click(activity, "Southport")
        Thread.sleep(500) // the bottom bar takes one tap of an action per half second
        click(activity, "Next")
        return activity
    }
}
