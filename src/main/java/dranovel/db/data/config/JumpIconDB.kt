/*
 * Realm-persisted, named and sortable group of IconDB records, whose members sit in the nullable
 * icons RealmList.
 */
package dranovel.db.data.config

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class JumpIconDB(

    @PrimaryKey
    var id: String? = null,

    var name: String? = null,

    var sort: Int = 0,

    var icons: RealmList<IconDB>? = null

) : RealmObject()
