package app.sky.duck.ui.show3d

/**
 * Shared by createIntent and the jumpId getter, so the writer and reader always agree.
 */
internal const val JUMP_ID_KEY = "jump_id"
