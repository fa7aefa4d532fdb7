/*
 * Sealed result of a moments load: either a success with a possibly null response, or a failure
 * whose message defaults to null.
 */
package unnamed

import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel

sealed class VideoListModel {
    data class VideoListModelSuccess(
        val response: SymelixMomentsModel?,
    ) : VideoListModel()
    data class VideoListModelFailure(
        val message: String? = null,
    ) : VideoListModel()
}
