/*
 * Reads and writes WingsuitDB records through the Realm the caller passes in, so any results stay
 * live only while that Realm is open.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.WingsuitDB

class WingsuitDao(db: DB, debug: Debug) : BaseDao<WingsuitDB>(db, debug) {
    override fun deleteAll(realm: Realm) {
        realm.where(WingsuitDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun  insertAll(realm: Realm, items: List<WingsuitDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<WingsuitDB> = realm.where(WingsuitDB::class.java).findAll()

    override fun findById(realm: Realm, id: String) =
        realm.where(WingsuitDB::class.java).equalTo("id", id).findFirst()

    /**
     * The asterisks make this a case-insensitive substring match on name.
     */
    override fun findByName(realm: Realm, name: String): List<WingsuitDB> =
        realm.where(WingsuitDB::class.java).like("name", "*$name*", Case.INSENSITIVE).findAll()
}
