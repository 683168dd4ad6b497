// Part of the Realm stand-in: the in-memory store behind every Realm handle of one configuration name.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Tables map a primary key value (or, for classes without one, the object itself) to the stored
 * instance. One reentrant lock guards every read and write; a write transaction holds it from
 * begin to commit.
 */
internal class RealmStore(@Volatile var schemaVersion: Long) {
    private val lock = ReentrantLock()
    private var writer: Realm? = null
    private val tables = LinkedHashMap<Class<*>, LinkedHashMap<Any?, RealmObject>>()
    private val watched = ArrayList<Pair<WeakReference<RealmResults<*>>, Class<*>>>()
    private var before: Map<Class<*>, IdentityHashMap<RealmObject, List<Any?>>> = emptyMap()
    /** Every table and its objects' field values as they stood when the write began. */
    private var undo: List<Triple<Class<*>, LinkedHashMap<Any?, RealmObject>, IdentityHashMap<RealmObject, List<Any?>>>> =
        emptyList()

    fun <T> read(block: () -> T): T = lock.withLock(block)

    /**
     * A class counts here only once an object of it has been stored, while Realm's schema lists
     * every model class even when it has no objects.
     */
    fun hasClass(simpleName: String) = read { tables.keys.any { it.simpleName == simpleName } }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> objects(clazz: Class<E>): Collection<E> =
        (tables[clazz]?.values ?: emptyList<E>()) as Collection<E>

    fun beginWrite(realm: Realm) {
        lock.lock()
        if (writer != null) {
            lock.unlock()
            throw IllegalStateException("The Realm is already in a write transaction")
        }
        writer = realm
        // Only classes somebody listens to are compared at commit, to find live edits too.
        before = watchedClasses().associateWith { snapshot(it) }
        undo = tables.map { (clazz, table) -> Triple(clazz, LinkedHashMap(table), snapshot(clazz)) }
    }

    fun isWriter(realm: Realm) = writer === realm && lock.isHeldByCurrentThread

    fun commitWrite(realm: Realm) {
        check(isWriter(realm)) { "Not in a write transaction" }
        val changed = before.filter { (clazz, old) -> old != snapshot(clazz) }.keys
        val toNotify = watched.mapNotNull { (ref, clazz) -> ref.get()?.takeIf { clazz in changed } }
        before = emptyMap()
        undo = emptyList()
        writer = null
        lock.unlock()
        toNotify.forEach { it.notifyListeners() }
    }

    /**
     * Puts back every table and field value as they stood at begin, then ends the write without
     * notifying anybody; objects first stored by it count as deleted.
     */
    fun cancelWrite(realm: Realm) {
        check(isWriter(realm)) { "Not in a write transaction" }
        tables.values.forEach { table -> table.values.forEach { it.realmDeleted = true } }
        tables.clear()
        for ((clazz, table, values) in undo) {
            val fields = model(clazz).fields
            for (item in table.values) {
                values.getValue(item).forEachIndexed { i, value ->
                    fields[i].set(item, when (fields[i].type) {
                        RealmList::class.java -> (value as List<*>?)?.let { RealmList<Any?>().apply { addAll(it) } }
                        Date::class.java -> (value as Long?)?.let(::Date)
                        else -> value
                    })
                }
                item.realmDeleted = false
            }
            tables[clazz] = table
        }
        endWriteOnClose(realm)
    }

    /**
     * Closing a handle in a write transaction ends it without notifying anybody.
     */
    fun endWriteOnClose(realm: Realm) {
        // Called directly when a handle closes, this ends the write with every change made so far
        // left in the tables, unlike Realm, which discards writes that were never committed;
        // cancelWrite puts the old values back before calling it.
        if (isWriter(realm)) {
            before = emptyMap()
            undo = emptyList()
            writer = null
            lock.unlock()
        }
    }

    fun checkInWrite() = check(writer != null && lock.isHeldByCurrentThread) {
        "Cannot modify managed objects outside of a write transaction"
    }

    fun watch(results: RealmResults<*>, clazz: Class<*>) = read {
        watched.removeAll { it.first.get() == null }
        if (watched.none { it.first.get() === results }) watched.add(WeakReference(results) to clazz)
    }

    fun <E : RealmObject> upsert(item: E): E {
        checkInWrite()
        return managed(item, IdentityHashMap())
    }

