/*
 * Declares an empty class with no members and no supertype.
 */
package dranovel.data.mapper.recording

class BatteryEventMapper
