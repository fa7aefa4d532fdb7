/*
 * Holds named int constants for string resources, one per name, with no methods and no instance
 * state. Being static final with literal values, they are copied into reading classes at compile
 * time, so editing a value here only affects callers once they are rebuilt. Values rise strictly
 * in declaration order, and no two are equal. Some runs are consecutive, and larger gaps lie
 * between them.
 */
package com.nordalia.targetact.client;

public final class StringResources {
    /**
     * The abc_ entries run consecutively from 2131951641 to 2131951667, which is 27 values, one
     * higher per line.
     */
    public static final int abc_action_bar_home_description = 2131951641;
    public static final int abc_action_bar_up_description = 2131951642;
    public static final int abc_action_menu_overflow_description = 2131951643;
    public static final int abc_action_mode_done = 2131951644;
    public static final int abc_activity_chooser_view_see_all = 2131951645;
    public static final int abc_activitychooserview_choose_application = 2131951646;
    public static final int abc_capital_off = 2131951647;
    public static final int abc_capital_on = 2131951648;
    public static final int abc_menu_alt_shortcut_label = 2131951649;
    public static final int abc_menu_ctrl_shortcut_label = 2131951650;
    public static final int abc_menu_delete_shortcut_label = 2131951651;
    public static final int abc_menu_enter_shortcut_label = 2131951652;
    public static final int abc_menu_function_shortcut_label = 2131951653;
    public static final int abc_menu_meta_shortcut_label = 2131951654;
    public static final int abc_menu_shift_shortcut_label = 2131951655;
    public static final int abc_menu_space_shortcut_label = 2131951656;
    public static final int abc_menu_sym_shortcut_label = 2131951657;
    public static final int abc_prepend_shortcut_label = 2131951658;
    public static final int abc_search_hint = 2131951659;
    public static final int abc_searchview_description_clear = 2131951660;
    public static final int abc_searchview_description_query = 2131951661;
    public static final int abc_searchview_description_search = 2131951662;
    public static final int abc_searchview_description_submit = 2131951663;
    public static final int abc_searchview_description_voice = 2131951664;
    public static final int abc_shareactionprovider_share_with = 2131951665;
    public static final int abc_shareactionprovider_share_with_application = 2131951666;
    public static final int abc_toolbar_collapse_description = 2131951667;
    /**
     * androidx_startup and app_name are four apart (2131951697 and 2131951701). They are not part
     * of either neighbouring run.
     */
    public static final int androidx_startup = 2131951697;
    public static final int app_name = 2131951701;
    /**
     * The common_ entries form a second consecutive run of 18 values, from 2131951821 to
     * 2131951838.
     */
    public static final int common_google_play_services_enable_button = 2131951821;
    public static final int common_google_play_services_enable_text = 2131951822;
    public static final int common_google_play_services_enable_title = 2131951823;
    public static final int common_google_play_services_install_button = 2131951824;
    public static final int common_google_play_services_install_text = 2131951825;
    public static final int common_google_play_services_install_title = 2131951826;
    public static final int common_google_play_services_notification_channel_name = 2131951827;
    public static final int common_google_play_services_notification_ticker = 2131951828;
    public static final int common_google_play_services_unknown_issue = 2131951829;
    public static final int common_google_play_services_unsupported_text = 2131951830;
    public static final int common_google_play_services_update_button = 2131951831;
    public static final int common_google_play_services_update_text = 2131951832;
    public static final int common_google_play_services_update_title = 2131951833;
    public static final int common_google_play_services_updating_text = 2131951834;
    public static final int common_google_play_services_wear_update_text = 2131951835;
    public static final int common_open_on_phone = 2131951836;
    public static final int common_signin_button_text = 2131951837;
    public static final int common_signin_button_text_long = 2131951838;
    /**
     * The last four constants are widely spaced, from 2131952032 up to 2131952704, and still
     * ascending.
     */
    public static final int fcm_fallback_notification_channel_label = 2131952032;
    public static final int sdk_version = 2131952624;
    public static final int search_menu_title = 2131952628;
    public static final int status_bar_notification_info_overflow = 2131952704;
}
