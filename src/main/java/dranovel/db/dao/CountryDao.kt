/*
 * Provides the CountryDB queries behind BaseDao's public methods; none of the overrides opens,
 * closes or commits anything, because BaseDao does that around each call.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import dranovel.core.debug.Debug
import dranovel.db.DB
import dranovel.db.data.config.CountryDB

class CountryDao(db: DB, debug: Debug) : BaseDao<CountryDB>(db, debug) {
    override fun deleteAll(realm: Realm) {
        realm.where(CountryDB::class.java).findAll().deleteAllFromRealm()
    }

    override fun insertAll(realm: Realm, items: List<CountryDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    override fun findAll(realm: Realm): List<CountryDB> {
        return realm.where(CountryDB::class.java).findAll()
    }

    override fun findById(realm: Realm, id: String): CountryDB? {
        // findFirst yields null when no country has that id, and BaseDao passes that null on to
        // its caller.
        return realm.where(CountryDB::class.java).equalTo("id", id).findFirst()
    }

    override fun findByName(realm: Realm, name: String): List<CountryDB> {
        return realm
            .where(CountryDB::class.java)
            .like("name", "*${name}*", Case.INSENSITIVE)
            .findAll()
    }
}
