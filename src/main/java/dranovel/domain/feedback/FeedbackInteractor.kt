/*
 * Builds an https feedback URL for the repository's user, or returns null when no user is
 * returned.
 */
package dranovel.domain.feedback

import android.net.Uri
import dranovel.data.repository.user.UserRepository

class FeedbackInteractor(
    private val userRepository: UserRepository
) {

    suspend fun getFeedbackUrl(jumpId: String?): String? {
        val user = userRepository.getOrCreateUser()
        if(user != null)
        {
            val uri = Uri.Builder()
                .scheme("https")
                .authority("app.example")
                .appendPath("feedback")
                .appendPath(user.id)

            // A null jumpId leaves the URL ending at the user id segment; otherwise it becomes one
            // more path segment.
            if(jumpId != null)
            {
                uri.appendPath(jumpId)
            }
            return uri.build().toString()
        }
        else
        {
            return null
        }
    }
}
