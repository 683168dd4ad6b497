/*
 * Holds the integer view types that tell each kind of list widget apart; WidgetsFactoryImpl maps
 * widgets to these values and the values back to view holders.
 */
package app.sky.duck.presentation.list

object Widgets {
    const val FULLSCREEN_LOADING = 2031
    const val EMPTY_FEED = 2032
    const val TITLE = 2033
    const val SUBTITLE = 2034
    const val JUMP = 2035
    const val LIST_BUTTON = 2036
    const val CENTRED_ONE_LINE_TEXT = 2037
    const val START_RECORDING = 2038
    const val STOP_RECORDING = 2039
    const val ONE_LINE_SEARCH_RESULT = 2040
    const val TWO_LINES_SEARCH_RESULT = 2041
    const val JUMP_INFO_ROW = 2042
    const val JUMP_STATS_TITLE = 2043
    const val JUMP_STATS_ROW = 2044
    const val SECONDARY_BUTTON = 2045
    const val WARNING = 2046
    const val TEXT_BUTTON = 2047
    const val ICONS = 2048
    const val ICON_CATEGORY = 2049
    const val EDIT_FIELD = 2050
    const val PRIMARY_BUTTON = 2051
    const val CATEGORY_FIELD = 2052
    const val SECONDARY_TITLE = 2053

    /**
     * Sits apart from the 2031–2053 run, but it still must differ from every other constant here
     * because createViewHolder switches on these values.
     */
    const val CATEGORY_ICON = 1651
}
