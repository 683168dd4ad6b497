/*
 * Realm-persisted dropzone record keyed by a nullable string id, with creator, name, type, country
 * and coordinates defaulting to 0.0.
 */
package dranovel.db.data.config

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DropzoneDB(

    @PrimaryKey
    var id: String? = null,

    var creatorUserID: String? = null,

    var name: String? = null,

    var type: String? = null,

    var lat: Double = 0.0,

    var lon: Double = 0.0,

    var country: String? = null,

    var countryID: String? = null
) : RealmObject()
