// Stand-in for Realm's DynamicRealm, RealmSchema and RealmObjectSchema as a migration sees them.
package io.realm

/**
 * Handed to RealmMigration.migrate. The in-memory store keeps the model instances themselves, so
 * their class is the schema: there are no separate columns to change.
 */
class DynamicRealm internal constructor(private val store: RealmStore) {
    val schema: RealmSchema
        get() = RealmSchema(store)
}

class RealmSchema internal constructor(private val store: RealmStore) {
    /**
     * Null when the store holds no class of that simple name.
     */
    fun get(className: String): RealmObjectSchema? =
        if (store.hasClass(className)) RealmObjectSchema(className) else null
}

class RealmObjectSchema internal constructor(val className: String) {
    /**
     * Nothing to drop: a stored object has exactly the fields its Kotlin class declares.
     */
    fun removeField(fieldName: String): RealmObjectSchema = this
}
