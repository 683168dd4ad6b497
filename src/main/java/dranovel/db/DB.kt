/*
 * Configures the default Realm once at construction, then opens instances of it on request.
 */
package dranovel.db

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration
import dranovel.db.migrations.Migrations

class DB(private val application: Application) {
    init {
        Realm.init(application)
        val config =
            RealmConfiguration.Builder()
                .name("dranovel.realm")
                .schemaVersion(1)
                .migration(Migrations())
                .build()
        Realm.setDefaultConfiguration(config)
    }

    /**
     * Each call hands out an instance the caller must close, which BaseDao does in finally.
     */
    fun openConnection(): Realm {
        return Realm.getDefaultInstance()
    }
}
