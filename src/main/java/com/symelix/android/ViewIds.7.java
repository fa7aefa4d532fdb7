package com.symelix.android;

/**
 * This class is only used for storing IDs.
 */
public final class ViewIds {
    /**
     * Every field with an initializer here is a compile-time constant. Java copies such values
     * into each class that reads them when that class is compiled, so changing a number here has
     * no effect on those classes until they are compiled again.
     */
    public static final int material_timepicker_mode_button = 2131429895;
    public static final int material_timepicker_ok_button = 2131429896;
    public static final int material_timepicker_view = 2131429897;
    public static final int material_value_index = 2131429898;
    /**
     * "matrix" comes before "maxLines" because its third letter 't' sorts before 'x'. This is
     * ordinary letter order, and it holds through the rest of the list.
     */
    public static final int matrix = 2131429899;
    public static final int maxLines = 2131429900;
    public static final int measurement_rv = 2131429901;
    /**
     * The "mediaItem..." names come before "media_actions" because uppercase 'I' (73) sorts before
     * underscore (95). Uppercase letters, then underscore, then lowercase letters is the order
     * used wherever a name has them at the same position.
     */
    public static final int mediaItemActionsContainer = 2131429902;
    public static final int mediaItemDetails = 2131429903;
    public static final int mediaItemDuration = 2131429904;
    public static final int mediaItemName = 2131429905;
    public static final int mediaItemNumberViewFlipper = 2131429906;
    public static final int mediaItemRow = 2131429907;
    public static final int mediaListHeader = 2131429908;
    public static final int mediaRowSelector = 2131429909;
    public static final int mediaRowSeparator = 2131429910;
    public static final int media_actions = 2131429911;
    public static final int media_controller_compat_view_tag = 2131429912;
    public static final int menu_category_list = 2131429913;
    public static final int menu_item_dual_cart = 2131429914;
    public static final int menu_item_list = 2131429915;
    public static final int menu_type_list = 2131429916;
    public static final int menu_type_root = 2131429917;
    /**
     * "message", "message_id", "message_note", "message_rbtn" and "message_strip" all come before
     * "messenger_send_button". A shorter name sorts before any longer name that starts with it,
     * and "message_" beats "messeng" at 'a' versus 'e'.
     */
    public static final int message = 2131429918;
    public static final int message_id = 2131429919;
    public static final int message_note = 2131429920;
    public static final int message_rbtn = 2131429921;
    public static final int message_strip = 2131429922;
    public static final int messenger_send_button = 2131429923;
    /**
     * "midBarrier" comes before "middle" because 'B' (66) sorts before 'd' (100).
     */
    public static final int midBarrier = 2131429924;
    public static final int middle = 2131429925;
    public static final int middle_initial = 2131429926;
    public static final int min_amt_header = 2131429927;
    public static final int mini = 2131429928;
    public static final int minimize = 2131429929;
    public static final int minimum_text_view = 2131429930;
    public static final int mob_no_edit_text = 2131429931;
    public static final int mobile = 2131429932;
    public static final int mobile_edit_text = 2131429933;
    public static final int mobile_info = 2131429934;
    public static final int mobile_layout;
    public static final int mobile_no = 2131429936;
    public static final int mobile_or_email = 2131429937;
    public static final int mobile_text = 2131429938;
    public static final int mobile_text_layout = 2131429939;
    public static final int mobile_txt_lyt = 2131429940;
    public static final int modal = 2131429941;
    public static final int mode_in = 2131429942;
    public static final int mode_out = 2131429943;
    public static final int moments_icon = 2131429944;
    public static final int moments_sub_title = 2131429945;
    public static final int moments_title = 2131429946;
    public static final int monday = 2131429947;
    public static final int mondayLabel;
    public static final int month_grid = 2131429949;
    public static final int month_navigation_bar = 2131429950;
    public static final int month_navigation_fragment_toggle = 2131429951;
    public static final int month_navigation_next = 2131429952;
    public static final int month_navigation_previous = 2131429953;
    public static final int month_title = 2131429954;
    public static final int monthly_installments_amt = 2131429955;
    public static final int monthly_installments_text = 2131429956;
    public static final int monthly_plan_header = 2131429957;
    /**
     * "months", "months1" and "months_lyt" run in that order. The digit '1' (49) sorts before
     * underscore (95), so months1 is 2131429959 and months_lyt is 2131429960.
     */
    public static final int months = 2131429958;
    public static final int months1 = 2131429959;
    public static final int months_lyt = 2131429960;
    public static final int more_actions_dock = 2131429961;
    public static final int more_options_recycler = 2131429962;
    public static final int more_than_one_payment_rv = 2131429963;
    public static final int motion_base = 2131429964;
    public static final int mrp_tv = 2131429965;
    public static final int mtrl_anchor_parent = 2131429966;
    public static final int mtrl_calendar_day_selector_frame = 2131429967;
    public static final int mtrl_calendar_days_of_week = 2131429968;
    public static final int mtrl_calendar_frame = 2131429969;
    public static final int mtrl_calendar_main_pane = 2131429970;
    public static final int mtrl_calendar_months = 2131429971;
    public static final int mtrl_calendar_selection_frame = 2131429972;
    public static final int mtrl_calendar_text_input_frame = 2131429973;
    public static final int mtrl_calendar_year_selector_frame = 2131429974;
    public static final int mtrl_card_checked_layer_id = 2131429975;
    public static final int mtrl_child_content_container = 2131429976;
    public static final int mtrl_internal_children_alpha_tag = 2131429977;
    public static final int mtrl_motion_snapshot_view = 2131429978;
    public static final int mtrl_picker_fullscreen = 2131429979;
    public static final int mtrl_picker_header = 2131429980;
    public static final int mtrl_picker_header_selection_text = 2131429981;
    public static final int mtrl_picker_header_title_and_selection = 2131429982;
    public static final int mtrl_picker_header_toggle = 2131429983;
    public static final int mtrl_picker_text_input_date = 2131429984;
    public static final int mtrl_picker_text_input_range_end = 2131429985;
    public static final int mtrl_picker_text_input_range_start = 2131429986;
    public static final int mtrl_picker_title_text = 2131429987;
    public static final int mtrl_view_tag_bottom_padding = 2131429988;
    /**
     * "multi_image_rv" comes before the "multiple_..." names because underscore (95) sorts before
     * 'p' (112).
     */
    public static final int multi_image_rv = 2131429989;
    public static final int multiple_emi_details_Lyt = 2131429990;
    public static final int multiple_emi_expandable_lyt = 2131429991;
    public static final int multiple_emi_msg_tv = 2131429992;
    public static final int multiple_emi_not_avail_tv = 2131429993;
    public static final int multiple_emi_parent_lyt = 2131429994;
    public static final int multiple_emi_payment_radio_btn = 2131429995;
    public static final int multiple_emi_payment_radio_btn_lyt = 2131429996;
    public static final int multiple_emi_special_note_tv = 2131429997;
    public static final int multiple_emi_temp_title_tv = 2131429998;
    public static final int multiple_offers_pager = 2131429999;
    /**
     * The value here, 2131430000, is one more than multiple_offers_pager at 2131429999.
     * "multiple_..." sorts ahead of "multiply" because 'e' comes before 'y'.
     */
    public static final int multiply = 2131430000;
    /**
     * "myAccount_..." comes before "my_order_..." because 'A' (65) sorts before underscore (95).
     */
    public static final int myAccount_change_password = 2131430001;
    public static final int myAccount_edit_profile = 2131430002;
    public static final int myAccount_first_name = 2131430003;
    public static final int my_order_list_tabs = 2131430004;
    public static final int my_order_list_view_pager = 2131430005;
    public static final int my_order_view_pager_fragment_lyt = 2131430006;
    public static final int my_orders_product_image = 2131430007;
    public static final int my_orders_product_in_list_quantity = 2131430008;
    public static final int my_orders_product_in_list_size = 2131430009;
    public static final int my_orders_product_in_list_size_layout = 2131430010;
    public static final int my_orders_product_name = 2131430011;
    public static final int my_orders_product_stockNo = 2131430012;
    public static final int my_orders_shimmer_layout = 2131430013;
    public static final int my_orders_status = 2131430014;
    public static final int my_orders_status_layout = 2131430015;
    public static final int my_orders_view_detail = 2131430016;
    public static final int name = 2131430017;
    public static final int name_edit_text = 2131430018;
    public static final int name_layout = 2131430019;
    public static final int name_text_layout = 2131430020;
    public static final int nav_controller_view_tag = 2131430021;
    public static final int nav_host_fragment_container = 2131430022;
    public static final int navigation_bar_item_active_indicator_view = 2131430023;
    public static final int navigation_bar_item_icon_container = 2131430024;
    public static final int navigation_bar_item_icon_view = 2131430025;
    public static final int navigation_bar_item_labels_group = 2131430026;
    public static final int navigation_bar_item_large_label_view = 2131430027;
    public static final int navigation_bar_item_small_label_view = 2131430028;
    public static final int navigation_header_container = 2131430029;
    public static final int navigator_container = 2131430030;
    /**
     * negativeButton and negative_button are two separate fields with separate values, 2131430031
     * and 2131430032. Referring to one when the other is meant still compiles.
     */
    public static final int negativeButton = 2131430031;
    public static final int negative_button = 2131430032;
    public static final int negative_tags_scroll = 2131430033;
    /**
     * The capital 'V' in "nested_scroll_View" is part of the field name. Java names are
     * case-sensitive, so nested_scroll_view would be a different identifier.
     */
    public static final int nested_scroll_View = 2131430034;
    public static final int network_prompt_image = 2131430035;
    public static final int never = 2131430036;
    public static final int neverCompleteToEnd = 2131430037;
    public static final int neverCompleteToStart = 2131430038;
    public static final int never_display = 2131430039;
    public static final int new_account = 2131430040;
    public static final int new_category_title_main_layout = 2131430041;
    public static final int new_category_widget_main_image_view = 2131430042;
    public static final int new_category_widget_main_title = 2131430043;
    public static final int new_category_widget_sub_titles = 2131430044;
    public static final int new_category_widget_sub_titles_layout = 2131430045;
    public static final int new_category_widget_titles_recycler_view = 2131430046;
    public static final int new_first_page_sign_in_button = 2131430047;
    public static final int new_first_page_sign_up_button = 2131430048;
    public static final int new_home_page_category_widget_main_recycler_view = 2131430049;
    public static final int new_home_page_fragment_main_layout = 2131430050;
    public static final int new_home_page_item_imageview = 2131430051;
    public static final int new_home_page_item_price = 2131430052;
    public static final int new_home_page_item_title = 2131430053;
    public static final int new_home_page_recycler_view = 2131430054;

