package tj.somon.somontj.presentation.createadvert

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.bazaraki.R
import com.syverix.postad.internal.PostAdFeatureImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.EditAdTestSupport
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.giveListsALayoutManager
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.Screens
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.postad.PostAdLauncher
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.view.text.StatelyEditText

/**
 * The legacy wizard's price, description and location steps, as the steps before them open them: what the user types or
 * picks there is stored on the draft, and a flat's description step leads through the location picker to the final step.
 * From the post-ad tab, a phone's title and price step leads through the location picker to the final step, which posts it;
 * a motorcycle, which the server titles, is posted with no title of the user's.
 */
@RunWith(RobolectricTestRunner::class)
class AdPriceAndDescriptionStepsTest : BackendStandInTest() {

    @Test
    fun priceAndDescriptionStepsStoreWhatIsTyped() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val intent = PostAdLauncher(FeatureToggleProviderImpl(FirebaseRemoteConfig.getInstance()), PostAdFeatureImpl()).createIntent(app)
        val controller = Robolectric.buildActivity(CreateNewAdActivity::class.java, intent).create()
        val activity = controller.get()
        // The rebuilt layout lacks the screens' container, as in CreateNewAdActivityTest.
        if (activity.findViewById<View>(R.id.container) == null) {
            activity.binding.root.addView(FrameLayout(activity).apply { id = R.id.container }, ConstraintLayout.LayoutParams(-1, -1))
        }
        controller.start().postCreate(null).resume().visible()
        fun <T> screen(type: Class<T>): T? = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

        giveListsALayoutManager(activity)
        settle(activity, "the rubric step shows the types") { giveListsALayoutManager(activity); "Real estate" in it }
        val rubric = screen(AdRubricFragment::class.java)!!
        val draftId = rubric.presenter.draftItem.id
        click(activity, "Real estate")
        settle(activity, "the category step lists the categories") { giveListsALayoutManager(activity); "Apartments for sale" in it }
        click(activity, "Apartments for sale")
        settle(activity, "the photo step follows the category") { screen(AdAddPhotoFragment::class.java) != null }
        val type = screen(AdAddPhotoFragment::class.java)!!.requireArguments().let { a -> a.keySet().firstNotNullOf { a.get(it) as? tj.somon.somontj.model.advert.AdType } }

