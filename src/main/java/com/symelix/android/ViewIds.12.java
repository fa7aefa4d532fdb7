package com.symelix.android;

/**
 * This file is an excerpt of a large class of resource identifier constants. It declares the
 * last block of those fields, covering view and text identifiers from abbreviationsBar to zoom,
 * and assigns the values of the ones that are set in its static block.
 */
public final class ViewIds {

    /**
     * The fields from here to tv_tah_cart_item_count have no initializer and get their values in
     * the static block below. They are therefore not constant expressions. Every use reads the
     * field at run time and may trigger class initialization, and none of them can be a case
     * label. Their values rise in declaration order but skip numbers, for example acState
     * 2131427354 followed by arrow_image 2131427518.
     */
    public static final int abbreviationsBar;

    public static final int acState;

    public static final int arrow_image;

    public static final int btn_cancel;

    public static final int btn_continue_shopping;

    public static final int btn_left;

    public static final int btn_ok;

    public static final int btn_right;

    public static final int calendarHeader;

    public static final int call_back_dummy_view;

    public static final int cant_find_desing_call_back;

    public static final int card_view;

    public static final int cs_close_icon;

    public static final int cs_icon;

    public static final int cs_mob_num;

    public static final int cs_number;

    public static final int cs_or_call_us_text;

    public static final int cs_req_btn;

    public static final int cs_sub_title;

    public static final int cs_suffix_text;

    public static final int cs_title;

    public static final int currentDateLabel;

    public static final int customisedCalendarViewPager;

    public static final int dayIcon;

    public static final int dayLabel;

    public static final int etAdditional;

    public static final int etCity;

    public static final int etCountry;

    public static final int etFirstName;

    public static final int etLastName;

    public static final int etMobile;

    public static final int etPin;

    public static final int etStreet;

    public static final int fab_add;

    public static final int fab_call;

    public static final int fab_chat;

    public static final int fab_whatsapp;

    public static final int faq_recycler_view;

    public static final int forwardSelectionButton;

    public static final int forwardSelectionButtonLyt;

    public static final int fridayLabel;

    public static final int gift_msg_save_button;

    public static final int gifting_occasion;

    public static final int gifting_occasion_lyt;

    public static final int gifting_relation;

    public static final int group_msg;

    public static final int heading_tv;

    public static final int icon_aminity_available;

    public static final int iv_overlay_menu_cart;

    public static final int iv_overlay_menu_tah;

    public static final int iv_product_img;

    public static final int layout_fab;

    public static final int layout_fab_items;

    public static final int lyt_search;

    public static final int lyt_tah_option;

    public static final int lyt_toolbar_overlay;

    public static final int main_layout;

    public static final int mobile_layout;

    public static final int mondayLabel;

    public static final int pincode_edit_text;

    public static final int popup_shadow_layout;

    public static final int post_card_icon_image;

    public static final int previousSelectionButton;

    public static final int previousSelectionButtonLyt;

    public static final int ratingBar;

    public static final int rv_gift_msg_list;

    public static final int rv_pop_landing;

    public static final int saturdayLabel;

    public static final int show_price_layout;

    public static final int sizeNumberpicker;

    public static final int sundayLabel;

    public static final int text;

    public static final int thursdayLabel;

    public static final int tilConfirmPassword;

    public static final int tilEmail;

    public static final int tilPassword;

    public static final int title_separator;

    public static final int tool_bar;

    public static final int tuesdayLabel;

    public static final int tvBack;

    public static final int tvBankName;

    public static final int tvContinue;

    public static final int tvLink;

    public static final int tvResendIn;

    public static final int tv_aminity_know_more;

    public static final int tv_aminity_title;

    public static final int tv_cart_item_count;

    public static final int tv_design_count;

    public static final int tv_failure_msg;

    public static final int tv_failure_msg_2;

    public static final int tv_help_info;

    public static final int tv_impress;

    public static final int tv_improve;

    public static final int tv_item;

    public static final int tv_product_name;

    public static final int tv_tah_cart_item_count;

