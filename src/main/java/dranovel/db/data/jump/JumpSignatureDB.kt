/*
 * Realm-persisted record pairing a license number with a signature file name.
 */
package dranovel.db.data.jump

import io.realm.RealmObject

open class JumpSignatureDB(
    var licenseNumber: String? = null,

    var signatureFileName: String? = null
) : RealmObject()
