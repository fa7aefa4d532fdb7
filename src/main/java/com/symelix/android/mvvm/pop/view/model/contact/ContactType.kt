package com.symelix.android.mvvm.pop.view.model.contact

/**
 * PoP enrolment channels held in PopFormState.contactMethod. The value goes unquoted into the
 * saveSubscription mutation as its channel; analytics labels the online channel "Online" and every
 * other one "Store".
 */
enum class ContactType(val value: String) {
    ONLINE("ONLINE"), STORE("STORE"), TRY_AT_HOME_STORE("TAH_STORE");

    object ContactMethodProvider {
        /** The channel whose contact form carries a chosen store id and store name. */
        @JvmStatic
        val storeChannel: String get() = STORE.value

        @JvmStatic
        fun online(): String = ONLINE.value

        @JvmStatic
        fun store(): String = STORE.value

        @JvmStatic
        fun tryAtHomeStore(): String = TRY_AT_HOME_STORE.value

        @JvmStatic
        fun getDefaultContactMethod(): String = ONLINE.value

        @JvmStatic
        fun getLabel(): String = storeChannel
    }

    companion object {
        @JvmField
        val contactMethodProvider = ONLINE
    }
}
