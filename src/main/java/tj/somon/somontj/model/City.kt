/*
 * A Realm row for a city, keyed by id, that links its districts and optional coordinates as rows
 * of their own.
 */
package tj.somon.somontj.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * Because every property has a default, Kotlin generates the no-argument constructor that Realm
 * needs.
 */
@RealmClass
open class City(
        @PrimaryKey
        var id: Int = 0,

        var name: String? = null,

        var slug: String? = null,

        var serverOrder: Int = 0,

        var coordinates: Coordinates? = null,

        var cityDistricts: RealmList<District> = RealmList<District>()

) : RealmObject(), Serializable
