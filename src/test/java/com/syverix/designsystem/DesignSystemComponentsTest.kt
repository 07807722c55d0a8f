/*
 * Two Robolectric tests render design-system buttons and inputs in the app theme inside a bare
 * ComponentActivity and then drive them through the ScreenDriver helpers. Each test calls
 * startProcess, builds the activity, sets Compose content, and idles before reading texts or
 * interacting. Callbacks write into local variables, which let the assertions see what the
 * components delivered.
 */
package com.syverix.designsystem

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.fieldTexts
import com.aldenex.compose.ScreenDriver.idle
import com.aldenex.compose.ScreenDriver.nodeDisabled
import com.aldenex.compose.ScreenDriver.startProcess
import com.aldenex.compose.ScreenDriver.texts
import com.aldenex.compose.ScreenDriver.type
import com.aldenex.theme.SyverixAppTheme
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.input.AppInput
import com.syverix.designsystem.components.input.transformation.ThousandSeparatorTransformation
import com.syverix.designsystem.tokens.ButtonSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The design system's buttons and inputs, rendered in the app's theme as screens use them. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemComponentsTest {

    @Test
    fun buttonsShowTheirLabelsAndOnlyEnabledOnesClick() {
        startProcess()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Held in Compose int state and captured by every onClick. Enabled buttons add 1 and
        // Delete adds 100, so a total of exactly 2 shows that only Publish and Save fired.
        var clicks by mutableIntStateOf(0)
        activity.setContent {
            SyverixAppTheme {
                Column {
                    AppButton("Publish", onClick = { clicks++ }, subtitle = "for 7 days")
                    // a medium button has no room for a subtitle, which is dropped
                    AppButton("Save", onClick = { clicks++ }, size = ButtonSize.MD, subtitle = "draft")
                    AppButton("Delete", onClick = { clicks += 100 }, enabled = false)
                }
            }
        }
        // Lets composition settle so texts() reads the rendered tree.
        idle()
        val texts = texts(activity)
        // Texts come in Column order. The missing "draft" shows that the medium button dropped its
        // subtitle.
        assertEquals(listOf("Publish", "for 7 days", "Save", "Delete"), texts)
        click(activity, "Publish")
        click(activity, "Save")
        assertEquals(2, clicks)
        assertTrue("a disabled button can't be clicked", nodeDisabled(activity, "Delete"))
    }

    @Test
    fun inputGroupsThousandsAndCapsItsLength() {
        startProcess()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var price = ""
        var title = ""
        activity.setContent {
            SyverixAppTheme {
                Column {
                    // Remembered state drives each field's shown value. The callbacks also copy
                    // each new value into price and title so the test can read what onValueChange
                    // delivered.
                    var p by remember { mutableStateOf("") }
                    var t by remember { mutableStateOf("") }
                    AppInput(p, { p = it; price = it }, label = "Price", suffix = "LCU",
                        visualTransformation = ThousandSeparatorTransformation(' ', '.', KeyboardType.Number, 0))
                    AppInput(t, { t = it; title = it }, label = "Title", maxLength = 5, supportingText = "Up to 5 letters")
                    // an error stands in place of the supporting text
                    AppInput("", {}, label = "Phone", supportingText = "With the country code", error = "Required")
                }
            }
        }
        idle()
        val before = texts(activity)
        assertTrue(before.toString(), before.containsAll(listOf("Price", "LCU", "Title", "Up to 5 letters", "Phone", "Required")))
        // containsAll cannot show that a text is absent, so this assertion checks that the
        // supporting text was replaced.
        assertFalse("With the country code" in before)
        // Fields are addressed by order: 0 is Price, 1 is Title, and 2 is Phone.
        type(activity, 0, "1234567")
        type(activity, 1, "Bicycle")
        idle()
        assertEquals("1234567", price)
        // maxLength 5 cuts the 7 letters of "Bicycle" to "Bicyc" before the callback receives the
        // value.
        assertEquals("the title is cut at its limit", "Bicyc", title)
        // The transformation changes only what is shown: price keeps "1234567" while its field
        // displays "1 234 567". Phone stays empty.
        assertEquals(listOf("1 234 567", "Bicyc", ""), fieldTexts(activity))
    }
}
