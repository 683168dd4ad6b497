@file:JvmName("DiamondDiKt")

package app.sky.duck.di

/**
 * The receiver is unused; any class can reach the singleton this way, and it throws until init()
 * runs.
 */
internal fun Any.getDiamond(): DiamondDi = DiamondDi.getInstance()