    fun <E : RealmObject> upsertAll(items: Iterable<E>): List<E> {
        checkInWrite()
        val seen = IdentityHashMap<RealmObject, RealmObject>()
        return items.map { managed(it, seen) }
    }

    fun delete(item: RealmObject) {
        checkInWrite()
        val table = tables[item.javaClass] ?: return
        val key = keyOf(item)
        if (table[key] === item) table.remove(key)
        item.realmDeleted = true
    }

    fun <E : RealmObject> detach(item: E): E = read {
        // An unmanaged object also passes this check and is copied, unlike Realm's copyFromRealm,
        // which throws IllegalArgumentException for an object that is not managed.
        require(item.isValid) { "Only valid objects can be copied from Realm" }
        detached(item, IdentityHashMap())
    }

    fun <E : RealmObject> detachAll(items: Iterable<E>): List<E> = read {
        val seen = IdentityHashMap<RealmObject, RealmObject>()
        items.map {
            require(it.isValid) { "Only valid objects can be copied from Realm" }
            detached(it, seen)
        }
    }

    fun model(clazz: Class<*>): Model = models.getOrPut(clazz) { Model(clazz) }

    private fun keyOf(item: RealmObject): Any? = model(item.javaClass).primaryKey?.get(item) ?: item

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmObject> managed(item: E, seen: IdentityHashMap<RealmObject, RealmObject>): E {
        if (item.realmStore === this && item.isValid) return item
        seen[item]?.let { return it as E }
        val model = model(item.javaClass)
        val table = tables.getOrPut(item.javaClass) { LinkedHashMap() }
        val key = model.primaryKey?.get(item)
        val target = (if (model.primaryKey != null) table[key] else null) ?: model.newInstance()
        seen[item] = target
        for (field in model.fields) {
            field.set(target, copyValue(field.get(item)) { managed(it, seen) })
        }
        table[if (model.primaryKey != null) key else target] = target
        target.realmStore = this
        target.realmDeleted = false
        return target as E
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmObject> detached(item: E, seen: IdentityHashMap<RealmObject, RealmObject>): E {
        seen[item]?.let { return it as E }
        val model = model(item.javaClass)
        val copy = model.newInstance()
        seen[item] = copy
        for (field in model.fields) {
            field.set(copy, copyValue(field.get(item)) { detached(it, seen) })
        }
        return copy as E
    }

    /**
     * Nested objects go through copyObject; lists and dates are copied so neither side shares them.
     */
    private fun copyValue(value: Any?, copyObject: (RealmObject) -> RealmObject): Any? = when (value) {
        is RealmObject -> copyObject(value)
        is RealmList<*> -> RealmList<Any?>().also { list ->
            value.forEach { list.add(if (it is RealmObject) copyObject(it) else it) }
        }
        is Date -> Date(value.time)
        else -> value
    }

    private fun watchedClasses(): Set<Class<*>> {
        watched.removeAll { it.first.get() == null }
        return watched.map { it.second }.toSet()
    }

    private fun snapshot(clazz: Class<*>): IdentityHashMap<RealmObject, List<Any?>> {
        val fields = model(clazz).fields
        val result = IdentityHashMap<RealmObject, List<Any?>>()
        tables[clazz]?.values?.forEach { item ->
            result[item] = fields.map { field ->
                when (val value = field.get(item)) {
                    is RealmList<*> -> ArrayList(value)
                    is Date -> value.time
                    else -> value
                }
            }
        }
        return result
    }

    /**
     * A model class as the store sees it: its instance fields below RealmObject and the
     * @PrimaryKey one. Kotlin model classes with every constructor parameter defaulted have a
     * no-argument constructor.
     */
    class Model(private val clazz: Class<*>) {
        val fields: List<Field>
        val primaryKey: Field?
        private val byName: Map<String, Field>

        init {
            val all = ArrayList<Field>()
            var c: Class<*>? = clazz
            while (c != null && c != RealmObject::class.java && c != Any::class.java) {
                c.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                    .forEach { it.isAccessible = true; all.add(it) }
                c = c.superclass
            }
            fields = all
            primaryKey = all.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            byName = all.associateBy { it.name }
        }

        fun field(name: String): Field = byName[name]
            ?: throw IllegalArgumentException("Field '$name' does not exist in ${clazz.simpleName}")

        fun newInstance(): RealmObject =
            clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as RealmObject
    }

    private companion object {
        val models = ConcurrentHashMap<Class<*>, Model>()
    }
}
