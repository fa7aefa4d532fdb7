package com.symelix.android;

/**
 * Every field is a static final int with a constant initializer, so each is a compile-time
 * constant. The compiler copies the number into each class that reads it. If a value changes here,
 * every class using it must be recompiled, or it keeps the old number. Because they are constants,
 * the fields can also serve as case labels in a switch. Two labels with equal values in one switch
 * will not compile.
 */
public final class ViewIds {
    
    /**
     * The values go up by exactly one per field, in the order declared: search_plate is
     * 2131430766, search_result_lyt is 2131430767, and so on. Code that compares an int against
     * these names depends on each number being unique in this class. A repeated value would make
     * two names match the same input.
     */
    public static final int search_plate = 2131430766;
    
    public static final int search_result_lyt = 2131430767;
    
    public static final int search_src_text = 2131430768;
    
    public static final int search_voice_btn = 2131430769;
    
    public static final int second_column_dummy_layout = 2131430770;
    
    public static final int second_name = 2131430771;
    
    public static final int secondary_controls_dock = 2131430772;
    
    public static final int secondary_layout = 2131430773;
    
    /**
     * secondlinearlayout (2131430774) and secondlinearlyt (2131430775) are separate constants that
     * differ by one. Using one where the other is expected compiles without error but compares
     * against a different number.
     */
    public static final int secondlinearlayout = 2131430774;
    
    public static final int secondlinearlyt = 2131430775;
    
    public static final int section_title = 2131430776;
    
    public static final int see_the_store_tv = 2131430777;
    
    public static final int seek_bar_control = 2131430778;
    
    public static final int selectBanks = 2131430779;
    
    public static final int select_dialog_listview = 2131430780;
    
    public static final int select_payment_method_tv = 2131430781;
    
    public static final int selected = 2131430782;
    
    public static final int selected_item = 2131430783;
    
    public static final int selected_unselected = 2131430784;
    
    public static final int selected_variant = 2131430785;
    
    public static final int selection_type = 2131430786;
    
    public static final int sender = 2131430787;
    
    public static final int sender_title = 2131430788;
    
    public static final int senderdetails = 2131430789;
    
    public static final int sendvoucheras = 2131430790;
    
    public static final int separate_time = 2131430791;
    
    public static final int separator = 2131430792;
    
    /**
     * seperator (2131430793) and separator (2131430792, declared just above) are two separate
     * constants with different values. A check against one never matches the other, so the two
     * names cannot be swapped for each other.
     */
    public static final int seperator = 2131430793;
    
    public static final int seperator_line = 2131430794;
    
    public static final int seperator_text = 2131430795;
    
    public static final int sequential = 2131430796;
    
    public static final int settings = 2131430797;
    
    public static final int shadow = 2131430798;
    
    public static final int share_lyt = 2131430799;
    
    public static final int share_medium_img_view = 2131430800;
    
    public static final int share_medium_list = 2131430801;
    
    public static final int share_medium_lyt = 2131430802;
    
    public static final int share_medium_txt_view = 2131430803;
    
    public static final int share_move_to_cart_lyt = 2131430804;
    
    public static final int share_using_title = 2131430805;
    
    public static final int share_your_disign_title = 2131430806;
    
    /**
     * sharedValueSet (2131430807) and sharedValueUnset (2131430808) differ by one. A test for one
     * value never accepts the other.
     */
    public static final int sharedValueSet = 2131430807;
    
    public static final int sharedValueUnset = 2131430808;
    
    public static final int shaya_Pd_scroll_view = 2131430809;
    
    public static final int shaya_buy_option_text = 2131430810;
    
    public static final int shaya_buy_options = 2131430811;
    
    public static final int shaya_check_title_tv = 2131430812;
    
    public static final int shaya_enter_pincode_et = 2131430813;
    
    public static final int shaya_enter_pincode_section = 2131430814;
    
    public static final int shaya_img_display = 2131430815;
    
    public static final int shaya_logo_icon = 2131430816;
    
    public static final int shaya_pd_circlepageindicator = 2131430817;
    
    public static final int shaya_pd_fragment_container = 2131430818;
    
    public static final int shaya_pd_line_view = 2131430819;
    
    public static final int shaya_pd_main_lyt = 2131430820;
    
    public static final int shaya_pd_notify_me_submit = 2131430821;
    
    public static final int shaya_pd_notify_me_title_tv = 2131430822;
    
    public static final int shaya_pd_offer_percentage_tv = 2131430823;
    
