/*
 * Builds the https link to the 3D jump viewer page, passing the jump id and the chosen speed and
 * elevation units as query parameters.
 */
package dranovel.domain.show3d

import android.net.Uri

class Show3DInteractor {
    suspend fun get3dUrl(jumpId: String, speedUnit: String, elevationUnit: String): String {
        // Uri.Builder encodes each query value, so ids or units containing spaces or symbols stay
        // intact in the link.
        return Uri.Builder().scheme("https").authority("jumpviewer.example")
            .appendPath("3d").appendPath("index.html")
            .appendQueryParameter("id", jumpId)
            .appendQueryParameter("speed", speedUnit)
            .appendQueryParameter("elevation", elevationUnit)
            .build().toString()
    }
}
