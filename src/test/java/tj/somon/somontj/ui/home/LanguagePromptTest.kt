package tj.somon.somontj.ui.home

import backend.ApiAccount
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.prefs
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageItem

/**
 * The language prompt the home tab shows on the first run when the server offers more than one language: it lists the
 * server's languages, and the one chosen becomes the app's language and URL prefix.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePromptTest : BackendStandInTest() {

    @After
    fun clearLanguages() = ApiAccount.languages.clear()

    /** Robolectric's recreate() finds no window root for the new activity while frames wait for the test's clock. */
    @Before
    fun framesOnTheirOwn() = ShadowChoreographer.setPaused(false)

    @Test
    fun firstRunPromptsForTheServersLanguagesAndKeepsTheChosenOne() {
        ApiAccount.languages += listOf(Triple("en", "", "English"), Triple("ru", "ru", "Russian"))
        val activity = AppScreens.launch()
        val rows = { AppScreens.listItems(activity.screen<SelectLanguageDialog>()?.view).filterIsInstance<SelectLanguageItem>() }
        idleUntil("the language prompt") { rows().isNotEmpty() }
        val prompt = activity.screen<SelectLanguageDialog>()!!
        assertEquals(false, prompt.isCancelable)
        assertEquals(listOf("English", "Russian"), rows().map { it.lang.name })

        rows().last().let { it.onLanguageSelected(it.lang) }
        // the language changed: the activity is recreated in it and the prompt goes
        idleUntil("the prompt to close") { !prompt.isAdded }
        assertEquals("ru", prefs().getLanguage())
        assertEquals("ru", prefs().getLanguagePrefix())
    }
}