    public static final int shaya_pd_pieces_left_lyt = 2131430824;
    
    public static final int shaya_pd_pieces_left_tv = 2131430825;
    
    public static final int shaya_pd_price_lyt = 2131430826;
    
    public static final int shaya_pd_product_desc_tv = 2131430827;
    
    public static final int shaya_pd_product_height = 2131430828;
    
    public static final int shaya_pd_product_height_value = 2131430829;
    
    public static final int shaya_pd_product_name_tv = 2131430830;
    
    public static final int shaya_pd_product_price_tv = 2131430831;
    
    public static final int shaya_pd_product_size_desc = 2131430832;
    
    public static final int shaya_pd_product_weight_tv = 2131430833;
    
    public static final int shaya_pd_product_weight_value = 2131430834;
    
    public static final int shaya_pd_product_width = 2131430835;
    
    public static final int shaya_pd_product_width_value = 2131430836;
    
    public static final int shaya_pd_share = 2131430837;
    
    public static final int shaya_pd_share_wishlist_lyt = 2131430838;
    
    public static final int shaya_pd_shimmer_container = 2131430839;
    
    public static final int shaya_pd_shimmer_progress = 2131430840;
    
    public static final int shaya_pd_shop_by_rv = 2131430841;
    
    public static final int shaya_pd_shop_by_tv = 2131430842;
    
    public static final int shaya_pd_similar_item_iv = 2131430843;
    
    public static final int shaya_pd_similar_item_lyt = 2131430844;
    
    public static final int shaya_pd_similar_item_name_tv = 2131430845;
    
    public static final int shaya_pd_similar_item_offer_percent_tv = 2131430846;
    
    public static final int shaya_pd_similar_item_price_tv = 2131430847;
    
    public static final int shaya_pd_similar_item_strike_through_price_tv = 2131430848;
    
    public static final int shaya_pd_similar_items_rv = 2131430849;
    
    public static final int shaya_pd_similar_title_tv = 2131430850;
    
    public static final int shaya_pd_strike_through_tv = 2131430851;
    
    public static final int shaya_pd_video_view = 2131430852;
    
    public static final int shaya_pd_wishlist_add = 2131430853;
    
    public static final int shaya_pd_wishlist_animation = 2131430854;
    
    public static final int shaya_pd_wishlist_remove = 2131430855;
    
    public static final int shaya_pincode_submit = 2131430856;
    
    public static final int shaya_product_image_viewpager = 2131430857;
    
    public static final int shaya_video_progress = 2131430858;
    
    public static final int shimmer = 2131430859;
    
    public static final int shimmer_container = 2131430860;
    
    public static final int shimmer_faq = 2131430861;
    
    public static final int shimmer_layout = 2131430862;
    
    public static final int shimmer_layout_faq = 2131430863;
    
    public static final int shimmer_layout_home = 2131430864;
    
    public static final int shimmer_layout_plan = 2131430865;
    
    public static final int shimmer_plan = 2131430866;
    
    public static final int shimmer_progress = 2131430867;
    
    public static final int shimmer_recycler_view = 2131430868;
    
    public static final int shipAddress = 2131430869;
    
    public static final int shipping_date_layout = 2131430870;
    
    public static final int shipping_day = 2131430871;
    
    public static final int shipping_day_text = 2131430872;
    
    public static final int shipping_unavailable_msg = 2131430873;
    
    public static final int ships_by_date = 2131430874;
    
    public static final int ships_by_delivery_text = 2131430875;
    
    public static final int shopping_bag_icon = 2131430876;
    
    public static final int shopping_cart_main_recyclerview = 2131430877;
    
    public static final int shopping_cart_test_note = 2131430878;
    
    public static final int shops_by_price_layout = 2131430879;
    
    public static final int shortBannerRecyclerView = 2131430880;
    
    public static final int shortBannerTvTitle = 2131430881;
    
    public static final int shortTileRecyclerView = 2131430882;
    
    public static final int shortcut = 2131430883;
    
    public static final int showCustom = 2131430884;
    
    public static final int showHome = 2131430885;
    
    public static final int showTitle = 2131430886;
    
    public static final int show_images = 2131430887;
    
    public static final int show_less_img = 2131430888;
    
    public static final int show_less_text_view = 2131430889;
    
    public static final int show_me_all = 2131430890;
    
    public static final int show_more_img = 2131430891;
    
    public static final int show_more_product_details_layout = 2131430892;
    
    public static final int show_more_text_view = 2131430893;
    
