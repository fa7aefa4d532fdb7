/*
 * Holds named int constants for layout resources, one per name, with no methods and no instance
 * state. Each field is static final and set to a constant literal, so Java copies its value into
 * every class that reads it when that class is compiled. A changed value here reaches those
 * callers only after they are recompiled. The values rise strictly in declaration order, with gaps
 * between groups, and no two are equal. Nothing in the class checks that; it holds only because
 * each literal differs.
 */
package com.nordalia.targetact.client;

public final class LayoutResources {
    /**
     * The abc_ entries run consecutively from 2131623936 to 2131623963, which is 28 values, rising
     * by one per line.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The three banner entries are consecutive, from 2131623999 to 2131624001. Each entry after
     * them is higher than the one before but not always adjacent to it, so a neighbour's value
     * plus one may already be taken further down.
     */
    public static final int banner_strip_notification = 2131623999;
    public static final int banner_strip_notification_collapsed_mode = 2131624000;
    public static final int bannernotification = 2131624001;
    public static final int carouselnotification = 2131624020;
    public static final int carouselnotificationv2 = 2131624021;
    public static final int custom_dialog = 2131624071;
    public static final int custom_normal_notification = 2131624073;
    public static final int custom_normal_notification_collapsed = 2131624074;
    public static final int customnotification = 2131624091;
    public static final int dialog_visitor_info = 2131624131;
    public static final int nordalia_activity_notification = 2131624380;
    public static final int nordalia_webview_activity_notification = 2131624381;
    public static final int gifnotification = 2131624385;
    /**
     * notification_action and notification_action_tombstone are two apart (2131624875 and
     * 2131624877). The two media action entries that follow are adjacent (2131624886 and
     * 2131624887).
     */
    public static final int notification_action = 2131624875;
    public static final int notification_action_tombstone = 2131624877;
    public static final int notification_media_action = 2131624886;
    public static final int notification_media_cancel_action = 2131624887;
    /**
     * The notification_template_ entries from big_media to part_time are consecutive: eleven
     * values from 2131624891 through 2131624901.
     */
    public static final int notification_template_big_media = 2131624891;
    public static final int notification_template_big_media_custom = 2131624892;
    public static final int notification_template_big_media_narrow = 2131624893;
    public static final int notification_template_big_media_narrow_custom = 2131624894;
    public static final int notification_template_custom_big = 2131624895;
    public static final int notification_template_icon_group = 2131624896;
    public static final int notification_template_lines_media = 2131624897;
    public static final int notification_template_media = 2131624898;
    public static final int notification_template_media_custom = 2131624899;
    public static final int notification_template_part_chronometer = 2131624900;
    public static final int notification_template_part_time = 2131624901;
    /**
     * The three select_dialog_ entries are consecutive, 2131624978 to 2131624980.
     */
    public static final int select_dialog_item_material = 2131624978;
    public static final int select_dialog_multichoice_material = 2131624979;
    public static final int select_dialog_singlechoice_material = 2131624980;
    /**
     * The last two constants are the highest in the class, 2131625020 and 2131625037, and keep the
     * ascending order.
     */
    public static final int slidernotification = 2131625020;
    public static final int support_simple_spinner_dropdown_item = 2131625037;
}
