/*
 * Declares the UnsavedJumpDialog class, which has no body or members.
 */
package app.sky.duck.ui.pages.recording

class UnsavedJumpDialog
