package tj.somon.somontj

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.postad.internal.PostAdFeatureImpl
import com.xwray.groupie.GroupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.giveListsALayoutManager
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdRubricItemNew
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.postad.PostAdLauncher
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment

/**
 * The legacy post-ad wizard, as the post-ad tab opens it while the new flow's toggle is off: its first step lists the
 * server's rubric types and starts a draft, a type's category step sets the draft's category, and the final step has
 * the server validate the draft and posts it (its buttons call the presenter as below).
 */
@RunWith(RobolectricTestRunner::class)
class CreateNewAdActivityTest : BackendStandInTest() {

    /** The wizard as the post-ad tab opens it for a signed-in user. */
    private fun openWizard(): CreateNewAdActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // What the post-ad tab opens while the new flow's toggle is off.
        val intent = PostAdLauncher(FeatureToggleProviderImpl(FirebaseRemoteConfig.getInstance()), PostAdFeatureImpl()).createIntent(app)
        assertEquals(CreateNewAdActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(CreateNewAdActivity::class.java, intent).create()
        val activity = controller.get()
        // The rebuilt activity_create_new_ad layout lacks the screens' container (R.id.container), which the
        // activity's navigator needs: the test gives it one until the layout has it.
        if (activity.findViewById<View>(R.id.container) == null) {
            activity.binding.root.addView(FrameLayout(activity).apply { id = R.id.container }, ConstraintLayout.LayoutParams(-1, -1))
        }
        controller.start().postCreate(null).resume().visible()
        return activity
    }

    @Test
    fun wizardStartsADraftAndItsFinalStepValidatesAndPostsIt() {
        val activity = openWizard()
        fun <T> screen(type: Class<T>): T? = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun rubricItems() = screen(AdRubricFragment::class.java)?.let { f ->
            val adapter = f.binding!!.rvRubrics.adapter as GroupAdapter<*>
            (0 until adapter.itemCount).map { adapter.getItem(it) }
        }.orEmpty()
        fun rubricTypes() = rubricItems().filterIsInstance<AdRubricItemNew>()
        settle(activity, "the rubric step lists the server's rubric types") { rubricTypes().isNotEmpty() }
        val types = rubricTypes().map { it.adType }
        assertEquals(BackendServer.store.children(null).map { it.name }, types.map { it.title })

        // The real-estate type goes on to its categories; a category there sets the draft's category and the wizard
        // goes on to the photo step.
        val rubric = screen(AdRubricFragment::class.java)!!
        val draftId = rubric.presenter.draftItem.id
        giveListsALayoutManager(activity)
        settle(activity, "the rubric step shows the types") { "Real estate" in it }
        click(activity, "Real estate")
        settle(activity, "the category step lists the type's categories") {
            giveListsALayoutManager(activity); "Apartments for sale" in it && "Apartments for rent" in it && "Cars" !in it
        }
        click(activity, "Apartments for sale")
        settle(activity, "the photo step follows the category") { screen(AdAddPhotoFragment::class.java) != null }

        // What the description and price steps store on the draft, without the title.
        val realm = rubric.presenter.realm
        val draft = realm.where(AdItem::class.java).equalTo("id", draftId).findFirst()!!
        assertEquals(21, draft.category)
        realm.executeTransaction {
            draft.description = "Quiet street, third floor."
            draft.setPrice("1500")
            draft.city = 2
        }
        activity.router.navigateTo(Screens.AdFinalStepScreen(draftId, types.first { it.title == "Real estate" }))
        settle(activity, "the final step opens") { screen(AdFinalStepFragment::class.java)?.presenter?.draftItem != null }
        val finalStep = screen(AdFinalStepFragment::class.java)!!
        val before = BackendServer.store.ads.size

        settle(activity, "the final step shows what the earlier steps stored") { "Quiet street, third floor." in it && "1500" in it }

        finalStep.presenter.onBtnFinalActionClicked()
        var rounds = 0
        settle(activity, "the server validates the untitled draft") { rounds++ > 20 }
        assertEquals("the server turns the untitled draft back", before, BackendServer.store.ads.size)

        finalStep.presenter.onTitleChanged("Flat with a balcony")
        finalStep.presenter.onBtnFinalActionClicked()
        settle(activity, "the published ad") { BackendServer.store.ads.size != before }
        val ad = BackendServer.store.ads.values.last()
        assertEquals("Flat with a balcony", ad.title)
        assertEquals(21, ad.rubric)
        assertEquals("1500", ad.price)
        assertEquals(101, ad.userId)
        assertTrue(draft.originalId == draft.id)
    }

    @Test
    fun photoStepsAddButtonOffersTheSourcesItNames() {
        val activity = openWizard()
        settle(activity, "the rubric step shows the types") { giveListsALayoutManager(activity); "Real estate" in it }
        click(activity, "Real estate")
        settle(activity, "the category step lists the categories") { giveListsALayoutManager(activity); "Apartments for sale" in it }
        click(activity, "Apartments for sale")
        val add = activity.getString(R.string.addPhoto)
        ScreenDriver.waitFor(activity, "the photo step's add button") { add in it }
        // the step takes no tap while its loader shows, as the user sees it spin
        val photoStep = AppScreens.fragments(activity).filterIsInstance<AdAddPhotoFragment>().single()
        ScreenDriver.waitUntil("the photo step's loader to go") { photoStep.requireView().findViewById<View>(R.id.loader).visibility == View.GONE }
        ScreenDriver.click(activity, add)
        // the photo step offers the camera, the gallery and the device's files, and no delete
        val sources = listOf(R.string.addImageCamera, R.string.addImageGallery, R.string.addImageDevice).map { activity.getString(it) }
        val shown = ScreenDriver.waitFor(activity, "the source chooser") { it.containsAll(sources) }
        assertTrue(activity.getString(R.string.ad_source_delete_photo) !in shown)
    }
}