    public static final int show_price_layout;
    
    public static final int show_vto = 2131430895;
    
    public static final int sidemenu_rv = 2131430896;
    
    public static final int sidemenu_webview = 2131430897;
    
    public static final int similar_item_shop_by_category_separator = 2131430898;
    
    public static final int similar_products_layout = 2131430899;
    
    public static final int similar_products_list = 2131430900;
    
    public static final int similar_products_title = 2131430901;
    
    public static final int simple_title_subtitle_layout = 2131430902;
    
    public static final int sin = 2131430903;
    
    public static final int single_offer_banner_image = 2131430904;
    
    public static final int sizeLayout = 2131430905;
    
    public static final int sizeNumberpicker;
    
    public static final int size_Text = 2131430907;
    
    public static final int size_drop_down_img = 2131430908;
    
    public static final int size_guide = 2131430909;
    
    public static final int size_guide_text = 2131430910;
    
    public static final int size_qty_lyt = 2131430911;
    
    public static final int size_tv = 2131430912;
    
    public static final int skip = 2131430913;
    
    public static final int skipCollapsed = 2131430914;
    
    public static final int skip_text = 2131430915;
    
    public static final int skipped = 2131430916;
    
    public static final int sku_id = 2131430917;
    
    public static final int sku_lyt = 2131430918;
    
    public static final int slant_imageview = 2131430919;
    
    public static final int slide = 2131430920;
    
    public static final int slider_parent_layout = 2131430921;
    
    public static final int sliding_pane_detail_container = 2131430922;
    
    public static final int sliding_pane_layout = 2131430923;
    
    public static final int slot_icon = 2131430924;
    
    public static final int slot_pick_text_view = 2131430925;
    
    public static final int slow = 2131430926;
    
    public static final int sm_icon_brand_logo = 2131430927;
    
    public static final int sm_icon_close = 2131430928;
    
    public static final int sm_large_icon = 2131430929;
    
    public static final int sm_message = 2131430930;
    
    public static final int sm_title = 2131430931;
    
    public static final int small = 2131430932;
    
    public static final int small_category = 2131430933;
    
    public static final int smallcard = 2131430934;
    
    public static final int smooth = 2131430935;
    
    public static final int snackbar_action = 2131430936;
    
    public static final int snackbar_text = 2131430937;
    
    public static final int snap = 2131430938;
    
    public static final int snapMargins = 2131430939;
    
    public static final int software = 2131430940;
    
    public static final int solid = 2131430941;
    
    public static final int solitaire_email = 2131430942;
    
    public static final int solitaire_name = 2131430943;
    
    public static final int solitaire_phone = 2131430944;
    
    public static final int solitaire_submit = 2131430945;
    
    public static final int sortName = 2131430946;
    
    public static final int sort_Selection = 2131430947;
    
    public static final int sort_layout = 2131430948;
    
    public static final int sort_list_view = 2131430949;
    
    public static final int sort_option_parent_layout = 2131430950;
    
    public static final int south = 2131430951;
    
    public static final int space_around = 2131430952;
    
    public static final int space_between = 2131430953;
    
    public static final int space_evenly = 2131430954;
    
    public static final int spacer = 2131430955;
    
    public static final int special_effects_controller_view_tag = 2131430956;
    
    public static final int special_msg_lyt = 2131430957;
    
    public static final int specific_comments = 2131430958;
    
    public static final int specific_comments_title = 2131430959;
    
    public static final int spherical_gl_surface_view = 2131430960;
    
    public static final int spinner = 2131430961;
    
    public static final int spinner_lyt = 2131430962;
    
    public static final int splash_symelix_logo = 2131430963;
    
    public static final int spline = 2131430964;
    
    public static final int split_action_bar = 2131430965;
    
    public static final int split_up = 2131430966;
    
    public static final int spouse_bday_edit_Text = 2131430967;
    
    public static final int spouse_bday_text_layout = 2131430968;
    
    public static final int spread = 2131430969;
    
    public static final int spread_inside = 2131430970;
    
    public static final int spring = 2131430971;
    
    public static final int square = 2131430972;
    
    public static final int src_atop = 2131430973;
    
    public static final int src_in = 2131430974;
    
    public static final int src_over = 2131430975;
    
    public static final int standard = 2131430976;
    
    public static final int standard_deduction_adapter_linear_layout = 2131430977;
    
    public static final int standard_deduction_title = 2131430978;
    
