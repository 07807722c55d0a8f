package tj.somon.somontj.ui.chat.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.chat.common.messagesReference
import tj.somon.somontj.BackendStandInTest

/**
 * "Write" on an advert opens the chat room the code routes to; the room sends through its own screen and view model
 * into the chat database stand-in, creates both participants' rooms, and lists the other side's answer, which the
 * server translates into a language the settings offer.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesActivityTest : BackendStandInTest() {

    // Frames come with the clock, not on their own: the advert page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as SingletonCImpl
    private val store get() = BackendServer.store

    private fun rooms(userId: Int): List<ChatRoom> {
        var rooms: List<ChatRoom>? = null
        FirebaseDatabase.getInstance().reference.child("chats").child(userId.toString()).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                rooms = snapshot.children.mapNotNull { it.getValue(ChatRoom::class.java)?.copy(it.key ?: "") }
            }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        waitUntil("the rooms of $userId") { rooms != null }
        return rooms!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun writeToSellerOpensTheRoomThatSendsAndListsMessages() {
        val anna = store.users[101]!!
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()

        // the advert page's "Write"
        val page = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java,
            graph.advertDetailsLauncher().advertDetailIntent(app, civic.id)).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        waitUntil("the advert") { (fragment.viewModel.provideState().value as? tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState.UiState)?.authorId == civic.userId }
        fragment.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CHAT))
        waitUntil("the chat room") { shadowOf(page).peekNextStartedActivity()?.component?.className == ChatMessagesActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatMessagesActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitUntil("the seller's name") { "City Motors" in screenTexts(chat.window.decorView) }
        // drawn: the empty message field says what it is for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a frame lays the room out
        assertTrue(AppScreens.shownTexts(chat.window.decorView).toString(), AppScreens.shownTexts(chat.window.decorView).any { it.first == "Message" })

        chat.findViewById<EditText>(R.id.etMessage).setText("Is it still available?")
        chat.findViewById<View>(R.id.btnSend).performClick()
        waitUntil("the sent message") { "Is it still available?" in screenTexts(chat.window.decorView) }

        // the first message opened a room for each side
        waitUntil("the seller's room") { rooms(civic.userId).any { it.advert?.id == civic.id } }
        val sellerRoom = rooms(civic.userId).single { it.advert?.id == civic.id }
        assertEquals(1, rooms(anna.id).count { it.advert?.id == civic.id })

        // the seller answers in his room; the buyer's room lists it
        sellerRoom.messagesReference(civic.userId).push().setValue(NewChatMessage().apply { text = "Yes, come tomorrow"; senderId = civic.userId })
        waitUntil("the answer") { "Yes, come tomorrow" in screenTexts(chat.window.decorView) }
        val texts = screenTexts(chat.window.decorView)
        assertTrue(texts.toString(), texts.indexOf("Is it still available?") < texts.indexOf("Yes, come tomorrow"))
        // drawn: my message and the answer apart, mine on the right, theirs on the left; the suggested phrases hidden
        AppScreens.snapshot(chat, "chat_room")
        val drawn = AppScreens.shownTexts(chat.window.decorView).toMap()
        AppScreens.assertTextsApart(chat.window.decorView)
        assertTrue(drawn.toString(), drawn.getValue("Yes, come tomorrow").right < drawn.getValue("Is it still available?").left)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.rvSuggested).visibility)

        // a finger on the answer's translate icon, then a language the settings offer: the server translates the message it holds
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        var row = views(chat.window.decorView).first { it.id == R.id.textMessage && (it as TextView).text.toString() == "Yes, come tomorrow" }
        while (row.findViewById<View>(R.id.iconTranslate) == null) row = row.parent as View
        AppScreens.touch(row.findViewById(R.id.iconTranslate))
        ScreenDriver.click(chat, "Español")
        ScreenDriver.waitFor(chat, "the translated answer") { "Sí, ven mañana" in it }
        // the translate sheet's toolbar stands above its languages, with its title
        val translate = chat.supportFragmentManager.fragments.filterIsInstance<tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment>().single().requireView()
        val (bar, languages) = listOf(R.id.toolbar, R.id.rvItems).map { IntArray(2).also { xy -> translate.findViewById<View>(it).getLocationOnScreen(xy) }[1] }
        assertTrue("toolbar at $bar, languages at $languages", bar < languages)
        assertEquals(chat.getString(R.string.translate_to), translate.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        // the room's menu: a complaint about the seller, kept by the server
        val toolbar = chat.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val block = chat.getString(R.string.chat_room_long_click_block)
        ((0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.first { it.title == block } as androidx.appcompat.view.menu.MenuItemImpl).invoke()
        var sheet: tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment? = null
        ScreenDriver.waitUntil("the complaint sheet") { sheet = chat.supportFragmentManager.fragments.filterIsInstance<tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment>().firstOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.textReport).setText("Asks to pay in advance")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sheet's buttons take taps once the clock has run a while
        sheet!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        ScreenDriver.waitUntil("the complaint on the server") { store.chatComplaints.isNotEmpty() }
        val complaint = store.chatComplaints.single()
        assertEquals(listOf(anna.id, civic.id, civic.userId, "Asks to pay in advance"), listOf(complaint.reporterId, complaint.advertId, complaint.scammerId, complaint.text))

        // a finger on the toolbar's back arrow, where it is drawn, leaves the room
        sheet!!.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val back = views(toolbar).single { it.contentDescription == chat.getString(R.string.common_back) }
        val place = android.graphics.Rect().also { back.getGlobalVisibleRect(it) }
        assertTrue(place.toString(), place.width() > 0 && place.height() > 0)
        val at = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            chat.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, action, place.exactCenterX(), place.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(chat.isFinishing)
    }
}