        // The price step, as the photo step opens it: the price typed is stored and the step goes on to the photos.
        activity.router.navigateTo(Screens.AdPriceScreen(draftId, type))
        settle(activity, "the price step opens") { screen(AdPriceFragment::class.java)?.view != null }
        val price = screen(AdPriceFragment::class.java)!!.requireView().findViewById<tj.somon.somontj.view.text.StatelyEditText>(R.id.ad_price)
        price.setValue("1500")
        // the price field once: the one typed into is the one its layout (which shows its errors) holds
        fun inputs(v: View): List<View> = if (v is android.widget.EditText) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { inputs(g.getChildAt(it)) } }.orEmpty()
        assertEquals(listOf<View>(price.binding.etInput), inputs(price))
        assertEquals(price.binding.etInput, price.binding.etInputLayout.editText)
        screen(AdPriceFragment::class.java)!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        settle(activity, "the price step goes on") { activity.supportFragmentManager.fragments.lastOrNull() !is AdPriceFragment }

        activity.router.navigateTo(Screens.AdDescriptionScreen(draftId, type, false))
        settle(activity, "the description step opens") { screen(AdDescriptionFragment::class.java)?.view != null }
        screen(AdDescriptionFragment::class.java)!!.requireView().findViewById<tj.somon.somontj.view.text.StatelyEditText>(R.id.ad_desc).setValue("Quiet street, third floor.")
        screen(AdDescriptionFragment::class.java)!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        // A flat goes on to the location step: the picker, then the final step.
        settle(activity, "the description step opens the location picker") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Southport", "Harbour")
        settle(activity, "the final step follows the location") { screen(AdFinalStepFragment::class.java) != null }

        val draft = rubric.presenter.realm.where(AdItem::class.java).equalTo("id", draftId).findFirst()!!
        assertEquals("1500", draft.price.toPlainString())
        assertEquals("Quiet street, third floor.", draft.description)
        assertEquals(201L, draft.locationFilter?.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wizardFromThePostAdTabPublishesTheAdvert() {
        val activity = wizardFromThePostAdTab(101)
        fun top() = activity.supportFragmentManager.fragments.lastOrNull()

        ScreenDriver.waitFor(activity, "the rubric step shows the types") { giveListsALayoutManager(activity); "Electronics" in it }
        click(activity, "Electronics")
        ScreenDriver.waitUntil("the photo step") { top() is AdAddPhotoFragment && top()?.view != null }
        // each step drawn as the user sees it: its texts apart, in reading order
        step(activity, "wizard_photo").inOrder(activity.getString(R.string.ad_photo_screen_title), activity.getString(R.string.addPhoto), activity.getString(R.string.btn_skip_photo))
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitFor(activity, "the type's categories") { giveListsALayoutManager(activity); "Phones" in it }
        click(activity, "Phones")
        // the title and price step, then the location picker it opens
        ScreenDriver.waitUntil("the title and price step") { top() is AdPairStepFragment && top()?.view != null }
        top()!!.requireView().findViewById<StatelyEditText>(R.id.ad_title).setValue("Phone with a case")
        top()!!.requireView().findViewById<StatelyEditText>(R.id.ad_price).setValue("250")
        step(activity, "wizard_pair").inOrder("Phone with a case", "250", activity.getString(R.string.btn_next_step))
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitUntil("the location picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Southport", "Harbour")
        ScreenDriver.waitUntil("the final step") { (top() as? AdFinalStepFragment)?.presenter?.draftItem != null }
        ScreenDriver.waitFor(activity, "the final step shows what the steps stored") { "Phone with a case" in it && "250" in it }
        // the list of what the steps stored, under the field being edited
        step(activity, "wizard_feature", R.id.llEditComponents).inOrder("Phones", "Phone with a case", "250")
        // the phone's condition chosen, the contact block follows, under that list where the step scrolls it: its fields
        // named, its choices in words
        ScreenDriver.click(activity, "New")
        ScreenDriver.waitFor(activity, "the contact block") { activity.getString(R.string.create_ad_phone_chat) in it }
        val contact = listOf(R.string.name, R.string.email, R.string.phone, R.string.create_ad_phone_chat,
            R.string.create_ad_only_phone, R.string.create_ad_whatsapp, R.string.ad_feature_publish).map { activity.getString(it) }
        val feature = top()!!.requireView()
        val block = feature.findViewById<android.view.ViewGroup>(R.id.llActiveComponent)
        assertTrue(feature.findViewById<View>(R.id.llEditComponents).bottom <= block.top)
        // the user scrolls through it, from its name field to its button
        val drawn = listOf(R.id.etUser, R.id.btnNextAction).flatMap { id ->
            block.findViewById<View>(id).let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
            step(activity, "wizard_contact")
        }
        assertTrue(drawn.toString(), drawn.containsAll(contact))

        val before = BackendServer.store.ads.size
        (top() as AdFinalStepFragment).presenter.onBtnFinalActionClicked()
        ScreenDriver.waitUntil("the advert on the server") { BackendServer.store.ads.size > before }
        val ad = BackendServer.store.ads.values.last()
        assertEquals(listOf("Phone with a case", "250", 31, 101), listOf(ad.title, ad.price, ad.rubric, ad.userId))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun motorcycleFromTheWizardIsTitledByTheServer() {
        val seller = BackendServer.store.createUser("+10000000040")
        val activity = wizardFromThePostAdTab(seller.id)
        fun top() = activity.supportFragmentManager.fragments.lastOrNull()

        ScreenDriver.waitFor(activity, "the rubric step shows the types") { giveListsALayoutManager(activity); "Transport" in it }
        click(activity, "Transport")
        ScreenDriver.waitUntil("the photo step") { top() is AdAddPhotoFragment && top()?.view != null }
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitFor(activity, "the type's categories") { giveListsALayoutManager(activity); "Motorcycles" in it }
        click(activity, "Motorcycles")
        // the server titles a transport advert: the wizard asks for its price alone
        ScreenDriver.waitUntil("the price step") { top() is AdPriceFragment && top()?.view != null }
        // the price left empty first: the server refuses it under the field, and the step stays
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitFor(activity, "the server's refusal of the empty price") { "This field is required." in it }
        assertTrue(top() is AdPriceFragment)
        top()!!.requireView().findViewById<StatelyEditText>(R.id.ad_price).setValue("12000")
        step(activity, "wizard_price").inOrder("12000", activity.getString(R.string.btn_next_step))
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitUntil("the location picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Southport", "Harbour")
        ScreenDriver.waitUntil("the final step") { (top() as? AdFinalStepFragment)?.presenter?.draftItem != null }
        ScreenDriver.waitFor(activity, "the final step shows what the steps stored") { "Motorcycles" in it && "12000" in it }
        ScreenDriver.waitFor(activity, "the final step's Year field") { "Year" in it }
        // the Year has no unit: its field names none, not the word "null"
        assertTrue(AppScreens.shownTexts(top()!!.requireView()).map { it.first }.toString(), AppScreens.shownTexts(top()!!.requireView()).none { it.first == "null" })

        val before = BackendServer.store.ads.keys.toSet()
        (top() as AdFinalStepFragment).presenter.onBtnFinalActionClicked()
        ScreenDriver.waitUntil("the advert on the server") { BackendServer.store.ads.size > before.size }
        val ad = BackendServer.store.ads.values.single { it.id !in before }
        assertEquals(listOf("Motorcycles", "12000", 12, seller.id), listOf(ad.title, ad.price, ad.rubric, ad.userId))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun carsYearFieldOpensOnScreenUnderItsPhoto() {
        // a car with a photo, from the post-ad tab: the final step's summary shows the photo above the field being edited
        val activity = wizardFromThePostAdTab(BackendServer.store.createUser("+10000000041").id)
        fun top() = activity.supportFragmentManager.fragments.lastOrNull()

        ScreenDriver.waitFor(activity, "the rubric step shows the types") { giveListsALayoutManager(activity); "Transport" in it }
        click(activity, "Transport")
        ScreenDriver.waitUntil("the photo step") { top() is AdAddPhotoFragment && top()?.requireView()?.findViewById<View>(R.id.loader)?.visibility == View.GONE }
        // a photo from the device: a phone camera's 4:3 picture
        ScreenDriver.click(activity, activity.getString(R.string.addPhoto))
        ScreenDriver.click(activity, activity.getString(R.string.addImageDevice))
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = java.io.File(activity.cacheDir, "car.jpg")
            .apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(1600, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", this) }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        ScreenDriver.waitFor(activity, "the photo added") { activity.getString(R.string.btn_next_step) in it }
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitFor(activity, "the type's categories") { giveListsALayoutManager(activity); "Cars" in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(activity, "Cars")
        // a car asks for its papers first
        ScreenDriver.waitUntil("the papers' scanner") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.scanVinPapers(activity)
        ScreenDriver.waitUntil("the price step") { top() is AdPriceFragment && top()?.view != null }
        top()!!.requireView().findViewById<StatelyEditText>(R.id.ad_price).setValue("54000")
        top()!!.requireView().findViewById<View>(R.id.btnNextAction).performClick()
        ScreenDriver.waitUntil("the location picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        EditAdTestSupport.pickDistrict(activity, "Southport", "Harbour")
        ScreenDriver.waitUntil("the final step") { (top() as? AdFinalStepFragment)?.presenter?.draftItem != null }
        // the brand chosen, the Year is the field being edited
        ScreenDriver.waitFor(activity, "the brands") { "Toyota" in it }
        fun withText(v: View): View? = if (v is android.widget.TextView && v.text.toString() == "Toyota") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it)) } }
        AppScreens.touch(withText(top()!!.requireView().findViewById(R.id.llActiveComponent))!!)
        val field = { top()!!.requireView().findViewById<ViewGroup>(R.id.llActiveComponent).getChildAt(0) as? StatelyEditText }
        ScreenDriver.waitUntil("the Year field") { field()?.binding?.tvHint?.text?.toString() == "Year" }
        // once the summary's photo is loaded and the step has scrolled to the field (a frame drawn runs the scroll), the
        // field is in the window, whole
        ScreenDriver.waitUntil("the photo loaded") {
            (top()!!.requireView().findViewById<RecyclerView>(R.id.rvPhotos)?.getChildAt(0) as? android.widget.ImageView)?.drawable != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppScreens.snapshot(activity, "wizard_car_year")
        val shown = android.graphics.Rect()
        assertTrue("the Year field at $shown", field()!!.getGlobalVisibleRect(shown) && shown.height() == field()!!.height)
    }

    /** Draws [activity] as the user sees it; the texts of its top screen (or of its view [part]), apart, top to bottom. */
    private fun step(activity: CreateNewAdActivity, name: String, part: Int = 0): List<String> {
        val top = activity.supportFragmentManager.fragments.last().requireView()
        ScreenDriver.waitUntil("the step laid out") { !top.isLayoutRequested && top.height > 0 }
        AppScreens.snapshot(activity, name)
        return AppScreens.assertTextsApart(if (part == 0) top else top.findViewById(part))
    }

    private fun List<String>.inOrder(vararg texts: String) = assertEquals(texts.toList(), filter { it in texts })

    /** Signs in seller [userId], starts the app and opens the legacy wizard from the post-ad tab. */
    private fun wizardFromThePostAdTab(userId: Int): CreateNewAdActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, userId)
        val home = ScreenDriver.launchApp()
        ScreenDriver.click(home, home.getString(R.string.postAd))
        ScreenDriver.waitUntil("the wizard") { shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className == CreateNewAdActivity::class.java.name }
        val controller = Robolectric.buildActivity(CreateNewAdActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).create()
        val activity = controller.get()
        // The rebuilt layout lacks the screens' container, as in CreateNewAdActivityTest.
        if (activity.findViewById<View>(R.id.container) == null) {
            activity.binding.root.addView(FrameLayout(activity).apply { id = R.id.container }, ConstraintLayout.LayoutParams(-1, -1))
        }
        controller.start().postCreate(null).resume().visible()
        return activity
    }
}