    /**
     * From here to zoom, every field has an initializer, so each is a compile-time constant. javac
     * copies the value into any class that reads it. Changing a number here therefore has no
     * effect on those classes until they are recompiled. These fields can also serve as switch
     * case labels and annotation values, which the blank finals cannot. The values run without
     * gaps from 2131432044 to 2131432338. That is 295 values for the 295 fields in this stretch,
     * with the static block supplying the eight values that are missing here.
     */
    public static final int txt_designation = 2131432044;

    public static final int txt_directions_link = 2131432045;

    public static final int txt_empty_cart_text = 2131432046;

    public static final int txt_empty_cart_title = 2131432047;

    public static final int txt_encircle_credit_info = 2131432048;

    public static final int txt_encircle_header = 2131432049;

    public static final int txt_encircle_info = 2131432050;

    public static final int txt_encircle_login_info = 2131432051;

    public static final int txt_encircle_membership_id = 2131432052;

    public static final int txt_encircle_message = 2131432053;

    public static final int txt_encircle_name = 2131432054;

    public static final int txt_encircle_redeem = 2131432055;

    public static final int txt_encircle_reg_info = 2131432056;

    public static final int txt_encircle_reg_user_info = 2131432057;

    public static final int txt_end_duration = 2131432058;

    public static final int txt_entered_pincode = 2131432059;

    public static final int txt_error_msg = 2131432060;

    public static final int txt_failure_reason_1 = 2131432061;

    public static final int txt_failure_reason_2 = 2131432062;

    public static final int txt_failure_reason_3 = 2131432063;

    public static final int txt_failure_status = 2131432064;

    public static final int txt_faq_title = 2131432065;

    public static final int txt_gallery = 2131432066;

    public static final int txt_gift_card_info = 2131432067;

    public static final int txt_gift_card_remove = 2131432068;

    public static final int txt_gift_error_msg = 2131432069;

    public static final int txt_guest_user = 2131432070;

    public static final int txt_header = 2131432071;

    public static final int txt_heading = 2131432072;

    public static final int txt_index = 2131432073;

    public static final int txt_intro_detail = 2131432074;

    public static final int txt_intro_title = 2131432075;

    public static final int txt_item_count = 2131432076;

    public static final int txt_left_content = 2131432077;

    public static final int txt_left_title = 2131432078;

    public static final int txt_login = 2131432079;

    public static final int txt_menu_category = 2131432080;

    public static final int txt_menu_item = 2131432081;

    public static final int txt_menu_type = 2131432082;

    /**
     * txt_message is assigned 2131432083 in the static block. That is exactly the number between
     * txt_menu_type 2131432082 and txt_mobile_error 2131432084, so the run of values stays
     * consecutive. Moving that value into an initializer here would make the field a compile-time
     * constant that gets inlined into its readers.
     */
    public static final int txt_message;

    public static final int txt_mobile_error = 2131432084;

    public static final int txt_mrp = 2131432085;

    public static final int txt_name = 2131432086;

    public static final int txt_optional = 2131432087;

    public static final int txt_page_title = 2131432088;

    public static final int txt_partner_benefits_title = 2131432089;

    public static final int txt_partner_info = 2131432090;

    public static final int txt_payment_type_desc_1 = 2131432091;

    public static final int txt_payment_type_desc_2 = 2131432092;

    public static final int txt_pdf = 2131432093;

    public static final int txt_pdt_name = 2131432094;

    public static final int txt_pdt_price = 2131432095;

    public static final int txt_product_name = 2131432096;

    public static final int txt_question = 2131432097;

    public static final int txt_recently_viewed = 2131432098;

    public static final int txt_review_title = 2131432099;

    public static final int txt_rewards_cta = 2131432100;

    public static final int txt_rewards_info1 = 2131432101;

    public static final int txt_rewards_info2 = 2131432102;

    public static final int txt_right_content = 2131432103;

    public static final int txt_right_msg = 2131432104;

    public static final int txt_right_title = 2131432105;

    public static final int txt_select_cc_emi_bank = 2131432106;

    public static final int txt_shipping_addr_title = 2131432107;

    public static final int txt_sign_in = 2131432108;

    public static final int txt_sign_up = 2131432109;

    public static final int txt_skip_login = 2131432110;

    public static final int txt_slot_unavailable = 2131432111;

    public static final int txt_sry = 2131432112;

    public static final int txt_start_duration = 2131432113;

