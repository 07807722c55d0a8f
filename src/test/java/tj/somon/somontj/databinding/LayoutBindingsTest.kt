package tj.somon.somontj.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's layouts through their binding classes, and the strings its screens format, from the built resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsFindTheirViewsInTheAppLayouts() {
        val splash = FragmentSpashBinding.inflate(inflater)
        assertSame(splash.progress, splash.root.findViewById(R.id.progress))

        val settings = FragmentSettingsBinding.inflate(inflater, null, false)
        assertNotNull(settings.shimmer.root)
        assertSame(settings.switchNotification, settings.root.findViewById(R.id.switchNotification))

        // the theme sheet checks one of its three radio buttons by id, as ChangeThemeBottomSheetFragment does
        val theme = FragmentChangeThemeBinding.inflate(inflater)
        theme.radioThemes.check(R.id.radioDark)
        assertEquals(R.id.radioDark, theme.radioThemes.checkedRadioButtonId)
    }

    @Test
    fun stringsTakeTheArgumentsTheScreensPass() {
        val res = context.resources
        val count = res.getQuantityString(R.plurals.adsCount, 3, "3")
        assertTrue(count, count.contains("3"))
        assertTrue(context.getString(R.string.about_screen_version_text).isNotBlank())
        // the new-building card's amenities block passes one number (how many more there are)
        assertTrue(context.getString(R.string.more_amenities_format, 6).contains("6"))
    }
}
