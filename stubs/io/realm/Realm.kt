// Stand-in for Realm's Realm: a handle on an in-memory object store, one store per configuration name.
package io.realm

import android.content.Context
import java.io.Closeable

/**
 * Each instance is a handle the caller closes; every handle of one configuration name shares the
 * same store for the life of the process. Writes go through one store-wide lock, taken by
 * beginTransaction and given back by commitTransaction, by cancelTransaction (which undoes the
 * writes), or by close when a transaction is left open (which keeps the writes made so far).
 */
class Realm private constructor(internal val store: RealmStore) : Closeable {
    private var closed = false

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(store, clazz)
    }

    fun beginTransaction() {
        checkOpen()
        store.beginWrite(this)
    }

    fun commitTransaction() {
        checkOpen()
        store.commitWrite(this)
    }

    val isInTransaction: Boolean
        get() = !closed && store.isWriter(this)

    fun cancelTransaction() {
        checkOpen()
        store.cancelWrite(this)
    }

    /**
     * Stores a copy of the object (nested objects and lists included) and returns the stored
     * instance. An object with the same primary key is updated in place, so instances already read
     * from the store see the new values.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E {
        checkOpen()
        return store.upsert(realmObject)
    }

    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> {
        checkOpen()
        return store.upsertAll(objects)
    }

    /**
     * Returns a detached deep copy that later writes to the store do not change.
     */
    fun <E : RealmObject> copyFromRealm(realmObject: E): E {
        checkOpen()
        return store.detach(realmObject)
    }

    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> {
        checkOpen()
        return store.detachAll(realmObjects)
    }

    override fun close() {
        if (closed) return
        store.endWriteOnClose(this)
        closed = true
    }

    private fun checkOpen() = check(!closed) { "This Realm instance has already been closed" }

    companion object {
        @Volatile
        internal var applicationContext: Context? = null

        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        private val stores = HashMap<String, RealmStore>()

        @JvmStatic
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = checkNotNull(defaultConfiguration) {
                "Call Realm.setDefaultConfiguration before Realm.getDefaultInstance"
            }
            return Realm(openStore(configuration))
        }

        /**
         * A store starts empty at the configured schema version, as a new Realm file does. A store
         * opened again with a newer version is handed to the configuration's migration first.
         */
        private fun openStore(configuration: RealmConfiguration): RealmStore = synchronized(stores) {
            val name = configuration.realmFileName
            val newVersion = configuration.schemaVersion
            val store = stores.getOrPut(name) { RealmStore(newVersion) }
            val oldVersion = store.schemaVersion
            require(oldVersion <= newVersion) {
                "Schema version $newVersion of $name is older than the stored version $oldVersion"
            }
            if (oldVersion < newVersion) {
                val migration = checkNotNull(configuration.migration) {
                    "$name needs a migration from schema version $oldVersion to $newVersion"
                }
                migration.migrate(DynamicRealm(store), oldVersion, newVersion)
                store.schemaVersion = newVersion
            }
            store
        }
    }
}