    public static final int txt_status = 2131432114;

    public static final int txt_status_1 = 2131432115;

    public static final int txt_status_2 = 2131432116;

    public static final int txt_steps_title = 2131432117;

    public static final int txt_sticky_delivery_date = 2131432118;

    public static final int txt_sticky_price = 2131432119;

    public static final int txt_store_details = 2131432120;

    public static final int txt_sub_title = 2131432121;

    public static final int txt_table_desc = 2131432122;

    /**
     * txt_title is assigned 2131432123 in the static block, which fills the slot between
     * txt_table_desc 2131432122 and txt_title_benefit 2131432124.
     */
    public static final int txt_title;

    public static final int txt_title_benefit = 2131432124;

    public static final int txt_total_amount = 2131432125;

    public static final int txt_transaction_failed = 2131432126;

    public static final int txt_transaction_failure_reason = 2131432127;

    public static final int txt_uploading_msg = 2131432128;

    public static final int txt_video_desc = 2131432129;

    public static final int txt_video_title = 2131432130;

    public static final int txt_widget_title = 2131432131;

    public static final int type = 2131432132;

    public static final int type_separator = 2131432133;

    public static final int unchecked = 2131432134;

    public static final int under_Line_Shadow = 2131432135;

    public static final int underline = 2131432136;

    public static final int uniform = 2131432137;

    public static final int unknown = 2131432138;

    public static final int unlabeled = 2131432139;

    public static final int up = 2131432140;

    public static final int updateAddress = 2131432141;

    public static final int update_password_btn = 2131432142;

    public static final int upiDetailLayout = 2131432143;

    public static final int upi_payu_loader = 2131432144;

    public static final int upi_progressBar = 2131432145;

    public static final int upload_again_img_lyt = 2131432146;

    public static final int upload_again_lyt = 2131432147;

    public static final int upload_again_tv = 2131432148;

    public static final int upload_success_lyt = 2131432149;

    public static final int url = 2131432150;

    public static final int useLogo = 2131432151;

    public static final int use_coupon = 2131432152;

    public static final int use_my_current_location = 2131432153;

    /**
     * userAddressListLay is assigned 2131432154 in the static block, between
     * use_my_current_location 2131432153 and userLay 2131432155.
     */
    public static final int userAddressListLay;

    public static final int userLay = 2131432155;

    /**
     * user_billing_rv is assigned 2131432156 in the static block, between userLay 2131432155 and
     * user_city 2131432157.
     */
    public static final int user_billing_rv;

    public static final int user_city = 2131432157;

    public static final int user_firstname = 2131432158;

    public static final int user_info_details = 2131432159;

    public static final int user_lastname = 2131432160;

    public static final int user_mobile = 2131432161;

    public static final int user_pincode = 2131432162;

    /**
     * user_shipping_rv is assigned 2131432163 in the static block, between user_pincode 2131432162
     * and user_state 2131432164.
     */
    public static final int user_shipping_rv;

    public static final int user_state = 2131432164;

    public static final int user_street = 2131432165;

    public static final int user_title = 2131432166;

    public static final int vEnd = 2131432167;

    public static final int vMessage = 2131432168;

    public static final int vNotes = 2131432169;

    public static final int vSize = 2131432170;

    public static final int vStart = 2131432171;

    public static final int vWhatsApp = 2131432172;

    public static final int v_divider = 2131432173;

    public static final int validdate = 2131432174;

    public static final int validity_date = 2131432175;

    public static final int validlabel = 2131432176;

    public static final int validlabel1 = 2131432177;

    public static final int validlabel2 = 2131432178;

    public static final int value = 2131432179;

    public static final int variant_item_imageview = 2131432180;

    public static final int variant_layout = 2131432181;

    public static final int variant_main_recyclerview = 2131432182;

    public static final int variant_row_heading = 2131432183;

    public static final int variant_row_recyclerview = 2131432184;

    public static final int verified_layout = 2131432185;

    public static final int verify_btn = 2131432186;

    public static final int verify_number_text = 2131432187;

    public static final int vertical = 2131432188;

    public static final int vertical_only = 2131432189;

    public static final int vertical_separator = 2131432190;

    public static final int video_decoder_gl_surface_view = 2131432191;

