// Stand-in for Realm's RealmConfiguration: names the in-memory store, its schema version and migration.
package io.realm

class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        init {
            checkNotNull(Realm.applicationContext) {
                "Call Realm.init(Context) before creating a RealmConfiguration"
            }
        }

        fun name(filename: String) = apply { name = filename }

        /**
         * Accepts a negative version, unlike Realm, whose builder throws IllegalArgumentException
         * for one.
         */
        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(name, schemaVersion, migration)
    }
}
