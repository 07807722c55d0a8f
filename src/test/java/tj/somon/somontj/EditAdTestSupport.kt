package tj.somon.somontj

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Ad
import backend.BackendServer
import com.syverix.presentation.vin.VinScannerActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.city.SelectLocationActivity

/**
 * What the edit and post tests share beyond [PostTestSupport]: the editor opened on an own advert as the own-advert card
 * opens it, and the two screens that the editor and both post-ad flows start for a result (the location picker and the
 * VIN document scanner) driven as the user would.
 */
object EditAdTestSupport {

    /**
     * Signs in seller 101, stores the category tree as the categories worker does on the home screen's first start,
     * and opens the editor on the advert titled [title], waiting until it shows the advert in its category.
     */
    fun openEditor(title: String): Pair<EditAdActivity, Ad> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == title }
        val editor = Robolectric.buildActivity(EditAdActivity::class.java, Intent(app, EditAdActivity::class.java)
            .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", ad.id)).setup().get()
        settle(editor, "the editor shows the advert") { editor.category != null && title in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // buttons take taps once the clock has run a while
        return editor to ad
    }

    /**
     * Drives the location picker that [opener] started (its next activity started for a result) to [district] of
     * [city], and hands the picker's result back to [opener], as the system does when the picker finishes.
     */
    fun pickDistrict(opener: android.app.Activity, city: String, district: String) {
        val opened = shadowOf(opener).nextStartedActivityForResult
        org.junit.Assert.assertEquals(SelectLocationActivity::class.java.name, opened.intent.component!!.className)
        ProcessStart.startProviders()
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, opened.intent).setup().get()
        settle(picker, "the picker lists the cities") { city in it }
        PostTestSupport.click(picker, city)
        settle(picker, "the picker lists the city's districts") { "$district, $city" in it }
        PostTestSupport.click(picker, "$district, $city")
        settle(picker, "the picker returns the place") { picker.isFinishing }
        val result = shadowOf(picker)
        org.junit.Assert.assertEquals(android.app.Activity.RESULT_OK, result.resultCode)

        // The opener then asks for Play services, which read their version from the manifest's meta-data once: the
        // rebuilt manifest lacks it, so this puts it where the manifest would and has the library read it again.
        val info = shadowOf(opener.packageManager).getInternalMutablePackageInfo(opener.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: android.os.Bundle()).apply {
            putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        }
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
        shadowOf(opener).receiveResult(opened.intent, result.resultCode, result.resultIntent)
    }

    /**
     * Drives the VIN document scanner that [opener] started: its onboarding, then a photo of the papers' front side
     * picked from the gallery (uploaded to the stand-in), then Next; hands the scanner's result back to [opener] and
     * returns the uploaded photo's id.
     */
    fun scanVinPapers(opener: android.app.Activity): Int {
        val opened = shadowOf(opener).nextStartedActivityForResult
        org.junit.Assert.assertEquals(VinScannerActivity::class.java.name, opened.intent.component!!.className)
        shadowOf(opener.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        val scanner = Robolectric.buildActivity(VinScannerActivity::class.java, opened.intent).setup().get()
        settle(scanner, "the scanner shows its onboarding") { "Add photo" in it }
        PostTestSupport.click(scanner, "Add photo")
        settle(scanner, "the scanner asks for the papers") { "Next" in it }
        tapFirstEmptyCard(scanner)
        settle(scanner, "the card offers the photo sources") { "Add image gallery" in it }
        PostTestSupport.click(scanner, "Add image gallery")
        val before = BackendServer.store.images.keys.toSet()
        val picker = shadowOf(scanner).nextStartedActivityForResult
        val photo = java.io.File(scanner.cacheDir, "papers.png").apply { writeBytes(BackendServer.store.images[0]!!.data) }
        shadowOf(scanner).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        settle(scanner, "the papers' photo is uploaded") { BackendServer.store.images.keys.any { it !in before } }
        val uploaded = BackendServer.store.images.keys.single { it !in before }
        Thread.sleep(500)
        PostTestSupport.click(scanner, "Next")
        settle(scanner, "the scanner returns the papers") { scanner.isFinishing }
        shadowOf(opener).receiveResult(opened.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        return uploaded
    }

    /** Taps the first empty photo card on [activity]'s screen: the second clickable Compose element without text. */
    private fun tapFirstEmptyCard(activity: android.app.Activity) {
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.untitled(): Boolean = config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && children.all { it.untitled() }
        fun walk(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.untitled()) listOf(n) else emptyList()) + n.children.flatMap { walk(it) }
        val all = roots(activity.window.decorView).flatMap { r -> r.measureAndLayoutForTest(); walk(r.semanticsOwner.unmergedRootSemanticsNode) }
        all[1].config[SemanticsActions.OnClick].action!!.invoke() // after the toolbar's back button
    }
}