    /**
     * Long names are only identifiers and do not affect the values. This entry still follows the
     * one-apart rule: 2131430054 above it, then 2131430055 here.
     */
    public static final int new_home_page_widget_collections_banner = 2131430055;

    /**
     * "ShopNow" sorts before "product_description" and "product_title" below it because 'S' (83)
     * comes before 'p' (112).
     */
    public static final int new_home_page_widget_collections_list_item_details_ShopNow_text = 2131430056;

    public static final int new_home_page_widget_collections_list_item_details_product_description_text = 2131430057;

    public static final int new_home_page_widget_collections_list_item_details_product_title_text = 2131430058;

    public static final int new_home_page_widget_collections_list_item_image = 2131430059;

    public static final int new_home_page_widget_collections_list_items_layout = 2131430060;

    public static final int new_home_page_widget_collections_subcategories_text = 2131430061;

    public static final int new_home_page_widget_collections_viewall_text = 2131430062;

    public static final int new_home_page_widget_customer_feedback_viewpager_customer_comment = 2131430063;

    public static final int new_home_page_widget_customer_feedback_viewpager_customer_image = 2131430064;

    public static final int new_home_page_widget_customer_feedback_viewpager_customer_name = 2131430065;

    public static final int new_home_page_widget_occasions_banner_image = 2131430066;

