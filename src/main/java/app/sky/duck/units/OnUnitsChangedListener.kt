package app.sky.duck.units

/**
 * Callback interface that notifies listeners whenever units have changed.
 */
interface OnUnitsChangedListener {
	/**
	 * unit names which kind changed. This runs while the manager holds its listener lock.
	 */
	fun onUnitsChanged(unit: UnitType)
}
