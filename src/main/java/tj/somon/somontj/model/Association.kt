package tj.somon.somontj.model

import io.realm.RealmObject

/** An entry of an advert's `association` list; the app keeps the list but reads no field of it. */
open class Association : RealmObject()
