/*
 * Applies Realm schema upgrades step by step from the stored version to the target, dispatching
 * each version to its upgrade routine.
 */
package dranovel.db.migrations

import io.realm.DynamicRealm
import io.realm.RealmMigration

class Migrations : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var migratingVersion = oldVersion
        while (migratingVersion < newVersion) {
            // Versions without a branch are skipped, so upgrading from 0 to 2 runs only the
            // version-1 step.
            when (migratingVersion) {
                0L -> migrateToVersion1(realm)
            }
            migratingVersion += 1
        }
    }

    /**
     * Удаляет поле previewURL из схемы IconDB
     */
    private fun migrateToVersion1(realm: DynamicRealm) {
        val schema = realm.schema.get("IconDB")
        schema?.removeField("previewURL")
    }
}
