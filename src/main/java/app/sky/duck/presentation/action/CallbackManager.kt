package app.sky.duck.presentation.action

/**
 * Lets the adapter post actions without holding the ActionCallback itself.
 */
interface CallbackManager {

    /** Send an [UIAction] that occurred on UI */
    fun postAction(action: UIAction)

}
