/*
 * Signs Anna in through the profile interactor, then seeds one advert room and one support message
 * straight into the chat database before launching the app, so the chats tab has data on first
 * load. The tab is reached by its index in the bottom bar, and rows are found by their text rather
 * than their position. read() turns a single-value listener into a lookup that idles until the
 * callback lands. It is used to check the flags that the screens write back: the room's hidden
 * flag and the message's read flag.
 */
package tj.somon.somontj.ui.chat.rooms

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.ChatUser
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.ui.chat.AdminMessagesActivity
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen

/**
 * The chats tab (the main screen's fourth tab) for a signed-in user: it lists the user's rooms from the chat database
 * stand-in; a long press offers the room's actions, and hiding the room takes it off the list and marks it hidden in the
 * database. The support room on top opens the support messages, which show the team's message and mark it read.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFragmentTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Cast to Hilt's generated singleton component to reach the profile interactor, which the test
     * calls directly.
     */
    private val graph get() = app.generatedComponent() as SingletonCImpl
    private val db get() = FirebaseDatabase.getInstance().reference

    /**
     * A cancelled read never sets value, so the wait ends only by the condition being met; the
     * reference's text serves as the wait's label.
     */
    private fun read(ref: DatabaseReference): DataSnapshot {
        var value: DataSnapshot? = null
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        idleUntil("$ref") { value != null }
        return value!!
    }

    /** The row of the rooms list that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in screenTexts(it) }

    @Test
    fun chatsTabListsTheRoomsHidesOneOnLongPressAndOpensSupport() {
        val store = BackendServer.store
        val anna = store.users[101]!!
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        graph.profileInteractorImpl().authSms(anna.phone).blockingGet()
        graph.profileInteractorImpl().authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
        // push() makes a fresh key, and the room is built with that same key, so its stored id
        // matches its node.
        val roomRef = db.child("chats").child("${anna.id}").push()
        roomRef.setValue(ChatRoom(roomRef.key!!, ChatAdvert(civic.id, civic.title), null, ChatUser(civic.userId, "City Motors")))
        db.child("adminMessages").child("${anna.id}").child("messages").push()
            .setValue(NewChatMessage().apply { text = "Welcome to support"; senderId = 0 })

        val activity: AppActivity = AppScreens.launch(freshInstall = false)
        idleUntil("the main screen") { activity.findViewById<View>(R.id.bottomBar) != null }
        // Index 3 is taken as the chats tab, so reordering the bar's children changes which screen
        // this opens.
        activity.findViewById<android.view.ViewGroup>(R.id.bottomBar).getChildAt(3).performClick()
        idleUntil("the rooms") { activity.screen<RoomFragment>()?.view?.let { "Honda Civic 2018" in screenTexts(it) } == true }
        val rooms = activity.screen<RoomFragment>()!!
        // The rooms list is assumed to be the first child of the fragment's root view.
        val list = (rooms.view as android.view.ViewGroup).getChildAt(0) as RecyclerView
        assertTrue(screenTexts(row(list, "Honda Civic 2018")).contains("City Motors"))

        // long press → the sheet's "hide"
        row(list, "Honda Civic 2018").performLongClick()
        idleUntil("the room's actions") { rooms.childFragmentManager.fragments.any { it is RoomLongClickActionBottomSheetFragment } }
        val sheet = rooms.childFragmentManager.fragments.filterIsInstance<RoomLongClickActionBottomSheetFragment>().single()
        val hide = app.getString(R.string.chat_room_long_click_hide)
        val sheetList = sheet.requireDialog().findViewById<RecyclerView>(R.id.rvLongAction)
        // Waiting for all three actions keeps row() from throwing NoSuchElementException while the
        // sheet's list is still binding.
        idleUntil("the actions") { sheetList.childCount == 3 }
        // taps within 2 s of the clock's start count as repeated taps; the device's clock has long passed that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row(sheetList, hide).performClick()
        idleUntil("the room gone") { "Honda Civic 2018" !in screenTexts(rooms.requireView()) }
        // Read only after the row leaves the list, so the flag is checked once the hide has gone
        // through.
        assertEquals(true, read(roomRef.child("hidden")).getValue())

        // the support room, on top, opens the support messages
        list.getChildAt(0).performClick()
        // peek does not consume the intent, so nextStartedActivity below returns the same one.
        idleUntil("the support chat") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdminMessagesActivity::class.java.name, started.component?.className)
        // Built from the intent the tab started, so it carries whatever extras the tab put there.
        val support = Robolectric.buildActivity(AdminMessagesActivity::class.java, started).setup().get()
        idleUntil("the support message") { "Welcome to support" in screenTexts(support.window.decorView) }
        // single() also proves the seeded message was not duplicated; its read flag is written by
        // the support screen once the message is shown.
        val message = read(db.child("adminMessages").child("${anna.id}").child("messages")).children.single()
        assertEquals(true, message.child("read").getValue())
        // Showing and marking the message leaves the support screen open.
        assertFalse(support.isFinishing)
    }
}