    /**
     * standard_deduction_title1 (2131430979) is a different value from standard_deduction_title
     * (2131430978). Like the other numbered pairs here, the two cannot be swapped.
     */
    public static final int standard_deduction_title1 = 2131430979;
    
    /**
     * star1 through star5 hold the five consecutive values 2131430980 to 2131430984. With these
     * values, star1 + 2 equals star3. The language does not tie the fields together this way. Any
     * loop that builds a star id by adding an offset to star1 stays correct only while these five
     * keep this order and stay adjacent.
     */
    public static final int star1 = 2131430980;
    
    public static final int star2 = 2131430981;
    
    public static final int star3 = 2131430982;
    
    public static final int star4 = 2131430983;
    
    public static final int star5 = 2131430984;
    
    public static final int star_layout = 2131430985;
    
    public static final int start = 2131430986;
    
    public static final int startHorizontal = 2131430987;
    
    public static final int startToEnd = 2131430988;
    
    public static final int startVertical = 2131430989;
    
    public static final int start_date = 2131430990;
    
    public static final int start_date_text = 2131430991;
    
    public static final int start_icon = 2131430992;
    
    public static final int state = 2131430993;
    
    public static final int state_edit_text = 2131430994;
    
    public static final int state_text_layout = 2131430995;
    
    public static final int staticLayout = 2131430996;
    
    public static final int staticPostLayout = 2131430997;
    
    public static final int status_bar_latest_event_content = 2131430998;
    
    public static final int status_date = 2131430999;
    
    public static final int status_header = 2131431000;
    
    public static final int status_image = 2131431001;
    
    public static final int status_line = 2131431002;
    
    public static final int status_list = 2131431003;
    
    public static final int status_message = 2131431004;
    
    public static final int status_step_layout = 2131431005;
    
    public static final int status_sub_text = 2131431006;
    
    public static final int status_text = 2131431007;
    
    public static final int step_header = 2131431008;
    
    public static final int steps_title = 2131431009;
    
    public static final int sticky_checkout_cart_step4_total_amount = 2131431010;
    
    public static final int sticky_checkout_cart_step4_total_amount_currency_symbol = 2131431011;
    
    public static final int sticky_top_expected_delivery_text = 2131431012;
    
    public static final int stock_number = 2131431013;
    
    public static final int stop = 2131431014;
    
    public static final int store_address = 2131431015;
    
    public static final int store_btn = 2131431016;
    
    public static final int store_city = 2131431017;
    
    public static final int store_dialog_background_layout = 2131431018;
    
    public static final int store_dialog_card_view = 2131431019;
    
    public static final int store_dialog_layout = 2131431020;
    
    /**
     * The four store_list_img_* corner fields run bottom_left, bottom_right, top_left, top_right,
     * valued 2131431021 to 2131431024. The four store_name_* corner fields further down use the
     * same corner order, valued 2131431031 to 2131431034. Both groups go up by one per corner in
     * the same order. Still, each image value is always exactly 10 below the store_name value for
     * the same corner only because of these particular numbers.
     */
    public static final int store_list_img_bottom_left = 2131431021;
    
    public static final int store_list_img_bottom_right = 2131431022;
    
    public static final int store_list_img_top_left = 2131431023;
    
    public static final int store_list_img_top_right = 2131431024;
    
    public static final int store_list_title = 2131431025;
    
    /**
     * store_list_title1 (2131431026) is a different value from store_list_title (2131431025). The
     * trailing digit makes it a distinct constant, not an alias.
     */
    public static final int store_list_title1 = 2131431026;
    
    public static final int store_list_title_separator = 2131431027;
    
    public static final int store_list_view_pager = 2131431028;
    
    public static final int store_list_view_pager_indicator = 2131431029;
    
    public static final int store_name = 2131431030;
    
    public static final int store_name_bottom_left = 2131431031;
    
    public static final int store_name_bottom_right = 2131431032;
    
    public static final int store_name_top_left = 2131431033;
    
    public static final int store_name_top_right = 2131431034;
    
    public static final int store_near_icon = 2131431035;
    
    public static final int store_page_card_view = 2131431036;
    
    public static final int store_page_layout = 2131431037;
    
    public static final int store_page_stroke = 2131431038;
    
    public static final int store_phone_tv = 2131431039;
    
    public static final int store_preferrece_text = 2131431040;
    
    public static final int store_preferrence_img = 2131431041;
    
    public static final int store_selection_layout = 2131431042;
    
    public static final int store_selection_text = 2131431043;
    
    public static final int store_time = 2131431044;
    