    public static final int video_dialog_view_root_lyt = 2131432192;

    public static final int video_icon = 2131432193;

    public static final int video_icon_card_view = 2131432194;

    public static final int video_icon_with_play_btn_lyt = 2131432195;

    public static final int video_listing_menu = 2131432196;

    public static final int video_mode_change_icon = 2131432197;

    public static final int video_not_found_popup_close = 2131432198;

    public static final int video_player_moments_icon = 2131432199;

    public static final int video_progress = 2131432200;

    public static final int video_progress_bar = 2131432201;

    public static final int video_root_lyt = 2131432202;

    public static final int video_surface = 2131432203;

    public static final int video_surface_container = 2131432204;

    public static final int video_view = 2131432205;

    public static final int video_view_lyt = 2131432206;

    public static final int video_view_root_lyt = 2131432207;

    public static final int video_widget_main_layout = 2131432208;

    public static final int view = 2131432209;

    public static final int view1 = 2131432210;

    public static final int view2 = 2131432211;

    public static final int view3 = 2131432212;

    public static final int view4 = 2131432213;

    public static final int view5 = 2131432214;

    public static final int view6 = 2131432215;

    public static final int viewBg = 2131432216;

    public static final int viewDisabled = 2131432217;

    public static final int viewPager = 2131432218;

    public static final int viewStacked = 2131432219;

    public static final int view_all_button = 2131432220;

    public static final int view_all_faq_btn = 2131432221;

    public static final int view_all_t_and_c = 2131432222;

    public static final int view_bottom_padding = 2131432223;

    public static final int view_breakup = 2131432224;

    public static final int view_cart_tv = 2131432225;

    public static final int view_content_img_space = 2131432226;

    public static final int view_image = 2131432227;

    public static final int view_line = 2131432228;

    public static final int view_line_1 = 2131432229;

    public static final int view_line_top = 2131432230;

    public static final int view_lyt = 2131432231;

    public static final int view_more_products = 2131432232;

    public static final int view_offset_helper = 2131432233;

    public static final int view_pager = 2131432234;

    public static final int view_scroll_anchor = 2131432235;

    public static final int view_search = 2131432236;

    public static final int view_separation = 2131432237;

    public static final int view_size_bg = 2131432238;

    public static final int view_tc = 2131432239;

    public static final int view_transition = 2131432240;

    public static final int view_tree_lifecycle_owner = 2131432241;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131432242;

    public static final int view_tree_saved_state_registry_owner = 2131432243;

    public static final int view_tree_view_model_store_owner = 2131432244;

    public static final int view_type_layout = 2131432245;

    public static final int viewpager = 2131432246;

    public static final int viewpager2 = 2131432247;

    public static final int visible = 2131432248;

    public static final int visible_removing_fragment_view_tag = 2131432249;

    public static final int visitor_id = 2131432250;

    public static final int visual_filter_adapter_lyt = 2131432251;

    public static final int visual_filter_all_filter_lyt = 2131432252;

    public static final int visual_filter_all_filter_tv = 2131432253;

    public static final int visual_filter_img_view = 2131432254;

    public static final int visual_filter_name_tv = 2131432255;

    public static final int visual_filter_rv = 2131432256;

    public static final int visual_filter_title_tv = 2131432257;

    public static final int voucher_code = 2131432258;

    public static final int vp_parent = 2131432259;

    public static final int vp_product_big = 2131432260;

    public static final int vw_sidebar = 2131432261;

    public static final int wallpaper_bg = 2131432262;

    public static final int wallpaper_icon = 2131432263;

    public static final int wallpaper_iv = 2131432264;

    public static final int warning_msg = 2131432265;

    public static final int warning_title = 2131432266;

    public static final int we_are_sorry_textview = 2131432267;

    /**
     * webView is assigned 2131432268 in the static block, between we_are_sorry_textview 2131432267
     * and webview_layout 2131432269.
     */
    public static final int webView;

    public static final int webview_layout = 2131432269;

    public static final int wedding_date_dd = 2131432270;

    public static final int wedding_date_icon = 2131432271;

    public static final int wedding_date_main_layout = 2131432272;

    public static final int wedding_date_mm = 2131432273;

    public static final int wedding_date_yy = 2131432274;

