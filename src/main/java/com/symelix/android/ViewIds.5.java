package com.symelix.android;

// View resource id constants.
public final class ViewIds {
  /**
   * Each value is exactly one more than the name before it, and names run in character-code order.
   * For example, img_custom_small_icon is 2131429046 and img_display is 2131429047. Keep both
   * rules when adding or renaming a name, so the list can be checked by eye.
   */
  public static final int img_custom_small_icon = 2131429046;
  public static final int img_display = 2131429047;
  public static final int img_earring_view_all = 2131429048;
  public static final int img_encircle_logo = 2131429049;
  public static final int img_expand = 2131429050;
  public static final int img_header_expand = 2131429051;
  public static final int img_home = 2131429052;
  public static final int img_icon_brand_logo = 2131429053;
  public static final int img_icon_close = 2131429054;
  public static final int img_image = 2131429055;
  public static final int img_intro = 2131429056;
  public static final int img_large_icon = 2131429057;
  public static final int img_locale_flag = 2131429058;
  public static final int img_location = 2131429059;
  public static final int img_menu_item = 2131429060;
  public static final int img_menu_type = 2131429061;
  public static final int img_message = 2131429062;
  public static final int img_more = 2131429063;
  public static final int img_pdt = 2131429064;
  public static final int img_pkg = 2131429065;
  public static final int img_product = 2131429066;
  public static final int img_progress = 2131429067;
  public static final int img_right_arrow = 2131429068;
  public static final int img_search = 2131429069;
  public static final int img_settings = 2131429070;
  public static final int img_status_failure = 2131429071;
  public static final int img_status_success = 2131429072;
  public static final int img_sticky_product = 2131429073;
  public static final int img_store_location = 2131429074;
  public static final int img_store_phone = 2131429075;
  public static final int img_tah_home = 2131429076;
  public static final int img_tick = 2131429077;
  public static final int img_title = 2131429078;
  public static final int img_tooltip = 2131429079;
  public static final int img_user = 2131429080;
  public static final int img_video_cover = 2131429081;
  public static final int img_view = 2131429082;
  public static final int img_view_all = 2131429083;
  public static final int img_whatsapp = 2131429084;
  public static final int img_xclusive_widget = 2131429085;
  /**
   * immediateStop comes after img_xclusive_widget because "img" sorts before "imm". Its value,
   * 2131429086, is img_xclusive_widget's 2131429085 plus one.
   */
  public static final int immediateStop = 2131429086;
  public static final int inapp_fragment_container = 2131429087;
  public static final int include_address_type = 2131429088;
  public static final int included = 2131429089;
  public static final int incorrect_otp = 2131429090;
  public static final int index_entity_types = 2131429091;
  public static final int info = 2131429092;
  public static final int infoOver = 2131429093;
  public static final int infoUnder = 2131429094;
  public static final int infoUnderWithExtra = 2131429095;
  public static final int info_field = 2131429096;
  public static final int initial = 2131429097;
  public static final int initials_layout = 2131429098;
  public static final int inline = 2131429099;
  public static final int innerLayout = 2131429100;
  public static final int input_lyt = 2131429101;
  public static final int input_lyt_flag = 2131429102;
  public static final int inspection_slot_table_set = 2131429103;
  public static final int installments_paid = 2131429104;
  public static final int installments_text = 2131429105;
  public static final int instant_message = 2131429106;
  public static final int intent_action = 2131429107;
  public static final int intent_activity = 2131429108;
  public static final int intent_data = 2131429109;
  public static final int intent_data_id = 2131429110;
  public static final int intent_extra_data = 2131429111;
  public static final int internet_text = 2131429112;
  public static final int intro_title = 2131429113;
  public static final int invisible = 2131429114;
  public static final int inward = 2131429115;
  public static final int irrev_icon = 2131429116;
  public static final int is_pooling_container_tag = 2131429117;
  public static final int isd_code = 2131429118;
  public static final int isd_flag = 2131429119;
  public static final int isd_text_layout = 2131429120;
  public static final int italic = 2131429121;
  public static final int item_detail_root_layout = 2131429122;
  public static final int item_detail_shimmer_layout = 2131429123;
  public static final int item_details_delivered = 2131429124;
  public static final int item_details_header = 2131429125;
  public static final int item_gfs_scroll_view = 2131429126;
  public static final int item_image = 2131429127;
  public static final int item_lyt_shimmer = 2131429128;
  public static final int item_name = 2131429129;
  public static final int item_rv = 2131429130;
  public static final int item_todays_value_header = 2131429131;
  /**
   * item_touch_helper_previous_elevation comes before items_count because '_' has a lower
   * character code than 's'. The two values are 2131429132 and 2131429133.
   */
  public static final int item_touch_helper_previous_elevation = 2131429132;
  public static final int items_count = 2131429133;
  public static final int items_list = 2131429134;
  public static final int items_title = 2131429135;
  /**
   * Names with a capital after "iv", such as ivAction, come before the iv_ block. Uppercase
   * letters have lower character codes than '_', so the order is case-sensitive, not alphabetical
   * by word.
   */
  public static final int ivAction = 2131429136;
  public static final int ivArrow = 2131429137;
  /**
   * ivBack (2131429138) and iv_back (2131429176) are separate constants with different values.
   * Reading one where the other is meant selects a different view.
   */
  public static final int ivBack = 2131429138;
  public static final int ivBackground = 2131429139;
  public static final int ivSymelix = 2131429140;
  public static final int ivClearProduct = 2131429141;
  /**
   * ivClose (2131429142) and iv_close (2131429199) are separate constants in the same way as
   * ivBack and iv_back. iv_close_icon (2131429200) and iv_close_top (2131429201) are separate
   * again.
   */
  public static final int ivClose = 2131429142;
  public static final int ivEmailSent = 2131429143;
  public static final int ivExchangeInfo = 2131429144;
  public static final int ivExpand = 2131429145;
  public static final int ivFbLogin = 2131429146;
  public static final int ivFlag = 2131429147;
  public static final int ivFlashControl = 2131429148;
  public static final int ivGoogleLogin = 2131429149;
  public static final int ivInfo = 2131429150;
  public static final int ivItem = 2131429151;
  public static final int ivLeft = 2131429152;
  public static final int ivLogo = 2131429153;
  public static final int ivMobileValid = 2131429154;
  public static final int ivNext = 2131429155;
  public static final int ivOrder = 2131429156;
  public static final int ivPhoto = 2131429157;
  public static final int ivPlus = 2131429158;
  public static final int ivProduct = 2131429159;
  public static final int ivProductImage = 2131429160;
  public static final int ivProfile = 2131429161;
  public static final int ivReview = 2131429162;
  public static final int ivRight = 2131429163;
  public static final int ivSuccess = 2131429164;
  public static final int ivVideo = 2131429165;
  public static final int ivVpaSuccess = 2131429166;
  /**
   * The iv_ block starts here, straight after ivVpaSuccess (2131429166). It continues the same run
   * at 2131429167.
   */
  public static final int iv_add_alternate_contact_no = 2131429167;
  public static final int iv_add_gift_msg = 2131429168;
  public static final int iv_add_suggestion = 2131429169;
  public static final int iv_add_to_wishlist = 2131429170;
  public static final int iv_alert_delete = 2131429171;
  public static final int iv_apple = 2131429172;
  public static final int iv_applied = 2131429173;
  public static final int iv_arrow = 2131429174;
  public static final int iv_availability = 2131429175;
  public static final int iv_back = 2131429176;
  public static final int iv_back_my_account = 2131429177;
  public static final int iv_back_top = 2131429178;
  public static final int iv_banner = 2131429179;
  public static final int iv_bg = 2131429180;
  public static final int iv_bgImg = 2131429181;
  public static final int iv_bis = 2131429182;
  public static final int iv_book_appointment = 2131429183;
  public static final int iv_bottom_img = 2131429184;
  public static final int iv_bullet = 2131429185;
  public static final int iv_buy_now_cart = 2131429186;
  public static final int iv_buyback_big = 2131429187;
  public static final int iv_buyback_small = 2131429188;
  public static final int iv_calendar = 2131429189;
  public static final int iv_call = 2131429190;
  public static final int iv_card_bg = 2131429191;
  public static final int iv_cart = 2131429192;
  public static final int iv_category = 2131429193;
  public static final int iv_certified = 2131429194;
  public static final int iv_chat = 2131429195;
  public static final int iv_clear = 2131429196;
  public static final int iv_clear_all = 2131429197;
  public static final int iv_clear_or_auto = 2131429198;
  public static final int iv_close = 2131429199;
  public static final int iv_close_icon = 2131429200;
  public static final int iv_close_top = 2131429201;
  public static final int iv_cofidence_call_out = 2131429202;
  public static final int iv_coupon_banner = 2131429203;
  public static final int iv_cross = 2131429204;
  public static final int iv_diamond = 2131429205;
  public static final int iv_dot_filter = 2131429206;
  public static final int iv_down_arrow = 2131429207;
  public static final int iv_down_arrow_customize = 2131429208;
  public static final int iv_down_arrow_select_font = 2131429209;
  /**
   * The numbered variants font1 to font3 and initial1 to initial2 each get their own value, so
   * each suffix is a separate id. font1 is 2131429210 and initial2 is 2131429214.
   */
  public static final int iv_down_arrow_select_font1 = 2131429210;
  public static final int iv_down_arrow_select_font2 = 2131429211;
  public static final int iv_down_arrow_select_font3 = 2131429212;
  public static final int iv_down_arrow_select_initial1 = 2131429213;
  public static final int iv_down_arrow_select_initial2 = 2131429214;
  public static final int iv_edit = 2131429215;
  public static final int iv_email = 2131429216;
  public static final int iv_emi_pd = 2131429217;
  public static final int iv_end = 2131429218;
  public static final int iv_error_video_msg_icon = 2131429219;
  public static final int iv_exchange = 2131429220;
  public static final int iv_exchange_big = 2131429221;
  public static final int iv_exchange_small = 2131429222;
  public static final int iv_expand_collapse_root = 2131429223;
  public static final int iv_exvalue = 2131429224;
  public static final int iv_fb = 2131429225;
  public static final int iv_filled_wishlist_icon = 2131429226;
  public static final int iv_forward = 2131429227;
  public static final int iv_gift_icon = 2131429228;
  public static final int iv_gift_video_play_icon = 2131429229;
  public static final int iv_gift_widget_arrow = 2131429230;
  public static final int iv_gmail = 2131429231;
  public static final int iv_gold = 2131429232;
  public static final int iv_gps_pin = 2131429233;
  public static final int iv_green_tick = 2131429234;
  public static final int iv_heart_broken_image = 2131429235;
  public static final int iv_help = 2131429236;
  public static final int iv_history = 2131429237;
  public static final int iv_home_offers = 2131429238;
  public static final int iv_icon = 2131429239;
  public static final int iv_icon_end = 2131429240;
  public static final int iv_icon_img = 2131429241;
  public static final int iv_icon_location = 2131429242;
  public static final int iv_icon_mid = 2131429243;
  public static final int iv_icon_start = 2131429244;
  public static final int iv_img = 2131429245;
  public static final int iv_img_lyt = 2131429246;
  public static final int iv_indicator = 2131429247;
  public static final int iv_info = 2131429248;
  public static final int iv_info_icon = 2131429249;
  public static final int iv_learn_how = 2131429250;
  public static final int iv_learn_how_video_play_icon = 2131429251;
  /**
   * iv_location and iv_location1 to iv_location3 are four distinct ids, 2131429252 to 2131429255.
   * The numbered names sort before iv_location_enter_pincode because digits sort below '_'.
   */
  public static final int iv_location = 2131429252;
  public static final int iv_location1 = 2131429253;
  public static final int iv_location2 = 2131429254;
  public static final int iv_location3 = 2131429255;
  public static final int iv_location_enter_pincode = 2131429256;
  public static final int iv_location_enter_pincode1 = 2131429257;
  public static final int iv_location_enter_pincode2 = 2131429258;
  public static final int iv_location_icon = 2131429259;
  public static final int iv_menu_clear = 2131429260;
  public static final int iv_menu_mic = 2131429261;
  public static final int iv_message = 2131429262;
  public static final int iv_next = 2131429263;
  public static final int iv_option = 2131429264;
  public static final int iv_overlay_menu_cart;
  public static final int iv_overlay_menu_tah;
  public static final int iv_pause_icon = 2131429267;
  public static final int iv_pay_balance_amt = 2131429268;
  public static final int iv_pink_stripe = 2131429269;
  public static final int iv_placeholder = 2131429270;
  public static final int iv_play_icon = 2131429271;
  public static final int iv_play_or_pause_icon = 2131429272;
  public static final int iv_product = 2131429273;
  public static final int iv_product_big = 2131429274;
  public static final int iv_product_details_image = 2131429275;
  public static final int iv_product_img;
  public static final int iv_product_layout = 2131429277;
  public static final int iv_product_parent_layout = 2131429278;
  public static final int iv_product_pic = 2131429279;
  /**
   * iv_question_mart and iv_question_mart1 are used as they stand. They are distinct ids,
   * 2131429280 and 2131429281.
   */
  public static final int iv_question_mart = 2131429280;
  public static final int iv_question_mart1 = 2131429281;
  public static final int iv_record_icon = 2131429282;
  public static final int iv_record_icon_bg = 2131429283;
  public static final int iv_record_text_bg = 2131429284;
  public static final int iv_remove = 2131429285;
  public static final int iv_review_photo = 2131429286;
  public static final int iv_search = 2131429287;
  public static final int iv_search_icon = 2131429288;
  public static final int iv_share_icon = 2131429289;
  public static final int iv_shaya_wrap = 2131429290;
  public static final int iv_show_similar = 2131429291;
  public static final int iv_tanishq = 2131429292;
  public static final int iv_tanishq_banner = 2131429293;
  public static final int iv_thumb = 2131429294;
  public static final int iv_tick = 2131429295;
  public static final int iv_time = 2131429296;
  public static final int iv_time_icon = 2131429297;
  public static final int iv_title_pic = 2131429298;
  public static final int iv_toggle_off = 2131429299;
  public static final int iv_toggle_on = 2131429300;
  public static final int iv_toolbar_dual_cart = 2131429301;
  public static final int iv_toolbar_wishlist = 2131429302;
  public static final int iv_top_delivery_img = 2131429303;
  public static final int iv_try_at_home = 2131429304;
  public static final int iv_upload_icon = 2131429305;
  public static final int iv_upload_icon_bg = 2131429306;
  public static final int iv_upload_success_icon = 2131429307;
  public static final int iv_upload_text_bg = 2131429308;
  public static final int iv_user = 2131429309;
  public static final int iv_video = 2131429310;
  public static final int iv_video_play_icon = 2131429311;
  public static final int iv_video_thumbnail = 2131429312;
  public static final int iv_whatsapp = 2131429313;
  public static final int iv_whatsapp_icon = 2131429314;
  public static final int iv_wishlist = 2131429315;
  public static final int iv_wishlist_icon = 2131429316;
  public static final int iv_xclusive = 2131429317;
  /**
   * ivscanned_img comes after iv_xclusive because lowercase 's' sorts above '_'. Its value,
   * 2131429318, is iv_xclusive's 2131429317 plus one.
   */
  public static final int ivscanned_img = 2131429318;
  public static final int jumpToEnd = 2131429319;
  public static final int jumpToStart = 2131429320;
  public static final int justified_text = 2131429321;
  public static final int justified_text_layout = 2131429322;
  public static final int key = 2131429323;
  public static final int know_more = 2131429324;
  public static final int label = 2131429325;
  public static final int label_wedding_date = 2131429326;
  public static final int labeled = 2131429327;
  public static final int landing_page_activity_parent_layout = 2131429328;
  public static final int large = 2131429329;
  public static final int largeTileRecyclerView = 2131429330;
  public static final int large_icon_uri = 2131429331;
  public static final int last_initial = 2131429332;
  public static final int last_name_edit_text = 2131429333;
  public static final int last_name_text_layout = 2131429334;
  public static final int lay_frame_layout = 2131429335;
  public static final int lay_home_delivery = 2131429336;
  public static final int lay_live_video_call_tooltip = 2131429337;
  public static final int lay_office_delivery = 2131429338;
  public static final int layout = 2131429339;
  public static final int layout_add_dynamic_views = 2131429340;
  public static final int layout_city_pincode = 2131429341;
  public static final int layout_contact_type_container = 2131429342;
  public static final int layout_date_time_info = 2131429343;
  public static final int layout_fab;
  public static final int layout_fab_items;
  public static final int layout_first_last_name = 2131429346;
  public static final int layout_gifting_shipping_address_main = 2131429347;
  public static final int layout_reviews_ratings = 2131429348;
  public static final int layout_shimmer_home = 2131429349;
  public static final int layout_state_country = 2131429350;
  public static final int layout_tah_address_main = 2131429351;
  public static final int layout_tah_booking_info = 2131429352;
  public static final int layout_tah_toast = 2131429353;
  /**
   * Every lb_ name is its own id in the same run. lb_action_button is 2131429354 and
   * lb_slide_transition_value is 2131429385, 31 steps later for the 31 names after it.
   */
  public static final int lb_action_button = 2131429354;
  public static final int lb_control_closed_captioning = 2131429355;
  public static final int lb_control_fast_forward = 2131429356;
  public static final int lb_control_fast_rewind = 2131429357;
  public static final int lb_control_high_quality = 2131429358;
  public static final int lb_control_more_actions = 2131429359;
  public static final int lb_control_picture_in_picture = 2131429360;
  public static final int lb_control_play_pause = 2131429361;
  public static final int lb_control_repeat = 2131429362;
  public static final int lb_control_shuffle = 2131429363;
  public static final int lb_control_skip_next = 2131429364;
  public static final int lb_control_skip_previous = 2131429365;
  public static final int lb_control_thumbs_down = 2131429366;
  public static final int lb_control_thumbs_up = 2131429367;
  public static final int lb_details_description_body = 2131429368;
  public static final int lb_details_description_subtitle = 2131429369;
  public static final int lb_details_description_title = 2131429370;
  public static final int lb_focus_animator = 2131429371;
  public static final int lb_guidedstep_background = 2131429372;
  public static final int lb_parallax_source = 2131429373;
  public static final int lb_results_frame = 2131429374;
  public static final int lb_row_container_header_dock = 2131429375;
  public static final int lb_search_bar = 2131429376;
  public static final int lb_search_bar_badge = 2131429377;
  public static final int lb_search_bar_items = 2131429378;
  public static final int lb_search_bar_speech_orb = 2131429379;
  public static final int lb_search_frame = 2131429380;
  public static final int lb_search_text_editor = 2131429381;
  public static final int lb_shadow_focused = 2131429382;
  public static final int lb_shadow_impl = 2131429383;
  public static final int lb_shadow_normal = 2131429384;
  public static final int lb_slide_transition_value = 2131429385;
  /**
   * lblListHeader comes after the whole lb_ block because 'l' sorts above '_'. Its value,
   * 2131429386, is lb_slide_transition_value's 2131429385 plus one.
   */
  public static final int lblListHeader = 2131429386;
  public static final int lblListsingleitem = 2131429387;
  public static final int lbl_add_gift_card = 2131429388;
  public static final int lbl_add_more_cards = 2131429389;
  public static final int lbl_additional_gift_card_no = 2131429390;
  public static final int lbl_additional_gift_card_pin = 2131429391;
  public static final int lbl_availability = 2131429392;
  public static final int lbl_balance_points = 2131429393;
  public static final int lbl_budget = 2131429394;
  public static final int lbl_cart_overlay = 2131429395;
  public static final int lbl_comments = 2131429396;
  public static final int lbl_coupon_msg_1 = 2131429397;
  public static final int lbl_coupon_msg_2 = 2131429398;
  public static final int lbl_disabled_gift_card_msg = 2131429399;
  public static final int lbl_disabled_rewards_msg = 2131429400;
  public static final int lbl_encircle_name = 2131429401;
  public static final int lbl_encircle_points = 2131429402;
  public static final int lbl_enter_pin = 2131429403;
  public static final int lbl_enter_points = 2131429404;
  public static final int lbl_gift_card_no = 2131429405;
  public static final int lbl_gift_card_pin = 2131429406;
  public static final int lbl_membership_no = 2131429407;
  public static final int lbl_or = 2131429408;
  public static final int lbl_redemption_points = 2131429409;
  public static final int lbl_sticky_amt_payable = 2131429410;
  public static final int lbl_tah_cart_overlay = 2131429411;
  public static final int lbl_title = 2131429412;
  public static final int lbl_total_amount = 2131429413;
  public static final int lbl_your_pincode = 2131429414;
  public static final int learn_how_tv = 2131429415;
  public static final int learn_more = 2131429416;
  public static final int left = 2131429417;
  public static final int leftToRight = 2131429418;
  public static final int left_part = 2131429419;
  public static final int legacy = 2131429420;
  public static final int let_us_know_textview = 2131429421;
  public static final int light = 2131429422;
  public static final int limit_lyt = 2131429423;
  public static final int limit_tv = 2131429424;
  public static final int line = 2131429425;
  /**
   * line1, line2_view and line3 sort before line_overlay because digits have lower character codes
   * than '_'.
   */
  public static final int line1 = 2131429426;
  public static final int line2_view = 2131429427;
  public static final int line3 = 2131429428;
  public static final int line_overlay = 2131429429;
  public static final int line_seperator = 2131429430;
  public static final int line_view = 2131429431;
  /**
   * linear, linearOutSlowIn, linear_layout, lineareffects and lineartime keep the case-sensitive
   * order. 'O' sorts before '_', which sorts before 'e' and 't'. Their values run 2131429432 to
   * 2131429436.
   */
  public static final int linear = 2131429432;
  public static final int linearOutSlowIn = 2131429433;
  public static final int linear_layout = 2131429434;
  public static final int lineareffects = 2131429435;
  public static final int lineartime = 2131429436;
  public static final int list = 2131429437;
  public static final int listMode = 2131429438;
  public static final int list_item = 2131429439;
  public static final int list_layout = 2131429440;
  public static final int list_name = 2131429441;
  public static final int listing_fragment_container = 2131429442;
  public static final int listing_item_count = 2131429443;
  public static final int listing_page_item_main_layout = 2131429444;
  public static final int listing_page_price_layout = 2131429445;
  public static final int listing_page_top_banner_imageview = 2131429446;
  public static final int listing_page_top_layout_viewpager = 2131429447;
  public static final int listing_page_view = 2131429448;
  public static final int listing_parent_lyt = 2131429449;
  public static final int listing_product_filter_btn = 2131429450;
  public static final int listing_product_sort_btn = 2131429451;
  public static final int listing_product_thumbnail_btn = 2131429452;
  public static final int listing_screen_product_detail_relative_layout = 2131429453;
  public static final int listing_screen_product_orginal_price_text_view = 2131429454;
  public static final int listing_screen_product_special_price_text_view = 2131429455;
  public static final int listing_screen_proudct_image_view = 2131429456;
  public static final int listing_shimmer_container = 2131429457;
  public static final int listing_title = 2131429458;
  public static final int listing_title_item_count_sticky = 2131429459;
  public static final int listing_title_lyt = 2131429460;
  public static final int listing_title_sticky = 2131429461;
  public static final int llGetStarted = 2131429462;
  public static final int llLogin = 2131429463;
  public static final int llMerchantDetails = 2131429464;
  /**
   * llMobile (2131429465) and ll_Mobile (2131429472) differ only by the underscore, but they are
   * separate ids. Keep each name bound to the view it was given.
   */
  public static final int llMobile = 2131429465;
  public static final int llPasswordValidations = 2131429466;
  public static final int llPayment = 2131429467;
  public static final int llProductInfo = 2131429468;
  public static final int llRoot = 2131429469;
  public static final int llScanHistory = 2131429470;
  public static final int llSelectCountry = 2131429471;
  /**
   * ll_Mobile follows llSelectCountry because '_' sorts above 'S'. It precedes ll_app_selector
   * because 'M' sorts below 'a'.
   */
  public static final int ll_Mobile = 2131429472;
  public static final int ll_app_selector = 2131429473;
  public static final int ll_applied_coupon = 2131429474;
  public static final int ll_categories = 2131429475;
  public static final int ll_clear = 2131429476;
  public static final int ll_close = 2131429477;
  public static final int ll_contact = 2131429478;
  public static final int ll_content = 2131429479;
  public static final int ll_content_parent = 2131429480;
  public static final int ll_content_root = 2131429481;
  public static final int ll_download_invoice = 2131429482;
  /**
   * The run ends at 2131429483, which is 437 steps above img_custom_small_icon, one step per name.
   * A name added in order shifts every later value by one, so every class that reads these
   * constants must be recompiled together.
   */
  public static final int ll_e_certificate = 2131429483;
}
