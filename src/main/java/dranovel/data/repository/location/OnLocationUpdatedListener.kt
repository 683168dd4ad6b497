package dranovel.data.repository.location

import dranovel.data.data.location.LatLng

/**
 * Receives each accepted location fix as a latitude/longitude pair.
 */
interface OnLocationUpdatedListener {
    fun onLocationUpdated(latLng: LatLng)
}
