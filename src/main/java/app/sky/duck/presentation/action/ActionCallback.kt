package app.sky.duck.presentation.action

/**
 * Receives every UI action posted through DefaultCallbackManager, on the posting thread.
 */
interface ActionCallback {

    /** Notify that a new action occurred */
    fun onNewAction(action: UIAction)

}
