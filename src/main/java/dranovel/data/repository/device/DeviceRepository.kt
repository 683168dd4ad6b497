/*
 * Reports device facts: model, brand and an OS string come from the platform build info, while
 * magnetometer and altimeter presence is read from the measurement session.
 */
package dranovel.data.repository.device

import android.app.Application
import android.os.Build
import app.tracker.MeasurementSession

class DeviceRepository (
    private val application: Application,
    private val measurementSession: MeasurementSession,
){
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getOs(): String {
        // For SDK level 33 this yields android_33.
        return "android_${Build.VERSION.SDK_INT}"
    }

    fun getDeviceManufacturer(): String {
        return Build.BRAND
    }

    fun hasMagnetometer():Boolean{
        return measurementSession.hasMagnetometer
    }

    fun hasAltimeter():Boolean{
        return measurementSession.hasAltimeter
    }
}
