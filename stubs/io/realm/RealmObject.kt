// Stand-in for Realm's RealmObject: base of the model classes kept by the in-memory store.
package io.realm

/**
 * A managed object is the very instance the store holds, so a change made to it is stored. An
 * object that was never stored (or was copied out) counts as valid, as in Realm.
 */
abstract class RealmObject {
    @Transient
    internal var realmStore: RealmStore? = null

    @Transient
    internal var realmDeleted = false

    val isValid: Boolean
        get() = !realmDeleted

    /**
     * Needs an open write transaction on the store that holds this object.
     */
    fun deleteFromRealm() {
        val store = checkNotNull(realmStore) { "This object is not managed by a Realm" }
        store.delete(this)
    }
}
