/*
 * Checks the shared design tokens: getScheme picks the light or dark token set from its mode flag,
 * appMaterial3Typography fills several Material slots with one shared style, the bold extension
 * yields a bold copy, icons are cached at 24 dp, and launchSafe and normalizeZeroString are
 * checked at their edges. The tests share no state, and each one reads the tokens on its own.
 */
package com.syverix.palette

import com.aldenex.core.extensions.normalizeZeroString
import com.aldenex.extensions.launchSafe
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcAdd
import com.syverix.typography.appMaterial3Typography
import com.syverix.typography.bold
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shared design tokens that every screen reads: scheme by mode, typography slots, icons, small helpers. */
class DesignTokensTest {

    @Test
    fun schemeFollowsTheModeAndPicksTheMatchingTokens() {
        val light = getScheme(isDarkMode = false)
        val dark = getScheme(isDarkMode = true)
        assertTrue(light.isLight)
        assertFalse(dark.isLight)
        assertEquals(buttonPrimaryLight, light.buttonPrimary)
        assertEquals(buttonPrimaryDark, dark.buttonPrimary)
    }

    @Test
    fun typographyFillsMaterialSlotsAndBoldLeavesTheStyle() {
        val typography = appMaterial3Typography()
        // Each pair compares equal, so one style serves both slots of a pair, and changing either
        // slot alone breaks this.
        assertEquals(typography.labelMedium, typography.labelSmall)
        assertEquals(typography.displayLarge, typography.headlineLarge)
        val bold = typography.bodyLarge.bold
        assertEquals(FontWeight.Bold, bold.fontWeight)
        // The original bodyLarge stays non-bold, so bold yields a new style and leaves bodyLarge
        // as it was.
        assertTrue(typography.bodyLarge.fontWeight != FontWeight.Bold)
    }

    @Test
    fun iconIsBuiltOnceAt24dp() {
        val icon = ArrowsAndActions24.IcAdd
        // assertSame, not assertEquals: a second read of IcAdd must return the very same instance.
        assertSame(icon, ArrowsAndActions24.IcAdd)
        assertEquals(24.dp, icon.defaultWidth)
    }

    @Test
    fun launchSafeReportsFailuresAndZeroStringsBecomeNull() = runBlocking {
        var error: Throwable? = null
        var finished = false
        // Unconfined runs the block at once on this thread until it throws, and join waits for the
        // job to end before the asserts run.
        launchSafe(Dispatchers.Unconfined, onError = { error = it }, finallyBlock = { finished = true }) {
            // The local var error is a nullable Throwable and cannot be invoked, so this resolves
            // to Kotlin's error function and throws IllegalStateException with message boom.
            error("boom")
        }.join()
        assertEquals("boom", error?.message)
        assertTrue(finished)
        // An all-zero string becomes null, while 010, which has a non-zero digit, comes back
        // unchanged.
        assertNull("000".normalizeZeroString())
        assertEquals("010", "010".normalizeZeroString())
    }
}
