/*
 * Gives all five ChildEventListener callbacks empty bodies, so a subclass overrides only the
 * events it handles and ignores the rest.
 */
package tj.somon.somontj.helper

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/** A ChildEventListener that ignores every event; subclasses override the ones they need. */
abstract class SimpleChildEventListener : ChildEventListener {

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    /**
     * Unless a subclass overrides this, a cancelled listener goes unnoticed.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
