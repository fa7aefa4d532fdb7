/*
 * Holds the More tab's option tabs and two badge counts for a data-bound layout. The layout asks
 * for every tab and item by index through getTab and getItem, so an index out of range gives null,
 * 0 or GONE rather than an exception. Loads run in viewModelScope. fetchVideoModel sets
 * momentsCount and then calls fetchNotifications, whose result lands in notificationsLiveData.
 * notificationCount changes only when updateNotifications is handed that result. Clicks go through
 * select, which stores the indices before posting the action.
 */
package com.symelix.android.mvvm.morepage.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.morepage.MorePageRepository
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel
import com.symelix.android.mvvm.notification.model.NotificationModel
import kotlinx.coroutines.launch

/**
 * The More tab: its tabs of options, the notification and moments counts shown beside them, and
 * the clicks. A click stores the tab and item it came from and posts an action to loadingState:
 * 4 my account, 5 sign in, 6 register, 7 dialog item, 8 contact item, 9 list item.
 */
class MorePageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These are the view's action codes. setValue notifies observers even when the same code is
     * posted twice, so two clicks give two events.
     */
    val loadingState = MutableLiveData<Int>()
    val loadingState3 = ObservableField(false)
    val tabOptions = MutableLiveData<List<TabMoreOptionsModel>>()
    val notificationsLiveData = MutableLiveData<NotificationModel>()
    /**
     * Gets the exception's message when fetchNotifications fails, and that message may itself be
     * null.
     */
    val errorMessage = MutableLiveData<String?>()

    /**
     * Written only by select, where a null index from the click is stored as 0.
     */
    var selectedTabIndex = 0
        private set
    var selectedItemIndex = 0
        private set

    /**
     * Read by getPrimaryText and the notifications badge; it stays 0 until updateNotifications
     * runs.
     */
    private var notificationCount = 0
    private var momentsCount = 0

    fun isMomentsVisible(): Boolean = MorePageRepository.INSTANCE.isLoggedIn() == true

    fun resetMomentsState() {
        momentsCount = 0
    }

    // Moments are counted first; the notifications that follow start the options load.
    fun fetchVideoModel() {
        viewModelScope.launch {
            try {
                val response = MorePageRepository.INSTANCE.fetchMoments()
                // A null anywhere in the response chain counts as 0 moments, as does any exception
                // below.
                momentsCount = response.body()?.data?.symeLixMoments?.videoCount ?: 0
            } catch (e: Exception) {
                momentsCount = 0
            }
            // Runs after the moments request ends, whether or not it succeeded.
            fetchNotifications()
        }
    }

    fun fetchNotifications() {
        viewModelScope.launch {
            try {
                // The badge count is not touched here; updateNotifications takes this value later.
                notificationsLiveData.value = MorePageRepository.INSTANCE.fetchNotifications()
            } catch (e: Exception) {
                errorMessage.value = e.message
            }
        }
    }

    fun updateNotifications(notificationModel: NotificationModel?) {
        // Three notifications give 3, shown as "3" with the badge visible; a null model or list
        // gives 0 and hides the badge.
        notificationCount = notificationModel?.notifications?.size ?: 0
    }

    // A failed load gives an empty page rather than another retry.
    fun loadMoreOptions(locale: String?) {
        viewModelScope.launch {
            tabOptions.value = try {
                MorePageRepository.INSTANCE.fetchTabOptions(locale.orEmpty())
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    fun removeMomentsItem() {
        // Signed-in users keep the item. For everyone else, every MOMENTS item is removed in place
        // from each tab, without setting tabOptions again.
        if (isMomentsVisible()) return
        tabOptions.value?.forEach { tab -> tab.items?.removeAll { it?.actionPage == MOMENTS } }
    }

    fun addWhatsappOption(tabIndex: Int) {
        val items = getTab(tabIndex)?.items ?: return
        // Checks first, so a second call adds no duplicate; a missing tab or null item list has
        // already returned at the line above.
        if (items.none { it?.actionPage == WHATSAPP }) {
            items.add(TabMoreOptionItem(title = "WhatsApp", actionPage = WHATSAPP))
        }
    }

    fun getTabCount(): Int = tabOptions.value?.size ?: 0

    // The tab's type names the row that shows it (account_header, header).
    fun getTabTitle(index: Int): String? = getTab(index)?.type

    // single, grid or contact
    fun getTabId(index: Int): String? = getTab(index)?.contentType

    fun getTabSubtitle(index: Int): String? = getTab(index)?.title

    /**
     * Builds a new list without nulls on each call, so positions skip null entries: for raw items
     * [A, null, B], index 1 is B.
     */
    fun getTabItems(tabIndex: Int): List<TabMoreOptionItem>? = getTab(tabIndex)?.items?.filterNotNull()

    fun getItemCount(tabIndex: Int): Int = getTabItems(tabIndex)?.size ?: 0

    // Guests see the guest title where the item has one.
    fun getItemLabel(tabIndex: Int, itemIndex: Int): String? {
        val item = getItem(tabIndex, itemIndex)
        // A guest sees the item's guest title when it is not blank; a blank guest title falls back
        // to title, as it always does for a signed-in user.
        return if (isGuest() && !item?.guest_user_title.isNullOrBlank()) item?.guest_user_title else item?.title
    }

    fun getItemTitle(tabIndex: Int, itemIndex: Int): String? = getItem(tabIndex, itemIndex)?.title

    fun getItemText(tabIndex: Int, itemIndex: Int): String? = getItemLabel(tabIndex, itemIndex)

    fun getImageUrl(tabIndex: Int, itemIndex: Int): String? = getItem(tabIndex, itemIndex)?.img

    fun getPrimaryText(): String = notificationCount.toString()

    fun getSecondaryText(): String = momentsCount.toString()

    /**
     * Uses GONE rather than INVISIBLE, so a hidden badge takes no room; a zero count hides it even
     * on the notifications item.
     */
    fun getNotificationVisibility(tabIndex: Int, itemIndex: Int): Int =
        visibleIf(getItem(tabIndex, itemIndex)?.actionPage == NOTIFICATIONS && notificationCount > 0)

    fun getMomentsVisibilityByCount(tabIndex: Int, itemIndex: Int): Int =
        visibleIf(getItem(tabIndex, itemIndex)?.actionPage == MOMENTS && momentsCount > 0)

    // The arrow gives way to the moments count.
    fun getMomentsItemVisibility(tabIndex: Int, itemIndex: Int): Int =
        visibleIf(getMomentsVisibilityByCount(tabIndex, itemIndex) != View.VISIBLE)

    /**
     * Every item except moments shows; the moments item shows only while signed in.
     */
    fun getMomentsVisibility(tabIndex: Int, itemIndex: Int): Int =
        visibleIf(getItem(tabIndex, itemIndex)?.actionPage != MOMENTS || isMomentsVisible())

    fun isFirstTextVisible(): Boolean = !isGuest()

    fun dispatchEventFour() {
        loadingState.value = 4
    }

    fun dispatchEventFive() {
        loadingState.value = 5
    }

    fun dispatchEventSix() {
        loadingState.value = 6
    }

    fun selectSecondSection(tabIndex: Int?, itemIndex: Int?) = select(tabIndex, itemIndex, 7)

    fun selectFirstSection(tabIndex: Int?, itemIndex: Int?) = select(tabIndex, itemIndex, 8)

    fun onItemClick(tabIndex: Int?, itemIndex: Int?) = select(tabIndex, itemIndex, 9)

    // Moments need a signed-in user
    fun onLoginRequested() {
        if (isGuest()) loadingState.value = 5
    }

    private fun select(tabIndex: Int?, itemIndex: Int?, action: Int) {
        selectedTabIndex = tabIndex ?: 0
        selectedItemIndex = itemIndex ?: 0
        // Posted last, so the indices above are already set when observers run.
        loadingState.value = action
    }

    /**
     * getOrNull turns a negative or too-large index, or a list not yet loaded, into null.
     */
    private fun getTab(index: Int): TabMoreOptionsModel? = tabOptions.value?.getOrNull(index)

    private fun getItem(tabIndex: Int, itemIndex: Int): TabMoreOptionItem? = getTabItems(tabIndex)?.getOrNull(itemIndex)

    private fun isGuest() = AppUtils.isLoginStatusZero()

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    companion object {
        private const val MOMENTS = "symelix_moments"
        private const val NOTIFICATIONS = "notifications"
        private const val WHATSAPP = "whatsapp"
    }
}
