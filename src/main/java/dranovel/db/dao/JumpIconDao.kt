/*
 * Reads and writes JumpIconDB records in Realm. The BaseDao overrides use the caller's Realm and
 * return live results, while findSorted opens and closes its own connection and returns detached
 * copies.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.JumpIconDB

class JumpIconDao(db: DB, debug: Debug) :
    BaseDao<JumpIconDB>(db, debug) {

    override fun deleteAll(realm: Realm) {
        realm.where(JumpIconDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun  insertAll(realm: Realm, items: List<JumpIconDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<JumpIconDB> = realm.where(JumpIconDB::class.java).findAll()

    override fun findById(realm: Realm, id: String) =
        realm.where(JumpIconDB::class.java).equalTo("id", id).findFirst()

    /**
     * The asterisks on both sides make this a substring match on name that ignores case, so "ab"
     * matches "Cab".
     */
    override fun findByName(realm: Realm, name: String): List<JumpIconDB> =
        realm.where(JumpIconDB::class.java).like("name", "*$name*", Case.INSENSITIVE).findAll()

    fun findSorted() : List<JumpIconDB> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            // Sorts ascending on the sort field; any exception is logged and gives an empty list.
            return realm.copyFromRealm(realm.where(JumpIconDB::class.java).sort("sort").findAll())
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            realm?.close()
        }
        return emptyList()
    }
}
