// Stand-in for Realm's RealmResults: the objects a RealmQuery found, with change listeners.
package io.realm

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the stored instances themselves, so changes made to them are stored. The list is a
 * snapshot taken by the query (iterating while changing items is safe); results with listeners
 * run their query again before each notification.
 */
class RealmResults<E : RealmObject> internal constructor(
    private val query: RealmQuery<E>,
    items: List<E>
) : AbstractList<E>() {
    @Volatile
    private var items: List<E> = items

    private val listeners = CopyOnWriteArrayList<Pair<Handler, RealmChangeListener<RealmResults<E>>>>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    /**
     * Needs an open write transaction. Returns false when there was nothing to delete.
     */
    fun deleteAllFromRealm(): Boolean {
        val store = query.store
        store.checkInWrite()
        val deleted = items.filter { it.isValid }
        deleted.forEach { store.delete(it) }
        items = emptyList()
        return deleted.isNotEmpty()
    }

    /**
     * The listener is told after each committed transaction that changed objects of this class.
     * It runs on the Looper of the thread that added it (the main Looper if that thread has none),
     * as Realm delivers async results on their Looper thread: the commits come from coroutine
     * threads while listeners touch UI state. Under Robolectric's paused main looper the call runs
     * when the test idles the main looper, never inside the committing call. The store keeps only
     * a weak reference, so results must stay referenced to be notified, as in Realm.
     */
    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        listeners.add(Handler(looper) to listener)
        query.store.watch(this, query.clazz)
    }

    internal fun notifyListeners() {
        for ((handler, listener) in listeners) {
            handler.post {
                items = query.run()
                listener.onChange(this)
            }
        }
    }
}
