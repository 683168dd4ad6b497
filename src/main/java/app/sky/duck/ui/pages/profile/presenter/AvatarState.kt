/*
 * The avatar to show: either the Wuffo fallback or an image URL.
 */
package app.sky.duck.ui.pages.profile.presenter

sealed class AvatarState {
    object Wuffo : AvatarState()
    data class Url(val url: String) : AvatarState()
}
