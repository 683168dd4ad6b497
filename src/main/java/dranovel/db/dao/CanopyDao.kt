/*
 * Builds the CanopyDB queries that BaseDao's public methods run; BaseDao opens and closes the
 * Realm and manages transactions, so these overrides only use the Realm they are given.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.CanopyDB

class CanopyDao(db: DB, debug: Debug) : BaseDao<CanopyDB>(db, debug) {
    override fun deleteAll(realm: Realm) {
        realm.where(CanopyDB::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * An existing id is overwritten, so reimporting the same list updates rows instead of
     * duplicating them.
     */
    override fun insertAll(realm: Realm, items: List<CanopyDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<CanopyDB> {
        return realm.where(CanopyDB::class.java).findAll()
    }

    override fun findById(realm: Realm, id: String): CanopyDB? {
        return realm.where(CanopyDB::class.java).equalTo("id", id).findFirst()
    }

    override fun findByName(realm: Realm, name: String): List<CanopyDB> {
        return realm
            .where(CanopyDB::class.java)
            .like("name", "*${name}*", Case.INSENSITIVE)
            .findAll()
    }
}
