/*
 * Carries the landing page content: an ordered list of typed items, a reward entry and a title
 * image. The view holders index items by adapter position and read reward for the call-to-action.
 */
package com.symelix.android.mvvm.rewardzLanding.model

data class RewardzLandingModel(
        val items: ArrayList<ItemsArrayModel>,
        val reward: Reward,
        val titleImage: TitleImage) {

    data class Reward(
            val title: String,
            val is_visible: Boolean
    )

    data class ItemsArrayModel(
            var type: String,
            var url: String,
            var width: Int,
            var height: Int,
            var text: String,
            var sub_items: ArrayList<SubItemsArray>
    ) {

        data class SubItemsArray(
                val text: String
        )
    }

    data class TitleImage(
            val type: String,
            val url: String
    )

}
