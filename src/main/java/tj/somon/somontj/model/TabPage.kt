package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/** A cached page of the user's advert tabs; the tabs are dropped when the cabinet opens afresh. */
@RealmClass
open class TabPage : RealmObject()
