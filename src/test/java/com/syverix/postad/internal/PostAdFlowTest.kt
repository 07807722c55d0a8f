/*
 * Drives the whole post-ad flow against BackendServer by tapping and typing on screen texts, from
 * the category list through details, photos and the final step to publishing. It signs in user
 * 101, records the ad ids first, and checks that a rejected step or a rejected publish adds
 * nothing to the store. A successful publish must then add exactly one ad with the entered values
 * and leave no drafts. Each action waits through settle for the text it needs, so the steps must
 * run in this order.
 */
package com.syverix.postad.internal

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.PostTestSupport.type
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/**
 * The new post-ad flow as PostAdLauncher opens it (PostAdFeature's intent): each step is a form the server describes,
 * the server validates each step's values, and publishing turns the draft into an advert.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PostAdFlowTest : BackendStandInTest() {

    @Test
    fun serverFormStepsAreValidatedAndPublishTheAdvert() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // Ids present before the flow, so the new ad is later found as the one id outside this
        // set.
        val before = BackendServer.store.ads.keys.toSet()
        // The Apply label is read from the postad module's resources, so the test follows whatever
        // text the sheet shows.
        val apply = app.getString(com.syverix.postad.`R$string`.btn_apply)
        // setup takes the activity through create, start and resume, so the flow begins loading
        // its first step.
        val activity = Robolectric.buildActivity(PostAdActivity::class.java, PostAdFeatureImpl().getIntent(app)).setup().get()

        settle(activity, "the category step lists the server's categories") { "Home and garden / Furniture" in it }
        click(activity, "Home and garden / Furniture")

        settle(activity, "picking a category opens the details step") { "Price, LCU" in it }
        click(activity, "Next")
        // Next with an empty title goes to the server, and its validation error comes back onto
        // the step.
        settle(activity, "the server's error for the empty title is shown on the step") { "Enter a title" in it }

        type(activity, "Title", "Walnut bookcase")
        type(activity, "Price, LCU", "750")
        click(activity, "Southport")
        Thread.sleep(500) // the bottom bar takes one tap of an action per half second
        click(activity, "Next")

        settle(activity, "the photo step follows the details") { "Skip" in it }
        click(activity, "Skip")

        settle(activity, "the final step shows the values entered on the way") { "Walnut bookcase" in it && "750" in it }
        click(activity, "Walnut bookcase")
        settle(activity, "the title opens its input sheet") { apply in it }
        // Finds the input by its current text, the title, and empties it, so the publish below
        // sends no title.
        type(activity, "Walnut bookcase", "")
        click(activity, apply)
        click(activity, "Publish")
        settle(activity, "the server's publish error is shown on the title") { "Enter a title" in it }
        // The rejected publish must not have created an ad.
        assertEquals(before, BackendServer.store.ads.keys)

        // Tapping the error text itself reopens the title's input sheet.
        click(activity, "Enter a title")
        settle(activity, "the title opens its input sheet") { apply in it }
        type(activity, "Title", "Walnut bookcase")
        click(activity, apply)
        // Apply and Publish follow each other, so this waits out the bar's half-second limit
        // again.
        Thread.sleep(500)
        click(activity, "Publish")

        // Polls the store until the ad count changes, and single below then fails if more than one
        // ad was added.
        settle(activity, "the published ad") { BackendServer.store.ads.keys.size != before.size }
        val ad = BackendServer.store.ads.values.single { it.id !in before }
        assertEquals("Walnut bookcase", ad.title)
        // rubric and city hold the ids of the picked category and city in the server's data, and
        // the price stays the typed string.
        assertEquals(51, ad.rubric)
        assertEquals(2, ad.city)
        assertEquals("750", ad.price)
        assertEquals(101, ad.userId)
        // Publishing consumes the draft, so none remains in the store.
        assertTrue(BackendServer.store.drafts.isEmpty())

        settle(activity, "the flow closes once published") { activity.isFinishing }
        @Suppress("DEPRECATION")
        val next = if (AppSettings.isPaidServiceEnabled) PublishAdvertActivity::class.java else PersonalAdvertActivity::class.java
        // nextStartedActivity takes the intent the finishing activity started, and its component
        // names the screen that opened.
        assertEquals("the published advert's page opens", next.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