    public static final int new_home_page_widget_tah_type_banner = 2131430067;

    public static final int new_home_page_widget_top_sticky_banner_image = 2131430068;

    public static final int new_home_page_widget_trendz_banner = 2131430069;

    public static final int new_home_page_widget_trendz_recyclerview = 2131430070;

    public static final int new_home_page_widget_trendz_subcategories_text = 2131430071;

    public static final int new_home_page_widget_trendz_viewall_text = 2131430072;
    public static final int new_linear_progress = 2131430073;
    public static final int new_loader_text = 2131430074;
    public static final int new_moments_count = 2131430075;

    /**
     * new_overlay1 and new_overlay2 differ only in the final digit and get consecutive values,
     * 2131430076 and 2131430077.
     */
    public static final int new_overlay1 = 2131430076;
    public static final int new_overlay2 = 2131430077;
    public static final int new_parent = 2131430078;
    public static final int new_progress_lyt = 2131430079;
    public static final int new_pwd_edit_Text = 2131430080;
    public static final int new_pwd_layout = 2131430081;
    public static final int new_store_address = 2131430082;
    public static final int new_store_city = 2131430083;
    public static final int new_store_distance = 2131430084;
    public static final int new_store_img = 2131430085;
    public static final int new_store_name = 2131430086;
    public static final int new_store_page_phoneNumber_rv = 2131430087;
    public static final int new_store_page_recycler_view = 2131430088;
    public static final int new_store_pincode = 2131430089;
    public static final int new_store_view_more = 2131430090;
    public static final int new_text_icon_image = 2131430091;
    public static final int new_wishlist_icon = 2131430092;
    /**
     * Short names such as no, on, off, one and none are plain fields with their own values. They
     * carry no boolean or numeric meaning; "no" holds 2131430093, not zero.
     */
    public static final int no = 2131430093;
    /**
     * "noScroll", "noState", "no_Connection" and "no_active_plan_lyt" run in this order. 'S' sorts
     * before '_', "Sc" sorts before "St", and 'C' sorts before 'a'.
     */
    public static final int noScroll = 2131430094;
    public static final int noState = 2131430095;
    public static final int no_Connection = 2131430096;
    public static final int no_active_plan_lyt = 2131430097;
    public static final int no_item_layout = 2131430098;
    public static final int no_order_placed_layout = 2131430099;
    public static final int no_video_msg_found_text = 2131430100;
    public static final int no_wishlist_layout = 2131430101;
    public static final int none = 2131430102;
    public static final int normal = 2131430103;
    public static final int north = 2131430104;
    public static final int not_available_lyt = 2131430105;
    public static final int not_verified_phone_layout = 2131430106;
    public static final int note_layout = 2131430107;
    public static final int note_text_view = 2131430108;
    public static final int notif_message = 2131430109;
    public static final int notif_title = 2131430110;
    public static final int notifcation_header = 2131430111;
    public static final int notifcation_time = 2131430112;
    public static final int notification_background = 2131430113;
    public static final int notification_banner_layout = 2131430114;
    public static final int notification_bell_layout = 2131430115;
    public static final int notification_bell_text = 2131430116;
    public static final int notification_card_view = 2131430117;
    public static final int notification_count = 2131430118;
    public static final int notification_count_lyt = 2131430119;
    public static final int notification_header_layout = 2131430120;
    public static final int notification_icon = 2131430121;
    public static final int notification_item_count = 2131430122;
    public static final int notification_listing_fragment_container = 2131430123;
    public static final int notification_listing_shimmer_container = 2131430124;
    public static final int notification_listing_shimmer_progress = 2131430125;
    public static final int notification_main_column = 2131430126;
    public static final int notification_main_column_container = 2131430127;
    public static final int notification_main_layout = 2131430128;
    public static final int notification_recycler_view = 2131430129;
    public static final int notification_shimmer_header = 2131430130;
    public static final int notification_subject1 = 2131430131;
    public static final int notification_user_name = 2131430132;
    public static final int notify_button = 2131430133;
    public static final int notify_email = 2131430134;
    public static final int notify_me_description = 2131430135;
    public static final int notify_me_parent_layout = 2131430136;
    public static final int notify_me_title = 2131430137;
    public static final int notify_phone = 2131430138;
    public static final int notify_success_msg_tv = 2131430139;
    public static final int nowrap = 2131430140;
    public static final int occasion_cant_change = 2131430141;
    public static final int occasion_edit_text = 2131430142;
    public static final int occasion_list_rv = 2131430143;
    public static final int occasion_lyt = 2131430144;
    public static final int occasion_popup_close = 2131430145;
    public static final int occasion_text_layout = 2131430146;
    public static final int occasion_title = 2131430147;
    public static final int occasion_title_name = 2131430148;
    public static final int occupation_edit_text = 2131430149;
    public static final int occupation_text_layout = 2131430150;
    public static final int off = 2131430151;
    public static final int offer_price_tv = 2131430152;
    public static final int offer_text = 2131430153;
    public static final int offer_text_lyt = 2131430154;
    public static final int offer_text_view = 2131430155;

