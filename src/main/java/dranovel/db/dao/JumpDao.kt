/*
 * Reads and writes JumpDB records in Realm for the rest of the app. The BaseDao overrides work on
 * a Realm the caller passes in and return live results. The other methods open their own
 * connection through db.openConnection and close it in finally, and any exception is logged
 * through debug.warning and turned into an empty list, null or no change. On construction an async
 * query over jumps with isDeleted false is started with this object as its change listener, and
 * each change is passed on to onJumpsChangeListener.
 */
package dranovel.db.dao

import io.realm.Case
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.core.util.OnJumpsChangedListener
import dranovel.db.DB
import dranovel.db.data.jump.JumpDB

class JumpDao(db: DB, debug: Debug) :
    BaseDao<JumpDB>(db, debug), RealmChangeListener<RealmResults<JumpDB>> {

    /**
     * Assigned from outside after construction; while it is null, changes seen by onChange are
     * dropped.
     */
    var onJumpsChangeListener: OnJumpsChangedListener? = null

    /**
     * Property initialisers run in declaration order before the init block, so allJumps exists
     * when the listener is registered.
     */
    private val allJumps = getJumpsAsync()

    init {
        allJumps.addChangeListener(this)
    }

    override fun deleteAll(realm: Realm) {
        realm.where(JumpDB::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * Rows whose primary key already exists are updated in place rather than added a second time.
     */
    override fun insertAll(realm: Realm, items: List<JumpDB>) {
        realm.copyToRealmOrUpdate(items)
    }

    /**
     * The returned results are live and can only be read while the passed Realm stays open.
     */
    override fun findAll(realm: Realm): List<JumpDB> = realm.where(JumpDB::class.java).findAll()

    fun findAllNotDeleted(): List<JumpDB> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            val items = realm.where(JumpDB::class.java).equalTo("isDeleted", false).findAll()
            // copyFromRealm detaches the objects so callers can still read them after the finally
            // block closes the Realm.
            return if (items == null) emptyList() else realm.copyFromRealm(items)
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            realm?.close()
        }
        // Reached only after an exception has been logged above.
        return emptyList()
    }

    suspend fun getUnsyncedJumps(): List<JumpDB> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            return realm.copyFromRealm(
                realm.where(JumpDB::class.java).equalTo("isSynced", false).findAll()
            )
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            realm?.close()
        }
        return emptyList()
    }

    /**
     * Filters on shouldSyncRawJump alone, so a jump can appear here whatever its isSynced value.
     */
    fun getUnsyncedRawJumps(): List<JumpDB> {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            return realm.copyFromRealm(
                realm.where(JumpDB::class.java).equalTo("shouldSyncRawJump", true).findAll()
            )
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            realm?.close()
        }
        return emptyList()
    }

    suspend fun deleteById(id: String) {
        withContext(Dispatchers.IO) {
            var realm: Realm? = null
            try {
                realm = db.openConnection()
                realm.beginTransaction()
                val jump = realm.where(JumpDB::class.java).equalTo("id", id).findFirst()
                // An unknown id gives null, so the transaction commits with nothing changed.
                if (jump?.isValid == true) {
                    jump.deleteFromRealm()
                }
                realm.commitTransaction()
            } catch (e: Exception) {
                // Cancels only when a transaction is open, so a failure in openConnection or
                // beginTransaction does not throw a second time here.
                if (realm?.isInTransaction == true) realm.cancelTransaction()
                debug.warning(e)
            } finally {
                realm?.close()
            }
        }
    }

    suspend fun setJumpsSynced() {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            // The query runs before the transaction starts, and its live results stay usable
            // inside it for the updates below.
            val list = realm.where(JumpDB::class.java).equalTo("isSynced", false).findAll()
            realm.beginTransaction()
            for (item in list) {
                item.isSynced = true
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm?.isInTransaction == true) realm.cancelTransaction()
            debug.warning(e)
        } finally {
            realm?.close()
        }
    }

    override fun findById(realm: Realm, id: String) =
        realm.where(JumpDB::class.java).equalTo("id", id).findFirst()

    override fun findByName(realm: Realm, name: String): List<JumpDB> =
        realm.where(JumpDB::class.java).like("title", "*$name*", Case.INSENSITIVE).findAll()

    suspend fun getLastJump(): JumpDB? {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            // Sorting by number descending makes the first hit the highest number; an empty table
            // returns null early, and finally still closes the Realm.
            val jump = realm.where(JumpDB::class.java).sort("number", Sort.DESCENDING).findFirst()
                ?: return null
            return realm.copyFromRealm(jump)
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            realm?.close()
        }
        return null
    }

    suspend fun setIsDeleted(jumpId: String, isDeleted: Boolean) {
        var realm: Realm? = null
        try {
            realm = db.openConnection()
            realm.beginTransaction()
            val jump = realm.where(JumpDB::class.java).equalTo("id", jumpId).findFirst()
            // Clearing isSynced puts the record back into the set that getUnsyncedJumps returns.
            jump?.isDeleted = isDeleted
            jump?.isSynced = false
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm?.isInTransaction == true) realm.cancelTransaction()
            debug.warning(e)
        } finally {
            realm?.close()
        }
    }

    // The connection stays open so the async results can notify the change listener.
    private fun getJumpsAsync(): RealmResults<JumpDB> =
        db.openConnection().where(JumpDB::class.java)
            .equalTo("isDeleted", false)
            .findAllAsync()

    /**
     * Realm calls this whenever the async allJumps results update; the results themselves are not
     * passed on.
     */
    override fun onChange(t: RealmResults<JumpDB>) {
        onJumpsChangeListener?.onJumpsChanged()
    }
}
