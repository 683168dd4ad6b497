/*
 * Builds a fixed sample Jump from literal values, except for the Date, which holds the moment each
 * call to generate is made.
 */
package dranovel.domain.jump

import java.util.Date

import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType

object ExampleJumpGenerator {

    /**
     * Kept as a public constant so callers can spot the example by comparing ids, since every
     * generated Jump carries this same id.
     */
    const val EXAMPLE_JUMP_ID = "00000000-0000-0000-0000-000000000000"

    fun generate(): Jump {
        return Jump(
            EXAMPLE_JUMP_ID,
            JumpType.Unknown,
            42,
            "Example jump",
            null,
            null,
            "5c4cc411208abe0094696a72",
            "King Air",
            "Sabre2-150",
            null,
            null,
            null,
            3882.0,
            62.0,
            Date(),
            true,
            false,
            false,
            0.0,
            listOf("5c686acf208abe001f76dd87", "5c81f93f05bda04b1cd3dd7c")
        )
    }
}