    public static final int offline_payment_mode_details_note_tv = 2131430156;

    public static final int offline_payment_mode_details_tv = 2131430157;
    public static final int ok_button = 2131430158;
    public static final int omnibox_title_section = 2131430159;
    public static final int omnibox_url_section = 2131430160;
    public static final int on = 2131430161;
    /**
     * onAttachStateChangeListener, onDateChanged and onInterceptTouchReturnSwipe are int fields
     * that happen to use method-like names. They sit before onboarding_fragment_root because
     * uppercase sorts before 'b'.
     */
    public static final int onAttachStateChangeListener = 2131430162;
    public static final int onDateChanged = 2131430163;
    public static final int onInterceptTouchReturnSwipe = 2131430164;
    public static final int onboarding_fragment_root = 2131430165;
    public static final int one = 2131430166;
    public static final int one_day_picker = 2131430167;
    public static final int one_edit_text = 2131430168;
    public static final int online_tv = 2131430169;
    public static final int open_graph = 2131430170;
    public static final int options = 2131430171;
    public static final int or_call_us_text = 2131430172;
    public static final int or_text_view = 2131430173;
    public static final int or_tv = 2131430174;
    /**
     * "orderNum" comes before "order_action" because 'N' (78) sorts before underscore (95).
     */
    public static final int orderNum = 2131430175;
    public static final int order_action = 2131430176;
    public static final int order_action_decription = 2131430177;
    public static final int order_action_main_layout = 2131430178;
    public static final int order_action_recyclerview = 2131430179;
    public static final int order_date = 2131430180;
    public static final int order_date_action_textview = 2131430181;
    public static final int order_detail = 2131430182;
    public static final int order_detail_root_layout = 2131430183;
    public static final int order_detail_scroll_view = 2131430184;
    public static final int order_detail_shimmer_layout = 2131430185;
    public static final int order_details_product_currency_symbol = 2131430186;
    public static final int order_details_product_price = 2131430187;
    public static final int order_details_product_stockNo = 2131430188;
    public static final int order_details_shipsBy = 2131430189;
    public static final int order_empty_page = 2131430190;
    public static final int order_empty_page_continue_shopping = 2131430191;
    public static final int order_id_heading = 2131430192;
    public static final int order_id_lyt = 2131430193;
    public static final int order_list = 2131430194;
    public static final int order_list_item_rv = 2131430195;
    public static final int order_list_rv = 2131430196;
    public static final int order_lyt_shimmer = 2131430197;
    public static final int order_num_action_textview = 2131430198;
    public static final int order_ring_sizer = 2131430199;
    public static final int order_status_lyt = 2131430200;
    public static final int order_status_txt = 2131430201;
    public static final int original_price = 2131430202;
    /**
     * "ortextview" comes after "original_price" because 't' sorts after 'i'. The underscore-free
     * spelling is the name as it stands.
     */
    public static final int ortextview = 2131430203;
    public static final int other_customized_design_main_layout = 2131430204;
    public static final int other_customized_design_title = 2131430205;
    public static final int other_customized_design_view_pager_indicator = 2131430206;
    public static final int other_customized_designview_pager = 2131430207;
    public static final int other_occasion_edit_text = 2131430208;
    public static final int other_occasion_text_layout = 2131430209;

