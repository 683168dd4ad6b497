/*
 * Describes the action button: a View visibility constant, its label and the action it sends.
 */
package app.sky.duck.ui.edit.icons.presentation

import app.sky.duck.presentation.action.UIAction

data class ButtonState(val visibility: Int, val text: String, val action: UIAction)
