/*
 * Enumerates six fixed items; ordinals follow the declaration order shown.
 */
package dranovel.data.data.other

enum class OtherItem {
    WingLoadCalculator,
    Settings,
    ExportToCSV,
    PrintLogbook,
    Feedback,
    Version
}
