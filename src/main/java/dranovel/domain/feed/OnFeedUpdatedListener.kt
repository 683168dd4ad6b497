/*
 * Callback that carries no data; the receiver calls getState to refresh.
 */
package dranovel.domain.feed

interface OnFeedUpdatedListener {
    fun onFeedUpdated()
}
