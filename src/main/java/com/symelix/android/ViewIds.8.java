package com.symelix.android;

/**
 * Holds only static final int fields, each with a constant initializer, so every field is a
 * compile-time constant. Java copies such constants into the classes that read them, so changing a
 * value here does not reach code compiled against the old value until that code is rebuilt. The
 * 452 names carry 452 distinct values, from 2131430314 through 2131430765, with no gaps and no
 * repeats.
 */
public final class ViewIds {

	/**
	 * This is the lowest value in the class. Each following field is exactly one higher, in the
	 * order the names are listed. For example, pincode_layout is 2131430314, pincode_lyt is
	 * 2131430315, and pincode_view, seven fields on, is 2131430321. Nothing in the class relies on
	 * this order. What must hold is that no two fields share a value. If two did, the names could
	 * not be told apart, and using both as case labels in one switch would fail to compile.
	 */
	public static final int pincode_layout = 2131430314;
	public static final int pincode_lyt = 2131430315;
	public static final int pincode_popup_close_button = 2131430316;
	public static final int pincode_submit = 2131430317;
	public static final int pincode_text = 2131430318;
	public static final int pincode_text_layout = 2131430319;
	public static final int pincode_value = 2131430320;
	public static final int pincode_view = 2131430321;
	public static final int place_order_parent_layout = 2131430322;
	public static final int placed_on_date_lyt = 2131430323;
	public static final int plain = 2131430324;
	/**
	 * plan2, plan3 and plan4 run 2131430325 to 2131430327, just after plain. Arithmetic across
	 * them, for example plan2 + 2 == plan4, holds only as long as this contiguous run is kept.
	 */
	public static final int plan2 = 2131430325;
	public static final int plan3 = 2131430326;
	public static final int plan4 = 2131430327;
	public static final int plan_btn = 2131430328;
	public static final int plan_id = 2131430329;
	public static final int plan_layout = 2131430330;
	public static final int plan_layout_section = 2131430331;
	public static final int plan_now_btn = 2131430332;
	public static final int play_icon = 2131430333;
	public static final int play_video_msg = 2131430334;
	public static final int play_video_msg_overlay = 2131430335;
	public static final int playback_controls_dock = 2131430336;
	public static final int playback_fragment_background = 2131430337;
	public static final int playback_fragment_root = 2131430338;
	public static final int playback_progress = 2131430339;
	public static final int playerView = 2131430340;
	public static final int player_view_lib = 2131430341;
	public static final int player_view_lib_for_error = 2131430342;
	public static final int playing = 2131430343;
	public static final int plug = 2131430344;
	public static final int policy_faq_pager = 2131430345;
	public static final int policy_faq_recycler_view = 2131430346;
	public static final int pooling_container_listener_holder_tag = 2131430347;
	public static final int popIn = 2131430348;
	public static final int pop_banner = 2131430349;
	public static final int pop_call = 2131430350;
	public static final int pop_chat = 2131430351;
	public static final int pop_email = 2131430352;
	public static final int pop_payment_error_msg = 2131430353;
	public static final int pop_payment_page_scroll_view = 2131430354;
	public static final int pop_separator = 2131430355;
	public static final int pop_separator_below = 2131430356;
	public static final int pop_text = 2131430357;
	public static final int pop_top_empty_view = 2131430358;
	public static final int popup_cart_recycler_view = 2131430359;
	public static final int popup_close_image = 2131430360;
	public static final int popup_go_to_cart = 2131430361;
	public static final int popup_item_img = 2131430362;
	public static final int popup_item_img_main = 2131430363;
	public static final int popup_item_name = 2131430364;
	public static final int popup_item_name_main = 2131430365;
	public static final int popup_item_price = 2131430366;
	public static final int popup_item_price_main = 2131430367;
	public static final int popup_layout = 2131430368;
	public static final int popup_product_item_layout = 2131430369;
	public static final int popup_shadow_layout = 2131430370;
	public static final int popup_subject = 2131430371;
	public static final int popup_title = 2131430372;
	public static final int position = 2131430373;
	/**
	 * positiveButton (2131430374) and the next field, positive_button (2131430375), look
	 * interchangeable but differ by one. Keep the exact spelling wherever either is used.
	 */
	public static final int positiveButton = 2131430374;
	public static final int positive_button = 2131430375;
	public static final int positive_tags_scroll = 2131430376;
	public static final int postLayout = 2131430377;
	public static final int post_card_icon_image = 2131430378;
	public static final int predefined_text_layout = 2131430379;
	public static final int predefined_text_spinner = 2131430380;
	public static final int preferred_store = 2131430381;
	public static final int previousSelectionButton = 2131430382;
	public static final int previousSelectionButtonLyt = 2131430383;
	public static final int price = 2131430384;
	public static final int price_breakup_lyt = 2131430385;
	public static final int price_breakup_value = 2131430386;
	public static final int price_breakup_weight = 2131430387;
	public static final int price_lyt = 2131430388;
	public static final int proceed_btn = 2131430389;
	public static final int product_close = 2131430390;
	public static final int product_description = 2131430391;
	public static final int product_detail_leftArrow = 2131430392;
	public static final int product_detail_rightArrow = 2131430393;
	public static final int product_details = 2131430394;
	public static final int product_details_parent_layout = 2131430395;
	public static final int product_details_title_lyt = 2131430396;
	public static final int product_details_title_tv = 2131430397;
	public static final int product_grid_common_lyt = 2131430398;
	public static final int product_image_layout = 2131430399;
	public static final int product_image_section = 2131430400;
	public static final int product_image_viewpager = 2131430401;
	public static final int product_img = 2131430402;
	public static final int product_img_temp = 2131430403;
	public static final int product_img_view = 2131430404;
	public static final int product_in_cart_main_layout = 2131430405;
	public static final int product_info_tv = 2131430406;
	public static final int product_info_tv_value = 2131430407;
	public static final int product_msg = 2131430408;
	public static final int product_name = 2131430409;
	public static final int product_name_lyt = 2131430410;
	public static final int product_of_the_day_recyclerview = 2131430411;
	public static final int product_of_the_page_item_parent_view = 2131430412;
	public static final int product_of_the_week_recyclerview = 2131430413;
	public static final int product_price = 2131430414;
	public static final int product_quantity = 2131430415;
	public static final int product_size = 2131430416;
	public static final int product_sku = 2131430417;
	public static final int product_trail = 2131430418;
	public static final int product_zoom_leftArrow = 2131430419;
	public static final int product_zoom_rightArrow = 2131430420;
	public static final int product_zoom_viewPager = 2131430421;
	public static final int profile_completed = 2131430422;
	public static final int profile_complition_scroll_view = 2131430423;
	public static final int profile_edit_layout = 2131430424;
	public static final int profile_occasion_lyt = 2131430425;
	public static final int profile_pic = 2131430426;
	public static final int profit_amt_text = 2131430427;
	public static final int progress = 2131430428;
	/**
	 * progress, progressBar, progress_bar and progressbar are four separate constants: 2131430428,
	 * 2131430429, 2131430430 and 2131430438. Swapping one spelling for another changes the number,
	 * even though the names read alike.
	 */
	public static final int progressBar = 2131430429;
	public static final int progress_bar = 2131430430;
	public static final int progress_bar_Lyt = 2131430431;
	public static final int progress_circular = 2131430432;
	public static final int progress_horizontal = 2131430433;
	public static final int progress_indicator = 2131430434;
	public static final int progress_layout = 2131430435;
	public static final int progress_main_layout = 2131430436;
	public static final int progress_msg = 2131430437;
	public static final int progressbar = 2131430438;
	public static final int prompt_retry = 2131430439;
	public static final int prompt_yes = 2131430440;
	/**
	 * pwd through pwd4 take the unbroken run 2131430441 to 2131430445. So pwd1 + 3 equals pwd4
	 * only while no field is inserted between them, or their values are not renumbered. They are
	 * separate fields, not an array, and nothing here ties them together except the numbering.
	 */
	public static final int pwd = 2131430441;
	public static final int pwd1 = 2131430442;
	public static final int pwd2 = 2131430443;
	public static final int pwd3 = 2131430444;
	public static final int pwd4 = 2131430445;
	public static final int pwd_lyt = 2131430446;
	public static final int qty_drop_down_img = 2131430447;
	public static final int qty_recycler_view = 2131430448;
	public static final int qty_text = 2131430449;
	public static final int question = 2131430450;
	public static final int question_count = 2131430451;
	public static final int questions_recycler_view = 2131430452;
	public static final int quick_action_title_textView = 2131430453;
	public static final int radial = 2131430454;
	public static final int radio = 2131430455;
	/**
	 * radioButton (2131430456) and radio_button (2131430459) are separate values, with
	 * radioButton1 and radioButton2 taking the two values between them.
	 */
	public static final int radioButton = 2131430456;
	public static final int radioButton1 = 2131430457;
	public static final int radioButton2 = 2131430458;
	public static final int radio_button = 2131430459;
	public static final int radio_button_bank = 2131430460;
	public static final int radiobuttonrecycleview = 2131430461;
	public static final int radiogroup = 2131430462;
	public static final int range_picker = 2131430463;
	public static final int range_seek_bar = 2131430464;
	public static final int rating = 2131430465;
	public static final int ratingBar = 2131430466;
	public static final int rating_count = 2131430467;
	public static final int rating_feedback = 2131430468;
	public static final int rating_image = 2131430469;
	public static final int rating_text = 2131430470;
	public static final int rating_value = 2131430471;
	public static final int rating_values = 2131430472;
	public static final int ratings = 2131430473;
	public static final int ratings_lyt = 2131430474;
	public static final int ratio = 2131430475;
	public static final int rbFemale = 2131430476;
	public static final int rbMale = 2131430477;
	/**
	 * rbOption (2131430478) and rb_option (2131430488) are different values, ten apart.
	 */
	public static final int rbOption = 2131430478;
	public static final int rbSpecify = 2131430479;
	public static final int rb_automate = 2131430480;
	public static final int rb_bank_detail = 2131430481;
	public static final int rb_billing_same_as_shipping = 2131430482;
	public static final int rb_delivery = 2131430483;
	public static final int rb_home_delivery = 2131430484;
	public static final int rb_indian = 2131430485;
	public static final int rb_locale = 2131430486;
	public static final int rb_office_delivery = 2131430487;
	public static final int rb_option = 2131430488;
	public static final int rb_other = 2131430489;
	public static final int rb_pickup = 2131430490;
	public static final int rb_pkg_name = 2131430491;
	public static final int rb_recipient_updates = 2131430492;
	public static final int rb_su_female = 2131430493;
	public static final int rb_su_male = 2131430494;
	public static final int rb_upi = 2131430495;
	public static final int ready_to_ship_description = 2131430496;
	public static final int ready_to_ship_layout = 2131430497;
	public static final int ready_to_ship_text = 2131430498;
	public static final int recently_view_blackline = 2131430499;
	public static final int recently_view_main_cardView = 2131430500;
	public static final int recently_view_recycler_view = 2131430501;
	public static final int recently_viewed_image = 2131430502;
	public static final int recently_viewed_parent_layout = 2131430503;
	public static final int recently_viewed_price = 2131430504;
	public static final int recently_viewed_product_name = 2131430505;
	public static final int recipient = 2131430506;
	public static final int recipientdetails = 2131430507;
	public static final int recipientlinearlayout = 2131430508;
	public static final int recommended_item_image = 2131430509;
	public static final int recommended_item_parent_layout = 2131430510;
	public static final int recommended_item_price = 2131430511;
	public static final int recommended_item_product_name = 2131430512;
	public static final int recommended_viewall = 2131430513;
	public static final int record_img_lyt = 2131430514;
	public static final int record_lyt = 2131430515;
	public static final int record_tv = 2131430516;
	public static final int rectangle = 2131430517;
	public static final int rectangles = 2131430518;
	/**
	 * recyclerView, recycler_View and recycler_view differ only in letter case and underscores,
	 * yet they hold three different values: 2131430519, 2131430520 and 2131430521. Code that picks
	 * one by hand must match the exact spelling, because the other two never compare equal to it.
	 */
	public static final int recyclerView = 2131430519;
	/**
	 * recycler_View is the only name in this group that mixes an underscore with a capital letter,
	 * which makes it easy to mistype as one of its two neighbours. A mistyped name fails to
	 * compile, but picking the wrong neighbour compiles and silently yields a different number.
	 */
	public static final int recycler_View = 2131430520;
	public static final int recycler_view = 2131430521;
	public static final int recycler_view_my_offers = 2131430522;
	public static final int recycler_view_sub = 2131430523;
	public static final int recycler_view_title = 2131430524;
	public static final int redeem_amt = 2131430525;
	public static final int redeem_date = 2131430526;
	public static final int redeem_date_text = 2131430527;
	public static final int redeem_line = 2131430528;
	public static final int redeem_text = 2131430529;
	public static final int redeem_total = 2131430530;
	public static final int redeemed = 2131430531;
	public static final int redemption_lyt = 2131430532;
	public static final int refund_amt = 2131430533;
	public static final int refund_date = 2131430534;
	public static final int refund_date_text = 2131430535;
	public static final int refund_text = 2131430536;
	public static final int relationship_occasion_selection_lyt = 2131430537;
	public static final int relative = 2131430538;
	public static final int relative1 = 2131430539;
	public static final int remove_coupon_btn = 2131430540;
	public static final int report_drawn = 2131430541;
	public static final int req_success_continue_shopping_btn = 2131430542;
	public static final int request_btn = 2131430543;
	public static final int request_callback_btn = 2131430544;
	public static final int request_page_product = 2131430545;
	public static final int requet_page_sub_title = 2131430546;
	public static final int requet_page_title = 2131430547;
	public static final int requirements_title = 2131430548;
	public static final int resend_otp = 2131430549;
	public static final int restart = 2131430550;
	public static final int retry = 2131430551;
	public static final int retry_fragment_container = 2131430552;
	public static final int reveiw_comments = 2131430553;
	public static final int reverse = 2131430554;
	public static final int reverseSawtooth = 2131430555;
	public static final int review = 2131430556;
	public static final int review_count = 2131430557;
	public static final int review_pager_indicator = 2131430558;
	public static final int reviews_pager = 2131430559;
	public static final int reviews_ratings_layout = 2131430560;
	public static final int reward_points_tv = 2131430561;
	public static final int rewards_logo = 2131430562;
	public static final int rewardz_landing_recycler_view = 2131430563;
	public static final int rewardz_layout = 2131430564;
	public static final int rewardz_link_lyt = 2131430565;
	public static final int rewardz_text_view = 2131430566;
	public static final int rfc822 = 2131430567;
	/**
	 * rgGender (2131430568) and rg_gender (2131430570) are distinct values even though they differ
	 * only in case and an underscore.
	 */
	public static final int rgGender = 2131430568;
	public static final int rg_deliver_place = 2131430569;
	public static final int rg_gender = 2131430570;
	public static final int rg_nationality = 2131430571;
	public static final int right = 2131430572;
	public static final int rightToLeft = 2131430573;
	public static final int right_arrow_icon = 2131430574;
	public static final int right_icon = 2131430575;
	public static final int right_side = 2131430576;
	public static final int right_side_parent_layout = 2131430577;
	public static final int rlInputVpa = 2131430578;
	public static final int rlWebView = 2131430579;
	public static final int rl_bottom = 2131430580;
	public static final int rl_cancel = 2131430581;
	public static final int rl_container = 2131430582;
	public static final int rl_content_background = 2131430583;
	public static final int rl_faq_title_root = 2131430584;
	public static final int rl_pincode_bottom = 2131430585;
	public static final int rl_relation = 2131430586;
	public static final int rl_root = 2131430587;
	public static final int rl_root_coupon = 2131430588;
	public static final int rl_root_emi_redirect = 2131430589;
	public static final int rl_root_gifting = 2131430590;
	public static final int rl_root_one = 2131430591;
	public static final int rl_root_result = 2131430592;
	public static final int rl_root_sub = 2131430593;
	public static final int rl_status = 2131430594;
	public static final int rl_success = 2131430595;
	public static final int rl_title_root = 2131430596;
	public static final int rl_toolbar = 2131430597;
	public static final int rl_val_root = 2131430598;
	public static final int rl_wishlist = 2131430599;
	public static final int rl_wishlist_main = 2131430600;
	public static final int root_card_view = 2131430601;
	public static final int root_layout = 2131430602;
	public static final int round_rect = 2131430603;
	public static final int rounded = 2131430604;
	public static final int row = 2131430605;
	public static final int row_content = 2131430606;
	public static final int row_header = 2131430607;
	public static final int row_header_description = 2131430608;
	public static final int row_index_key = 2131430609;
	public static final int row_reverse = 2131430610;
	public static final int rtl = 2131430611;
	public static final int rts_image = 2131430612;
	public static final int rts_list = 2131430613;
	public static final int rts_title1 = 2131430614;
	public static final int rts_title2 = 2131430615;
	public static final int runningTransitions = 2131430616;
	public static final int rupees_symbol = 2131430617;
	public static final int rvApps = 2131430618;
	public static final int rvAvailableDesigns = 2131430619;
	public static final int rvCategory = 2131430620;
	public static final int rvCountryCodes = 2131430621;
	public static final int rvFilter = 2131430622;
	public static final int rvFirstLevel = 2131430623;
	public static final int rvImages = 2131430624;
	public static final int rvItem = 2131430625;
	public static final int rvList = 2131430626;
	public static final int rvOrder = 2131430627;
	public static final int rvPhoto = 2131430628;
	public static final int rvProduct = 2131430629;
	public static final int rvQuestion = 2131430630;
	public static final int rvRating = 2131430631;
	public static final int rvReview = 2131430632;
	public static final int rvReviewImages = 2131430633;
	public static final int rvSelectDate = 2131430634;
	public static final int rvSelectTime = 2131430635;
	public static final int rv_all_stores = 2131430636;
	public static final int rv_aminities_items = 2131430637;
	public static final int rv_available_rewards = 2131430638;
	public static final int rv_booked_items_list = 2131430639;
	public static final int rv_booking_confirmation = 2131430640;
	public static final int rv_cart_coupons = 2131430641;
	public static final int rv_collection_landing_page_top_icons = 2131430642;
	public static final int rv_column_banners = 2131430643;
	public static final int rv_contact_us = 2131430644;
	public static final int rv_country = 2131430645;
	public static final int rv_customize = 2131430646;
	public static final int rv_customize_details = 2131430647;
	public static final int rv_delivery_options = 2131430648;
	public static final int rv_delivery_pdts_info = 2131430649;
	public static final int rv_diamond_details_table = 2131430650;
	public static final int rv_earrings_categories = 2131430651;
	public static final int rv_earrings_landing_page = 2131430652;
	public static final int rv_earrings_price = 2131430653;
	public static final int rv_emi_categories = 2131430654;
	public static final int rv_encircle_landing = 2131430655;
	public static final int rv_encircle_landing_contact = 2131430656;
	public static final int rv_faq = 2131430657;
	public static final int rv_gemstone_details_table = 2131430658;
	public static final int rv_gift_msg_list = 2131430659;
	public static final int rv_grid_category = 2131430660;
	public static final int rv_home = 2131430661;
	public static final int rv_home_category = 2131430662;
	public static final int rv_home_confidence_marquee = 2131430663;
	public static final int rv_home_coupons = 2131430664;
	public static final int rv_images = 2131430665;
	public static final int rv_inventry_info_list = 2131430666;
	public static final int rv_items = 2131430667;
	public static final int rv_jewellery_customize_landing_page = 2131430668;
	public static final int rv_layout = 2131430669;
	public static final int rv_marquee = 2131430670;
	public static final int rv_notes = 2131430671;
	public static final int rv_occasion = 2131430672;
	public static final int rv_offers = 2131430673;
	public static final int rv_packages = 2131430674;
	public static final int rv_payment_option = 2131430675;
	public static final int rv_payment_page = 2131430676;
	public static final int rv_pd_price_breakup = 2131430677;
	public static final int rv_plan = 2131430678;
	public static final int rv_pop_landing = 2131430679;
	public static final int rv_price_breakup = 2131430680;
	public static final int rv_price_breakup_details_table = 2131430681;
	public static final int rv_process = 2131430682;
	public static final int rv_product_details = 2131430683;
	public static final int rv_product_details_1 = 2131430684;
	public static final int rv_product_details_view = 2131430685;
	public static final int rv_product_items = 2131430686;
	public static final int rv_products = 2131430687;
	public static final int rv_relationships = 2131430688;
	public static final int rv_results = 2131430689;
	public static final int rv_search_landing = 2131430690;
	public static final int rv_similar_items = 2131430691;
	public static final int rv_similar_items_grid = 2131430692;
	public static final int rv_similar_items_linear = 2131430693;
	public static final int rv_size_and_metal_items = 2131430694;
	public static final int rv_status_chain = 2131430695;
	public static final int rv_steps = 2131430696;
	public static final int rv_store_list = 2131430697;
	public static final int rv_store_pickup_landing = 2131430698;
	public static final int rv_stores = 2131430699;
	public static final int rv_sub_item_view = 2131430700;
	public static final int rv_suggestion_amount = 2131430701;
	public static final int rv_tags = 2131430702;
	public static final int rv_tah_faq = 2131430703;
	public static final int rv_tah_instructions = 2131430704;
	public static final int rv_tah_instructions_lyt = 2131430705;
	public static final int rv_tnc = 2131430706;
	public static final int rv_tnc_items = 2131430707;
	public static final int rv_tnc_main = 2131430708;
	public static final int rv_trendi_categories = 2131430709;
	public static final int rv_tutorial = 2131430710;
	public static final int rv_upload_images = 2131430711;
	public static final int rv_varients_list = 2131430712;
	public static final int rv_video_list = 2131430713;
	public static final int safe_gold = 2131430714;
	public static final int salutation_missing = 2131430715;
	public static final int salutation_missing_text = 2131430716;
	public static final int sample_banner = 2131430717;
	public static final int satellite = 2131430718;
	public static final int saturday = 2131430719;
	public static final int saturdayLabel = 2131430720;
	/**
	 * save_btn (2131430721) sits next to save_non_transition_alpha and save_overlay_view. All
	 * three are independent constants, and the shared prefix implies no relation between their
	 * values beyond the alphabetical run.
	 */
	public static final int save_btn = 2131430721;
	public static final int save_non_transition_alpha = 2131430722;
	public static final int save_overlay_view = 2131430723;
	public static final int sawtooth = 2131430724;
	public static final int sbLeft = 2131430725;
	public static final int sbParent = 2131430726;
	public static final int sbRight = 2131430727;
	public static final int scale = 2131430728;
	public static final int scale_frame = 2131430729;
	public static final int scan_history_product_iv = 2131430730;
	public static final int scan_history_product_name = 2131430731;
	public static final int scan_history_product_price = 2131430732;
	public static final int scan_jewellery_btn = 2131430733;
	public static final int scan_locator_icon = 2131430734;
	public static final int scan_now_popup_lyt = 2131430735;
	public static final int scanner_banner_root_lyt = 2131430736;
	public static final int scanner_lottie_view = 2131430737;
	public static final int scene_layoutid_cache = 2131430738;
	public static final int schedule_appoinment_layout = 2131430739;
	public static final int schedule_appoinment_msg = 2131430740;
	public static final int schedule_apponment_cta_text = 2131430741;
	public static final int schedule_apponment_time = 2131430742;
	public static final int screen = 2131430743;
	public static final int screen_title = 2131430744;
	public static final int scroll = 2131430745;
	public static final int scrollIndicatorDown = 2131430746;
	public static final int scrollIndicatorUp = 2131430747;
	/**
	 * scrollView (2131430748), scroll_view (2131430750) and scrollview (2131430752) are distinct
	 * values, two apart in each step because scroll_aminities and scrollable fall between them
	 * alphabetically.
	 */
	public static final int scrollView = 2131430748;
	public static final int scroll_aminities = 2131430749;
	public static final int scroll_view = 2131430750;
	public static final int scrollable = 2131430751;
	public static final int scrollview = 2131430752;
	public static final int searchContainer = 2131430753;
	public static final int search_badge = 2131430754;
	public static final int search_bar = 2131430755;
	public static final int search_button = 2131430756;
	public static final int search_close_btn = 2131430757;
	public static final int search_description = 2131430758;
	public static final int search_description_view = 2131430759;
	public static final int search_edit_frame = 2131430760;
	public static final int search_faq_recycler_view = 2131430761;
	public static final int search_from_symelix = 2131430762;
	public static final int search_go_btn = 2131430763;
	public static final int search_mag_icon = 2131430764;
	/**
	 * This is the highest value here, 2131430765. A field added to this class needs a value
	 * outside the run 2131430314 to 2131430765, or it will collide with an existing name.
	 */
	public static final int search_orb = 2131430765;
}
