/*
 * Passes each posted UI action straight to the wrapped callback, on the same call.
 */
package app.sky.duck.presentation.action

class DefaultCallbackManager(
    private val callback: ActionCallback
) : CallbackManager {

    override fun postAction(action: UIAction) = callback.onNewAction(action)

}
