/*
 * One-direction conversion contract from Input to Output, with no reverse.
 */
package dranovel.data.base

interface OneWayMapper<Input, Output> {

    fun map(input: Input): Output

}
