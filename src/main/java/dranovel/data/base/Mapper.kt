/*
 * Two-way conversion contract: map goes from Input to Output, and reverseMap goes back.
 */
package dranovel.data.base

interface Mapper<Input, Output> {

    fun map(input: Input): Output

    fun reverseMap(output: Output): Input

}