    public static final int others_btn = 2131430210;
    /**
     * "otp" comes first, then "otpMail", "otpMobile" and "otpTv", and only then "otp_error_txt".
     * Each uppercase letter sorts before underscore.
     */
    public static final int otp = 2131430211;
    public static final int otpMail = 2131430212;
    public static final int otpMobile = 2131430213;
    public static final int otpTv = 2131430214;
    public static final int otp_error_txt = 2131430215;
    public static final int otp_field = 2131430216;
    public static final int otp_header = 2131430217;
    public static final int otp_layout = 2131430218;
    public static final int otp_lyt = 2131430219;
    public static final int otp_sub_heading = 2131430220;
    public static final int otp_text = 2131430221;
    public static final int outline = 2131430222;
    public static final int outward = 2131430223;
    public static final int oval = 2131430224;
    public static final int over_due = 2131430225;
    public static final int overlay = 2131430226;
    public static final int overlay_addr_content = 2131430227;
    public static final int overlay_explore_collection_button = 2131430228;
    public static final int overlay_layout_params_backup = 2131430229;
    public static final int overlay_view = 2131430230;
    public static final int overlayimage = 2131430231;
    public static final int overlaytextview = 2131430232;
    public static final int overshoot = 2131430233;
    /**
     * "pa_device_id" comes before "package_lyt" because underscore (95) sorts before 'c' (99).
     */
    public static final int pa_device_id = 2131430234;
    public static final int package_lyt = 2131430235;
    public static final int packed = 2131430236;
    public static final int page = 2131430237;
    public static final int page_container = 2131430238;
    public static final int page_indicator = 2131430239;
    public static final int pager_indicator = 2131430240;
    public static final int pager_title = 2131430241;
    public static final int paginationWithRetry = 2131430242;
    public static final int paid_lyt = 2131430243;
    public static final int pan_lyt = 2131430244;
    public static final int pan_num_lyt = 2131430245;
    public static final int pan_number_tv = 2131430246;
    public static final int pan_title = 2131430247;
    public static final int pancard_lyt = 2131430248;
    public static final int parallax = 2131430249;
    public static final int parent = 2131430250;
    /**
     * parentMatrix and parent_matrix are distinct fields, 2131430251 and 2131430257. The
     * camel-case group parentMatrix, parentPanel and parentRelative sorts ahead of all the
     * "parent_" names.
     */
    public static final int parentMatrix = 2131430251;
    public static final int parentPanel = 2131430252;
    public static final int parentRelative = 2131430253;
    public static final int parent_coord_lyt = 2131430254;
    public static final int parent_layout = 2131430255;
    public static final int parent_list = 2131430256;
    public static final int parent_matrix = 2131430257;
    public static final int parent_scrollview = 2131430258;
    public static final int partner_benefits_rv = 2131430259;
    public static final int partner_img = 2131430260;
    public static final int partnership_carousel_pager = 2131430261;
    public static final int partnership_recycler_view = 2131430262;
    public static final int password_toggle = 2131430263;
    public static final int path = 2131430264;
    public static final int pathRelative = 2131430265;
    public static final int paused = 2131430266;
    public static final int pay_amt_calc_tv = 2131430267;
    public static final int pay_btn = 2131430268;
    public static final int pay_btn_amount_text = 2131430269;
    public static final int pay_btn_rupees_symbol_text = 2131430270;
    public static final int pay_btn_text = 2131430271;

