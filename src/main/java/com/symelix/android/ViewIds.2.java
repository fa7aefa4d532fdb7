package com.symelix.android;

/**
 * Holds named int constants, one per field. Each value given here is exactly one more than the
 * value before it, so values rise in the order the fields are declared. The names are in
 * character-code order, so an uppercase letter sorts before an underscore (cbOptIn comes before
 * cb_coupon) and digits sort as text.
 */
public final class ViewIds {
    /**
     * These are compile-time constants, so the compiler copies each value into any class that
     * reads it. If a value here changes, every class that uses it must be recompiled, or it keeps
     * the old number. Being constants, they can also be used as case labels in a switch.
     */
    public static final int cardshape = 2131427780;
    public static final int cardtext = 2131427781;
    public static final int carousal_item_background = 2131427782;
    public static final int carousal_left_item = 2131427783;
    public static final int carousal_parent_layout = 2131427784;
    public static final int carousal_right_item = 2131427785;
    public static final int carousel_arrow_left = 2131427786;
    public static final int carousel_arrow_right = 2131427787;
    public static final int carousel_icon_brand_logo = 2131427788;
    public static final int carousel_icon_close = 2131427789;
    public static final int carousel_image = 2131427790;
    public static final int carousel_image_left = 2131427791;
    public static final int carousel_image_message = 2131427792;
    public static final int carousel_image_message_left = 2131427793;
    public static final int carousel_image_message_right = 2131427794;
    public static final int carousel_image_right = 2131427795;
    public static final int carousel_image_title = 2131427796;
    public static final int carousel_image_title_left = 2131427797;
    public static final int carousel_image_title_right = 2131427798;
    public static final int carousel_large_icon = 2131427799;
    public static final int carousel_layout_header = 2131427800;
    public static final int carousel_layout_item = 2131427801;
    public static final int carousel_layout_item_left = 2131427802;
    public static final int carousel_layout_item_right = 2131427803;
    public static final int carousel_message = 2131427804;
    public static final int carousel_title = 2131427805;
    public static final int carryVelocity = 2131427806;
    public static final int cart_item_count = 2131427807;
    public static final int cart_layout = 2131427808;
    public static final int cart_popup_close_icon = 2131427809;
    public static final int cart_popup_item_img = 2131427810;
    public static final int cart_popup_item_name = 2131427811;
    public static final int cart_popup_item_offer_price = 2131427812;
    public static final int cart_popup_item_price = 2131427813;
    public static final int cart_popup_lyt = 2131427814;
    public static final int cart_popup_title = 2131427815;
    public static final int cart_wishlist_icon_lyt = 2131427816;
    public static final int category_image = 2131427817;
    public static final int category_list = 2131427818;
    public static final int category_name = 2131427819;
    public static final int category_separator = 2131427820;
    public static final int category_tabs = 2131427821;
    public static final int category_title_under_line = 2131427822;
    public static final int cbOptIn = 2131427823;
    public static final int cbOrder = 2131427824;
    public static final int cb_coupon = 2131427825;
    public static final int cb_reward = 2131427826;
    public static final int cb_whatsapp = 2131427827;
    public static final int cb_whatsapp_optin = 2131427828;
    public static final int cb_xcl_pts = 2131427829;
    public static final int cc_emi_recycler_view = 2131427830;
    /**
     * center, centerCrop and centerInside are ordinary entries in the same sequence (2131427831 to
     * 2131427833). They are ints like the rest, and their position comes only from their names.
     */
    public static final int center = 2131427831;
    public static final int centerCrop = 2131427832;
    public static final int centerInside = 2131427833;
    public static final int center_horizontal = 2131427834;
    public static final int center_vertical = 2131427835;
    public static final int certification_data_close = 2131427836;
    public static final int certification_title = 2131427837;
    public static final int certifications_layout = 2131427838;
    public static final int certifications_list = 2131427839;
    public static final int certified_by_title = 2131427840;
    /**
     * chain, chain2 and chains take three consecutive values (2131427841 to 2131427843). They are
     * different keys, even though the names are close.
     */
    public static final int chain = 2131427841;
    public static final int chain2 = 2131427842;
    public static final int chains = 2131427843;
    public static final int change_btn = 2131427844;
    public static final int change_country_button = 2131427845;
    public static final int chat_container = 2131427846;
    public static final int chat_icon = 2131427847;
    public static final int chat_lyt = 2131427848;
    public static final int chat_text = 2131427849;
    public static final int chat_window_button = 2131427850;
    public static final int chat_window_progress = 2131427851;
    public static final int chat_window_status_container = 2131427852;
    public static final int chat_window_status_text = 2131427853;
    public static final int chat_window_view = 2131427854;
    public static final int chat_window_web_view = 2131427855;
    public static final int chat_window_web_view_popup = 2131427856;
    public static final int check_btn = 2131427857;
    public static final int check_delivery_option_description = 2131427858;
    public static final int check_delivery_option_text = 2131427859;
    public static final int checkbox = 2131427860;
    public static final int checked = 2131427861;
    /**
     * The checkout_cart_step names follow on one after another, from 2131427862
     * (step1_coupon_layout) to 2131427886 (step5_transaction_result). That is 25 names covering 24
     * steps of one. Any id in that range belongs to one of them, but only while no name is added
     * to or removed from the run.
     */
    public static final int checkout_cart_step1_coupon_layout = 2131427862;
    public static final int checkout_cart_step1_place_order_btn = 2131427863;
    public static final int checkout_cart_step1_product_detail = 2131427864;
    public static final int checkout_cart_step1_product_image = 2131427865;
    public static final int checkout_cart_step1_product_in_list_quantity = 2131427866;
    public static final int checkout_cart_step1_product_in_list_quantity_layout = 2131427867;
    public static final int checkout_cart_step1_product_in_list_size = 2131427868;
    public static final int checkout_cart_step1_product_in_list_size_layout = 2131427869;
    public static final int checkout_cart_step1_product_name = 2131427870;
    public static final int checkout_cart_step1_product_price = 2131427871;
    public static final int checkout_cart_step1_product_price_currency_sumbol = 2131427872;
    public static final int checkout_cart_step1_product_price_lyt = 2131427873;
    public static final int checkout_cart_step1_product_remove_btn = 2131427874;
    public static final int checkout_cart_step1_product_stockNo = 2131427875;
    public static final int checkout_cart_step1_shop_more_btn = 2131427876;
    public static final int checkout_cart_step4_total_amount = 2131427877;
    public static final int checkout_cart_step4_total_amount_currency_symbol = 2131427878;
    public static final int checkout_cart_step5_continue_shopping_btn = 2131427879;
    public static final int checkout_cart_step5_message1 = 2131427880;
    public static final int checkout_cart_step5_order_no = 2131427881;
    public static final int checkout_cart_step5_retry_payment_btn = 2131427882;
    public static final int checkout_cart_step5_share = 2131427883;
    public static final int checkout_cart_step5_share_msg = 2131427884;
    public static final int checkout_cart_step5_thankyou_message_layout = 2131427885;
    public static final int checkout_cart_step5_transaction_result = 2131427886;
    public static final int chip = 2131427887;
    /**
     * chip1, chip2 and chip3 are consecutive here (2131427888 to 2131427890) only because of where
     * they fall in the order. Code should name each one rather than count on chip1 + 1 being
     * chip2.
     */
    public static final int chip1 = 2131427888;
    public static final int chip2 = 2131427889;
    public static final int chip3 = 2131427890;
    public static final int chip_group = 2131427891;
    public static final int chronometer = 2131427892;
    public static final int circle = 2131427893;
    public static final int circle_arrow = 2131427894;
    public static final int circle_center = 2131427895;
    public static final int circle_lyt = 2131427896;
    public static final int circlepageindicator = 2131427897;
    public static final int circular_category_list_rv = 2131427898;
    public static final int city = 2131427899;
    public static final int city_edit_text = 2131427900;
    public static final int city_text_layout = 2131427901;
    public static final int clAddPhoto = 2131427902;
    public static final int clAvailableDesigns = 2131427903;
    public static final int clContainer = 2131427904;
    public static final int clDefault = 2131427905;
    public static final int clFaq = 2131427906;
    public static final int clHeader = 2131427907;
    public static final int clHeading = 2131427908;
    public static final int clHome = 2131427909;
    public static final int clImage = 2131427910;
    public static final int clNewAddress = 2131427911;
    public static final int clOffice = 2131427912;
    public static final int clOptIn = 2131427913;
    public static final int clProductImage = 2131427914;
    /**
     * clRoot (2131427915) and cl_root (2131427929) are separate constants with different values.
     * Looking up a view with one will not find a view tagged with the other.
     */
    public static final int clRoot = 2131427915;
    public static final int clSelectDate = 2131427916;
    public static final int clSelectTimeSlot = 2131427917;
    public static final int clTahLive = 2131427918;
    public static final int clTextInputLayout = 2131427919;
    public static final int cl_account_parent_layout = 2131427920;
    public static final int cl_add_bank_account = 2131427921;
    public static final int cl_bank_detail = 2131427922;
    public static final int cl_gift = 2131427923;
    public static final int cl_main_content = 2131427924;
    public static final int cl_moments_count_lyt = 2131427925;
    public static final int cl_moments_icon_new = 2131427926;
    public static final int cl_orders = 2131427927;
    public static final int cl_recipient = 2131427928;
    public static final int cl_root = 2131427929;
    public static final int cl_title_holder = 2131427930;
    public static final int cl_top = 2131427931;
    public static final int cl_upi_detail = 2131427932;
    public static final int cl_upi_holder = 2131427933;
    public static final int cl_vp_holder = 2131427934;
    public static final int classic = 2131427935;
    public static final int clear_text = 2131427936;
    public static final int clip_horizontal = 2131427937;
    public static final int clip_vertical = 2131427938;
    public static final int clockwise = 2131427939;
    public static final int close = 2131427940;
    public static final int close_btn = 2131427941;
    public static final int close_icon = 2131427942;
    /**
     * close_image, close_img, close_icon and close_btn each have their own value, so they cannot
     * stand in for one another.
     */
    public static final int close_image = 2131427943;
    public static final int close_img = 2131427944;
    public static final int close_img_inapp = 2131427945;
    public static final int close_large_video = 2131427946;
    public static final int close_small_video = 2131427947;
    public static final int close_tooltip = 2131427948;
    public static final int closest = 2131427949;
    public static final int cod_expandable_container_lyt = 2131427950;
    public static final int cod_message_tv = 2131427951;
    public static final int cod_otp_edit_text = 2131427952;
    public static final int cod_otp_lyt = 2131427953;
    public static final int cod_otp_status_tv = 2131427954;
    public static final int cod_otp_verification_lyt = 2131427955;
    public static final int cod_phone_edit_text = 2131427956;
    public static final int cod_proceed_btn = 2131427957;
    public static final int cod_resend_otp_btn = 2131427958;
    public static final int cod_resend_tpo_btn = 2131427959;
    public static final int coil_request_manager = 2131427960;
    public static final int collapseActionView = 2131427961;
    public static final int collapsed = 2131427962;
    public static final int collapsed_icon_brand_logo = 2131427963;
    public static final int collection_banner_layout = 2131427964;
    public static final int collection_carousel_view_pager_indicator = 2131427965;
    public static final int collection_image = 2131427966;
    public static final int collection_landing_main_rv = 2131427967;
    public static final int collection_listing_container = 2131427968;
    public static final int collection_page_main_title = 2131427969;
    public static final int collections_rv = 2131427970;
    public static final int color = 2131427971;
    public static final int colored_box = 2131427972;
    public static final int column = 2131427973;
    public static final int column_banner_layout_one = 2131427974;
    public static final int column_banner_layout_two = 2131427975;
    public static final int column_reverse = 2131427976;
    /**
     * The com_facebook_ and com_mixpanel_android_ names (2131427977 to 2131427995) share one
     * sequence with the rest. Adding or removing any name before them shifts their values too.
     */
    public static final int com_facebook_body_frame = 2131427977;
    public static final int com_facebook_button_xout = 2131427978;
    public static final int com_facebook_device_auth_instructions = 2131427979;
    public static final int com_facebook_fragment_container = 2131427980;
    public static final int com_facebook_login_fragment_progress_bar = 2131427981;
    public static final int com_facebook_smart_instructions_0 = 2131427982;
    public static final int com_facebook_smart_instructions_or = 2131427983;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427984;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131427985;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427986;
    public static final int com_mixpanel_android_button_exit_wrapper = 2131427987;
    public static final int com_mixpanel_android_image_close = 2131427988;
    public static final int com_mixpanel_android_notification_bottom_wrapper = 2131427989;
    public static final int com_mixpanel_android_notification_button = 2131427990;
    public static final int com_mixpanel_android_notification_gradient = 2131427991;
    public static final int com_mixpanel_android_notification_image = 2131427992;
    public static final int com_mixpanel_android_notification_second_button = 2131427993;
    public static final int com_mixpanel_android_notification_subtext = 2131427994;
    public static final int com_mixpanel_android_notification_title = 2131427995;
    public static final int common_request_page_root = 2131427996;
    public static final int company_id = 2131427997;
    public static final int compatible = 2131427998;
    public static final int complete_profile_text_view = 2131427999;
    /**
     * composeView (2131428000) and compose_view (2131428001) are neighbours but separate ids. Code
     * must use the same spelling the view was registered with.
     */
    public static final int composeView = 2131428000;
    public static final int compose_view = 2131428001;
    public static final int compose_view_cart = 2131428002;
    public static final int compose_view_saveable_id_tag = 2131428003;
    public static final int compress = 2131428004;
    public static final int confidence_call_out_iv = 2131428005;
    public static final int confidence_call_out_lyt = 2131428006;
    public static final int confirm_btn = 2131428007;
    public static final int confirm_button = 2131428008;
    public static final int confirm_discard_changes = 2131428009;
    public static final int confirm_email_id = 2131428010;
    public static final int confirm_logout_heading = 2131428011;
    public static final int confirm_logout_subheading = 2131428012;
    public static final int confirm_move_to_wishlist = 2131428013;
    public static final int confirm_move_to_wishlist_lyt = 2131428014;
    public static final int confirm_new_pwd_edit_Text = 2131428015;
    public static final int confirm_new_pwd_layout = 2131428016;
    public static final int confirm_remove = 2131428017;
    public static final int confirm_remove_btn = 2131428018;
    public static final int confirm_remove_lyt = 2131428019;
    public static final int confirm_remove_or_move_to_wishlsit = 2131428020;
    public static final int confirm_text = 2131428021;
    public static final int confirmamounttv = 2131428022;
    public static final int confirmation_code = 2131428023;
    public static final int confirmation_tv = 2131428024;
    public static final int confirmcardtv = 2131428025;
    public static final int constraint = 2131428026;
    public static final int constraint_lyt = 2131428027;
    public static final int consume_window_insets_tag = 2131428028;
    public static final int contact = 2131428029;
    public static final int contact_for_assistance_text = 2131428030;
    public static final int contact_us_text_view = 2131428031;
    public static final int container = 2131428032;
    public static final int container_list = 2131428033;
    public static final int content = 2131428034;
    public static final int contentPanel = 2131428035;
    public static final int content_container = 2131428036;
    public static final int content_fragment = 2131428037;
    public static final int content_frame = 2131428038;
    public static final int content_text = 2131428039;
    public static final int content_title = 2131428040;
    public static final int content_view = 2131428041;
    public static final int contiguous = 2131428042;
    public static final int continue_btn = 2131428043;
    public static final int continue_btn_tv = 2131428044;
    public static final int continue_shopping = 2131428045;
    public static final int continue_shopping_text = 2131428046;
    public static final int continuousVelocity = 2131428047;
    public static final int contribution_content = 2131428048;
    public static final int contribution_title = 2131428049;
    public static final int control_bar = 2131428050;
    public static final int controls_card = 2131428051;
    public static final int controls_card_right_panel = 2131428052;
    public static final int controls_container = 2131428053;
    public static final int controls_dock = 2131428054;
    public static final int coordinator = 2131428055;
    public static final int cos = 2131428056;
    public static final int could_you_tell_textview = 2131428057;
    public static final int count = 2131428058;
    public static final int counterclockwise = 2131428059;
    public static final int country_text = 2131428060;
    public static final int country_text_layout = 2131428061;
    public static final int country_title = 2131428062;
    public static final int coupon_code = 2131428063;
    public static final int coupon_container = 2131428064;
    public static final int coupon_extra_header = 2131428065;
    public static final int coupon_fixed_header = 2131428066;
    public static final int coupon_recycler_view = 2131428067;
    public static final int coupon_title = 2131428068;
    public static final int coupons_title_lyt = 2131428069;
    public static final int courier_webview = 2131428070;
    public static final int create_account = 2131428071;
    public static final int create_account_lyt = 2131428072;
    public static final int cross_bcolor = 2131428073;
    public static final int cross_fcolor = 2131428074;
    /**
     * A field declared here without a value gets no number from the sequence above. Nothing in
     * this file fixes what it holds.
     */
    public static final int cs_close_icon;
    public static final int cs_icon;
    public static final int cs_mob_num;
    public static final int cs_number;
    public static final int cs_or_call_us_text;
    public static final int cs_req_btn;
    public static final int cs_sub_title;
    public static final int cs_suffix_text;
    public static final int cs_title;
    /**
     * cta continues the counting at 2131428084, ten above cross_fcolor (2131428074). The names in
     * between are declared without values, so their numbers are not given here.
     */
    public static final int cta = 2131428084;
    public static final int cta_main_layout = 2131428085;
    public static final int cta_show_variants = 2131428086;
    public static final int cta_store_pdts = 2131428087;
    public static final int cta_text_view = 2131428088;
    public static final int currentDateLabel;
    public static final int currentState = 2131428090;
    public static final int current_loc_lyt = 2131428091;
    public static final int current_pwd_edit_Text = 2131428092;
    public static final int current_pwd_layout = 2131428093;
    public static final int current_scene = 2131428094;
    public static final int current_time = 2131428095;
    public static final int custom = 2131428096;
    public static final int customPanel = 2131428097;
    public static final int custom_action_layout = 2131428098;
    public static final int custom_action_one = 2131428099;
    public static final int custom_action_three = 2131428100;
    public static final int custom_action_two = 2131428101;
    public static final int custom_grid_view = 2131428102;
    public static final int custom_layout = 2131428103;
    public static final int custom_normal_parent_layout = 2131428104;
    public static final int custom_normal_parent_layout_collapsed = 2131428105;
    public static final int customer_name = 2131428106;
    public static final int customer_review = 2131428107;
    public static final int customer_reviews_rv = 2131428108;
    public static final int customisedCalendarViewPager;
    public static final int customization_agree_tv = 2131428110;
    public static final int customization_banner = 2131428111;
    public static final int customization_contact_us_layout = 2131428112;
    public static final int customization_contact_us_layout1 = 2131428113;
    public static final int customization_how_it_works_head_arrow = 2131428114;
    public static final int customization_how_it_works_img = 2131428115;
    public static final int customization_how_it_works_tail_arrow = 2131428116;
    public static final int customization_how_it_works_text = 2131428117;
    public static final int customization_introduction_rv = 2131428118;
    public static final int customization_other_design_img = 2131428119;
    public static final int customization_parent_scrollview = 2131428120;
    public static final int customization_success_continue_shopping = 2131428121;
    public static final int customization_success_msg1 = 2131428122;
    public static final int customization_success_msg2 = 2131428123;
    public static final int customization_t_and_c = 2131428124;
    public static final int customization_t_and_c_checkbox = 2131428125;
    public static final int customization_t_c = 2131428126;
    public static final int customizattion_empty_view = 2131428127;
    public static final int customize_button = 2131428128;
    public static final int customize_lyt_detail_container = 2131428129;
    public static final int customized_introduction_tv = 2131428130;
    public static final int customized_landing_justified_text_layout = 2131428131;
    public static final int customized_submited_dising_dialog_image_view = 2131428132;
    public static final int cut = 2131428133;
    public static final int cvHeader = 2131428134;
    public static final int cvProductImage = 2131428135;
    public static final int cv_bottom_card = 2131428136;
    public static final int cv_customise_card = 2131428137;
    public static final int cv_gifting = 2131428138;
    public static final int cv_main = 2131428139;
    public static final int cv_pincode_container = 2131428140;
    public static final int cv_root = 2131428141;
    public static final int cv_top_card = 2131428142;
    /**
     * The cw_ names sort as text, not by number, so cw_90 comes last and gets the highest value.
     * cw_0 = 2131428143, cw_180 = 2131428144, cw_270 = 2131428145 and cw_90 = 2131428146. A
     * rotation's ids cannot be worked out by adding to cw_0 in degree order.
     */
    public static final int cw_0 = 2131428143;
    public static final int cw_180 = 2131428144;
    public static final int cw_270 = 2131428145;
    public static final int cw_90 = 2131428146;
    public static final int cycle = 2131428147;
    public static final int dark = 2131428148;
    public static final int dash = 2131428149;
    public static final int dataBinding = 2131428150;
    public static final int date = 2131428151;
    public static final int date_icon = 2131428152;
    public static final int date_list = 2131428153;
    public static final int date_lyt = 2131428154;
    public static final int date_pick_text_view = 2131428155;
    public static final int date_picker_actions = 2131428156;
    public static final int date_text = 2131428157;
    public static final int dayIcon;
    public static final int dayLabel;
    public static final int day_text = 2131428160;
    public static final int decelerate = 2131428161;
    public static final int decelerateAndComplete = 2131428162;
    public static final int decor_content_parent = 2131428163;
    public static final int default_activity_button = 2131428164;
    public static final int delivery_date_tv = 2131428165;
    public static final int delivery_delay_lyt = 2131428166;
    public static final int delivery_mode_title = 2131428167;
    public static final int delivery_on_date_lyt = 2131428168;
    public static final int delivery_options_title = 2131428169;
    public static final int delivery_place_error_view = 2131428170;
    public static final int deltaRelative = 2131428171;
    public static final int demote_common_words = 2131428172;
    public static final int demote_rfc822_hostnames = 2131428173;
    public static final int dependency_ordering = 2131428174;
    public static final int desc_text = 2131428175;
    public static final int desc_view = 2131428176;
    public static final int description = 2131428177;
    public static final int description_dock = 2131428178;
    public static final int design_bottom_sheet = 2131428179;
    public static final int design_btn = 2131428180;
    public static final int design_from_title = 2131428181;
    public static final int design_from_type = 2131428182;
    public static final int design_layout = 2131428183;
    public static final int design_menu_item_action_area = 2131428184;
    public static final int design_menu_item_action_area_stub = 2131428185;
    public static final int design_menu_item_text = 2131428186;
    public static final int design_navigation_view = 2131428187;
    public static final int design_product_name = 2131428188;
    public static final int detailed_text_view = 2131428189;
    public static final int details_background_view = 2131428190;
    public static final int details_fragment_root = 2131428191;
    public static final int details_frame = 2131428192;
    public static final int details_overview = 2131428193;
    public static final int details_overview_actions = 2131428194;
    public static final int details_overview_actions_background = 2131428195;
    public static final int details_overview_description = 2131428196;
    public static final int details_overview_image = 2131428197;
    public static final int details_overview_right_panel = 2131428198;
    public static final int details_root = 2131428199;
    public static final int details_rows_dock = 2131428200;
    public static final int details_rv = 2131428201;
    public static final int detailstext = 2131428202;
    public static final int dialog_button = 2131428203;
    public static final int dialog_container = 2131428204;
    public static final int dialog_content = 2131428205;
    public static final int dialog_layout = 2131428206;
    public static final int dialog_text_view = 2131428207;
    public static final int diameter_tv = 2131428208;
    public static final int did_you_like_textview = 2131428209;
    public static final int digi_gold = 2131428210;
    /**
     * dimensions is the last field and has the highest value, 2131428211. A name added after it in
     * sort order would take 2131428212.
     */
    public static final int dimensions = 2131428211;
}
