/*
 * Exception for a view type integer that has no known mapping.
 */
package app.sky.duck.presentation.list.exception

internal class UnknownViewTypeException(viewType: Int) : IllegalStateException("Unknown viewType: $viewType")
