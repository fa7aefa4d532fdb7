/*
 * Binds one notification to the flat card layout through data binding. The click listener is
 * placed on the binding once when the holder is built, and bind then sets the model, sizes the
 * banner to the screen width and loads its first image. The header row shows only when the
 * notification has header text.
 */
package com.symelix.android.mvvm.notification.view.view_holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.NotificationFlatTypeBinding
import com.symelix.android.mvvm.notification.model.NotificationModel

class NotificationViewHolder(
    itemView: View,
    mNotificationFooterIF: NotificationActions
) :
    NotificationBaseViewHolder<NotificationModel.NotificationTypeModel>(itemView) {
    private val binding: NotificationFlatTypeBinding


    init {
        binding = NotificationFlatTypeBinding.bind(itemView)
        // Set once here rather than in bind because the same listener serves every row this holder
        // is reused for.
        binding.notificationHolder = mNotificationFooterIF as NotificationViewHolder.NotificationActions
    }
    fun bind(value: NotificationModel.NotificationTypeModel, position: Int) {

        binding.notificationType = value
        binding.cardView.visibility = View.VISIBLE
        binding.bodyLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.bodyLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Fresh params on each bind give the header a 10dp top margin; they are applied to
        // headerLayout further down.
        var layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.iconImage.visibility = View.VISIBLE
        layoutParams.setMargins(0, AppUtils.dpToPx(binding.iconImage.context,10f), 0, 0)
        binding.titleText.setPadding(0, AppUtils.dpToPx(binding.iconImage.context,10f), 0, 0)
        // Screen width less 20dp, e.g. 1080px at density 3 gives 1080 - 60 = 1020px.
        val width = AppUtils.getScreenWidth(binding.iconImage.context as Activity?) - AppUtils.dpToPx(
            binding.iconImage.context,
            20f
        )

        // keep the banner's aspect ratio at the available width
        val height = (width * value.banners!![0].bannerHeight) / value.banners!![0].bannerWidth
        // The division is on integers and truncates, e.g. a 600x300 banner at width 1020 gives
        // 1020*300/600 = 510. banners must be non-null and non-empty, or the !! throws.
        binding.iconImage.getLayoutParams().width = width
        binding.iconImage.getLayoutParams().height = height

        AppUtils.loadImage(binding.iconImage,value.banners!![0].bannerImage,true)

        binding.headerLayout.layoutParams = layoutParams

        // GONE rather than INVISIBLE, so a missing header takes no space in the card.
        if (AppUtils.isNotBlank(value.header) && AppUtils.isNotBlank(value.header) && AppUtils.isNotBlank(value.header)) {
            binding.headerLayout.visibility = View.VISIBLE

        } else {
            binding.headerLayout.visibility = View.GONE

        }

    }

    /**
     * Callback for a tapped banner; it receives the notification that was bound.
     */
    interface NotificationActions {
        fun onBannerClick(model: NotificationModel.NotificationTypeModel)
    }


}
