/*
 * Walks the post-ad flow into steps that only some categories' server forms contain: photos,
 * location, VIN scan, video, IMEI, floor plan and document check. Each test then checks what its
 * steps put into the published advert. toStepAfterDetails signs in a freshly created user, opens
 * the flow and fills the details step, and each test then drives its category's steps in order
 * before calling publish. publish's toFinal lambda covers whatever steps lie between Next and the
 * final step. pickFromDevice answers the system picker with a file written into the cache
 * directory, and all checks read BackendServer.store, which the test and the server share.
 */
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

    /** Taps [tile], picks a picture from the device through its source sheet; the id the server gave the upload. */
    private fun pickFromDevice(activity: Activity, tile: String, file: String): Int {
        // Image ids before the pick, so the new upload is the one id outside this set.
        val before = BackendServer.store.images.keys.toSet()
        click(activity, tile)
        settle(activity, "$tile offers the photo sources") { "Add image device" in it }
        click(activity, "Add image device")
        // nextStartedActivityForResult takes the picker's intent off the queue, and that intent is
        // then answered with a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picked file holds the bytes of the store's image 0, so the upload carries image data
        // taken from the server's own store.
        val photo = java.io.File(activity.cacheDir, file).apply { writeBytes(BackendServer.store.images[0]!!.data) }
        // Answers with RESULT_OK and the file's Uri as the picked data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits until the upload reaches the store, and single below fails if the pick stored more
        // than one image.
        settle(activity, "the picked $file is uploaded") { BackendServer.store.images.keys.any { it !in before } }
        return BackendServer.store.images.keys.single { it !in before }
    }

    @Test
    fun photoPickedOnThePhotoStepIsUploadedAndPublished() {
        val activity = toStepAfterDetails("Home and garden / Furniture", "Writing desk")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        val uploaded = pickFromDevice(activity, "Add photos", "desk.png")
        // Main photo appears once the uploaded picture fills the step.
        settle(activity, "the step shows the uploaded photo") { "Main photo" in it }

        publish(activity, "Writing desk") { settle(activity, "the final step follows the photos") { "Publish" in it } }
        val ad = BackendServer.store.ads.values.single { it.title == "Writing desk" }
        // The ad's images hold exactly the one uploaded id.
        assertEquals(listOf(uploaded), ad.images)
    }

    @Test
    fun placePickedOnTheLocationStepIsTheAdvertsPlace() {
        val activity = toStepAfterDetails("Real estate / Apartments for sale", "Flat by the park")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        // Waits out the bottom bar's limit of one tap per half second before Skip.
        Thread.sleep(500)
        click(activity, "Skip")
        // A flat's form has a location step next: it opens the app's place picker.
        settle(activity, "the location step opens the place picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // pickDistrict answers the place picker with the Old Town district of Northfield.
        EditAdTestSupport.pickDistrict(activity, "Northfield", "Old Town")
        // The rooms step shows counts from 1 to 4 to choose from, and 2 is picked.
        settle(activity, "the rooms step follows the location") { "1" in it && "4" in it }
        click(activity, "2")
        publish(activity, "Flat by the park") { settle(activity, "the final step follows the rooms") { "Publish" in it } }
        val ad = BackendServer.store.ads.values.single { it.title == "Flat by the park" }
        // The picked place is saved as the ad's city id and its list of district ids.
        assertEquals(1, ad.city)
        assertEquals(listOf(101), ad.districts)
    }

    @Test
    fun vinPapersScannedOnTheVinStepArePublishedAfterTheVideoStep() {
        val activity = toStepAfterDetails("Transport / Cars", "Kia Rio 2015")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        Thread.sleep(500)
        click(activity, "Skip")
        // The VIN step starts the scanner for a result, seen here as a queued intent before the
        // scan is answered.
        settle(activity, "the VIN step opens the scanner") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // scanVinPapers answers the scanner and returns the id that the ad's vinDocuments must
        // hold.
        val uploaded = EditAdTestSupport.scanVinPapers(activity)
        settle(activity, "the brand step follows the VIN step") { "Toyota" in it }
        // Toyota appearing means the brand list is shown, and Kia is picked from it.
        click(activity, "Kia")
        publish(activity, "Kia Rio 2015") {
            // a car's form asks for a video last
            settle(activity, "the video step follows the brand") { "Show the car in a video" in it && "Link to a video" in it }
            type(activity, "Link to a video", "https://video.example/kia")
            Thread.sleep(500)
            click(activity, "Next")
            settle(activity, "the final step follows the video") { "Publish" in it }
        }
        val ad = BackendServer.store.ads.values.single { it.title == "Kia Rio 2015" }
        // vinDocuments holds Long ids, hence the conversion of the upload id.
        assertEquals(listOf(uploaded.toLong()), ad.vinDocuments)
        assertEquals("https://video.example/kia", ad.videoLink)
    }

    @Test
    fun imeiTypedOnTheImeiStepIsCheckedAndPublished() {
        val activity = toStepAfterDetails("Electronics / Phones", "Phone 64 GB")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        Thread.sleep(500)
        click(activity, "Skip")
        settle(activity, "a phone's form asks for the IMEI") { "The phone's IMEI" in it }
        // Five digits: the server rejects this value and sends back its IMEI error.
        type(activity, "IMEI", "12345")
        Thread.sleep(500)
        click(activity, "Next")
        settle(activity, "the server's error for a wrong IMEI is shown") { "Enter the phone's 15-digit IMEI" in it }
        // The wrong value is replaced by finding the field through the text it now shows.
        type(activity, "12345", "356938035643809")
        publish(activity, "Phone 64 GB") {
            settle(activity, "the condition step follows the IMEI") { "Used" in it }
            click(activity, "Used")
            Thread.sleep(500)
            click(activity, "Next")
            settle(activity, "the final step follows the condition") { "Publish" in it }
        }
        assertEquals("356938035643809", BackendServer.store.ads.values.single { it.title == "Phone 64 GB" }.imei)
    }

    @Test
    fun floorPlanAndDocumentCheckOfAFlatForRentArePublished() {
        val activity = toStepAfterDetails("Real estate / Apartments for rent", "Flat with a plan")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        Thread.sleep(500)
        click(activity, "Skip")
        settle(activity, "a flat for rent asks for its floor plan") { "Add a floor plan" in it }
        val plan = pickFromDevice(activity, "Add a floor plan", "plan.png")
        // Neither the upload in progress nor the empty add tile is shown any more, so the plan has
        // finished uploading.
        settle(activity, "the step shows the uploaded plan") { "Uploading" !in it && "Add a floor plan" !in it }
        Thread.sleep(500)
        click(activity, "Next")
        settle(activity, "the location step opens the place picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Northfield", "Old Town")
        settle(activity, "the rooms step follows the location") { "1" in it && "4" in it }
        click(activity, "1")
        publish(activity, "Flat with a plan") {
            settle(activity, "the document check follows the rooms") { "Verify documents" in it }
            Thread.sleep(500)
            click(activity, "Verify documents")
            // The check is started for a result as an ACTION_VIEW intent, which a browser handles.
            settle(activity, "the check's page opens in the browser") { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_VIEW }
            val browser = shadowOf(activity).nextStartedActivityForResult
            // the user goes through the page, then comes back
            (java.net.URL(browser.intent.dataString).openConnection() as java.net.HttpURLConnection).apply { assertEquals(200, responseCode); disconnect() }
            // Comes back with RESULT_CANCELED and no data, and the flow must still move on to the
            // final step.
            shadowOf(activity).receiveResult(browser.intent, Activity.RESULT_CANCELED, null)
            settle(activity, "the final step follows the check") { "Publish" in it }
        }
        val ad = BackendServer.store.ads.values.single { it.title == "Flat with a plan" }
        assertEquals(listOf(plan), ad.images)
        // The stored image is flagged as a floor plan because it was uploaded through the plan
        // tile.
        assertEquals(true, BackendServer.store.images[plan]!!.floorPlan)
        assertEquals(listOf(101), ad.districts)
        // The rooms choice is stored in attrs and read back as the string 1.
        assertEquals("1", ad.attrs["rooms"]?.asString)
    }

    @Test
    fun floorPlanStepThatFailedToLoadShowsItsErrorAndLoadsAgain() {
        val activity = toStepAfterDetails("Real estate / Apartments for rent", "Flat whose plan step fails")
        settle(activity, "the photo step follows the details") { "Skip" in it }
        // a plan kept in the draft as a lone string: the server fails to build the floor-plan step
        val draft = synchronized(BackendServer.store) {
            BackendServer.store.drafts.values.single { it["title"]?.asString == "Flat whose plan step fails" }.apply { addProperty("floor_plan", "x") }
        }
        Thread.sleep(500)
        click(activity, "Skip")
        val error = activity.getString(com.syverix.postad.`R$string`.common_error_title)
        settle(activity, "the step shows its load error") { error in it }
        // Removing the bad value before the retry lets the next load succeed.
        synchronized(BackendServer.store) { draft.remove("floor_plan") }
        // The error's button reloads the step.
        click(activity, activity.getString(com.syverix.postad.`R$string`.common_error_btn))
        settle(activity, "the step loads again") { "Add a floor plan" in it && error !in it }
    }

    /** Goes on from the current step with Next, lets [toFinal] reach the final step, and publishes. */
    private fun publish(activity: Activity, title: String, toFinal: () -> Unit) {
        // Each bar action here waits out the half-second tap limit first.
        Thread.sleep(500)
        click(activity, "Next")
        toFinal()
        Thread.sleep(500)
        click(activity, "Publish")
        // Waits until an ad with this title exists in the store.
        settle(activity, "the published ad") { BackendServer.store.ads.values.any { it.title == title } }
    }

    /** Signs in a new seller, opens the flow, picks [category] and fills in the details step with [title], a price and a city. */
    private fun toStepAfterDetails(category: String, title: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        // A new user is created for each call, so every test publishes as its own seller.
        PostTestSupport.signIn(app, BackendServer.store.createUser("+10000000040").id)
        val activity = Robolectric.buildActivity(PostAdActivity::class.java, PostAdFeatureImpl().getIntent(app)).setup().get()
        // The whole category path must be listed before it can be tapped.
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
