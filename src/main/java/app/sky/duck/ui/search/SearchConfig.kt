/*
 * Describes which kind of entity a search screen looks up and round-trips that choice through a
 * Bundle. toBundle writes the subclass's Java class name under "type", plus "lat" and "lon" for a
 * Dropzone that has both coordinates, and fromBundle maps the name back. Both methods must agree
 * on these keys, so renaming one means changing both.
 */
package app.sky.duck.ui.search

import android.os.Bundle

sealed class SearchConfig {
    object Aircraft : SearchConfig()
    object Canopy : SearchConfig()
    object Wingsuit : SearchConfig()
    object Country : SearchConfig()
    data class Dropzone(val lat: Double? = null, val lon: Double? = null) : SearchConfig()

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("type", this@SearchConfig.javaClass.name)
            // Coordinates are written only when both are non-null, so a Dropzone with just one of
            // them comes back with neither.
            val coordinates = (this@SearchConfig as? Dropzone)
                ?.let {
                    if (it.lat == null || it.lon == null) {
                        null
                    } else {
                        it.lat to it.lon
                    }
                }
            if (coordinates != null) {
                putDouble("lat", coordinates.first)
                putDouble("lon", coordinates.second)
            }
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle): SearchConfig =
            when (bundle.getString("type") ?: error("Where is type?!")) {
                Aircraft::class.java.name -> Aircraft
                Wingsuit::class.java.name -> Wingsuit
                Canopy::class.java.name -> Canopy
                Country::class.java.name -> Country
                else -> Dropzone(
                    lat = if (bundle.containsKey("lat") && bundle.containsKey("lon")) {
                        bundle.getDouble("lat")
                    } else {
                        null
                    },
                    lon = if (bundle.containsKey("lat") && bundle.containsKey("lon")) {
                        bundle.getDouble("lon")
                    } else {
                        null
                    }
                )
            }
    }
}
