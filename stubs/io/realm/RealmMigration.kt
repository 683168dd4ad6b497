// Stand-in for Realm's RealmMigration: run when a store is opened with a newer schema version.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