    public static final int wednesday = 2131432275;

    /**
     * wednesdayLabel is assigned 2131432276 in the static block, between wednesday 2131432275 and
     * west 2131432277.
     */
    public static final int wednesdayLabel;

    public static final int west = 2131432277;

    public static final int whatsapp_call_empty_view = 2131432278;

    public static final int whatsapp_fab = 2131432279;

    public static final int when_playing = 2131432280;

    public static final int white_line = 2131432281;

    public static final int whole_gift_card_layout = 2131432282;

    public static final int wide = 2131432283;

    public static final int widget_list = 2131432284;

    public static final int wishlist = 2131432285;

    public static final int wishlist_add = 2131432286;

    public static final int wishlist_card_view = 2131432287;

    public static final int wishlist_close_icon = 2131432288;

    public static final int wishlist_fragment_container = 2131432289;

    public static final int wishlist_item_rv = 2131432290;

    public static final int wishlist_move_to_cart_iv = 2131432291;

    public static final int wishlist_price = 2131432292;

    public static final int wishlist_price_currency = 2131432293;

    /**
     * wishlist_price_value is assigned 2131432294 in the static block, between
     * wishlist_price_currency 2131432293 and wishlist_product_description 2131432295.
     */
    public static final int wishlist_price_value;

    public static final int wishlist_product_description = 2131432295;

    public static final int wishlist_product_image = 2131432296;

    public static final int wishlist_product_image_n_detail_layout = 2131432297;

    public static final int wishlist_product_iv = 2131432298;

    public static final int wishlist_product_name = 2131432299;

    public static final int wishlist_product_price = 2131432300;

    public static final int wishlist_product_title_layout = 2131432301;

    public static final int wishlist_remove = 2131432302;

    public static final int wishlist_remove_btn = 2131432303;

    public static final int wishlist_share_iv = 2131432304;

    public static final int wishlist_share_text = 2131432305;

    public static final int wishlist_shaya_logo_icon = 2131432306;

    public static final int wishlist_shimmer_container = 2131432307;

    public static final int wishlist_shimmer_progress = 2131432308;

    public static final int wishlist_size = 2131432309;

    public static final int wishlist_size_title = 2131432310;

    public static final int withText = 2131432311;

    public static final int withinBounds = 2131432312;

    public static final int worm = 2131432313;

    public static final int would_you_like = 2131432314;

    public static final int wrap = 2131432315;

    public static final int wrap_content = 2131432316;

    public static final int wrap_content_constrained = 2131432317;

    public static final int wrap_reverse = 2131432318;

    public static final int wrapped_composition_tag = 2131432319;

    public static final int write_reivew_scroll_view = 2131432320;

    public static final int write_review_parent_lyt = 2131432321;

    public static final int write_review_root_lyt = 2131432322;

    public static final int wrong_country_text = 2131432323;

    public static final int wvCollect = 2131432324;

    public static final int xCL_widget_lyt = 2131432325;

    public static final int xCLusive_card_view = 2131432326;

    public static final int xCLusive_text_view = 2131432327;

    public static final int x_left = 2131432328;

    public static final int x_right = 2131432329;

    public static final int xcl_pts_icon = 2131432330;

    public static final int xcl_pts_msg = 2131432331;

    public static final int xcl_pts_sub_msg = 2131432332;

    public static final int yes = 2131432333;

    public static final int your_submited_img_dialog_rv = 2131432334;

    public static final int zero_corner_chip = 2131432335;

    public static final int zip_text_layout = 2131432336;

    public static final int zip_title = 2131432337;

