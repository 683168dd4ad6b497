// Stand-in for Realm's RealmChangeListener: told after a committed write changed what it watches.
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
