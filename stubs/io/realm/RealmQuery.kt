// Stand-in for Realm's RealmQuery: filters and sorts the in-memory store's objects of one class.
package io.realm

import java.util.regex.Pattern

/**
 * Field names are the model classes' own property (backing field) names. The conditions are kept
 * so results of findAllAsync can run the query again when they are notified.
 */
class RealmQuery<E : RealmObject> internal constructor(
    internal val store: RealmStore,
    internal val clazz: Class<E>
) {
    private val conditions = ArrayList<(Any?) -> Boolean>()
    private val conditionFields = ArrayList<String>()
    private var sortField: String? = null
    private var sortOrder = Sort.ASCENDING

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> =
        where(fieldName) { it == value }

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> =
        where(fieldName) { it == value }

    fun `in`(fieldName: String, values: Array<out String?>): RealmQuery<E> {
        val set = values.toHashSet()
        return where(fieldName) { it in set }
    }

    /**
     * `*` stands for any run of characters and `?` for one character; the whole value must match.
     */
    fun like(fieldName: String, value: String, casing: Case = Case.SENSITIVE): RealmQuery<E> {
        val regex = StringBuilder()
        for (c in value) {
            when (c) {
                '*' -> regex.append(".*")
                '?' -> regex.append('.')
                else -> regex.append(Pattern.quote(c.toString()))
            }
        }
        var flags = Pattern.DOTALL
        if (casing == Case.INSENSITIVE) flags = flags or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        val pattern = Pattern.compile(regex.toString(), flags)
        return where(fieldName) { it is String && pattern.matcher(it).matches() }
    }

    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<E> {
        store.model(clazz).field(fieldName)
        sortField = fieldName
        this.sortOrder = sortOrder
        return this
    }

    fun findAll(): RealmResults<E> = RealmResults(this, run())

    fun findFirst(): E? = run().firstOrNull()

    /**
     * The results are loaded at once; later commits that change this class notify their listeners.
     */
    fun findAllAsync(): RealmResults<E> = findAll()

    private fun where(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        store.model(clazz).field(fieldName)
        conditionFields.add(fieldName)
        conditions.add(test)
        return this
    }

    /**
     * A snapshot of the matching stored instances, in insertion order unless sorted.
     */
    internal fun run(): List<E> = store.read {
        val model = store.model(clazz)
        val fields = conditionFields.map { model.field(it) }
        var items = store.objects(clazz).filter { item ->
            conditions.indices.all { conditions[it](fields[it].get(item)) }
        }
        sortField?.let { name ->
            val field = model.field(name)
            val comparator = Comparator<E> { a, b ->
                @Suppress("UNCHECKED_CAST")
                compareValues(field.get(a) as Comparable<Any>?, field.get(b) as Comparable<Any>?)
            }
            items = items.sortedWith(if (sortOrder == Sort.DESCENDING) comparator.reversed() else comparator)
        }
        items
    }
}