    /**
     * zoom holds 2131432338, the largest value in this class. No other field here shares a value
     * with it or with any other field.
     */
    public static final int zoom = 2131432338;
    static {
        // This block runs once, when the class is first initialized. Every field declared without
        // an initializer is a blank final, and Java requires each one to be assigned exactly once
        // here, or the class does not compile. So adding such a field means adding its line here,
        // and removing a line here means removing the field or giving it an initializer. The block
        // assigns 104 fields: the 96 from abbreviationsBar to tv_tah_cart_item_count, plus 8
        // scattered through the txt_ to wishlist_ run.
        abbreviationsBar = 2131427353;
        acState = 2131427354;
        arrow_image = 2131427518;
        btn_cancel = 2131427673;
        btn_continue_shopping = 2131427679;
        btn_left = 2131427686;
        btn_ok = 2131427691;
        btn_right = 2131427698;
        calendarHeader = 2131427747;
        call_back_dummy_view = 2131427751;
        cant_find_desing_call_back = 2131427770;
        card_view = 2131427775;
        cs_close_icon = 2131428075;
        cs_icon = 2131428076;
        cs_mob_num = 2131428077;
        cs_number = 2131428078;
        cs_or_call_us_text = 2131428079;
        cs_req_btn = 2131428080;
        cs_sub_title = 2131428081;
        cs_suffix_text = 2131428082;
        cs_title = 2131428083;
        currentDateLabel = 2131428089;
        customisedCalendarViewPager = 2131428109;
        dayIcon = 2131428158;
        dayLabel = 2131428159;
        etAdditional = 2131428347;
        etCity = 2131428349;
        etCountry = 2131428350;
        etFirstName = 2131428352;
        etLastName = 2131428355;
        etMobile = 2131428356;
        etPin = 2131428358;
        etStreet = 2131428363;
        fab_add = 2131428497;
        fab_call = 2131428498;
        fab_chat = 2131428499;
        fab_whatsapp = 2131428500;
        faq_recycler_view = 2131428521;
        forwardSelectionButton = 2131428589;
        forwardSelectionButtonLyt = 2131428590;
        fridayLabel = 2131428759;
        gift_msg_save_button = 2131428794;
        gifting_occasion = 2131428803;
        gifting_occasion_lyt = 2131428804;
        gifting_relation = 2131428805;
        group_msg = 2131428839;
        heading_tv = 2131428882;
        icon_aminity_available = 2131428944;
        iv_overlay_menu_cart = 2131429265;
        iv_overlay_menu_tah = 2131429266;
        iv_product_img = 2131429276;
        layout_fab = 2131429344;
        layout_fab_items = 2131429345;
        lyt_search = 2131429760;
        lyt_tah_option = 2131429812;
        lyt_toolbar_overlay = 2131429824;
        main_layout = 2131429867;
        mobile_layout = 2131429935;
        mondayLabel = 2131429948;
        pincode_edit_text = 2131430311;
        popup_shadow_layout = 2131430370;
        post_card_icon_image = 2131430378;
        previousSelectionButton = 2131430382;
        previousSelectionButtonLyt = 2131430383;
        ratingBar = 2131430466;
        rv_gift_msg_list = 2131430659;
        rv_pop_landing = 2131430679;
        saturdayLabel = 2131430720;
        show_price_layout = 2131430894;
        sizeNumberpicker = 2131430906;
        sundayLabel = 2131431080;
        text = 2131431248;
        thursdayLabel = 2131431305;
        tilConfirmPassword = 2131431308;
        tilEmail = 2131431309;
        tilPassword = 2131431312;
        title_separator = 2131431369;
        tool_bar = 2131431393;
        tuesdayLabel = 2131431476;
        tvBack = 2131431485;
        tvBankName = 2131431486;
        tvContinue = 2131431494;
        tvLink = 2131431520;
        tvResendIn = 2131431552;
        tv_aminity_know_more = 2131431589;
        tv_aminity_title = 2131431590;
        tv_cart_item_count = 2131431627;
        tv_design_count = 2131431680;
        tv_failure_msg = 2131431723;
        tv_failure_msg_2 = 2131431724;
        tv_help_info = 2131431750;
        tv_impress = 2131431758;
        tv_improve = 2131431759;
        tv_item = 2131431767;
        tv_product_name = 2131431852;
        tv_tah_cart_item_count = 2131431951;
        // These eight assignments fill the holes in the consecutive run that begins at
        // txt_designation. A value given here must not repeat a number already used by an
        // initialized field. If it did, two names would hold the same identifier, and nothing in
        // Java would report the clash.
        txt_message = 2131432083;
        txt_title = 2131432123;
        userAddressListLay = 2131432154;
        user_billing_rv = 2131432156;
        user_shipping_rv = 2131432163;
        webView = 2131432268;
        wednesdayLabel = 2131432276;
        wishlist_price_value = 2131432294;
    }
}
