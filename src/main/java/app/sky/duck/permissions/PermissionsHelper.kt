/*
 * Runs the location permission flow for one fragment: it requests fine and coarse location
 * together, classifies the answer and can show a dialog leading to the app's settings page. The
 * fragment must forward onRequestPermissionsResult here. Granted means both were allowed, and
 * DisplayDialog means the caller should call showDialog. Null covers other request codes,
 * interrupted requests and denials where a rationale can still be shown.
 */
package app.sky.duck.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.sky.duck.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionsHelper (
    private val fragment: Fragment
) {

    /**
     * URI scheme for the settings link, giving package:<packageName>.
     */
    private val packageConst = "package"

    /**
     * onRequestPermissionsResult matches on this code; any other request code yields null.
     */
    private val locationPermissionsRequestCode = 1744

    /**
     * If either permission is denied, the whole request is not granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    fun requestLocationPermissions() {
        fragment.requestPermissions(locationPermissions, locationPermissionsRequestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<out String>,
                                   grantResults: IntArray) = when (requestCode) {
        locationPermissionsRequestCode -> checkPermissions(permissions, grantResults)
        else -> null
    }

    /**
     * Granted only when there are results and none is a denial; an empty grantResults (an
     * interrupted request) gives null.
     */
    private fun checkPermissions(permissions: Array<out String>,
                                 grantResults: IntArray): PermissionsResult? {
        var granted = grantResults.isNotEmpty()
        var displayDialog = false
        grantResults.forEachIndexed { index, result ->
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false
                // A denial with no rationale to show means the system will not prompt again. For
                // example, fine denied with rationale true and coarse denied with rationale false
                // gives DisplayDialog.
                val showRationale = fragment.shouldShowRequestPermissionRationale(permissions[index])
                displayDialog = displayDialog || !showRationale
            }
        }
        // Granted is checked before DisplayDialog. Denials whose rationales are all shown give
        // null.
        return when {
            granted -> PermissionsResult.Granted
            displayDialog -> PermissionsResult.DisplayDialog
            else -> null
        }
    }

    fun showDialog() {
        val activity = fragment.requireActivity()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.location_denied_alert_title)
            .setMessage(R.string.location_denied_alert_message)
            .setPositiveButton(R.string.location_denied_open_settings) { _, _ -> goToSettings() }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun goToSettings() {
        val packageName = fragment.requireContext().packageName
        // Opens this app's details page in system settings, where the user can allow the
        // permission by hand.
        val uri = Uri.fromParts(packageConst, packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        fragment.startActivity(intent)
    }
}
