/*
 * Gives every entity DAO the same lifecycle around the subclass queries: open a Realm from DB, run
 * the query or write, copy the results out to unmanaged objects, and close in finally. Writes run
 * inside one transaction that is cancelled on failure. Any Exception is logged through debug and
 * swallowed, so callers get an empty list or null instead of an exception.
 */
package dranovel.db.dao

import io.realm.Realm
import io.realm.RealmObject
import dranovel.core.debug.Debug
import dranovel.db.DB

abstract class BaseDao<T : RealmObject>(protected val db: DB, protected val debug: Debug) {
    protected abstract fun deleteAll(realm: Realm)

    suspend fun deleteAll() {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            // The subclass delete runs between begin and commit because Realm rejects writes
            // outside a transaction.
            realm.beginTransaction()
            deleteAll(realm)
            realm.commitTransaction()
        } catch (ex: Exception) {
            // Closing leaves the transaction open while another instance on this thread is open.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
            debug.warning(ex)
        } finally {
            realm?.close()
        }
    }

    protected abstract fun insertAll(realm: Realm, items: List<T>)

    suspend fun insertAll(items: List<T>) {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            realm.beginTransaction()
            // All items are committed together, so a failure on one item cancels the whole batch.
            insertAll(realm, items)
            realm.commitTransaction()
        } catch (ex: Exception) {
            // Closing leaves the transaction open while another instance on this thread is open.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
            debug.warning(ex)
        } finally {
            realm?.close()
        }
    }

    suspend fun insert(item: T) {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            realm.beginTransaction()
            // Upserts by primary key, so inserting an existing id replaces the stored object
            // instead of adding a duplicate.
            realm.copyToRealmOrUpdate(item)
            realm.commitTransaction()
        } catch (ex: Exception) {
            // Closing leaves the transaction open while another instance on this thread is open.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
            debug.warning(ex)
        } finally {
            realm?.close()
        }
    }

    protected abstract fun findAll(realm: Realm): List<T>

    suspend fun findAll(): List<T> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            // Results are copied to detached objects before close, since managed results become
            // invalid once the Realm closes.
            return realm.copyFromRealm(findAll(realm))
        } catch (ex: Exception) {
            debug.warning(ex)
        } finally {
            realm?.close()
        }
        return emptyList()
    }

    protected abstract fun findById(realm: Realm, id: String): T?

    suspend fun findById(id: String): T? {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            val item = findById(realm, id)
            // A missing id yields null directly; only a found object is detached from the Realm.
            return if (item != null) realm.copyFromRealm(item) else null
        } catch (ex: Exception) {
            debug.warning(ex)
        } finally {
            realm?.close()
        }
        return null
    }

    protected abstract fun findByName(realm: Realm, name: String): List<T>

    suspend fun findByName(name: String): List<T> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            return realm.copyFromRealm(findByName(realm, name))
        } catch (ex: Exception) {
            debug.warning(ex)
        } finally {
            realm?.close()
        }
        return emptyList()
    }
}
