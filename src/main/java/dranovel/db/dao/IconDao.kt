/*
 * Besides the BaseDao overrides for IconDB, fetches a set of icons by id in one query, opening,
 * copying from and closing the Realm itself the same way BaseDao's read methods do.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.IconDB

class IconDao(db: DB, debug: Debug) : BaseDao<IconDB>(db, debug) {
    override fun findByName(realm: Realm, name: String): List<IconDB> {
        return realm.where(IconDB::class.java).like("name", "*${name}*", Case.INSENSITIVE).findAll()
    }

    override fun deleteAll(realm: Realm) {
        realm.where(IconDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun insertAll(realm: Realm, items: List<IconDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<IconDB> {
        return realm.where(IconDB::class.java).findAll()
    }

    override fun findById(realm: Realm, id: String): IconDB? {
        return realm.where(IconDB::class.java).equalTo("id", id).findFirst()
    }

    suspend fun getIcons(ids: List<String>): List<IconDB> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            val query = realm.where(IconDB::class.java)
            // Ids with no stored icon are skipped, so the result can be shorter than ids; a
            // duplicated id still matches its icon only once.
            val items = query.`in`("id", ids.toTypedArray()).findAll() ?: return emptyList()
            return realm.copyFromRealm(items)
        } catch (ex: Exception) {
            debug.warning(ex)
        } finally {
            realm?.close()
        }
        return emptyList()
    }
}
