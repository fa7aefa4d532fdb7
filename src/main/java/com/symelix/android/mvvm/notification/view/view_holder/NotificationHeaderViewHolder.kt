package com.symelix.android.mvvm.notification.view.view_holder

import android.content.Context
import android.view.View
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.NotificationHeaderBinding
import com.symelix.android.mvvm.notification.model.NotificationModel
import com.symelix.android.mvvm.util.helpers.UserPreferences

class NotificationHeaderViewHolder(
    itemView: View
) : NotificationBaseViewHolder<NotificationModel>(itemView) {
    private val binding: NotificationHeaderBinding


    init {
        binding = NotificationHeaderBinding.inflate(itemView)
    }

    fun bind(value: NotificationModel, position: Int) {

        // A blank headerText leaves the text view unchanged.
        if (AppUtils.isNotBlank(value.headerText)) {
            var headerText  = value.headerText!!

            val sharedPreferences = itemView.context.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)
            val firstName = UserPreferences.getInstance(itemView.context)?.firstName
            // "<name>" becomes a leading space plus the first name. It is dropped when there is no
            // name or the name contains "Examplebrand" in any case.
            headerText = if (AppUtils.isNotBlank(firstName)){
                if (!firstName!!.contains("Examplebrand", true)) {
                    headerText.replace("<name>", " $firstName")
                } else {
                    headerText.replace("<name>", "")
                }
            }else{
                headerText.replace("<name>", "")
            }
            // The stored count is substituted into "<count>".
            headerText = if (sharedPreferences.getInt("showNotificationCount",0) > 0) {
                val countText = headerText.replace(
                    "<count>",
                    "${sharedPreferences.getInt("showNotificationCount",0)}"
                )
                // the unread count is shown once, then reset
                val editor = sharedPreferences.edit()
                // After the reset, the next bind finds 0 and shows "no" instead.
                editor.putInt("showNotificationCount", 0)
                // apply writes in the background, but the in-memory value is 0 at once.
                editor.apply()
                countText

            } else {
                headerText.replace("<count>", "no")
            }
            // Only for a non-null empty list, "new " and "(s)" are stripped from the text.
            headerText = if (value.notifications != null && value.notifications?.size == 0) {
                headerText.replace("new ", "").replace("(s)", "")
            } else {
                headerText
            }
            binding.headerText.text = headerText
        }
    }
}
