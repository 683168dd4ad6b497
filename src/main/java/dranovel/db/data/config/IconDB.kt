/*
 * Realm-persisted icon keyed by id and tied to a category through categoryID, with weight and sort
 * defaulting to 0.
 */
package dranovel.db.data.config

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IconDB(

    @PrimaryKey
    var id: String? = null,

    var categoryID: String? = null,

    var name: String? = null,

    var iconURL: String? = null,

    var weight: Int = 0,

    var sort: Int = 0

) : RealmObject()