    public static final int store_view_more = 2131431045;
    
    public static final int street = 2131431046;
    
    public static final int stretch = 2131431047;
    
    public static final int strike_price = 2131431048;
    
    public static final int strip = 2131431049;
    
    public static final int sub_heading_tv = 2131431050;
    
    public static final int sub_list = 2131431051;
    
    public static final int sub_text = 2131431052;
    
    public static final int sub_text_layout = 2131431053;
    
    public static final int sub_text_view = 2131431054;
    
    public static final int sub_title = 2131431055;
    
    public static final int sub_title_irrev = 2131431056;
    
    public static final int submenuarrow = 2131431057;
    
    public static final int submit = 2131431058;
    
    public static final int submit_area = 2131431059;
    
    public static final int submit_btn = 2131431060;
    
    public static final int submit_button = 2131431061;
    
    public static final int submit_layout = 2131431062;
    
    public static final int submit_ok = 2131431063;
    
    public static final int submitdetails = 2131431064;
    
    public static final int submite_design_main_layout = 2131431065;
    
    public static final int submited_design_dialog_title = 2131431066;
    
    public static final int submited_designs_recycler_view = 2131431067;
    
    public static final int submited_designs_title = 2131431068;
    
    public static final int submited_desing_image_view = 2131431069;
    
    public static final int submited_dialog_close_button = 2131431070;
    
    public static final int submitted_design_budget = 2131431071;
    
    public static final int submitted_design_from = 2131431072;
    
    public static final int subtitlebar = 2131431073;
    
    public static final int suggestion_amount = 2131431074;
    
    public static final int suggestion_amount_lyt = 2131431075;
    
    public static final int suggestion_header = 2131431076;
    
    public static final int suggestion_rv = 2131431077;
    
    public static final int summary = 2131431078;
    
    public static final int sunday = 2131431079;
    
    public static final int sundayLabel;
    
    public static final int supportScrollUp = 2131431081;
    
    public static final int surface_view = 2131431082;
    
    public static final int survey_banner = 2131431083;
    
    public static final int survey_banner_close = 2131431084;
    
    public static final int survey_coupon_code = 2131431085;
    
    public static final int survey_form_cardview = 2131431086;
    
    public static final int survey_form_checkbox = 2131431087;
    
    public static final int survey_form_close = 2131431088;
    
    public static final int survey_form_desc = 2131431089;
    
    public static final int survey_form_emaidid = 2131431090;
    
    public static final int survey_form_mobile_number = 2131431091;
    
    public static final int survey_form_name = 2131431092;
    
    public static final int survey_form_screen_title = 2131431093;
    
    public static final int survey_form_title = 2131431094;
    
    public static final int survey_text_check_box = 2131431095;
    
    public static final int sv_normal = 2131431096;
    
    public static final int sv_payment_page = 2131431097;
    
    public static final int sv_relationship = 2131431098;
    
    public static final int swipe_refresh_layout = 2131431099;
    
    public static final int symbol = 2131431100;
    
    public static final int t_and_c_scroll_view = 2131431101;
    
    public static final int tab = 2131431102;
    
    public static final int tabMode = 2131431103;
    
    public static final int tab_lyt = 2131431104;
    
    public static final int tabs = 2131431105;
    
    /**
     * The tag_* fields from here to tag_window_insets_animation_callback form one unbroken run,
     * 2131431106 to 2131431120. Each has its own value, so an int key taken from one of them never
     * equals another.
     */
    public static final int tag_accessibility_actions = 2131431106;
    
    public static final int tag_accessibility_clickable_spans = 2131431107;
    
    public static final int tag_accessibility_heading = 2131431108;
    
    public static final int tag_accessibility_pane_title = 2131431109;
    
    public static final int tag_name = 2131431110;
    
    public static final int tag_on_apply_window_listener = 2131431111;
    
    public static final int tag_on_receive_content_listener = 2131431112;
    
    public static final int tag_on_receive_content_mime_types = 2131431113;
    
    public static final int tag_screen_reader_focusable = 2131431114;
    
    public static final int tag_separator = 2131431115;
    
    public static final int tag_state_description = 2131431116;
    
    public static final int tag_transition_group = 2131431117;
    
    public static final int tag_unhandled_key_event_manager = 2131431118;
    
    public static final int tag_unhandled_key_listeners = 2131431119;
    
    public static final int tag_window_insets_animation_callback = 2131431120;
    
    public static final int tags = 2131431121;
    
