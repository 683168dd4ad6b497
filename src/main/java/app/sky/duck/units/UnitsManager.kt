/*
 * Reads the speed, distance and altitude unit choices from shared preferences and keeps them
 * current. On construction it registers itself for preference changes. When a changed key matches
 * one of the three unit keys, it writes the newly stored name into the matching unit object and
 * then tells every registered listener which kind of unit changed. Keys and unit objects are
 * created lazily on first use, and a lock guards the listener set.
 */
package app.sky.duck.units

import android.content.SharedPreferences
import app.sky.duck.R
import app.sky.duck.units.unit.DistanceUnit
import app.sky.duck.units.unit.SpeedUnit
import app.sky.duck.units.unit.TimeUnit
import app.sky.duck.units.unit.Unit
import dranovel.core.resources.ResourceManager

/**
 * Manages unit preferences for the application.
 */
class UnitsManager(
	private val resourceManager: ResourceManager,
	private val defaultSharedPrefs: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener {

	private val listenersMutex = Object()
	private val listeners = mutableSetOf<OnUnitsChangedListener>()

	/**
	 * These are lazy with no synchronization, so the keys and units expect their first access to
	 * come from a single thread.
	 */
	private val speedKey: String by lazy(LazyThreadSafetyMode.NONE) {
		resourceManager.getString(R.string.unit_speed_key)
	}

	private val distanceKey: String by lazy(LazyThreadSafetyMode.NONE) {
		resourceManager.getString(R.string.unit_distance_key)
	}

	private val altitudeKey: String by lazy(LazyThreadSafetyMode.NONE) {
		resourceManager.getString(R.string.unit_elevation_key)
	}

	val distanceUnit: DistanceUnit by lazy(LazyThreadSafetyMode.NONE) {
		DistanceUnit(defaultSharedPrefs.getString(distanceKey, null), resourceManager)
	}

	val speedUnit: SpeedUnit by lazy(LazyThreadSafetyMode.NONE) {
		SpeedUnit(defaultSharedPrefs.getString(speedKey, null), resourceManager)
	}

	val altitudeUnit: DistanceUnit by lazy(LazyThreadSafetyMode.NONE) {
		DistanceUnit(defaultSharedPrefs.getString(altitudeKey, null), resourceManager)
	}

	val timeUnit: TimeUnit by lazy(LazyThreadSafetyMode.NONE) {
		TimeUnit(resourceManager)
	}

	fun addListener(listener: OnUnitsChangedListener): Boolean {
		synchronized(listenersMutex) {
			return listeners.add(listener)
		}
	}

	fun removeListener(listener: OnUnitsChangedListener): Boolean {
		synchronized(listenersMutex) {
			return listeners.remove(listener)
		}
	}

	/**
	 * Callbacks run while the lock is held, so addListener or removeListener calls from other
	 * threads wait until every callback returns.
	 */
	fun notifyListeners(unitType: UnitType) {
		synchronized(listenersMutex) {
			listeners.forEach { listener ->
				listener.onUnitsChanged(unitType)
			}
		}
	}

	/**
	 * This runs after listenersMutex and listeners are set, so a change callback never finds them
	 * uninitialized.
	 */
	init {
		defaultSharedPrefs.registerOnSharedPreferenceChangeListener(this)
	}

	private fun updateAltitudeUnit() {
		updateUnit(altitudeUnit, defaultSharedPrefs.getString(altitudeKey, null))
		notifyListeners(UnitType.Altitude)
	}

	private fun updateUnit(unit: Unit, unitName: String?) {
		// Changes the existing unit object in place, so code that already holds distanceUnit or
		// speedUnit sees the new name.
		unit.unit = unitName
	}

	private fun updateDistanceUnit() {
		updateUnit(distanceUnit, defaultSharedPrefs.getString(distanceKey, null))
		notifyListeners(UnitType.Distance)
	}

	private fun updateSpeedUnit() {
		updateUnit(speedUnit, defaultSharedPrefs.getString(speedKey, null))
		notifyListeners(UnitType.Speed)
	}

	override fun onSharedPreferenceChanged(
		sharedPreferences: SharedPreferences,
		key: String,
	) {
		// Keys other than the three unit keys are ignored.
		when (key) {
			speedKey -> updateSpeedUnit()
			distanceKey -> updateDistanceUnit()
			altitudeKey -> updateAltitudeUnit()
		}
	}
}