    /**
     * pay_img and pay_text come before "paymentModes" because "pay_" beats "paym" at underscore
     * (95) versus 'm' (109).
     */
    public static final int pay_img = 2131430272;
    public static final int pay_text = 2131430273;
    public static final int paymentModes = 2131430274;
    public static final int payment_bottom_line = 2131430275;
    public static final int payment_gift_card_chk_box = 2131430276;
    public static final int payment_lyt = 2131430277;
    public static final int payment_page_recycler_view = 2131430278;
    public static final int payment_scroll_view = 2131430279;
    public static final int payment_type_header_lyt = 2131430280;
    public static final int payment_type_parent_lyt = 2131430281;
    public static final int payment_type_radio_btn = 2131430282;
    public static final int payment_webview = 2131430283;
    /**
     * "paymentshape" comes after "payment_webview" because underscore sorts before 's'.
     * "paymenttext" follows at 2131430285.
     */
    public static final int paymentshape = 2131430284;
    public static final int paymenttext = 2131430285;
    public static final int paytm_banner_shopping_cart = 2131430286;
    public static final int paytm_banner_shopping_cart_lyt = 2131430287;
    public static final int pb_status = 2131430288;
    public static final int pb_stepper = 2131430289;
    public static final int pd_base_container = 2131430290;
    public static final int pd_parent_lyt = 2131430291;

    public static final int pd_progress_layout = 2131430292;
    public static final int pd_title = 2131430293;
    public static final int pd_video_view = 2131430294;
    public static final int pd_wishlist_animation = 2131430295;
    public static final int peekHeight = 2131430296;
    public static final int percent = 2131430297;

    public static final int performance = 2131430298;
    public static final int phone = 2131430299;
    public static final int phone_edit_text = 2131430300;
    public static final int phone_number = 2131430301;
    public static final int phone_relative_lyt = 2131430302;
    public static final int phone_text_layout = 2131430303;
    public static final int picker = 2131430304;
    public static final int pie_chart_img = 2131430305;
    public static final int pin = 2131430306;
    /**
     * "pinchImage" sits between "pin" and "pincode". A name sorts after the shorter name it starts
     * with, and "pinch" beats "pinco" at 'h' versus 'o'.
     */
    public static final int pinchImage = 2131430307;
    public static final int pincode = 2131430308;
    public static final int pincode_change_lyt = 2131430309;
    public static final int pincode_edit_image = 2131430310;
    public static final int pincode_edit_text;
    public static final int pincode_icon = 2131430312;
    /**
     * This is the highest value here, 2131430313. It is 418 above material_timepicker_mode_button
     * (2131429895) and stays far below Integer.MAX_VALUE (2147483647), so every value is a
     * positive int.
     */
    public static final int pincode_image = 2131430313;
}