    public static final int tags_layout = 2131431122;
    
    public static final int tah_address_icon = 2131431123;
    
    public static final int tah_buttons_lyt = 2131431124;
    
    public static final int tah_cart_Page_address_tv = 2131431125;
    
    public static final int tah_cart_Page_date_tv = 2131431126;
    
    public static final int tah_cart_Page_email_tv = 2131431127;
    
    public static final int tah_cart_Page_mobile_tv = 2131431128;
    
    public static final int tah_cart_Page_name_tv = 2131431129;
    
    public static final int tah_cart_Page_pincode_tv = 2131431130;
    
    public static final int tah_cart_Page_time_tv = 2131431131;
    
    public static final int tah_cart_book_your_appoinment = 2131431132;
    
    public static final int tah_cart_bottom_sheet_call_lyt = 2131431133;
    
    public static final int tah_cart_bottom_sheet_call_now_tv = 2131431134;
    
    public static final int tah_cart_bottom_sheet_header = 2131431135;
    
    public static final int tah_cart_bottom_sheet_or_tv = 2131431136;
    
    public static final int tah_cart_bottom_sheet_toll_free_tv = 2131431137;
    
    public static final int tah_cart_button_text = 2131431138;
    
    public static final int tah_cart_contacts_us_tv = 2131431139;
    
    public static final int tah_cart_edit_pincode = 2131431140;
    
    public static final int tah_cart_edit_pincode_apply = 2131431141;
    
    public static final int tah_cart_edit_pincode_lyt = 2131431142;
    
    public static final int tah_cart_item_count = 2131431143;
    
    public static final int tah_cart_item_details = 2131431144;
    
    public static final int tah_cart_main_rv = 2131431145;
    
    public static final int tah_cart_more_than_five_product_contacts_tv = 2131431146;
    
    public static final int tah_cart_more_than_five_product_lyt = 2131431147;
    
    public static final int tah_cart_more_than_five_product_title_tv = 2131431148;
    
    public static final int tah_cart_more_than_five_toll_free_tv = 2131431149;
    
    public static final int tah_cart_otp_header = 2131431150;
    
    public static final int tah_cart_otp_mobile_lyt = 2131431151;
    
    public static final int tah_cart_otp_mobile_tv = 2131431152;
    
    public static final int tah_cart_otp_tv = 2131431153;
    
    public static final int tah_cart_otp_tv_lyt = 2131431154;
    
    public static final int tah_cart_page_add_more_products = 2131431155;
    
    public static final int tah_cart_page_call_lyt = 2131431156;
    
    public static final int tah_cart_page_pincode_tv = 2131431157;
    
    public static final int tah_cart_page_proceed_button = 2131431158;
    
    public static final int tah_cart_page_top_count_tv = 2131431159;
    
    public static final int tah_cart_page_top_iv = 2131431160;
    
    public static final int tah_cart_page_top_tv = 2131431161;
    
    public static final int tah_cart_personalized_button_tv = 2131431162;
    
    public static final int tah_cart_personalized_header_tv = 2131431163;
    
    public static final int tah_cart_pincode_lyt = 2131431164;
    
    public static final int tah_cart_product_available_tv = 2131431165;
    
    public static final int tah_cart_product_card_view = 2131431166;
    
    public static final int tah_cart_product_image = 2131431167;
    
    public static final int tah_cart_product_looing_for_iv = 2131431168;
    
    public static final int tah_cart_product_looing_for_tv = 2131431169;
    
    public static final int tah_cart_product_name_tv = 2131431170;
    
    public static final int tah_cart_product_un_avialable_iv = 2131431171;
    
    public static final int tah_cart_product_un_avialable_lyt = 2131431172;
    
    public static final int tah_cart_product_un_avialable_tv = 2131431173;
    
    public static final int tah_cart_products_list_rv = 2131431174;
    
    public static final int tah_cart_products_rv = 2131431175;
    
    public static final int tah_cart_send_otp_button_tv = 2131431176;
    
    public static final int tah_cart_sticky_buttons_rv = 2131431177;
    
    public static final int tah_cart_summary_desc = 2131431178;
    
    public static final int tah_cart_summary_rv = 2131431179;
    
    /**
     * This is the largest value in the class, 2131431180. It stays below Integer.MAX_VALUE
     * (2147483647) with 16052467 to spare, so every value here is a positive int. Code that treats
     * these numbers as signed ints never sees a negative value from this class.
     */
    public static final int tah_cart_summary_title = 2131431180;

}
