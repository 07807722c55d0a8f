/*
 * Opens CarsMultiselectActivity for rubric 1 with startProcess already run, picks a make and
 * applies it. The apply button's label carries the count of adverts for the chosen make. Clicking
 * it finishes the activity with RESULT_OK and the chosen categories under "extra_result_selected".
 */
package com.syverix.carsmultiselect

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.startProcess
import com.aldenex.compose.ScreenDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.BackendStandInTest

/** The make/model picker as a listing opens it: makes and counts come from the server; a chosen make is counted and returned. */
@RunWith(RobolectricTestRunner::class)
class CarsMultiselectTest : BackendStandInTest() {

    @Test
    fun chosenMakeIsCountedByTheServerAndReturnedToTheListing() {
        // startProcess runs before the activity is built, so the activity loads its makes from the
        // server.
        startProcess()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = CarsMultiselectActivity.createIntent(context, rubricId = 1)
        val activity = Robolectric.buildActivity(CarsMultiselectActivity::class.java, intent).setup().get()
        // transport's sub-rubrics are the makes
        waitFor(activity, "the catalog's makes are listed") { "Cars" in it && "Motorcycles" in it }
        click(activity, "Cars")
        // The label is polled until it shows the count for "Cars", and that exact text is then
        // clicked.
        waitFor(activity, "the apply button counts the chosen make's adverts") { "Show 3 adverts" in it }
        click(activity, "Show 3 adverts")
        waitFor(activity, "apply closes the picker") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent
            .getParcelableArrayListExtra("extra_result_selected", SelectedCarCategory::class.java)!!
        // Exactly one category is returned, and it must have id 11.
        assertEquals(11, chosen.single().id)
    }
}
