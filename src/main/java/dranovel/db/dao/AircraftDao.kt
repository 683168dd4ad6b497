/*
 * Supplies the AircraftDB queries that BaseDao wraps in connection, transaction and copy handling;
 * each override works on a Realm the caller opened and leaves it open.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.AircraftDB

class AircraftDao(db: DB, debug: Debug) : BaseDao<AircraftDB>(db, debug) {
    override fun deleteAll(realm: Realm) {
        realm.where(AircraftDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun insertAll(realm: Realm, items: List<AircraftDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<AircraftDB> {
        return realm.where(AircraftDB::class.java).findAll()
    }

    override fun findById(realm: Realm, id: String): AircraftDB? {
        return realm.where(AircraftDB::class.java).equalTo("id", id).findFirst()
    }

    /**
     * Wildcards on both sides give a case-insensitive substring match, so "ESS" finds "Cessna"; a
     * * or ? inside name also acts as a wildcard.
     */
    override fun findByName(realm: Realm, name: String): List<AircraftDB> {
        return realm
            .where(AircraftDB::class.java)
            .like("name", "*${name}*", Case.INSENSITIVE)
            .findAll()
    }
}
