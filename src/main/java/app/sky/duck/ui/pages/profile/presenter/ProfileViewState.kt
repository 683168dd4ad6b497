/*
 * Everything the profile screen shows: avatar, name, last jump text, widget sections and summary
 * tiles.
 */
package app.sky.duck.ui.pages.profile.presenter

import app.sky.duck.presentation.widgets.base.Widget

data class ProfileViewState(
    val avatarState: AvatarState,
    val userName: String,
    val lastJump: String,
    val widgets: List<Widget>,
    val summary: List<JumpsSummary>
)
