/*
 * Exposes the repository's notification LiveData and adjusts an already loaded NotificationModel
 * using the global AppConstants.personalisationModels entries. updateNotifications parses each
 * entry's caData as JSON into a map and acts only on entries whose page mentions notification.
 * Entries whose type contains remove and that give notification_type and banner_image delete the
 * first matching notification. Changes happen in place on the passed model's list, so the method
 * returns nothing. Two helpers turn id lists into comma-separated strings.
 */
package com.symelix.android.mvvm.notification.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.symelix.android.Utils.AppConstants
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.notification.model.NotificationModel
import com.symelix.android.mvvm.util.network.Resource
import com.google.gson.Gson

class NotificationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Delegates to the repository from BaseViewModel; the Resource wrapper carries the load state
     * along with the model.
     */
    fun getNotificationsLiveData(): LiveData<Resource<NotificationModel>> {
        return appRepository.getNotifications()
    }

    // Listing filter ids as the listing page takes them: [1, 2, 3] gives "1,2,3", null stays null.
    fun buildFilters(filters: List<Int>?): String? = filters?.joinToString(",")

    companion object {
    }


    /**
     * A null model, a null list or an empty list leaves everything unchanged. Entries run in list
     * order, so each remove entry acts on the list as earlier entries left it.
     */
    fun updateNotifications(notificationModel: NotificationModel?) {
        if (AppConstants.personalisationModels != null && AppConstants.personalisationModels.size > 0) {
            val gson = Gson()
            for (pos in 0 until AppConstants.personalisationModels.size) {
                // Null entries and entries without caData are skipped.
                if(AppConstants.personalisationModels[pos]!=null && AppConstants.personalisationModels[pos].caData != null){
                // Gson reads a JSON object into the map; malformed caData makes Gson throw a
                // JsonSyntaxException, which ends the whole loop.
                val map: HashMap<String, Any>? =
                    gson.fromJson(AppConstants.personalisationModels[pos].caData.toString(), HashMap::class.java) as HashMap<String, Any>?
                    if(map!=null)
                        // Case-insensitive substring match, so a page value such as
                        // "Notification_Screen" also counts.
                        if (map.containsKey("page") && map.get("page") != null && (map.get("page").toString().contains("notification", true))) {
                            // If an add entry lacks any of the eight keys below, it does not reach
                            // the continue and goes on to the remove check instead.
                            if (map.containsKey("type") && map.get("type") != null && (map.get("type").toString().contains("add", true))) {
                                if (map.containsKey("notification_type") && map.get("notification_type") != null
                                    && map.containsKey("notification_header") && map.get("notification_header") != null
                                    && map.containsKey("notification_subject") && map.get("notification_subject") != null
                                    && map.containsKey("target_type") && map.get("target_type") != null
                                    && map.containsKey("banner_image") && map.get("banner_image") != null
                                    && map.containsKey("img_width") && map.get("img_width") != null
                                    && map.containsKey("img_height") && map.get("img_height") != null
                                    && map.containsKey("position") && map.get("position") != null) {

                                    // An exact, case-sensitive comparison, unlike the contains
                                    // checks used elsewhere.
                                    if (map.get("target_type") == "landing" && map.containsKey("landing_page_type") && map.get("landing_page_type") != null) {
                                        // Gson reads untyped JSON numbers as Double, so a position
                                        // of 2 arrives as 2.0; a quoted value would fail this cast
                                        // with a ClassCastException.
                                        val position = (map.get("position") as Double).toDouble()
                                        if (position != null && notificationModel?.notifications != null && notificationModel.notifications!!.size > 0) {
                                            for (pos in 0 until notificationModel.notifications!!.size) {


                                            }
                                        }
                                    } else if (map["target_type"] == "listing" && map.containsKey("listing_params") && map.get(
                                            "listing_params"
                                        ) != null &&
                                        map.containsKey("listing_title") && map.get("listing_title") != null
                                    ) {
                                        val position = (map.get("position") as Double).toDouble()

                                        if (position != null && notificationModel?.notifications != null && notificationModel.notifications!!.size > 0) {
                                            var listingParams: HashMap<String, Any> = HashMap()
                                            listingParams = gson.fromJson(
                                                map.get("listing_params").toString(),
                                                HashMap::class.java
                                            ) as HashMap<String, Any>
                                            for (pos in 0 until notificationModel.notifications!!.size) {

                                            }
                                        }

                                    }

                                    // a complete "add" entry is not checked for removal
                                    continue
                                }
                            }


                            // A remove entry needs only notification_type and banner_image; the
                            // other keys are not checked.
                            if (map.containsKey("type") && map.get("type") != null && (map.get("type").toString().contains("remove", true))) {
                                if (map.containsKey("notification_type") && map.get("notification_type") != null
                                    && map.containsKey("banner_image") && map.get("banner_image") != null
                                ) {
                                    if (notificationModel?.notifications != null && notificationModel.notifications!!.size > 0) {
                                        for (pos in 0 until notificationModel.notifications!!.size) {
                                            val notification = notificationModel.notifications!![pos]
                                            // Both tests are case-insensitive substrings: type
                                            // "Promo_Banner" matches notification_type "promo",
                                            // and the first banner's image URL must contain
                                            // banner_image.
                                            if (notification!!.banners != null && notification.banners!!.size > 0 && notification.banners!![0] != null && notification.type != null && notification.type!!.contains(map.get(
                                                    "notification_type"
                                                ).toString(), true
                                                ) &&
                                                (notification.banners!![0].bannerImage != null && notification.banners!![0].bannerImage!!.contains(
                                                    map.get("banner_image")
                                                        .toString(), true
                                                ))
                                            ) {
                                                 // The break limits each entry to one removal and
                                                 // stops the loop before it reaches the index range,
                                                 // which was fixed before the list shrank.
                                                 notificationModel.notifications!!.removeAt(pos)
                                                 break
                                            }
                                        }


                                    }

                                }
                            }

                        }
                }

            }
        }

    }


    /**
     * Gives the same output as buildFilters: [4, 7] gives "4,7", an empty list gives "" and null
     * gives null.
     */
    fun toCommaSeparated(list: List<Int>?): String? {
        if (list != null) {
            val sb = StringBuilder()
            if (!list.isEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    sb.append(iterator.next())
                    // The comma goes only between items, so there is never one at the end.
                    if (iterator.hasNext()) {
                        sb.append(",")
                    }
                }
            } else {
                sb.append("")
            }
            return sb.toString()
        } else return null
    }
}
