package com.syverix.carsmultiselect

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.releaseComposeDispatcher
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.startProcess
import com.aldenex.compose.ScreenDriver.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory

/** The make/model picker as a listing opens it: makes and counts come from the server; a chosen make is counted and returned. */
@RunWith(RobolectricTestRunner::class)
class CarsMultiselectTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            BackendServer.stop()
            releaseComposeDispatcher()
        }
    }

    @Test
    fun chosenMakeIsCountedByTheServerAndReturnedToTheListing() {
        startProcess()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = CarsMultiselectActivity.createIntent(context, rubricId = 1)
        val activity = Robolectric.buildActivity(CarsMultiselectActivity::class.java, intent).setup().get()
        // transport's sub-rubrics are the makes
        waitFor(activity, "the catalog's makes are listed") { "Cars" in it && "Motorcycles" in it }
        click(activity, "Cars")
        waitFor(activity, "the apply button counts the chosen make's adverts") { "Show 3 adverts" in it }
        click(activity, "Show 3 adverts")
        waitFor(activity, "apply closes the picker") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent
            .getParcelableArrayListExtra("extra_result_selected", SelectedCarCategory::class.java)!!
        assertEquals(11, chosen.single().id)
    }
}
