/*
 * Binds BaseDao to DropzoneDB: the overrides run against the Realm passed in, and BaseDao turns
 * their live results into detached copies before closing it.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.DropzoneDB

class DropzoneDao(db: DB, debug: Debug) : BaseDao<DropzoneDB>(db, debug) {
    override fun deleteAll(realm: Realm) {
        // Deletes every stored dropzone, and on an empty table deletes nothing; it runs inside
        // BaseDao's transaction.
        realm.where(DropzoneDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun insertAll(realm: Realm, items: List<DropzoneDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<DropzoneDB> {
        return realm.where(DropzoneDB::class.java).findAll()
    }

    override fun findById(realm: Realm, id: String): DropzoneDB? {
        return realm.where(DropzoneDB::class.java).equalTo("id", id).findFirst()
    }

    override fun findByName(realm: Realm, name: String): List<DropzoneDB> {
        return realm
            .where(DropzoneDB::class.java)
            .like("name", "*${name}*", Case.INSENSITIVE)
            .findAll()
    }
}
