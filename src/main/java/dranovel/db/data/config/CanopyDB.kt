/*
 * Realm row for one canopy: a name keyed by the primary-key id, with defaults giving Realm its
 * no-argument constructor.
 */
package dranovel.db.data.config

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CanopyDB(

    @PrimaryKey
    var id: String? = null,

    var name: String? = null

) : RealmObject()
