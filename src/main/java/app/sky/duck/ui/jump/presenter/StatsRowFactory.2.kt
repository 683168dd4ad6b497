package app.sky.duck.ui.jump.presenter

/**
 * Text for a stats row value that cannot be shown.
 */
private const val BAD_ROW_VALUE = "-"
