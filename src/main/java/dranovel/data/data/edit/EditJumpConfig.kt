/*
 * Converts the two edit configurations to and from an Android Bundle, using a string tag under the
 * type key to pick the subclass. toBundle writes the tag plus the single field of the variant, and
 * fromBundle reads the tag first, so both sides must share the private key constants.
 */
package dranovel.data.data.edit

import android.os.Bundle

private const val TYPE_KEY = "type"
private const val NEW_JUMP_TYPE = "new_jump"
private const val EDIT_JUMP_TYPE = "edit_jump"
private const val IS_MANUALLY_KEY = "is_manually"
private const val JUMP_ID_KEY = "jump_id"

sealed class EditJumpConfig {
    companion object {
        /**
         * Throws IllegalStateException on a missing or unknown tag, or on an edit tag without a
         * jump id.
         */
        fun fromBundle(bundle: Bundle): EditJumpConfig {
            return when (bundle.getString(TYPE_KEY)) {
                // A missing manual flag reads as false.
                NEW_JUMP_TYPE -> NewJump(bundle.getBoolean(IS_MANUALLY_KEY))
                EDIT_JUMP_TYPE -> EditJump(
                    bundle.getString(JUMP_ID_KEY)
                        ?: error("Where is jump id?!")
                )
                else -> error("Unknown config type ${bundle.getString(TYPE_KEY)}")
            }
        }
    }

    data class NewJump(val isManual: Boolean) : EditJumpConfig()
    data class EditJump(val jumpId: String) : EditJumpConfig()

    fun toBundle(): Bundle {
        val bundle = Bundle()
        when (this) {
            is NewJump -> {
                bundle.putString(TYPE_KEY, NEW_JUMP_TYPE)
                bundle.putBoolean(IS_MANUALLY_KEY, isManual)
            }
            is EditJump -> {
                bundle.putString(TYPE_KEY, EDIT_JUMP_TYPE)
                bundle.putString(JUMP_ID_KEY, jumpId)
            }
            else -> error("Unknown config $javaClass")
        }
        return bundle
    }
}
