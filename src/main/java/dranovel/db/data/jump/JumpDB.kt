/*
 * Realm-persisted jump record keyed by id that stores its type as an enum name string, defaulting
 * to Recorded. It also holds gear names, track file names, altitude, free-fall time, and sync and
 * deletion flags, while iconsIds keeps icon ids as plain strings.
 */
package dranovel.db.data.jump

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class JumpDB(

    @PrimaryKey
    var id: String? = null,

    var typeRaw: String = JumpTypeDB.Recorded.name,

    var number: Int = 0,

    var title: String? = null,

    var rawTrackFileName: String? = null,

    var improvedTrackFileName: String? = null,

    var dropzoneId: String? = null,

    var aircraftName: String? = null,

    var canopyName: String? = null,

    var wingsuitName: String? = null,

    var comment: String? = null,

    var signature: JumpSignatureDB? = null,

    var exitAltitude: Double = 0.0,

    var freeFallTime: Double = 0.0,

    var date: Date? = null,

    var isSynced: Boolean = false,

    var isDeleted: Boolean = false,

    var shouldSyncRawJump: Boolean = false,

    var distanceFromTarget: Double? = null,

    var iconsIds: RealmList<String> = RealmList()

) : RealmObject() {

    /**
     * Maps typeRaw back to JumpTypeDB by constant name, and valueOf throws
     * IllegalArgumentException when the stored string matches no constant.
     */
    val jumpType get() = JumpTypeDB.valueOf(typeRaw)
}
