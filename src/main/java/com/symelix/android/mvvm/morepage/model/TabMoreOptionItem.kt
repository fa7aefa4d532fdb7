/*
 * Flattens a more-page option entry, made of six strings and two optional lists of policy tabs and
 * page contents, into a Parcel and rebuilds it. writeToParcel and the nested Creator must agree on
 * field order: the six strings come first, then each list as a presence flag, a count and its
 * elements. The companion CREATOR field is what the Android framework looks up to unparcel this
 * class. TabMoreOptionsModel also calls it directly to read items embedded in its own parcel.
 */
package com.symelix.android.mvvm.morepage.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.NewHomePageModel.PolicyDialogTab
import com.symelix.android.models.NewHomePageModel.PolicyPageContent

data class TabMoreOptionItem(
    val img: String? = null,
    val title: String? = null,
    val guest_user_title: String? = null,
    val actionPage: String? = null,
    val actionUrl: String? = null,
    val dialogTitle: String? = null,
    val dialogTabs: ArrayList<PolicyDialogTab>? = null,
    val pageContents: ArrayList<PolicyPageContent>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go out in constructor order, and createFromParcel reads them back in exactly
        // this order, so reordering one side alone shifts every later field.
        out.writeString(img)
        out.writeString(title)
        out.writeString(guest_user_title)
        out.writeString(actionPage)
        out.writeString(actionUrl)
        out.writeString(dialogTitle)
        // Each list is preceded by 0 (null) or 1 (present) and its size
        if (dialogTabs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dialogTabs.size)
            for (tab in dialogTabs) {
                // writeParcelable stores each tab's class name before its content, so the reader
                // needs only a class loader, not a known type.
                out.writeParcelable(tab, flags)
            }
        }
        if (pageContents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageContents.size)
            for (item in pageContents) {
                out.writeParcelable(item, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TabMoreOptionItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TabMoreOptionItem {
            val imgValue = parcel.readString()
            val titleValue = parcel.readString()
            val guestUserTitleValue = parcel.readString()
            val actionPageValue = parcel.readString()
            val actionUrlValue = parcel.readString()
            val dialogTitleValue = parcel.readString()
            // A flag of 0 marks a null list; any other value is followed by the count, for example
            // 1, 2 and then two tabs.
            val tabsListIsNull = parcel.readInt()
            val dialogTabs = if (tabsListIsNull == 0) {
                null
            } else {
                val tabsListSize = parcel.readInt()
                // The list is built with nullable elements because readParcelable can return null,
                // and it is cast to the declared type after the loop.
                val tabsList = ArrayList<PolicyDialogTab?>(tabsListSize)
                for (i in 0 until tabsListSize) {
                    // This class's loader resolves the tab class named in the parcel.
                    val tabEntry = parcel.readParcelable<PolicyDialogTab>(TabMoreOptionItem::class.java.classLoader)
                    tabsList.add(tabEntry)
                }
                tabsList as ArrayList<PolicyDialogTab>
            }
            val contentListIsNull = parcel.readInt()
            val pageContents = if (contentListIsNull == 0) {
                null
            } else {
                val contentListSize = parcel.readInt()
                val contentList = ArrayList<PolicyPageContent?>(contentListSize)
                for (i in 0 until contentListSize) {
                    val contentEntry = parcel.readParcelable<PolicyPageContent>(TabMoreOptionItem::class.java.classLoader)
                    contentList.add(contentEntry)
                }
                contentList as ArrayList<PolicyPageContent>
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return TabMoreOptionItem(imgValue,
                titleValue,
                guestUserTitleValue,
                actionPageValue,
                actionUrlValue,
                dialogTitleValue,
                dialogTabs,
                pageContents)
        }

        override fun newArray(size: Int): Array<TabMoreOptionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabMoreOptionItem> = Creator()
    }
}
