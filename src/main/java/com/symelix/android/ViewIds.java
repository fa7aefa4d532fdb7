package com.symelix.android;

/**
 * View identifier constants.
 */
public final class ViewIds {
    /**
     * Each literal value here equals 2131427328 plus the declaration's position in this class,
     * counting ALT as 0. For example, ac_isd_code is the 27th entry after ALT, so its value is
     * 2131427328 + 27 = 2131427355. The values are distinct because the positions are distinct.
     * Inserting a name in the middle keeps this rule only if every later value is also raised by
     * one.
     */
    public static final int ALT = 2131427328;
    /**
     * Fields that are static, final, int and initialized with a literal are compile-time
     * constants. Java copies their values into every class that reads them when that class is
     * compiled. If a value here changes, classes built against the old value keep the old number
     * until they are recompiled.
     */
    public static final int BOTTOM_END = 2131427329;
    public static final int BOTTOM_START = 2131427330;
    public static final int CTRL = 2131427331;
    /**
     * Names are ordered by character code, not alphabetically ignoring case. Uppercase letters (65
     * to 90) sort before the underscore (95), and the underscore sorts before lowercase letters
     * (97 to 122). So Content and Title come before _byte, and _short comes before any lowercase
     * name.
     */
    public static final int Content = 2131427332;
    public static final int FUNCTION = 2131427333;
    public static final int IconOnLeft = 2131427334;
    public static final int IconOnRight = 2131427335;
    public static final int ImageOnly = 2131427336;
    public static final int META = 2131427337;
    public static final int NO_DEBUG = 2131427338;
    public static final int SHIFT = 2131427339;
    public static final int SHOW_ALL = 2131427340;
    public static final int SHOW_PATH = 2131427341;
    public static final int SHOW_PROGRESS = 2131427342;
    public static final int SYM = 2131427343;
    public static final int TOP_END = 2131427344;
    public static final int TOP_START = 2131427345;
    /**
     * Title is a separate name from the lowercase titles further down, since Java identifiers are
     * case-sensitive. Matching by name must keep the capital letter.
     */
    public static final int Title = 2131427346;
    /**
     * The underscore-led names form their own group between the uppercase and lowercase names, as
     * the character-code ordering requires. A new name starting with an underscore belongs in this
     * group.
     */
    public static final int _byte = 2131427347;
    public static final int _double = 2131427348;
    public static final int _float = 2131427349;
    public static final int _integer = 2131427350;
    public static final int _long = 2131427351;
    public static final int _short = 2131427352;
    /**
     * Ordering compares the first character that differs. Here 'c' sorts before 'c' followed by
     * more letters, so ac_isd_code precedes accelerate. Underscore (95) sorts before 'c' (99),
     * which puts ac_ ahead of acc.
     */
    public static final int ac_isd_code = 2131427355;
    public static final int accelerate = 2131427356;
    public static final int accelerateDecelerate = 2131427357;
    public static final int accessibility_action_clickable_span = 2131427358;
    /**
     * The numeric suffixes sort as text, not as numbers. After _0 and _1 come _10 through _19,
     * then _2, then _20 through _29, then _3, _30, _31, and finally _4 through _9. A suffix's
     * number therefore says nothing about its value. _2 is 2131427371, which is higher than _19 at
     * 2131427370.
     */
    public static final int accessibility_custom_action_0 = 2131427359;
    public static final int accessibility_custom_action_1 = 2131427360;
    public static final int accessibility_custom_action_10 = 2131427361;
    public static final int accessibility_custom_action_11 = 2131427362;
    public static final int accessibility_custom_action_12 = 2131427363;
    public static final int accessibility_custom_action_13 = 2131427364;
    public static final int accessibility_custom_action_14 = 2131427365;
    public static final int accessibility_custom_action_15 = 2131427366;
    public static final int accessibility_custom_action_16 = 2131427367;
    public static final int accessibility_custom_action_17 = 2131427368;
    public static final int accessibility_custom_action_18 = 2131427369;
    public static final int accessibility_custom_action_19 = 2131427370;
    /**
     * This entry is out of numeric sequence on purpose. "2" compared as text sorts after "19" and
     * before "20".
     */
    public static final int accessibility_custom_action_2 = 2131427371;
    public static final int accessibility_custom_action_20 = 2131427372;
    public static final int accessibility_custom_action_21 = 2131427373;
    public static final int accessibility_custom_action_22 = 2131427374;
    public static final int accessibility_custom_action_23 = 2131427375;
    public static final int accessibility_custom_action_24 = 2131427376;
    public static final int accessibility_custom_action_25 = 2131427377;
    public static final int accessibility_custom_action_26 = 2131427378;
    public static final int accessibility_custom_action_27 = 2131427379;
    public static final int accessibility_custom_action_28 = 2131427380;
    public static final int accessibility_custom_action_29 = 2131427381;
    public static final int accessibility_custom_action_3 = 2131427382;
    /**
     * _30 and _31 sit between _3 and _4 by the same text ordering. _31 is the highest suffix in
     * this group, and its value is 2131427384.
     */
    public static final int accessibility_custom_action_30 = 2131427383;
    public static final int accessibility_custom_action_31 = 2131427384;
    public static final int accessibility_custom_action_4 = 2131427385;
    public static final int accessibility_custom_action_5 = 2131427386;
    public static final int accessibility_custom_action_6 = 2131427387;
    public static final int accessibility_custom_action_7 = 2131427388;
    public static final int accessibility_custom_action_8 = 2131427389;
    public static final int accessibility_custom_action_9 = 2131427390;
    public static final int account_lyt = 2131427391;
    public static final int action0 = 2131427392;
    /**
     * Uppercase 'D' (68) sorts before underscore (95). So actionDown, actionDownUp, actionIcon and
     * actionUp all come before action_bar, even though a case-insensitive reading would interleave
     * them.
     */
    public static final int actionDown = 2131427393;
    public static final int actionDownUp = 2131427394;
    public static final int actionIcon = 2131427395;
    public static final int actionUp = 2131427396;
    public static final int action_bar = 2131427397;
    public static final int action_bar_activity_content = 2131427398;
    public static final int action_bar_container = 2131427399;
    public static final int action_bar_root = 2131427400;
    public static final int action_bar_spinner = 2131427401;
    public static final int action_bar_subtitle = 2131427402;
    public static final int action_bar_title = 2131427403;
    public static final int action_categories = 2131427404;
    public static final int action_chat = 2131427405;
    public static final int action_container = 2131427406;
    public static final int action_context_bar = 2131427407;
    public static final int action_country_locale = 2131427408;
    public static final int action_divider = 2131427409;
    public static final int action_fragment = 2131427410;
    public static final int action_fragment_background = 2131427411;
    public static final int action_fragment_root = 2131427412;
    public static final int action_home = 2131427413;
    public static final int action_image = 2131427414;
    public static final int action_menu_divider = 2131427415;
    public static final int action_menu_presenter = 2131427416;
    public static final int action_mode_bar = 2131427417;
    public static final int action_mode_bar_stub = 2131427418;
    public static final int action_mode_close_button = 2131427419;
    public static final int action_phone = 2131427420;
    public static final int action_search = 2131427421;
    public static final int action_share = 2131427422;
    public static final int action_shipping = 2131427423;
    public static final int action_store = 2131427424;
    public static final int action_tah = 2131427425;
    public static final int action_text = 2131427426;
    public static final int action_whatsapp = 2131427427;
    public static final int action_wishlist = 2131427428;
    public static final int action_you = 2131427429;
    public static final int actions = 2131427430;
    public static final int activated = 2131427431;
    public static final int active_plan_lyt = 2131427432;
    public static final int active_plan_text = 2131427433;
    public static final int activity_chooser_view_content = 2131427434;
    public static final int actv_city = 2131427435;
    public static final int actv_country = 2131427436;
    public static final int actv_reason = 2131427437;
    public static final int actv_relation = 2131427438;
    public static final int actv_state = 2131427439;
    public static final int actv_store = 2131427440;
    public static final int actv_title = 2131427441;
    public static final int add = 2131427442;
    /**
     * The same rule applies: 'A' and 'U' sort before '_', so addAccountLayout and addUPILayout
     * precede add_date_edit_text.
     */
    public static final int addAccountLayout = 2131427443;
    public static final int addUPILayout = 2131427444;
    public static final int add_date_edit_text = 2131427445;
    public static final int add_date_text_layout = 2131427446;
    public static final int add_event = 2131427447;
    public static final int add_event_btn = 2131427448;
    public static final int add_image = 2131427449;
    public static final int add_more_tv = 2131427450;
    public static final int add_new_address_text = 2131427451;
    public static final int add_occ_subject = 2131427452;
    public static final int add_occ_title = 2131427453;
    public static final int add_video_section = 2131427454;
    public static final int add_video_section_full = 2131427455;
    public static final int add_video_txt = 2131427456;
    public static final int add_video_txt_full = 2131427457;
    public static final int address_backbtn = 2131427458;
    public static final int address_edit_text = 2131427459;
    public static final int address_layout = 2131427460;
    public static final int address_text_layout = 2131427461;
    public static final int address_title = 2131427462;
    public static final int address_txt_lyt = 2131427463;
    public static final int adjust_height = 2131427464;
    public static final int adjust_width = 2131427465;
    public static final int alertTitle = 2131427466;
    public static final int align = 2131427467;
    public static final int aligned = 2131427468;
    public static final int all = 2131427469;
    public static final int allStates = 2131427470;
    public static final int already_in_wishlist = 2131427471;
    public static final int always = 2131427472;
    public static final int amount = 2131427473;
    public static final int amount_layout = 2131427474;
    public static final int amount_scroll_view = 2131427475;
    /**
     * amountlayout follows amount_scroll_view because '_' (95) sorts before 'l' (108). It also
     * stays separate from amount_layout at 2131427474, because the two names are different
     * identifiers.
     */
    public static final int amountlayout = 2131427476;
    public static final int amountshapehighlight = 2131427477;
    public static final int amountsuggestion = 2131427478;
    public static final int amountsuggestiontv = 2131427479;
    public static final int amounttext = 2131427480;
    public static final int amounttextcontent = 2131427481;
    public static final int amt_checkbox = 2131427482;
    public static final int anchor = 2131427483;
    public static final int anchor2 = 2131427484;
    public static final int anchored = 2131427485;
    public static final int androidx_compose_ui_view_composition_context = 2131427486;
    public static final int androidx_window_activity_scope = 2131427487;
    public static final int animateToEnd = 2131427488;
    public static final int animateToStart = 2131427489;
    public static final int animate_line_view = 2131427490;
    public static final int animation_height_layout = 2131427491;
    public static final int anniversary_edit_text = 2131427492;
    public static final int anniversary_text_layout = 2131427493;
    public static final int answer = 2131427494;
    public static final int answer_lyt = 2131427495;
    public static final int antiClockwise = 2131427496;
    public static final int anticipate = 2131427497;
    public static final int anticipateOvershoot = 2131427498;
    /**
     * Names that differ only by a trailing digit stay in digit order here: appCompatImageView,
     * then appCompatImageView2, then appCompatImageView3. A bare name sorts before any longer name
     * that begins with it.
     */
    public static final int appCompatImageView = 2131427499;
    public static final int appCompatImageView2 = 2131427500;
    public static final int appCompatImageView3 = 2131427501;
    public static final int app_bar = 2131427502;
    public static final int app_icon = 2131427503;
    public static final int app_intro_pager = 2131427504;
    public static final int app_intro_pager_indicator = 2131427505;
    public static final int app_name = 2131427506;
    public static final int app_sdk_version = 2131427507;
    public static final int app_update_lyt = 2131427508;
    public static final int appbar = 2131427509;
    public static final int apply_btn = 2131427510;
    public static final int appointment_history_icon = 2131427511;
    public static final int appointment_msg = 2131427512;
    public static final int appointment_sub_msg = 2131427513;
    public static final int arc = 2131427514;
    public static final int arrow_expand = 2131427515;
    public static final int arrow_hide = 2131427516;
    public static final int arrow_icon = 2131427517;
    public static final int arrow_margin = 2131427519;
    public static final int arrow_view = 2131427520;
    /**
     * A shorter name sorts before its longer extensions. So arrow_view, arrow_view1 and
     * arrow_view_right follow one another, because '1' (49) sorts before '_' (95).
     */
    public static final int arrow_view1 = 2131427521;
    public static final int arrow_view_right = 2131427522;
    public static final int asConfigured = 2131427523;
    public static final int async = 2131427524;
    public static final int attachment_alert_dialog_list_item_tv = 2131427525;
    public static final int audio_icon_brand_logo = 2131427526;
    public static final int audio_icon_close = 2131427527;
    public static final int audio_icon_play = 2131427528;
    public static final int audio_large_icon = 2131427529;
    public static final int audio_message = 2131427530;
    public static final int audio_title = 2131427531;
    public static final int auto = 2131427532;
    public static final int autoComplete = 2131427533;
    public static final int autoCompleteCountry = 2131427534;
    public static final int autoCompleteToEnd = 2131427535;
    public static final int autoCompleteToStart = 2131427536;
    public static final int auto_login_dialogue_fragment = 2131427537;
    public static final int auto_login_success_screen_text = 2131427538;
    public static final int auto_login_success_screen_text_message = 2131427539;
    public static final int auto_login_success_screen_text_recipient = 2131427540;
    public static final int auto_play_banner_video_view = 2131427541;
    public static final int autodialog_close = 2131427542;
    public static final int automatic = 2131427543;
    public static final int availability_tv = 2131427544;
    public static final int available = 2131427545;
    public static final int available_options = 2131427546;
    public static final int available_stores_heading = 2131427547;
    public static final int background = 2131427548;
    public static final int background_container = 2131427549;
    public static final int background_imagein = 2131427550;
    public static final int background_imageout = 2131427551;
    public static final int background_shadow_white_view = 2131427552;
    public static final int bankDetailLayout = 2131427553;
    public static final int bank_card_view = 2131427554;
    public static final int bank_cc_emi_details_recycler_view = 2131427555;
    public static final int banner = 2131427556;
    public static final int banner_bottom_title = 2131427557;
    public static final int banner_image_view = 2131427558;
    public static final int banner_lyt = 2131427559;
    public static final int banner_pager = 2131427560;
    public static final int banner_parent_layout = 2131427561;
    public static final int banner_strip_parent_layout = 2131427562;
    public static final int banner_strip_parent_layout_collapsed = 2131427563;
    public static final int banner_text = 2131427564;
    public static final int banner_view = 2131427565;
    /**
     * bar, bar1, bar2 and bar3 run one apart: 2131427566 to 2131427569. The digits do not match
     * the offsets from bar.
     */
    public static final int bar = 2131427566;
    public static final int bar1 = 2131427567;
    public static final int bar2 = 2131427568;
    public static final int bar3 = 2131427569;
    public static final int barrier = 2131427570;
    public static final int barrierMid = 2131427571;
    public static final int baseline = 2131427572;
    public static final int bday_edit_text = 2131427573;
    public static final int bday_text_layout = 2131427574;
    public static final int beginOnFirstDraw = 2131427575;
    public static final int beginning = 2131427576;
    public static final int bestChoice = 2131427577;
    public static final int best_sellers_cardView = 2131427578;
    public static final int best_sellers_horizontal_layout = 2131427579;
    public static final int birth_date_dd = 2131427580;
    public static final int birth_date_icon = 2131427581;
    public static final int birth_date_main_layout = 2131427582;
    public static final int birth_date_mm = 2131427583;
    public static final int birth_date_yy = 2131427584;
    public static final int black_tooltip_icon = 2131427585;
    public static final int black_tooltip_icon1 = 2131427586;
    public static final int block_1x1_imageview = 2131427587;
    public static final int block_1x2_imageview = 2131427588;
    public static final int blocking = 2131427589;
    public static final int bold = 2131427590;
    public static final int book_now_btn = 2131427591;
    public static final int border_view = 2131427592;
    public static final int bot_invalid_input_alert_layout = 2131427593;
    public static final int bot_invalid_input_alert_text = 2131427594;
    public static final int bot_separator = 2131427595;
    public static final int bothtypelayout = 2131427596;
    public static final int bottom = 2131427597;
    public static final int bottom_circle = 2131427598;
    public static final int bottom_content = 2131427599;
    public static final int bottom_footer_image = 2131427600;
    public static final int bottom_imageview1 = 2131427601;
    public static final int bottom_imageview2 = 2131427602;
    public static final int bottom_layout = 2131427603;
    public static final int bottom_learn_how_tray = 2131427604;
    public static final int bottom_line = 2131427605;
    public static final int bottom_lyt = 2131427606;
    public static final int bottom_navigation = 2131427607;
    public static final int bottom_navigation_lyt = 2131427608;
    public static final int bottom_part = 2131427609;
    public static final int bottom_part_card_view = 2131427610;
    public static final int bottom_separator = 2131427611;
    public static final int bottom_sheet = 2131427612;
    public static final int bottom_space = 2131427613;
    public static final int bottom_spacer = 2131427614;
    public static final int bottom_sticky_layout = 2131427615;
    public static final int bottom_text = 2131427616;
    public static final int bottom_title = 2131427617;
    public static final int bounce = 2131427618;
    public static final int bounceBoth = 2131427619;
    public static final int bounceEnd = 2131427620;
    public static final int bounceStart = 2131427621;
    public static final int box_count = 2131427622;
    public static final int browse_btn = 2131427623;
    public static final int browse_container_dock = 2131427624;
    public static final int browse_dummy = 2131427625;
    public static final int browse_frame = 2131427626;
    public static final int browse_grid = 2131427627;
    public static final int browse_grid_dock = 2131427628;
    public static final int browse_headers = 2131427629;
    public static final int browse_headers_dock = 2131427630;
    public static final int browse_headers_root = 2131427631;
    public static final int browse_title_group = 2131427632;
    public static final int browser_actions_header_text = 2131427633;
    public static final int browser_actions_menu_item_icon = 2131427634;
    public static final int browser_actions_menu_item_text = 2131427635;
    public static final int browser_actions_menu_items = 2131427636;
    public static final int browser_actions_menu_view = 2131427637;
    public static final int bt_action = 2131427638;
    public static final int bt_action_continue = 2131427639;
    public static final int bt_all = 2131427640;
    public static final int bt_check_eligibility = 2131427641;
    public static final int bt_fp_submit = 2131427642;
    public static final int bt_save = 2131427643;
    public static final int bt_si_facebook = 2131427644;
    public static final int bt_si_google = 2131427645;
    public static final int bt_si_login = 2131427646;
    public static final int bt_su_facebook = 2131427647;
    public static final int bt_su_google = 2131427648;
    public static final int bt_su_register = 2131427649;
    public static final int bt_submit = 2131427650;
    public static final int btn = 2131427651;
    public static final int btn2 = 2131427652;
    public static final int btn3 = 2131427653;
    public static final int btn4 = 2131427654;
    /**
     * Camel-case names with "btn" followed by an uppercase letter come before every btn_ name,
     * because uppercase letters sort before the underscore.
     */
    public static final int btnContinueLogin = 2131427655;
    public static final int btnLoginWithMailOTP = 2131427656;
    public static final int btnLoginWithPassword = 2131427657;
    public static final int btnLoginwithmobile = 2131427658;
    public static final int btnProceed = 2131427659;
    public static final int btnScanBarcode = 2131427660;
    public static final int btnSchedule = 2131427661;
    public static final int btnSignUp = 2131427662;
    public static final int btnSubmit = 2131427663;
    public static final int btn_action1 = 2131427664;
    public static final int btn_action2 = 2131427665;
    public static final int btn_action3 = 2131427666;
    public static final int btn_add_more_cards = 2131427667;
    public static final int btn_add_points = 2131427668;
    public static final int btn_apply = 2131427669;
    public static final int btn_apply_additional_gift_card = 2131427670;
    public static final int btn_apply_gift_card = 2131427671;
    public static final int btn_apply_reward_pin = 2131427672;
    public static final int btn_check_pincode = 2131427674;
    public static final int btn_close = 2131427675;
    public static final int btn_close_lyt = 2131427676;
    public static final int btn_confirm = 2131427677;
    public static final int btn_continue = 2131427678;
    public static final int btn_continue_shopping_light = 2131427680;
    public static final int btn_customize = 2131427681;
    public static final int btn_delete = 2131427682;
    public static final int btn_edit = 2131427683;
    public static final int btn_find_stores = 2131427684;
    public static final int btn_layout = 2131427685;
    public static final int btn_msg = 2131427687;
    public static final int btn_myself = 2131427688;
    public static final int btn_next = 2131427689;
    public static final int btn_no = 2131427690;
    public static final int btn_pay = 2131427692;
    public static final int btn_prev = 2131427693;
    public static final int btn_remove_coupon = 2131427694;
    public static final int btn_resend_otp = 2131427695;
    public static final int btn_resend_pin = 2131427696;
    public static final int btn_reset = 2131427697;
    public static final int btn_save = 2131427699;
    public static final int btn_save_address = 2131427700;
    public static final int btn_save_confirm = 2131427701;
    public static final int btn_signup = 2131427702;
    public static final int btn_someone = 2131427703;
    public static final int btn_submit = 2131427704;
    public static final int btn_submit_design = 2131427705;
    public static final int btn_submit_encircle_form = 2131427706;
    public static final int btn_upi_delete = 2131427707;
    public static final int btn_upload_design = 2131427708;
    public static final int btn_verify_number = 2131427709;
    public static final int btn_view_all_stores = 2131427710;
    public static final int btn_yes = 2131427711;
    public static final int budget = 2131427712;
    public static final int budget_title = 2131427713;
    public static final int bullet_text_view = 2131427714;
    public static final int butbgcolor = 2131427715;
    public static final int button = 2131427716;
    /**
     * The two-part numeric suffixes sort as text too, so button1_1 through button3_3 appear in
     * text order. button3_3, the last of them, is 2131427723.
     */
    public static final int button1_1 = 2131427717;
    public static final int button1_2 = 2131427718;
    public static final int button2_1 = 2131427719;
    public static final int button2_2 = 2131427720;
    public static final int button3_1 = 2131427721;
    public static final int button3_2 = 2131427722;
    public static final int button3_3 = 2131427723;
    public static final int buttonPanel = 2131427724;
    public static final int button_engrave_initials_submit = 2131427725;
    public static final int button_engrave_select_text = 2131427726;
    public static final int button_engrave_submit = 2131427727;
    public static final int button_lyt = 2131427728;
    public static final int button_notify = 2131427729;
    public static final int button_show_more_stores = 2131427730;
    public static final int button_start = 2131427731;
    public static final int button_view_price_breakup = 2131427732;
    public static final int buy_now_layout = 2131427733;
    public static final int buy_now_text = 2131427734;
    public static final int buy_option_image = 2131427735;
    public static final int buy_option_pincode = 2131427736;
    public static final int buy_option_pincode_layout = 2131427737;
    public static final int buy_option_text = 2131427738;
    public static final int buy_options = 2131427739;
    public static final int buy_options_layout = 2131427740;
    public static final int buy_options_separator = 2131427741;
    public static final int buynow_button = 2131427742;
    public static final int buynowbutton = 2131427743;
    public static final int cache_measures = 2131427744;
    public static final int calendarContainer = 2131427745;
    public static final int calendarGridView = 2131427746;
    public static final int calendar_view = 2131427748;
    public static final int callMeasure = 2131427749;
    public static final int call_back_btn = 2131427750;
    public static final int call_chat_empty_view = 2131427752;
    public static final int call_chat_layout = 2131427753;
    public static final int call_icon = 2131427754;
    public static final int call_layout = 2131427755;
    public static final int call_lyt = 2131427756;
    public static final int call_number = 2131427757;
    public static final int call_store = 2131427758;
    public static final int call_store_container_lyt = 2131427759;
    public static final int call_store_tv = 2131427760;
    public static final int call_text = 2131427761;
    public static final int call_us = 2131427762;
    public static final int cameraPreview = 2131427763;
    public static final int cancel = 2131427764;
    public static final int cancel_action = 2131427765;
    public static final int cancel_btn = 2131427766;
    public static final int cancel_button = 2131427767;
    public static final int cancel_msg = 2131427768;
    public static final int cancel_order_empty_page = 2131427769;
    public static final int cant_find_text = 2131427771;
    public static final int symelix_til = 2131427772;
    /**
     * card_View comes before card_add_more because 'V' (86) sorts before 'a' (97). It is a
     * separate identifier from card_view further down, since the two names differ only in case.
     */
    public static final int card_View = 2131427773;
    public static final int card_add_more = 2131427774;
    public static final int card_view_grid = 2131427776;
    public static final int card_view_page_slider = 2131427777;
    public static final int cardlist_item = 2131427778;
    /**
     * This is the last entry, at position 451 from ALT: 2131427328 + 451 = 2131427779. That gives
     * 452 names in all. The next name added at the end under the same rule would take 2131427780.
     */
    public static final int cardrecycleview = 2131427779;
    /**
     * Holds named int constants, one per field. Each value given here is exactly one more than the
     * value before it, so values rise in the order the fields are declared. The names are in
     * character-code order, so an uppercase letter sorts before an underscore (cbOptIn comes before
     * cb_coupon) and digits sort as text.
     */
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
    /**
     * cta continues the counting at 2131428084, ten above cross_fcolor (2131428074). The names in
     * between are declared without values, so their numbers are not given here.
     */
    public static final int cta = 2131428084;
    public static final int cta_main_layout = 2131428085;
    public static final int cta_show_variants = 2131428086;
    public static final int cta_store_pdts = 2131428087;
    public static final int cta_text_view = 2131428088;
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
    /**
     * Resource ID constants for views.
     */
  /**
   * Every field is a compile-time constant, so javac copies the number into each class that reads
   * it. A changed value only reaches callers after they are recompiled. Values rise by one in name
   * order; for example, direct is 2131428212 and direction_img is 2131428213. Each name must keep
   * a number no other name uses. Otherwise two views could not be told apart when their IDs are
   * compared. Because they are constant ints, they can also be used as case labels in a switch.
   */
  public static final int direct=2131428212;
  public static final int direction_img=2131428213;
  public static final int direction_text=2131428214;
  public static final int disableHome=2131428215;
  public static final int disableIntraAutoTransition=2131428216;
  public static final int disablePostScroll=2131428217;
  public static final int disableScroll=2131428218;
  public static final int disabled_pay_btn=2131428219;
  public static final int disclaimer_text=2131428220;
  public static final int disjoint=2131428221;
  public static final int display_always=2131428222;
  public static final int divider=2131428223;
  public static final int download_vto_app_button=2131428224;
  public static final int download_vtoapp_viewPager=2131428225;
  public static final int dragAnticlockwise=2131428226;
  public static final int dragClockwise=2131428227;
  public static final int dragDown=2131428228;
  public static final int dragEnd=2131428229;
  public static final int dragLeft=2131428230;
  public static final int dragRight=2131428231;
  public static final int dragStart=2131428232;
  public static final int dragUp=2131428233;
  public static final int drop_a_hint_wishlist_message=2131428234;
  public static final int drop_a_hint_wishlist_receiver_email=2131428235;
  public static final int drop_a_hint_wishlist_receiver_name=2131428236;
  public static final int drop_a_hint_wishlist_send_button=2131428237;
  public static final int drop_a_hint_wishlist_sender_email=2131428238;
  public static final int drop_a_hint_wishlist_sender_name=2131428239;
  public static final int drop_a_hint_wishlist_subtitle=2131428240;
  public static final int drop_a_hint_wishlist_title=2131428241;
  public static final int drop_down=2131428242;
  public static final int drop_down_layout=2131428243;
  public static final int drop_down_list_item_text=2131428244;
  public static final int dropdown_editable=2131428245;
  public static final int dropdown_list_lyt=2131428246;
  public static final int dropdown_menu=2131428247;
  public static final int dropdown_noneditable=2131428248;
  public static final int dropdown_text=2131428249;
  public static final int dummy=2131428250;
  public static final int dummy_error_view=2131428251;
  public static final int dummy_error_view1=2131428252;
  public static final int dummy_line=2131428253;
  public static final int dummy_line1=2131428254;
  public static final int dummy_view=2131428255;
  public static final int dummy_view_bottom=2131428256;
  public static final int dummy_view_for_my_account=2131428257;
  public static final int dummy_view_msg=2131428258;
  public static final int dummy_view_top=2131428259;
  public static final int earn_now=2131428260;
  public static final int earring_category_image=2131428261;
  public static final int earring_category_name=2131428262;
  public static final int earrings_landing_shops_by_price_imageview=2131428263;
  public static final int easeIn=2131428264;
  public static final int easeInOut=2131428265;
  public static final int easeOut=2131428266;
  public static final int east=2131428267;
  public static final int ed_redeem_points_count=2131428268;
  public static final int edit_amount=2131428269;
  public static final int edit_btn=2131428270;
  public static final int edit_order=2131428271;
  public static final int edit_query=2131428272;
  public static final int edit_salutation=2131428273;
  public static final int edit_tabs=2131428274;
  /**
   * The six numbered fields hold adjacent values, 2131428275 through 2131428280. So edit_text_1 +
   * 5 happens to equal edit_text_6. Nothing here guarantees that, because inserting any new name
   * in sort order shifts later values. Refer to each field by name, not by an offset from
   * edit_text_1.
   */
  public static final int edit_text_1=2131428275;
  public static final int edit_text_2=2131428276;
  public static final int edit_text_3=2131428277;
  public static final int edit_text_4=2131428278;
  public static final int edit_text_5=2131428279;
  public static final int edit_text_6=2131428280;
  public static final int edit_text_id=2131428281;
  public static final int edit_text_lyt=2131428282;
  public static final int edit_vpa=2131428283;
  public static final int editable_pincode=2131428284;
  public static final int editable_pincode_image=2131428285;
  public static final int editable_pincode_image_buy_options=2131428286;
  public static final int editable_pincode_layout=2131428287;
  public static final int edittext_dropdown_editable=2131428288;
  public static final int edittext_dropdown_noneditable=2131428289;
  public static final int elastic=2131428290;
  public static final int email=2131428291;
  public static final int email_edit_text=2131428292;
  public static final int email_icon=2131428293;
  public static final int email_id=2131428294;
  public static final int email_layout=2131428295;
  public static final int email_login_image_view=2131428296;
  public static final int email_lyt=2131428297;
  public static final int email_mandatory_require=2131428298;
  public static final int email_mobile_icon=2131428299;
  public static final int email_mobile_msg=2131428300;
  public static final int email_mobile_sub_msg=2131428301;
  public static final int email_rb=2131428302;
  public static final int email_text_layout=2131428303;
  public static final int emi_parent_layout=2131428304;
  public static final int emi_steps_pager=2131428305;
  public static final int emi_steps_pager_indicator=2131428306;
  public static final int empty=2131428307;
  public static final int empty_cart_back_icon=2131428308;
  public static final int empty_cart_continue_shopping_btn=2131428309;
  public static final int empty_cart_msg_tv=2131428310;
  public static final int empty_cart_page_title=2131428311;
  public static final int empty_line=2131428312;
  public static final int empty_network_offline_page=2131428313;
  public static final int empty_page_img=2131428314;
  public static final int empty_page_text=2131428315;
  public static final int empty_space=2131428316;
  public static final int empty_view=2131428317;
  public static final int encircle_layout=2131428318;
  public static final int encircle_mob_number=2131428319;
  public static final int encircle_otp=2131428320;
  public static final int encircle_pager=2131428321;
  public static final int encircle_pts_lyt=2131428322;
  public static final int encircle_steps_pager=2131428323;
  public static final int encircle_steps_pager_indicator=2131428324;
  public static final int encircle_switch=2131428325;
  public static final int encircle_tab_strip=2131428326;
  public static final int end=2131428327;
  public static final int endToStart=2131428328;
  public static final int end_icon=2131428329;
  public static final int end_padder=2131428330;
  public static final int engrave_layout=2131428331;
  public static final int engrave_lyt=2131428332;
  public static final int engrave_title=2131428333;
  public static final int engrave_value=2131428334;
  public static final int enterAlways=2131428335;
  public static final int enterAlwaysCollapsed=2131428336;
  public static final int enter_amt_header=2131428337;
  public static final int enter_otp_tv=2131428338;
  public static final int enter_pincode=2131428339;
  public static final int enter_pincode_text=2131428340;
  public static final int enterdeliverydetails=2131428341;
  public static final int error_console=2131428342;
  public static final int error_frame=2131428343;
  public static final int error_lyt=2131428344;
  public static final int error_text=2131428345;
  public static final int error_video_message_popup_close=2131428346;
  public static final int etSymelix=2131428348;
  public static final int etEnterAccountNo=2131428351;
  public static final int etFullName=2131428353;
  public static final int etIFSC=2131428354;
  /**
   * etOtp, et_Otp and et_otp are three separate IDs (2131428357, 2131428365 and 2131428401),
   * because Java names are case-sensitive and underscores count. A view tagged with one name is
   * not matched by a lookup or comparison using another.
   */
  public static final int etOtp=2131428357;
  /**
   * etPincode (2131428359) and et_pincode (2131428404) differ only in style, but their numbers
   * differ. Code must use the name the matching view was given.
   */
  public static final int etPincode=2131428359;
  public static final int etReEnterAccountNo=2131428360;
  /**
   * etSearch (2131428361) and et_search (2131428410) are likewise two IDs, not one.
   */
  public static final int etSearch=2131428361;
  /**
   * etState is 2131428362 and et_state is 2131428414. Swapping one name for the other in a lookup
   * changes which view is meant.
   */
  public static final int etState=2131428362;
  public static final int etUpiId=2131428364;
  public static final int et_Otp=2131428365;
  public static final int et_additional_gift_card_no=2131428366;
  public static final int et_additional_gift_card_pin=2131428367;
  public static final int et_address=2131428368;
  public static final int et_city=2131428369;
  public static final int et_code=2131428370;
  public static final int et_confirm_pwd=2131428371;
  public static final int et_country=2131428372;
  public static final int et_date=2131428373;
  public static final int et_email=2131428374;
  public static final int et_engrave_txt=2131428375;
  public static final int et_engrave_txt1=2131428376;
  public static final int et_engrave_txt2=2131428377;
  public static final int et_enter_pincode=2131428378;
  public static final int et_first_initial_engrave=2131428379;
  public static final int et_first_name=2131428380;
  public static final int et_fp_email=2131428381;
  public static final int et_gift_card_no=2131428382;
  public static final int et_gift_card_pin=2131428383;
  public static final int et_isd_code=2131428384;
  public static final int et_landmark=2131428385;
  public static final int et_last_initial_engrave=2131428386;
  public static final int et_last_name=2131428387;
  public static final int et_mem_number=2131428388;
  public static final int et_message=2131428389;
  public static final int et_mob=2131428390;
  public static final int et_mob_number=2131428391;
  public static final int et_mobile=2131428392;
  public static final int et_mobile_no=2131428393;
  public static final int et_mobile_number=2131428394;
  public static final int et_montly_amt=2131428395;
  public static final int et_name=2131428396;
  public static final int et_name_engrave_txt=2131428397;
  public static final int et_notify_email=2131428398;
  public static final int et_notify_phone=2131428399;
  public static final int et_occasion=2131428400;
  public static final int et_otp=2131428401;
  public static final int et_pan_number=2131428402;
  public static final int et_ph=2131428403;
  public static final int et_pincode=2131428404;
  /**
   * et_pincode1 and et_pincode2 run straight on from et_pincode, 2131428404 to 2131428406. As with
   * the numbered edit fields, do not compute one from another.
   */
  public static final int et_pincode1=2131428405;
  public static final int et_pincode2=2131428406;
  public static final int et_preview_font=2131428407;
  public static final int et_query=2131428408;
  public static final int et_reward_pin=2131428409;
  public static final int et_search=2131428410;
  public static final int et_search_pdt=2131428411;
  public static final int et_si_email=2131428412;
  public static final int et_si_pwd=2131428413;
  public static final int et_state=2131428414;
  public static final int et_store_pincode=2131428415;
  public static final int et_street_house_number=2131428416;
  public static final int et_su_email=2131428417;
  public static final int et_su_phone=2131428418;
  public static final int et_su_pwd=2131428419;
  public static final int et_tell_us=2131428420;
  public static final int et_type_query=2131428421;
  public static final int event_date_title=2131428422;
  public static final int event_edit_text=2131428423;
  public static final int event_name_title=2131428424;
  public static final int event_text_layout=2131428425;
  public static final int exchange_value=2131428426;
  public static final int exitUntilCollapsed=2131428427;
  /**
   * Fields with the exo_ prefix carry the names ExoPlayer's player and control views look up in
   * their layouts. A custom player or controller layout has to reuse these exact names for those
   * components to find the matching children. Renaming one in code and layout alike still breaks
   * that lookup.
   */
  public static final int exo_ad_overlay=2131428428;
  public static final int exo_artwork=2131428429;
  public static final int exo_audio_track=2131428430;
  public static final int exo_basic_controls=2131428431;
  public static final int exo_bottom_bar=2131428432;
  public static final int exo_buffering=2131428433;
  public static final int exo_center_controls=2131428434;
  public static final int exo_check=2131428435;
  public static final int exo_content_frame=2131428436;
  public static final int exo_controller=2131428437;
  public static final int exo_controller_placeholder=2131428438;
  public static final int exo_controls_background=2131428439;
  public static final int exo_duration=2131428440;
  public static final int exo_error_message=2131428441;
  public static final int exo_extra_controls=2131428442;
  public static final int exo_extra_controls_scroll_view=2131428443;
  public static final int exo_ffwd=2131428444;
  public static final int exo_ffwd_with_amount=2131428445;
  public static final int exo_fullscreen=2131428446;
  public static final int exo_icon=2131428447;
  public static final int exo_main_text=2131428448;
  public static final int exo_minimal_controls=2131428449;
  public static final int exo_minimal_fullscreen=2131428450;
  public static final int exo_next=2131428451;
  public static final int exo_overflow_hide=2131428452;
  public static final int exo_overflow_show=2131428453;
  public static final int exo_overlay=2131428454;
  public static final int exo_pause=2131428455;
  public static final int exo_play=2131428456;
  public static final int exo_play_pause=2131428457;
  public static final int exo_playback_speed=2131428458;
  public static final int exo_position=2131428459;
  public static final int exo_prev=2131428460;
  public static final int exo_progress=2131428461;
  public static final int exo_progress_placeholder=2131428462;
  public static final int exo_repeat_toggle=2131428463;
  public static final int exo_rew=2131428464;
  public static final int exo_rew_with_amount=2131428465;
  public static final int exo_settings=2131428466;
  public static final int exo_settings_listview=2131428467;
  public static final int exo_shuffle=2131428468;
  public static final int exo_shutter=2131428469;
  public static final int exo_sub_text=2131428470;
  public static final int exo_subtitle=2131428471;
  public static final int exo_subtitles=2131428472;
  public static final int exo_text=2131428473;
  public static final int exo_time=2131428474;
  public static final int exo_track_selection_view=2131428475;
  public static final int exo_vr=2131428476;
  public static final int expand=2131428477;
  public static final int expand_activities_button=2131428478;
  public static final int expandable_msg_container_lyt=2131428479;
  public static final int expandable_payment_mode_lyt=2131428480;
  public static final int expandable_text_view=2131428481;
  public static final int expanded=2131428482;
  public static final int expanded_menu=2131428483;
  public static final int expected_Date_layout=2131428484;
  public static final int expected_delivery_date=2131428485;
  public static final int expected_delivery_date_layout=2131428486;
  public static final int expected_delivery_text=2131428487;
  public static final int expiry_content=2131428488;
  public static final int expiry_lyt=2131428489;
  public static final int explore_catalog=2131428490;
  public static final int explore_collection_button=2131428491;
  public static final int extra=2131428492;
  public static final int extra_badge=2131428493;
  /**
   * fabCall, fabChat and fabWhatsapp are camel-case names with their own values, 2131428494 to
   * 2131428496. They are distinct from the underscored fab_ names below.
   */
  public static final int fabCall=2131428494;
  public static final int fabChat=2131428495;
  public static final int fabWhatsapp=2131428496;
  public static final int fade=2131428501;
  public static final int fade_in=2131428502;
  public static final int fade_in_out=2131428503;
  public static final int fade_out=2131428504;
  public static final int fade_out_edge=2131428505;
  public static final int failure_lyt=2131428506;
  public static final int failure_text=2131428507;
  public static final int fake_view=2131428508;
  public static final int faq1=2131428509;
  public static final int faq3=2131428510;
  public static final int faq_empty=2131428511;
  public static final int faq_empty_description=2131428512;
  public static final int faq_error=2131428513;
  public static final int faq_frame_lyt=2131428514;
  public static final int faq_layout_section=2131428515;
  public static final int faq_loading=2131428516;
  public static final int faq_no_internet=2131428517;
  public static final int faq_question=2131428518;
  public static final int faq_question_lyt=2131428519;
  public static final int faq_questionnarie_rv=2131428520;
  public static final int faq_retry=2131428522;
  public static final int faq_rv=2131428523;
  public static final int faq_title=2131428524;
  public static final int fastOutLinearIn=2131428525;
  public static final int fastOutSlowIn=2131428526;
  public static final int fast_delivery_date=2131428527;
  public static final int fast_delivery_date_layout=2131428528;
  public static final int fast_delivery_date_tnc=2131428529;
  public static final int fast_delivery_lyt=2131428530;
  public static final int fast_delivery_tv=2131428531;
  public static final int fast_forward=2131428532;
  public static final int fb_icon=2131428533;
  public static final int female_btn=2131428534;
  public static final int file_name=2131428535;
  public static final int file_remove=2131428536;
  public static final int filer_sub_list_parent_layout=2131428537;
  public static final int fill=2131428538;
  public static final int fillCenter=2131428539;
  public static final int fillEnd=2131428540;
  public static final int fillStart=2131428541;
  public static final int fill_horizontal=2131428542;
  public static final int fill_vertical=2131428543;
  public static final int filled=2131428544;
  public static final int filter_checkBox=2131428545;
  public static final int filter_child_name=2131428546;
  public static final int filter_count_textview=2131428547;
  public static final int filter_header=2131428548;
  public static final int filter_indicator=2131428549;
  public static final int filter_layout=2131428550;
  public static final int filter_list_main_layout=2131428551;
  public static final int filter_lyt=2131428552;
  public static final int filter_sort_view_layout=2131428553;
  public static final int final_price=2131428554;
  public static final int finish_customization=2131428555;
  public static final int first_column_dummy_layout=2131428556;
  public static final int first_initial=2131428557;
  public static final int first_name=2131428558;
  public static final int first_name_edit_text=2131428559;
  public static final int first_name_text_layout=2131428560;
  public static final int firstlinearlyt=2131428561;
  public static final int fit=2131428562;
  public static final int fitCenter=2131428563;
  public static final int fitEnd=2131428564;
  public static final int fitStart=2131428565;
  public static final int fitToContents=2131428566;
  public static final int fitXY=2131428567;
  public static final int fixed=2131428568;
  public static final int fixed_height=2131428569;
  public static final int fixed_width=2131428570;
  /**
   * flOtp (2131428571) and fl_Otp (2131428572) are adjacent but distinct. Each matches only the
   * view declared with the same spelling.
   */
  public static final int flOtp=2131428571;
  public static final int fl_Otp=2131428572;
  public static final int fl_base_my_account=2131428573;
  public static final int fl_root_video=2131428574;
  public static final int flex_end=2131428575;
  public static final int flex_start=2131428576;
  public static final int flip=2131428577;
  public static final int floating=2131428578;
  public static final int folder_img=2131428579;
  public static final int font_layout=2131428580;
  public static final int font_spinner=2131428581;
  public static final int footer_banner_title=2131428582;
  public static final int footer_image_view=2131428583;
  public static final int footer_sections=2131428584;
  public static final int footer_tv=2131428585;
  public static final int foreground_container=2131428586;
  public static final int forever=2131428587;
  public static final int forgot_pwd=2131428588;
  public static final int fotter_section_scroll_view=2131428591;
  public static final int frag_navigation_drawer=2131428592;
  public static final int fragment_container=2131428593;
  public static final int fragment_container_view_tag=2131428594;
  public static final int frameLayout1=2131428595;
  /**
   * The three names starting freschat_ sort ahead of the freshchat_ block and hold their own
   * values, 2131428596 to 2131428598. A search or rename by one prefix does not catch the other.
   */
  public static final int freschat_bot_faq_item_root_layout=2131428596;
  public static final int freschat_calendar_no_timeslots_found_view=2131428597;
  public static final int freschat_calendar_something_went_wrong_label=2131428598;
  public static final int freshchat_activity_category_list_progressbar=2131428599;
  public static final int freshchat_activity_category_list_recycler_view=2131428600;
  public static final int freshchat_activity_channel_list_empty_view=2131428601;
  public static final int freshchat_activity_channel_list_listview=2131428602;
  /**
   * The freshchat_ names run unbroken from 2131428599 to 2131428643 in alphabetical order. Adding
   * or removing one in that range shifts every later value by one, so callers compiled against the
   * old numbers must be rebuilt together with this class.
   */
  public static final int freshchat_activity_channel_list_progressbar=2131428603;
  public static final int freshchat_activity_conversation_detail_content=2131428604;
  public static final int freshchat_activity_conversation_detail_progressbar=2131428605;
  public static final int freshchat_all_timeslots_recycler_view=2131428606;
  public static final int freshchat_article_list_cl_progressbar=2131428607;
  public static final int freshchat_article_listitem_title=2131428608;
  public static final int freshchat_bot_faq_root_layout=2131428609;
  public static final int freshchat_bot_input_alert_divider=2131428610;
  public static final int freshchat_bot_list_view_divider=2131428611;
  public static final int freshchat_button=2131428612;
  public static final int freshchat_calendar_agent_avatar=2131428613;
  public static final int freshchat_calendar_avatars_container=2131428614;
  public static final int freshchat_calendar_bottomsheet_title_layout=2131428615;
  public static final int freshchat_calendar_cancel_invite_button=2131428616;
  public static final int freshchat_calendar_cancel_invite_imageview=2131428617;
  public static final int freshchat_calendar_change_slot_button=2131428618;
  public static final int freshchat_calendar_child_fragment_container=2131428619;
  public static final int freshchat_calendar_confirm_button=2131428620;
  public static final int freshchat_calendar_day_header=2131428621;
  public static final int freshchat_calendar_day_label=2131428622;
  public static final int freshchat_calendar_dialog_duration_textview=2131428623;
  public static final int freshchat_calendar_dialog_title_textview=2131428624;
  public static final int freshchat_calendar_email_edittext=2131428625;
  public static final int freshchat_calendar_event=2131428626;
  public static final int freshchat_calendar_event_card_confirmation=2131428627;
  public static final int freshchat_calendar_event_card_duration=2131428628;
  public static final int freshchat_calendar_find_slot_button=2131428629;
  public static final int freshchat_calendar_next_button=2131428630;
  public static final int freshchat_calendar_no_timeslots_layout=2131428631;
  public static final int freshchat_calendar_not_interested_textview=2131428632;
  public static final int freshchat_calendar_part_of_day_header=2131428633;
  public static final int freshchat_calendar_retry_button=2131428634;
  public static final int freshchat_calendar_retry_option_layout=2131428635;
  public static final int freshchat_calendar_show_more_time_slots_button=2131428636;
  public static final int freshchat_calendar_timeslot_button=2131428637;
  public static final int freshchat_calendar_timeslot_confirmation_scrollbar=2131428638;
  public static final int freshchat_calendar_timeslot_view=2131428639;
  public static final int freshchat_calendar_timeslots_data_layout=2131428640;
  public static final int freshchat_calendar_timeslots_grid_view=2131428641;
  public static final int freshchat_calendar_title_bar_icon=2131428642;
  public static final int freshchat_calendar_user_avatar=2131428643;
    /**
     * Holds only int constants that name view ids. Each is a compile-time constant, so Java copies its
     * value into every class that reads it. A changed number reaches a caller only after that caller
     * is recompiled, and each one can serve as a switch case label. Views are matched by id value, so
     * two names that shared a number could not be told apart by a lookup. Values rise by one per field
     * in the alphabetical order of the names, starting at freshchat_carousel_card = 2131428644.
     */
    /**
     * The freshchat_ names form one run of values. It runs from freshchat_carousel_card =
     * 2131428644 to freshchat_voting_view_divider = 2131428757, which is 2131428757 - 2131428644 +
     * 1 = 114 consecutive numbers.
     */
    public static final int freshchat_carousel_card = 2131428644;
    public static final int freshchat_carousel_card_button_container = 2131428645;
    public static final int freshchat_carousel_card_callback_btn = 2131428646;
    public static final int freshchat_carousel_card_description = 2131428647;
    public static final int freshchat_carousel_card_hero_image = 2131428648;
    public static final int freshchat_carousel_card_message_upload_status = 2131428649;
    public static final int freshchat_carousel_card_selection_indication_container = 2131428650;
    public static final int freshchat_carousel_card_title = 2131428651;
    public static final int freshchat_carousel_card_view_btn = 2131428652;
    public static final int freshchat_categories_menu_item_contact_us = 2131428653;
    public static final int freshchat_categories_menu_item_search_solutions = 2131428654;
    public static final int freshchat_category_desc = 2131428655;
    public static final int freshchat_category_icon = 2131428656;
    public static final int freshchat_category_icon_alt_text = 2131428657;
    public static final int freshchat_category_name = 2131428658;
    public static final int freshchat_channel_desc = 2131428659;
    public static final int freshchat_channel_icon = 2131428660;
    public static final int freshchat_channel_icon_alt_text = 2131428661;
    public static final int freshchat_channel_last_updated = 2131428662;
    public static final int freshchat_channel_name = 2131428663;
    public static final int freshchat_channel_unread_count = 2131428664;
    public static final int freshchat_chat_resolution_confirmation_layout = 2131428665;
    public static final int freshchat_chat_resolution_negative_btn = 2131428666;
    public static final int freshchat_chat_resolution_positive_btn = 2131428667;
    public static final int freshchat_chat_resolution_prompt_divider = 2131428668;
    public static final int freshchat_chat_resolution_prompt_tv = 2131428669;
    public static final int freshchat_chips_flowlayout = 2131428670;
    public static final int freshchat_contact_us_btn = 2131428671;
    public static final int freshchat_contact_us_group = 2131428672;
    public static final int freshchat_contact_us_stub = 2131428673;
    /**
     * freshchat_conv_bot_list and freshchat_conv_detail_bot_list are separate ids, 2131428674 and
     * 2131428676. A view found under one of them is never returned for the other.
     */
    public static final int freshchat_conv_bot_list = 2131428674;
    public static final int freshchat_conv_detail_attach_image = 2131428675;
    public static final int freshchat_conv_detail_bot_list = 2131428676;
    public static final int freshchat_conv_detail_divider = 2131428677;
    public static final int freshchat_conv_detail_list = 2131428678;
    public static final int freshchat_conv_detail_record_voice_reply_button = 2131428679;
    public static final int freshchat_conv_detail_reply_text = 2131428680;
    public static final int freshchat_conv_detail_send_reply_button = 2131428681;
    public static final int freshchat_conv_detail_text_reply_layout = 2131428682;
    public static final int freshchat_conv_detail_upload_attachment_layout = 2131428683;
    public static final int freshchat_conv_detail_voice_reply_layout = 2131428684;
    public static final int freshchat_conv_detail_voice_reply_progressbar = 2131428685;
    public static final int freshchat_conv_detail_voice_reply_send_button = 2131428686;
    public static final int freshchat_conv_detail_voice_reply_time_elapsed_text = 2131428687;
    public static final int freshchat_conversation_banner_message_text = 2131428688;
    public static final int freshchat_conversation_meeting_banner = 2131428689;
    public static final int freshchat_custsurvey_question_text = 2131428690;
    public static final int freshchat_custsurvey_rating_bar = 2131428691;
    public static final int freshchat_custsurvey_user_comment = 2131428692;
    public static final int freshchat_downvote = 2131428693;
    public static final int freshchat_drop_down_input_frame = 2131428694;
    public static final int freshchat_drop_down_recycler_view = 2131428695;
    public static final int freshchat_drop_down_recycler_view_container = 2131428696;
    public static final int freshchat_empty_image = 2131428697;
    public static final int freshchat_error_image = 2131428698;
    public static final int freshchat_file_attachment_placeholder = 2131428699;
    public static final int freshchat_file_attachment_preview_container = 2131428700;
    public static final int freshchat_file_attachment_preview_send_btn_background = 2131428701;
    public static final int freshchat_file_attachment_preview_text = 2131428702;
    public static final int freshchat_file_attachment_send_btn = 2131428703;
    public static final int freshchat_fragment_calendar_limited_time_slots_progressbar = 2131428704;
    public static final int freshchat_image = 2131428705;
    public static final int freshchat_invalid_input_message = 2131428706;
    public static final int freshchat_label_text = 2131428707;
    public static final int freshchat_limited_time_slots_view_content = 2131428708;
    public static final int freshchat_material_toolbar = 2131428709;
    public static final int freshchat_meeting_banner_date_text = 2131428710;
    /**
     * The freshchat_menu_item_ ids are distinct from the freshchat_categories_menu_item_ ids with
     * the same endings. For example, contact_us is 2131428711 here and 2131428653 above, so a menu
     * handler must check the one its menu actually uses.
     */
    public static final int freshchat_menu_item_contact_us = 2131428711;
    public static final int freshchat_menu_item_search_faq = 2131428712;
    public static final int freshchat_menu_item_search_solutions = 2131428713;
    public static final int freshchat_menu_item_toggle_speakerphone = 2131428714;
    public static final int freshchat_message_avatar = 2131428715;
    public static final int freshchat_message_carousel_recycler_view = 2131428716;
    public static final int freshchat_message_container = 2131428717;
    public static final int freshchat_message_content_wrapper = 2131428718;
    public static final int freshchat_message_duration = 2131428719;
    public static final int freshchat_message_file_fragment_extention = 2131428720;
    public static final int freshchat_message_file_fragment_size = 2131428721;
    public static final int freshchat_message_file_fragment_text = 2131428722;
    public static final int freshchat_message_file_icon_iv = 2131428723;
    public static final int freshchat_message_fragment_wrapper = 2131428724;
    public static final int freshchat_message_image = 2131428725;
    public static final int freshchat_message_play = 2131428726;
    public static final int freshchat_message_root = 2131428727;
    public static final int freshchat_message_seekbar = 2131428728;
    public static final int freshchat_message_time = 2131428729;
    public static final int freshchat_message_upload_status = 2131428730;
    public static final int freshchat_message_user_name = 2131428731;
    public static final int freshchat_message_voice_container = 2131428732;
    public static final int freshchat_no_internet_image = 2131428733;
    public static final int freshchat_original_message_container = 2131428734;
    public static final int freshchat_picture_attachment_imageview = 2131428735;
    public static final int freshchat_picture_attachment_progress_bar = 2131428736;
    public static final int freshchat_quick_action_button = 2131428737;
    public static final int freshchat_quick_action_button_parent_view = 2131428738;
    public static final int freshchat_quick_action_button_scroll = 2131428739;
    public static final int freshchat_quick_action_divider = 2131428740;
    public static final int freshchat_quick_action_menu = 2131428741;
    public static final int freshchat_quick_actions_button_layout = 2131428742;
    public static final int freshchat_quick_actions_button_recycler_view = 2131428743;
    public static final int freshchat_quick_reply_container = 2131428744;
    public static final int freshchat_show_original_content_btn = 2131428745;
    public static final int freshchat_slash_command_actions = 2131428746;
    public static final int freshchat_solution_article_root_layout = 2131428747;
    public static final int freshchat_solution_progress_bar = 2131428748;
    public static final int freshchat_text = 2131428749;
    public static final int freshchat_time_status_view = 2131428750;
    public static final int freshchat_unknown_fragment_text = 2131428751;
    public static final int freshchat_upload_attachment_icon = 2131428752;
    public static final int freshchat_upload_attachment_tv = 2131428753;
    public static final int freshchat_upvote = 2131428754;
    public static final int freshchat_voting_prompt = 2131428755;
    public static final int freshchat_voting_view = 2131428756;
    public static final int freshchat_voting_view_divider = 2131428757;
    public static final int friday = 2131428758;
    public static final int fromBottom = 2131428760;
    public static final int frost = 2131428761;
    public static final int fullscreen_custom_content = 2131428762;
    public static final int fullscreen_header = 2131428763;
    public static final int gender_dropDown = 2131428764;
    public static final int gender_text = 2131428765;
    public static final int gender_text_layout = 2131428766;
    public static final int gender_types = 2131428767;
    public static final int generic_container = 2131428768;
    public static final int get_amt_calc_tv = 2131428769;
    public static final int get_img = 2131428770;
    public static final int get_pay_text = 2131428771;
    public static final int get_text = 2131428772;
    public static final int ghost_view = 2131428773;
    public static final int ghost_view_holder = 2131428774;
    public static final int gif_action_bar = 2131428775;
    public static final int gif_icon_brand_logo = 2131428776;
    public static final int gif_icon_close = 2131428777;
    public static final int gif_icon_play = 2131428778;
    public static final int gif_image = 2131428779;
    public static final int gif_large_icon = 2131428780;
    public static final int gif_message = 2131428781;
    public static final int gif_parent_layout = 2131428782;
    public static final int gif_title = 2131428783;
    public static final int gif_view = 2131428784;
    public static final int gift_card_image = 2131428785;
    public static final int gift_category_parent_layout = 2131428786;
    public static final int gift_landing_category_imageview = 2131428787;
    public static final int gift_landing_category_textview = 2131428788;
    public static final int gift_landing_page_recycler_view = 2131428789;
    public static final int gift_listing_fragment_container = 2131428790;
    public static final int gift_listing_shimmer_container = 2131428791;
    public static final int gift_listing_shimmer_progress = 2131428792;
    public static final int gift_msg = 2131428793;
    public static final int gift_video_card_view = 2131428795;
    public static final int gift_video_popup_lyt = 2131428796;
    public static final int gift_video_view_lyt = 2131428797;
    /**
     * The giftcard_, gifting_ and gift_ prefixes sort differently from how they read.
     * gift_video_view_lyt = 2131428797 comes before giftcard_amount = 2131428798 because '_'
     * orders before 'c'.
     */
    public static final int giftcard_amount = 2131428798;
    public static final int giftcard_name = 2131428799;
    public static final int gifting_item_banner = 2131428800;
    public static final int gifting_msg_header_tv = 2131428801;
    public static final int gifting_msg_list_card_view = 2131428802;
    public static final int gifting_relation_lyt = 2131428806;
    public static final int gifting_spinner_text = 2131428807;
    public static final int gifting_spinner_text_line = 2131428808;
    public static final int gifting_video_view = 2131428809;
    public static final int gifting_video_view_lyt = 2131428810;
    public static final int glide_custom_view_target_tag = 2131428811;
    public static final int go_back_button = 2131428812;
    public static final int gold_exchang_t_and_c_content_title = 2131428813;
    public static final int gold_exchang_t_and_c_line = 2131428814;
    public static final int gold_exchange_how_it_works_img = 2131428815;
    public static final int gold_exchange_how_it_works_text = 2131428816;
    public static final int gold_exchange_main_recyclerView = 2131428817;
    public static final int gold_exchange_standard_deduction_rv = 2131428818;
    public static final int gold_exchange_store_list_card_view = 2131428819;
    public static final int gold_exchange_tc_rv = 2131428820;
    public static final int gold_exchange_top_banner_img = 2131428821;
    public static final int gold_exchange_top_button = 2131428822;
    public static final int gone = 2131428823;
    public static final int google_icon = 2131428824;
    public static final int google_store_map = 2131428825;
    public static final int got_it_tv = 2131428826;
    public static final int gradient = 2131428827;
    public static final int gradient_layout = 2131428828;
    public static final int grand_total_currency = 2131428829;
    public static final int grand_total_currency_action_textview = 2131428830;
    public static final int grand_total_value = 2131428831;
    public static final int grand_total_value_action_textview = 2131428832;
    public static final int graph = 2131428833;
    public static final int graph_wrap = 2131428834;
    public static final int grid_category_parent_lyt = 2131428835;
    public static final int grid_frame = 2131428836;
    public static final int group_divider = 2131428837;
    public static final int group_layouttransition_backup = 2131428838;
    public static final int grouping = 2131428840;
    public static final int groups = 2131428841;
    public static final int grpImages = 2131428842;
    public static final int grpReview = 2131428843;
    public static final int grpTag = 2131428844;
    public static final int guidance_breadcrumb = 2131428845;
    public static final int guidance_container = 2131428846;
    public static final int guidance_description = 2131428847;
    public static final int guidance_icon = 2131428848;
    public static final int guidance_title = 2131428849;
    /**
     * The guidedactions_ ids run from 2131428850 to 2131428866, which is 17 consecutive values.
     * Each name ending in 2 is a separate id from its unnumbered twin. For example,
     * guidedactions_list = 2131428859 and guidedactions_list2 = 2131428860.
     */
    public static final int guidedactions_activator_item = 2131428850;
    public static final int guidedactions_content = 2131428851;
    public static final int guidedactions_content2 = 2131428852;
    public static final int guidedactions_item_checkmark = 2131428853;
    public static final int guidedactions_item_chevron = 2131428854;
    public static final int guidedactions_item_content = 2131428855;
    public static final int guidedactions_item_description = 2131428856;
    public static final int guidedactions_item_icon = 2131428857;
    public static final int guidedactions_item_title = 2131428858;
    public static final int guidedactions_list = 2131428859;
    public static final int guidedactions_list2 = 2131428860;
    public static final int guidedactions_list_background = 2131428861;
    public static final int guidedactions_list_background2 = 2131428862;
    public static final int guidedactions_root = 2131428863;
    public static final int guidedactions_root2 = 2131428864;
    public static final int guidedactions_sub_list = 2131428865;
    public static final int guidedactions_sub_list_background = 2131428866;
    public static final int guidedstep_background = 2131428867;
    public static final int guidedstep_background_view_root = 2131428868;
    public static final int guidedstep_root = 2131428869;
    public static final int guideline = 2131428870;
    public static final int guideline_center = 2131428871;
    public static final int guideline_left_vert = 2131428872;
    public static final int guideline_right_vert = 2131428873;
    public static final int guideline_top_horizontal = 2131428874;
    public static final int hardware = 2131428875;
    public static final int head_arrow_layout = 2131428876;
    public static final int header = 2131428877;
    public static final int header_detailed_view = 2131428878;
    public static final int header_text_view = 2131428879;
    public static final int header_title = 2131428880;
    public static final int heading = 2131428881;
    public static final int help_msg_tv = 2131428883;
    public static final int help_tv = 2131428884;
    public static final int hero_banner_video_view = 2131428885;
    public static final int hero_banner_view = 2131428886;
    public static final int hidden = 2131428887;
    public static final int hidden_tv = 2131428888;
    public static final int hide_ime_id = 2131428889;
    public static final int hide_in_inspector_tag = 2131428890;
    public static final int hideable = 2131428891;
    /**
     * hint_move_to_wishlist2 and hint_remove2 are ids of their own, not offsets of the unnumbered
     * names. hint_remove = 2131428895 and hint_remove2 = 2131428896 sit next to each other only
     * because of alphabetical order.
     */
    public static final int hint_discard = 2131428892;
    public static final int hint_move_to_wishlist = 2131428893;
    public static final int hint_move_to_wishlist2 = 2131428894;
    public static final int hint_remove = 2131428895;
    public static final int hint_remove2 = 2131428896;
    public static final int hint_text = 2131428897;
    public static final int history_cardView = 2131428898;
    public static final int history_main_layout = 2131428899;
    public static final int hm_video_cls_icon = 2131428900;
    public static final int hm_video_empty_view = 2131428901;
    public static final int hm_video_view = 2131428902;
    /**
     * home and homeAsUp are separate values, 2131428903 and 2131428904. Code that compares a
     * selected item's id must test each one it expects.
     */
    public static final int home = 2131428903;
    public static final int homeAsUp = 2131428904;
    public static final int home_coupons_parent_lyt = 2131428905;
    public static final int home_fragment_container = 2131428906;
    public static final int home_offer_banner = 2131428907;
    public static final int home_page_new_categries_card_view = 2131428908;
    public static final int home_page_tah_product_count_tv = 2131428909;
    public static final int home_page_tah_widget_card_view = 2131428910;
    public static final int home_page_tah_widget_rv = 2131428911;
    public static final int home_page_tah_widget_title_tv = 2131428912;
    public static final int home_shimmer_container = 2131428913;
    public static final int home_tah_cart_page_add_more_products = 2131428914;
    public static final int home_tah_cart_product_available_tv = 2131428915;
    public static final int home_tah_cart_product_name_tv = 2131428916;
    public static final int home_tah_list_product_iv = 2131428917;
    public static final int home_tah_widget_goto_cart = 2131428918;
    public static final int home_try_on_item_lyt = 2131428919;
    public static final int home_video_lyt = 2131428920;
    public static final int honorRequest = 2131428921;
    public static final int horizontal = 2131428922;
    public static final int horizontal_only = 2131428923;
    public static final int hovercard_panel = 2131428924;
    public static final int how_it_works_title = 2131428925;
    public static final int how_it_works_title1 = 2131428926;
    public static final int how_it_works_view_pager = 2131428927;
    public static final int how_it_works_view_pager_indicator = 2131428928;
    public static final int html = 2131428929;
    public static final int hto_detail_root_lyt = 2131428930;
    public static final int hto_detail_shimmer_layout = 2131428931;
    public static final int hybrid = 2131428932;
    public static final int ic_call = 2131428933;
    public static final int ic_chat = 2131428934;
    public static final int ic_expand_additional_gift_horizontal = 2131428935;
    public static final int ic_expand_additional_gift_vertical = 2131428936;
    public static final int ic_info = 2131428937;
    public static final int ic_largegiftcard = 2131428938;
    public static final int ic_shaya_wrap = 2131428939;
    public static final int ic_try_at_home = 2131428940;
    public static final int ic_try_at_home_live = 2131428941;
    public static final int ic_whatsapp = 2131428942;
    public static final int icon = 2131428943;
    public static final int icon_availability = 2131428945;
    public static final int icon_bottom_sheet_parking_available = 2131428946;
    public static final int icon_buy_now = 2131428947;
    public static final int icon_buy_now_clone = 2131428948;
    public static final int icon_call = 2131428949;
    public static final int icon_close_video = 2131428950;
    public static final int icon_direction = 2131428951;
    public static final int icon_group = 2131428952;
    public static final int icon_img = 2131428953;
    public static final int icon_layout = 2131428954;
    public static final int icon_line = 2131428955;
    public static final int icon_menu_back = 2131428956;
    public static final int icon_not_available = 2131428957;
    public static final int icon_only = 2131428958;
    public static final int icon_parking_available = 2131428959;
    public static final int icon_selected_text = 2131428960;
    public static final int icon_similar_items = 2131428961;
    public static final int icon_star = 2131428962;
    public static final int icon_try_on = 2131428963;
    public static final int icon_try_on_clone = 2131428964;
    public static final int icon_un_selected_text = 2131428965;
    public static final int icon_uri = 2131428966;
    public static final int icon_video_player_close = 2131428967;
    public static final int icon_whatsapp = 2131428968;
    public static final int icon_wishlist = 2131428969;
    public static final int icon_wishlist_add = 2131428970;
    public static final int icon_wishlist_remove = 2131428971;
    public static final int icons = 2131428972;
    public static final int icons_container = 2131428973;
    public static final int ifRoom = 2131428974;
    public static final int ignore = 2131428975;
    public static final int ignoreRequest = 2131428976;
    /**
     * image, imageView, imageview and image_view are four different ids: 2131428977, 2131428982,
     * 2131429031 and 2131429008. They differ only in case or an underscore, so a lookup must use
     * the exact name the layout uses.
     */
    public static final int image = 2131428977;
    public static final int image1button = 2131428978;
    public static final int image2buttons = 2131428979;
    public static final int image3buttons = 2131428980;
    public static final int imageParent = 2131428981;
    public static final int imageView = 2131428982;
    public static final int imageView3 = 2131428983;
    public static final int image_constraint_lyt = 2131428984;
    public static final int image_custom_big_image = 2131428985;
    public static final int image_customer = 2131428986;
    /**
     * The numbers follow the spelling of the names, not the number words. image_eight = 2131428987
     * is the lowest of the eight, and image_one = 2131428997 is followed numerically by
     * image_seven, image_six, image_three and image_two = 2131429007. A loop cannot reach
     * image_two by adding one to image_one.
     */
    public static final int image_eight = 2131428987;
    public static final int image_emi_step = 2131428988;
    public static final int image_five = 2131428989;
    public static final int image_four = 2131428990;
    public static final int image_heading = 2131428991;
    public static final int image_icon_app = 2131428992;
    public static final int image_layout = 2131428993;
    public static final int image_line_filter = 2131428994;
    public static final int image_line_sort = 2131428995;
    public static final int image_note = 2131428996;
    public static final int image_one = 2131428997;
    public static final int image_play_pause = 2131428998;
    public static final int image_price_drop = 2131428999;
    public static final int image_seven = 2131429000;
    public static final int image_six = 2131429001;
    public static final int image_step = 2131429002;
    public static final int image_strip = 2131429003;
    public static final int image_tah_step = 2131429004;
    public static final int image_three = 2131429005;
    public static final int image_tv = 2131429006;
    public static final int image_two = 2131429007;
    public static final int image_view = 2131429008;
    public static final int imagebanner = 2131429009;
    public static final int imagegif = 2131429010;
    public static final int imagegifplay = 2131429011;
    public static final int imageleft = 2131429012;
    public static final int imagelinear = 2131429013;
    public static final int imagenotileft = 2131429014;
    public static final int imagenotimiddle = 2131429015;
    /**
     * imagenotimiddle, imagenotimiddle1 and imagenotimiddle2 are consecutive, 2131429015 to
     * 2131429017. The suffix digit still is not an index, because imagenotiright = 2131429018
     * follows straight after them.
     */
    public static final int imagenotimiddle1 = 2131429016;
    public static final int imagenotimiddle2 = 2131429017;
    public static final int imagenotiright = 2131429018;
    public static final int imageopenicon = 2131429019;
    public static final int imageopenicon_bottom = 2131429020;
    public static final int imageright = 2131429021;
    public static final int images_vto_parent_layout = 2131429022;
    public static final int imagesubtitle = 2131429023;
    /**
     * The same holds for imagesubtitle1 and imagesubtitle2, 2131429024 and 2131429025. They are
     * followed by imagesubtitleopen = 2131429026 and then the imagetitle run at 2131429027.
     */
    public static final int imagesubtitle1 = 2131429024;
    public static final int imagesubtitle2 = 2131429025;
    public static final int imagesubtitleopen = 2131429026;
    public static final int imagetitle = 2131429027;
    public static final int imagetitle1 = 2131429028;
    public static final int imagetitle2 = 2131429029;
    public static final int imagetitleopen = 2131429030;
    public static final int imageview = 2131429031;
    /**
     * imgAnimation1 = 2131429032 sorts ahead of the img_ names because uppercase 'A' orders before
     * '_'. The img_ run that follows starts at img_arrow = 2131429033.
     */
    public static final int imgAnimation1 = 2131429032;
    public static final int img_arrow = 2131429033;
    public static final int img_bank = 2131429034;
    public static final int img_banner = 2131429035;
    public static final int img_benefit_left = 2131429036;
    public static final int img_benefit_right = 2131429037;
    public static final int img_big_text = 2131429038;
    public static final int img_bullet = 2131429039;
    public static final int img_call = 2131429040;
    public static final int img_chat = 2131429041;
    public static final int img_contact = 2131429042;
    public static final int img_contact_type = 2131429043;
    public static final int img_coupon = 2131429044;
    public static final int img_coupon_arrow = 2131429045;
    // View resource id constants.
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
  public static final int iv_pause_icon = 2131429267;
  public static final int iv_pay_balance_amt = 2131429268;
  public static final int iv_pink_stripe = 2131429269;
  public static final int iv_placeholder = 2131429270;
  public static final int iv_play_icon = 2131429271;
  public static final int iv_play_or_pause_icon = 2131429272;
  public static final int iv_product = 2131429273;
  public static final int iv_product_big = 2131429274;
  public static final int iv_product_details_image = 2131429275;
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
    /**
     * Holds one int per view id so code can refer to ids through this class. Each field copies the
     * R.id field of the same name, so removing or renaming that id in the layouts stops this file from
     * compiling until the matching field here is changed too. Keep every value read from R.id and
     * never write the number in by hand. Resource ids are assigned by the resource build and can
     * change from one build to the next, so none of these values should be persisted or compared with
     * values saved by another build.
     */
    /**
     * Fields are independent and their order has no effect. The first few sit outside the
     * alphabetical run that follows, and moving them changes nothing.
     */
    public static final int ll_email_invoice = R.id.ll_email_invoice;
    public static final int ll_exchange = R.id.ll_exchange;
    public static final int ll_filter = R.id.ll_filter;
    public static final int ll_helper = R.id.ll_helper;
    public static final int ll_impress = R.id.ll_impress;
    public static final int ll_improve = R.id.ll_improve;
    /**
     * An id can be used in more than one layout, and findViewById returns the first matching view
     * it meets in the hierarchy it searches. With a general name like this one, call it on the
     * nearest parent that holds only the intended view.
     */
    public static final int ll_item = R.id.ll_item;
    public static final int ll_main = R.id.ll_main;
    public static final int ll_menu = R.id.ll_menu;
    public static final int ll_offer_root = R.id.ll_offer_root;
    public static final int ll_option = R.id.ll_option;
    public static final int ll_pincode_one = R.id.ll_pincode_one;
    public static final int ll_pincode_two = R.id.ll_pincode_two;
    public static final int ll_progress = R.id.ll_progress;
    public static final int ll_refine_results = R.id.ll_refine_results;
    public static final int ll_repair = R.id.ll_repair;
    public static final int ll_results = R.id.ll_results;
    public static final int ll_return = R.id.ll_return;
    /**
     * ll_root and the lyt_root field further down are separate R.id fields with separate values. A
     * view found by one is never found by the other.
     */
    public static final int ll_root = R.id.ll_root;
    public static final int ll_root_forgot_pwd = R.id.ll_root_forgot_pwd;
    public static final int ll_root_sign_in = R.id.ll_root_sign_in;
    public static final int ll_root_sign_up = R.id.ll_root_sign_up;
    public static final int ll_root_two = R.id.ll_root_two;
    public static final int ll_search = R.id.ll_search;
    public static final int ll_separator = R.id.ll_separator;
    public static final int ll_si_redirect_register = R.id.ll_si_redirect_register;
    public static final int ll_sort = R.id.ll_sort;
    public static final int ll_status_range_one = R.id.ll_status_range_one;
    public static final int ll_status_range_two = R.id.ll_status_range_two;
    public static final int ll_su_redirect_login = R.id.ll_su_redirect_login;
    public static final int ll_table_root = R.id.ll_table_root;
    public static final int ll_tag_item_insert = R.id.ll_tag_item_insert;
    public static final int ll_tag_item_insert_impress = R.id.ll_tag_item_insert_impress;
    public static final int ll_tag_item_insert_improve = R.id.ll_tag_item_insert_improve;
    public static final int ll_title_root = R.id.ll_title_root;
    public static final int ll_titlebar = R.id.ll_titlebar;
    public static final int ll_top = R.id.ll_top;
    public static final int ll_vpa = R.id.ll_vpa;
    public static final int lltop = R.id.lltop;
    public static final int locale = R.id.locale;
    public static final int login_base_container = R.id.login_base_container;
    public static final int login_btn = R.id.login_btn;
    public static final int login_with = R.id.login_with;
    public static final int logo = R.id.logo;
    public static final int longBannerImgView = R.id.longBannerImgView;
    public static final int longBannerRecyclerview = R.id.longBannerRecyclerview;
    public static final int longBannerTvTitle = R.id.longBannerTvTitle;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int lottie_view_hand = R.id.lottie_view_hand;
    /**
     * This is a view id, not a layout direction constant. Passing it where
     * View.LAYOUT_DIRECTION_LTR or a similar value is expected compiles without error, because
     * both are plain ints, but it means something else.
     */
    public static final int ltr = R.id.ltr;
    public static final int lv_product = R.id.lv_product;
    public static final int lv_scrolling_banner = R.id.lv_scrolling_banner;
    public static final int lv_upload_Success = R.id.lv_upload_Success;
    public static final int lyt_Record = R.id.lyt_Record;
    public static final int lyt_account = R.id.lyt_account;
    public static final int lyt_activity_container = R.id.lyt_activity_container;
    public static final int lyt_add_new_billing = R.id.lyt_add_new_billing;
    public static final int lyt_add_new_shipping = R.id.lyt_add_new_shipping;
    public static final int lyt_add_photos = R.id.lyt_add_photos;
    public static final int lyt_additional_gift_card_details = R.id.lyt_additional_gift_card_details;
    public static final int lyt_additional_gift_card_info = R.id.lyt_additional_gift_card_info;
    public static final int lyt_additional_gift_card_info_label = R.id.lyt_additional_gift_card_info_label;
    public static final int lyt_additional_gift_card_redemption = R.id.lyt_additional_gift_card_redemption;
    public static final int lyt_address = R.id.lyt_address;
    public static final int lyt_address_box = R.id.lyt_address_box;
    public static final int lyt_address_type = R.id.lyt_address_type;
    public static final int lyt_aditional_ui = R.id.lyt_aditional_ui;
    public static final int lyt_after_reveal = R.id.lyt_after_reveal;
    public static final int lyt_aminities_items = R.id.lyt_aminities_items;
    public static final int lyt_aminities_parent = R.id.lyt_aminities_parent;
    public static final int lyt_amount_payable = R.id.lyt_amount_payable;
    public static final int lyt_applied = R.id.lyt_applied;
    public static final int lyt_applied_cards_container = R.id.lyt_applied_cards_container;
    public static final int lyt_appointment_for = R.id.lyt_appointment_for;
    public static final int lyt_available = R.id.lyt_available;
    public static final int lyt_available_pdts_info = R.id.lyt_available_pdts_info;
    public static final int lyt_available_rewards = R.id.lyt_available_rewards;
    public static final int lyt_bank_img_container = R.id.lyt_bank_img_container;
    public static final int lyt_before_reveal = R.id.lyt_before_reveal;
    public static final int lyt_billing_addr_box_container = R.id.lyt_billing_addr_box_container;
    public static final int lyt_billing_address_container = R.id.lyt_billing_address_container;
    public static final int lyt_blocker = R.id.lyt_blocker;
    public static final int lyt_booking_confirmation_details = R.id.lyt_booking_confirmation_details;
    public static final int lyt_bot_section = R.id.lyt_bot_section;
    public static final int lyt_bottom_btns = R.id.lyt_bottom_btns;
    public static final int lyt_bottom_cta_section = R.id.lyt_bottom_cta_section;
    public static final int lyt_bottom_cta_section_clone = R.id.lyt_bottom_cta_section_clone;
    public static final int lyt_bottom_sheet_item = R.id.lyt_bottom_sheet_item;
    public static final int lyt_bottom_tabs = R.id.lyt_bottom_tabs;
    public static final int lyt_button_show_more_stores = R.id.lyt_button_show_more_stores;
    public static final int lyt_button_who = R.id.lyt_button_who;
    public static final int lyt_buy_back_value = R.id.lyt_buy_back_value;
    public static final int lyt_buy_now = R.id.lyt_buy_now;
    public static final int lyt_buy_now_clone = R.id.lyt_buy_now_clone;
    public static final int lyt_buyback_value_in_popup = R.id.lyt_buyback_value_in_popup;
    public static final int lyt_call = R.id.lyt_call;
    public static final int lyt_camera = R.id.lyt_camera;
    public static final int lyt_cart_root = R.id.lyt_cart_root;
    public static final int lyt_category_container = R.id.lyt_category_container;
    public static final int lyt_cc_emi_container = R.id.lyt_cc_emi_container;
    public static final int lyt_certificate = R.id.lyt_certificate;
    /**
     * lyt_certificate and lyt_certificate1 are two distinct ids. The same holds for the other
     * names that differ only by a trailing digit, such as lyt_enter_pincode1 and
     * lyt_enter_pincode2 or lyt_icon1 to lyt_icon3. Merging any pair would make a lookup find the
     * wrong view.
     */
    public static final int lyt_certificate1 = R.id.lyt_certificate1;
    public static final int lyt_certification_text = R.id.lyt_certification_text;
    public static final int lyt_chat = R.id.lyt_chat;
    public static final int lyt_check_pincode = R.id.lyt_check_pincode;
    public static final int lyt_child_container = R.id.lyt_child_container;
    public static final int lyt_chkbx_title = R.id.lyt_chkbx_title;
    public static final int lyt_contact = R.id.lyt_contact;
    public static final int lyt_contact_item = R.id.lyt_contact_item;
    public static final int lyt_contact_tab = R.id.lyt_contact_tab;
    public static final int lyt_contact_us = R.id.lyt_contact_us;
    public static final int lyt_container = R.id.lyt_container;
    public static final int lyt_content = R.id.lyt_content;
    public static final int lyt_content_container = R.id.lyt_content_container;
    public static final int lyt_continue_btn = R.id.lyt_continue_btn;
    public static final int lyt_coupon = R.id.lyt_coupon;
    public static final int lyt_coupon_applied = R.id.lyt_coupon_applied;
    public static final int lyt_coupon_body = R.id.lyt_coupon_body;
    public static final int lyt_coupon_header = R.id.lyt_coupon_header;
    public static final int lyt_coupon_item = R.id.lyt_coupon_item;
    public static final int lyt_coupons = R.id.lyt_coupons;
    public static final int lyt_customer_name = R.id.lyt_customer_name;
    public static final int lyt_customise_item_container = R.id.lyt_customise_item_container;
    public static final int lyt_customize_btn_setting = R.id.lyt_customize_btn_setting;
    public static final int lyt_customize_container = R.id.lyt_customize_container;
    public static final int lyt_customize_container_parent = R.id.lyt_customize_container_parent;
    public static final int lyt_customize_fragment_root = R.id.lyt_customize_fragment_root;
    public static final int lyt_customize_hider = R.id.lyt_customize_hider;
    public static final int lyt_customize_section = R.id.lyt_customize_section;
    public static final int lyt_date_and_time = R.id.lyt_date_and_time;
    public static final int lyt_delivery_img = R.id.lyt_delivery_img;
    public static final int lyt_delivery_options = R.id.lyt_delivery_options;
    public static final int lyt_detail_container = R.id.lyt_detail_container;
    public static final int lyt_direction = R.id.lyt_direction;
    public static final int lyt_drawer = R.id.lyt_drawer;
    public static final int lyt_dummy_4 = R.id.lyt_dummy_4;
    public static final int lyt_earring_item_container = R.id.lyt_earring_item_container;
    public static final int lyt_earring_view_all = R.id.lyt_earring_view_all;
    public static final int lyt_edit_pincode = R.id.lyt_edit_pincode;
    public static final int lyt_email = R.id.lyt_email;
    public static final int lyt_email_id = R.id.lyt_email_id;
    public static final int lyt_empty_hto_page = R.id.lyt_empty_hto_page;
    public static final int lyt_empty_pincode = R.id.lyt_empty_pincode;
    public static final int lyt_empty_pincode_stores = R.id.lyt_empty_pincode_stores;
    public static final int lyt_empty_tah_cart = R.id.lyt_empty_tah_cart;
    public static final int lyt_encircle_container = R.id.lyt_encircle_container;
    public static final int lyt_encircle_login = R.id.lyt_encircle_login;
    public static final int lyt_encircle_mob_number = R.id.lyt_encircle_mob_number;
    public static final int lyt_encircle_otp = R.id.lyt_encircle_otp;
    public static final int lyt_end = R.id.lyt_end;
    public static final int lyt_engrave_edit_section = R.id.lyt_engrave_edit_section;
    public static final int lyt_engrave_initial = R.id.lyt_engrave_initial;
    public static final int lyt_engrave_section = R.id.lyt_engrave_section;
    public static final int lyt_enter_pincode = R.id.lyt_enter_pincode;
    public static final int lyt_enter_pincode1 = R.id.lyt_enter_pincode1;
    public static final int lyt_enter_pincode2 = R.id.lyt_enter_pincode2;
    public static final int lyt_error_video_message = R.id.lyt_error_video_message;
    public static final int lyt_exchange_value = R.id.lyt_exchange_value;
    public static final int lyt_exchange_value_in_popup = R.id.lyt_exchange_value_in_popup;
    public static final int lyt_expand_additional_gift_icon_container = R.id.lyt_expand_additional_gift_icon_container;
    public static final int lyt_failure_status = R.id.lyt_failure_status;
    public static final int lyt_faq = R.id.lyt_faq;
    public static final int lyt_faq_question = R.id.lyt_faq_question;
    public static final int lyt_first_gift_card_redemption = R.id.lyt_first_gift_card_redemption;
    public static final int lyt_first_initial_engrave = R.id.lyt_first_initial_engrave;
    public static final int lyt_fonts = R.id.lyt_fonts;
    public static final int lyt_fonts1 = R.id.lyt_fonts1;
    /**
     * lyt_footer_banner, lyt_scanner_banner and the long banner ids are each separate lookups, so
     * a layout change that drops one of them leaves only a failed lookup for that field. The
     * others are not affected.
     */
    public static final int lyt_footer_banner = R.id.lyt_footer_banner;
    public static final int lyt_gallery = R.id.lyt_gallery;
    public static final int lyt_gift_card_container = R.id.lyt_gift_card_container;
    public static final int lyt_gift_collapsed_det = R.id.lyt_gift_collapsed_det;
    public static final int lyt_gift_header = R.id.lyt_gift_header;
    public static final int lyt_gift_video_play = R.id.lyt_gift_video_play;
    public static final int lyt_gift_wrap_info = R.id.lyt_gift_wrap_info;
    public static final int lyt_gold_diamond_details = R.id.lyt_gold_diamond_details;
    public static final int lyt_guest_user = R.id.lyt_guest_user;
    public static final int lyt_header = R.id.lyt_header;
    public static final int lyt_hint = R.id.lyt_hint;
    public static final int lyt_hint_for_video = R.id.lyt_hint_for_video;
    public static final int lyt_home_delivery = R.id.lyt_home_delivery;
    public static final int lyt_home_tab = R.id.lyt_home_tab;
    public static final int lyt_icon = R.id.lyt_icon;
    public static final int lyt_icon1 = R.id.lyt_icon1;
    public static final int lyt_icon2 = R.id.lyt_icon2;
    public static final int lyt_icon3 = R.id.lyt_icon3;
    public static final int lyt_img = R.id.lyt_img;
    public static final int lyt_initial_engrave_section = R.id.lyt_initial_engrave_section;
    public static final int lyt_inventry_info_list = R.id.lyt_inventry_info_list;
    public static final int lyt_isd = R.id.lyt_isd;
    public static final int lyt_item = R.id.lyt_item;
    public static final int lyt_item_container = R.id.lyt_item_container;
    public static final int lyt_items_container = R.id.lyt_items_container;
    public static final int lyt_landing_page_card_view = R.id.lyt_landing_page_card_view;
    public static final int lyt_large_video_handler = R.id.lyt_large_video_handler;
    public static final int lyt_learn_how = R.id.lyt_learn_how;
    public static final int lyt_learn_how_video = R.id.lyt_learn_how_video;
    public static final int lyt_learn_more_img = R.id.lyt_learn_more_img;
    public static final int lyt_line = R.id.lyt_line;
    public static final int lyt_list_section_root = R.id.lyt_list_section_root;
    public static final int lyt_locale = R.id.lyt_locale;
    public static final int lyt_logged_in_details = R.id.lyt_logged_in_details;
    public static final int lyt_main_product_details = R.id.lyt_main_product_details;
    public static final int lyt_main_top_delivery = R.id.lyt_main_top_delivery;
    public static final int lyt_main_video_view = R.id.lyt_main_video_view;
    public static final int lyt_menu_category_root = R.id.lyt_menu_category_root;
    public static final int lyt_menu_item_root = R.id.lyt_menu_item_root;
    public static final int lyt_mid = R.id.lyt_mid;
    public static final int lyt_monedo_emi_container = R.id.lyt_monedo_emi_container;
    public static final int lyt_more_tab = R.id.lyt_more_tab;
    public static final int lyt_name_engrave_section = R.id.lyt_name_engrave_section;
    public static final int lyt_new_home_page_widget_collections_viewall = R.id.lyt_new_home_page_widget_collections_viewall;
    public static final int lyt_new_home_page_widget_trendz_viewall = R.id.lyt_new_home_page_widget_trendz_viewall;
    public static final int lyt_no = R.id.lyt_no;
    public static final int lyt_not_available = R.id.lyt_not_available;
    public static final int lyt_notification_icon = R.id.lyt_notification_icon;
    public static final int lyt_notification_tab = R.id.lyt_notification_tab;
    public static final int lyt_notify_me_parent = R.id.lyt_notify_me_parent;
    public static final int lyt_now_not_available = R.id.lyt_now_not_available;
    public static final int lyt_or = R.id.lyt_or;
    public static final int lyt_or_container = R.id.lyt_or_container;
    public static final int lyt_otp = R.id.lyt_otp;
    public static final int lyt_overlay = R.id.lyt_overlay;
    public static final int lyt_parent = R.id.lyt_parent;
    public static final int lyt_pay_amount_payment_page = R.id.lyt_pay_amount_payment_page;
    public static final int lyt_payment_container_layout = R.id.lyt_payment_container_layout;
    public static final int lyt_payment_type_desc = R.id.lyt_payment_type_desc;
    public static final int lyt_pd_img = R.id.lyt_pd_img;
    public static final int lyt_pd_root = R.id.lyt_pd_root;
    public static final int lyt_pd_store_list_container = R.id.lyt_pd_store_list_container;
    public static final int lyt_pd_stores = R.id.lyt_pd_stores;
    public static final int lyt_pdf = R.id.lyt_pdf;
    public static final int lyt_pdt_img = R.id.lyt_pdt_img;
    public static final int lyt_phone_number = R.id.lyt_phone_number;
    public static final int lyt_pin_container = R.id.lyt_pin_container;
    public static final int lyt_pincode = R.id.lyt_pincode;
    public static final int lyt_pincode_availability = R.id.lyt_pincode_availability;
    public static final int lyt_pincode_widget_root = R.id.lyt_pincode_widget_root;
    public static final int lyt_pkg_img_container = R.id.lyt_pkg_img_container;
    public static final int lyt_play_icon_gifting = R.id.lyt_play_icon_gifting;
    public static final int lyt_play_message = R.id.lyt_play_message;
    public static final int lyt_policy_container = R.id.lyt_policy_container;
    public static final int lyt_pop_container = R.id.lyt_pop_container;
    public static final int lyt_popup = R.id.lyt_popup;
    public static final int lyt_pre_defind_engrave_section = R.id.lyt_pre_defind_engrave_section;
    public static final int lyt_price = R.id.lyt_price;
    public static final int lyt_price_details_section = R.id.lyt_price_details_section;
    public static final int lyt_product_desc = R.id.lyt_product_desc;
    public static final int lyt_product_details = R.id.lyt_product_details;
    public static final int lyt_product_height = R.id.lyt_product_height;
    public static final int lyt_product_note = R.id.lyt_product_note;
    public static final int lyt_product_root = R.id.lyt_product_root;
    public static final int lyt_product_size_desc = R.id.lyt_product_size_desc;
    public static final int lyt_product_weight = R.id.lyt_product_weight;
    public static final int lyt_product_width = R.id.lyt_product_width;
    public static final int lyt_progress = R.id.lyt_progress;
    public static final int lyt_progress_bar = R.id.lyt_progress_bar;
    public static final int lyt_question_container = R.id.lyt_question_container;
    public static final int lyt_rating_circle_container = R.id.lyt_rating_circle_container;
    public static final int lyt_ratings = R.id.lyt_ratings;
    public static final int lyt_redeemed_gift_card_info = R.id.lyt_redeemed_gift_card_info;
    public static final int lyt_register_widget = R.id.lyt_register_widget;
    public static final int lyt_registration_container = R.id.lyt_registration_container;
    public static final int lyt_relation = R.id.lyt_relation;
    public static final int lyt_review = R.id.lyt_review;
    public static final int lyt_reward_container = R.id.lyt_reward_container;
    public static final int lyt_reward_detail = R.id.lyt_reward_detail;
    public static final int lyt_rewards_info = R.id.lyt_rewards_info;
    /**
     * lyt_root is among the most general names here. If several inflated layouts share it, a
     * lookup from a high-level container can land on whichever copy is found first, so scope it to
     * the parent that was inflated for this screen.
     */
    public static final int lyt_root = R.id.lyt_root;
    public static final int lyt_root_delivery_section = R.id.lyt_root_delivery_section;
    public static final int lyt_root_similar_items = R.id.lyt_root_similar_items;
    public static final int lyt_root_xclusive = R.id.lyt_root_xclusive;
    public static final int lyt_rows = R.id.lyt_rows;
    public static final int lyt_rv_product_details_view = R.id.lyt_rv_product_details_view;
    public static final int lyt_scan_now = R.id.lyt_scan_now;
    public static final int lyt_scan_ur_jewellery = R.id.lyt_scan_ur_jewellery;
    public static final int lyt_scanner_banner = R.id.lyt_scanner_banner;
    public static final int lyt_search_result = R.id.lyt_search_result;
    public static final int lyt_see_similar_items = R.id.lyt_see_similar_items;
    public static final int lyt_select_rewards = R.id.lyt_select_rewards;
    public static final int lyt_select_text = R.id.lyt_select_text;
    public static final int lyt_select_text1 = R.id.lyt_select_text1;
    public static final int lyt_sender = R.id.lyt_sender;
    public static final int lyt_sender_popup = R.id.lyt_sender_popup;
    public static final int lyt_share = R.id.lyt_share;
    public static final int lyt_shipping_addr_box_container = R.id.lyt_shipping_addr_box_container;
    public static final int lyt_shipping_address_container = R.id.lyt_shipping_address_container;
    public static final int lyt_shipping_day = R.id.lyt_shipping_day;
    public static final int lyt_show_more_details = R.id.lyt_show_more_details;
    public static final int lyt_similar = R.id.lyt_similar;
    public static final int lyt_similar_item_cta = R.id.lyt_similar_item_cta;
    public static final int lyt_similar_items = R.id.lyt_similar_items;
    public static final int lyt_single_view_root = R.id.lyt_single_view_root;
    public static final int lyt_size = R.id.lyt_size;
    public static final int lyt_size_container = R.id.lyt_size_container;
    public static final int lyt_size_guide = R.id.lyt_size_guide;
    public static final int lyt_size_section = R.id.lyt_size_section;
    public static final int lyt_small_video_handler = R.id.lyt_small_video_handler;
    public static final int lyt_star_rating = R.id.lyt_star_rating;
    public static final int lyt_start = R.id.lyt_start;
    public static final int lyt_sticky_amount_payable = R.id.lyt_sticky_amount_payable;
    public static final int lyt_sticky_amt_container = R.id.lyt_sticky_amt_container;
    public static final int lyt_sticky_details = R.id.lyt_sticky_details;
    public static final int lyt_store_card_item = R.id.lyt_store_card_item;
    public static final int lyt_store_details = R.id.lyt_store_details;
    public static final int lyt_store_details_edit_pincode = R.id.lyt_store_details_edit_pincode;
    public static final int lyt_store_details_pincode = R.id.lyt_store_details_pincode;
    public static final int lyt_store_inventory_info = R.id.lyt_store_inventory_info;
    public static final int lyt_store_pickup = R.id.lyt_store_pickup;
    public static final int lyt_store_section = R.id.lyt_store_section;
    public static final int lyt_stores_not_avilable_pincode = R.id.lyt_stores_not_avilable_pincode;
    public static final int lyt_sub_content_container = R.id.lyt_sub_content_container;
    public static final int lyt_submit_photos = R.id.lyt_submit_photos;
    public static final int lyt_submit_without_photos_popup = R.id.lyt_submit_without_photos_popup;
    public static final int lyt_success_status = R.id.lyt_success_status;
    public static final int lyt_tab_grid_root = R.id.lyt_tab_grid_root;
    public static final int lyt_table_container = R.id.lyt_table_container;
    public static final int lyt_table_header = R.id.lyt_table_header;
    public static final int lyt_tag_nearest_store = R.id.lyt_tag_nearest_store;
    public static final int lyt_tag_pieces_left = R.id.lyt_tag_pieces_left;
    public static final int lyt_tag_price_drop = R.id.lyt_tag_price_drop;
    public static final int lyt_tah_cart_container = R.id.lyt_tah_cart_container;
    public static final int lyt_tah_cart_pdt = R.id.lyt_tah_cart_pdt;
    public static final int lyt_tah_cart_root = R.id.lyt_tah_cart_root;
    public static final int lyt_tah_faq = R.id.lyt_tah_faq;
    public static final int lyt_tah_home_tab = R.id.lyt_tah_home_tab;
    public static final int lyt_tah_live = R.id.lyt_tah_live;
    public static final int lyt_tah_live_tooltip = R.id.lyt_tah_live_tooltip;
    public static final int lyt_tah_product = R.id.lyt_tah_product;
    public static final int lyt_tah_reviews = R.id.lyt_tah_reviews;
    public static final int lyt_tah_steps = R.id.lyt_tah_steps;
    public static final int lyt_thambnail_img = R.id.lyt_thambnail_img;
    public static final int lyt_thank_you = R.id.lyt_thank_you;
    public static final int lyt_thank_you_page_content = R.id.lyt_thank_you_page_content;
    public static final int lyt_title = R.id.lyt_title;
    public static final int lyt_title_container = R.id.lyt_title_container;
    public static final int lyt_toggle_btn = R.id.lyt_toggle_btn;
    public static final int lyt_toogle = R.id.lyt_toogle;
    public static final int lyt_toolbar = R.id.lyt_toolbar;
    public static final int lyt_top_delivery = R.id.lyt_top_delivery;
    public static final int lyt_top_section = R.id.lyt_top_section;
    public static final int lyt_total_amount = R.id.lyt_total_amount;
    public static final int lyt_trendi_category = R.id.lyt_trendi_category;
    public static final int lyt_try_again_later = R.id.lyt_try_again_later;
    public static final int lyt_try_at_home = R.id.lyt_try_at_home;
    public static final int lyt_try_on = R.id.lyt_try_on;
    public static final int lyt_try_on_clone = R.id.lyt_try_on_clone;
    public static final int lyt_ty_img = R.id.lyt_ty_img;
    public static final int lyt_upload = R.id.lyt_upload;
    public static final int lyt_upload_or_record = R.id.lyt_upload_or_record;
    public static final int lyt_upload_parent = R.id.lyt_upload_parent;
    public static final int lyt_upload_view = R.id.lyt_upload_view;
    public static final int lyt_user_section = R.id.lyt_user_section;
    public static final int lyt_video_container = R.id.lyt_video_container;
    public static final int lyt_video_icon = R.id.lyt_video_icon;
    public static final int lyt_video_message_container = R.id.lyt_video_message_container;
    public static final int lyt_video_message_not_found_container = R.id.lyt_video_message_not_found_container;
    public static final int lyt_video_player = R.id.lyt_video_player;
    public static final int lyt_view_all = R.id.lyt_view_all;
    public static final int lyt_view_all_design = R.id.lyt_view_all_design;
    public static final int lyt_view_message = R.id.lyt_view_message;
    public static final int lyt_view_scan_another_gift = R.id.lyt_view_scan_another_gift;
    public static final int lyt_whatsapp = R.id.lyt_whatsapp;
    public static final int lyt_whatsapp_optin = R.id.lyt_whatsapp_optin;
    public static final int lyt_wishlist = R.id.lyt_wishlist;
    public static final int lyt_with_pincode = R.id.lyt_with_pincode;
    public static final int lyt_xclusive = R.id.lyt_xclusive;
    public static final int lyt_yes = R.id.lyt_yes;
    public static final int mail_cb = R.id.mail_cb;
    public static final int mail_group = R.id.mail_group;
    public static final int mail_icon = R.id.mail_icon;
    public static final int mail_id = R.id.mail_id;
    public static final int mail_lyt = R.id.mail_lyt;
    public static final int mail_text = R.id.mail_text;
    public static final int mails_rv = R.id.mails_rv;
    /**
     * main, mainOnly, main_container, main_content, main_layout and main_lyt are all different
     * ids. Choosing the wrong one fails only at run time, when the lookup returns null or a
     * different view.
     */
    public static final int main = R.id.main;
    public static final int mainOnly = R.id.mainOnly;
    public static final int main_container = R.id.main_container;
    public static final int main_content = R.id.main_content;
    public static final int main_icon = R.id.main_icon;
    public static final int main_image = R.id.main_image;
    public static final int main_lyt = R.id.main_lyt;
    public static final int main_lyt_til = R.id.main_lyt_til;
    public static final int main_months_lyt = R.id.main_months_lyt;
    public static final int maintitlebar = R.id.maintitlebar;
    public static final int male_btn = R.id.male_btn;
    public static final int many_days_picker = R.id.many_days_picker;
    public static final int map_layout = R.id.map_layout;
    public static final int marquee = R.id.marquee;
    public static final int masked = R.id.masked;
    /**
     * match_constraint is an id resource. It is not the 0dp match-constraint size used by
     * ConstraintLayout and must not be set as a width or height.
     */
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_global_nicknames = R.id.match_global_nicknames;
    /**
     * match_parent here is an R.id value. It is not ViewGroup.LayoutParams.MATCH_PARENT, which is
     * -1. Setting this int as a width or height would be read as a size in pixels rather than as
     * "fill the parent".
     */
    public static final int match_parent = R.id.match_parent;
    /**
     * The material_clock ids and the material_timepicker ids below look up views by their id.
     * Lookups only succeed inside a hierarchy that actually contains views inflated with these
     * ids, and they return null elsewhere.
     */
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    /**
     * The am and pm button ids are separate. Code that checks the selected period must compare
     * against both and must not treat one id as covering both buttons.
     */
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    /**
     * Each text-input id and its matching TextView id, such as material_hour_text_input and
     * material_hour_tv, point at different views. Reading text from the wrong one compiles but
     * gives the wrong view.
     */
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    /**
     * Use this id when looking up the cancel control of the time picker. The container and
     * edit-text ids that follow are separate and will not find the button.
     */
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;
    /**
     * This class is only used for storing IDs.
     */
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
    public static final int pincode_icon = 2131430312;
    /**
     * This is the highest value here, 2131430313. It is 418 above material_timepicker_mode_button
     * (2131429895) and stays far below Integer.MAX_VALUE (2147483647), so every value is a
     * positive int.
     */
    public static final int pincode_image = 2131430313;
    /**
     * Holds only static final int fields, each with a constant initializer, so every field is a
     * compile-time constant. Java copies such constants into the classes that read them, so changing a
     * value here does not reach code compiled against the old value until that code is rebuilt. The
     * 452 names carry 452 distinct values, from 2131430314 through 2131430765, with no gaps and no
     * repeats.
     */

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
	public static final int predefined_text_layout = 2131430379;
	public static final int predefined_text_spinner = 2131430380;
	public static final int preferred_store = 2131430381;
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
    /**
     * Every field is a static final int with a constant initializer, so each is a compile-time
     * constant. The compiler copies the number into each class that reads it. If a value changes here,
     * every class using it must be recompiled, or it keeps the old number. Because they are constants,
     * the fields can also serve as case labels in a switch. Two labels with equal values in one switch
     * will not compile.
     */
    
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

    /**
     * View resource identifier constants.
     */
    /**
     * Each constant copies the integer that the resource compiler generated for the view id with
     * the name on the right-hand side. Code that uses these names therefore finds the same views
     * as code that uses R.id directly. Renaming or deleting an id in a layout stops this class
     * from compiling until the matching line here is changed too, so the list cannot keep pointing
     * at an id that no longer exists.
     */
    public static final int tah_cart_summary_value = R.id.tah_cart_summary_value;
    public static final int tah_cart_thank_you_continue_shopping = R.id.tah_cart_thank_you_continue_shopping;
    public static final int tah_cart_thank_you_header_tv = R.id.tah_cart_thank_you_header_tv;
    public static final int tah_cart_thank_you_page_tv = R.id.tah_cart_thank_you_page_tv;
    public static final int tah_cart_tooltip_close_icon = R.id.tah_cart_tooltip_close_icon;
    public static final int tah_cart_top_banner = R.id.tah_cart_top_banner;
    public static final int tah_cart_un_available_border_view = R.id.tah_cart_un_available_border_view;
    public static final int tah_circle_layout = R.id.tah_circle_layout;
    public static final int tah_date_icon = R.id.tah_date_icon;
    public static final int tah_date_lyt = R.id.tah_date_lyt;
    public static final int tah_design_remove_btn = R.id.tah_design_remove_btn;
    public static final int tah_design_remove_cancel_btn = R.id.tah_design_remove_cancel_btn;
    public static final int tah_design_remove_desc = R.id.tah_design_remove_desc;
    public static final int tah_empty_cart_continue = R.id.tah_empty_cart_continue;
    public static final int tah_faq_banner = R.id.tah_faq_banner;
    public static final int tah_faq_page_call_button = R.id.tah_faq_page_call_button;
    public static final int tah_faq_page_chat_button = R.id.tah_faq_page_chat_button;
    public static final int tah_fragment_container = R.id.tah_fragment_container;
    public static final int tah_icon_circle = R.id.tah_icon_circle;
    public static final int tah_it_might_be_delayed_tv = R.id.tah_it_might_be_delayed_tv;
    public static final int tah_list_product_iv = R.id.tah_list_product_iv;
    /**
     * The right-hand side must match the resource id's spelling exactly, as it stands here.
     * Correcting the spelling on that side without renaming the id in the layout XML will not
     * compile.
     */
    public static final int tah_location_not_avialble_iv = R.id.tah_location_not_avialble_iv;
    public static final int tah_love_it_try_it_tv = R.id.tah_love_it_try_it_tv;
    public static final int tah_not_avialble_in_location_lyt = R.id.tah_not_avialble_in_location_lyt;
    public static final int tah_otp_resend_header_tv = R.id.tah_otp_resend_header_tv;
    public static final int tah_otp_resend_tv = R.id.tah_otp_resend_tv;
    public static final int tah_overlay_image = R.id.tah_overlay_image;
    public static final int tah_overlay_lyt = R.id.tah_overlay_lyt;
    public static final int tah_product_cancel_iv = R.id.tah_product_cancel_iv;
    public static final int tah_remove_or_move_to_wishlist_cancel_btn = R.id.tah_remove_or_move_to_wishlist_cancel_btn;
    public static final int tah_request_call_close_button_tv = R.id.tah_request_call_close_button_tv;
    public static final int tah_request_call_mobile_tv = R.id.tah_request_call_mobile_tv;
    public static final int tah_request_call_submit_button_tv = R.id.tah_request_call_submit_button_tv;
    public static final int tah_spinner_text = R.id.tah_spinner_text;
    public static final int tah_text_over_icon = R.id.tah_text_over_icon;
    public static final int tah_time_icon = R.id.tah_time_icon;
    public static final int tah_time_lyt = R.id.tah_time_lyt;
    public static final int tah_top_banner = R.id.tah_top_banner;
    public static final int tah_unavialable_tool_tip_lyt = R.id.tah_unavialable_tool_tip_lyt;
    public static final int tah_user_details_edit_pincode = R.id.tah_user_details_edit_pincode;
    public static final int tah_user_details_edit_pincode_apply = R.id.tah_user_details_edit_pincode_apply;
    public static final int tah_user_details_edit_pincode_lyt = R.id.tah_user_details_edit_pincode_lyt;
    public static final int tah_user_details_header = R.id.tah_user_details_header;
    public static final int tah_user_details_pincode = R.id.tah_user_details_pincode;
    public static final int tah_user_details_pincode_lyt = R.id.tah_user_details_pincode_lyt;
    public static final int tah_user_pincode_edit_iv = R.id.tah_user_pincode_edit_iv;
    public static final int tail_arrow_layout = R.id.tail_arrow_layout;
    public static final int tap_to_scan = R.id.tap_to_scan;
    public static final int tc = R.id.tc;
    public static final int temp_image = R.id.temp_image;
    public static final int term = R.id.term;
    public static final int term_number = R.id.term_number;
    public static final int terms_and_condition = R.id.terms_and_condition;
    public static final int terms_and_condition_layout = R.id.terms_and_condition_layout;
    public static final int terms_and_condition_title = R.id.terms_and_condition_title;
    public static final int terms_and_condition_title1 = R.id.terms_and_condition_title1;
    public static final int terms_and_conditions_card_view = R.id.terms_and_conditions_card_view;
    public static final int terms_and_cons_notes_rv = R.id.terms_and_cons_notes_rv;
    public static final int terrain = R.id.terrain;
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    public static final int testimonial_indicator = R.id.testimonial_indicator;
    public static final int testimonial_layout = R.id.testimonial_layout;
    public static final int testimonial_list = R.id.testimonial_list;
    public static final int testimonial_title = R.id.testimonial_title;
    /**
     * text1 through text6 are six independent ids. Their numeric values are assigned by the
     * resource compiler and need not be consecutive or follow the suffix order. Pick one by name,
     * never by arithmetic such as text1 + n.
     */
    public static final int text1 = R.id.text1;
    public static final int text2 = R.id.text2;
    public static final int text3 = R.id.text3;
    public static final int text4 = R.id.text4;
    public static final int text5 = R.id.text5;
    public static final int text6 = R.id.text6;
    public static final int textEnd = R.id.textEnd;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textStart = R.id.textStart;
    public static final int textTop = R.id.textTop;
    /**
     * textView, text_view and textview1 are different resource names, so each has its own value. A
     * view declared with one of these ids is not found by looking it up with another.
     */
    public static final int textView = R.id.textView;
    public static final int textWatcher = R.id.textWatcher;
    public static final int text_View_Shadow = R.id.text_View_Shadow;
    public static final int text_count = R.id.text_count;
    public static final int text_header = R.id.text_header;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int text_layout = R.id.text_layout;
    public static final int text_layout1 = R.id.text_layout1;
    public static final int text_lyt1 = R.id.text_lyt1;
    public static final int text_my_account = R.id.text_my_account;
    public static final int text_tab_contact = R.id.text_tab_contact;
    public static final int text_tab_home = R.id.text_tab_home;
    public static final int text_tab_more = R.id.text_tab_more;
    public static final int text_tab_notification = R.id.text_tab_notification;
    public static final int text_tab_tah_home = R.id.text_tab_tah_home;
    public static final int text_user_name = R.id.text_user_name;
    public static final int text_view = R.id.text_view;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int textleft = R.id.textleft;
    public static final int textright = R.id.textright;
    public static final int texture_view = R.id.texture_view;
    /**
     * textview1 to textview4 are unrelated to text1 to text6. Each suffix belongs to a separate
     * name with its own value.
     */
    public static final int textview1 = R.id.textview1;
    public static final int textview2 = R.id.textview2;
    public static final int textview3 = R.id.textview3;
    public static final int textview4 = R.id.textview4;
    public static final int thank_u_msg = R.id.thank_u_msg;
    public static final int thank_u_page_lyt = R.id.thank_u_page_lyt;
    public static final int thank_u_serve_better_text = R.id.thank_u_serve_better_text;
    public static final int thank_u_textview = R.id.thank_u_textview;
    public static final int thank_u_valuable_feeback = R.id.thank_u_valuable_feeback;
    public static final int thanku_page_share_layout = R.id.thanku_page_share_layout;
    public static final int thankyou_for_your_survey_textview = R.id.thankyou_for_your_survey_textview;
    public static final int thankyou_separator = R.id.thankyou_separator;
    public static final int thankyou_successfulfeedback = R.id.thankyou_successfulfeedback;
    public static final int thing_proto = R.id.thing_proto;
    public static final int thirdlinearlyt = R.id.thirdlinearlyt;
    public static final int thumbs_row = R.id.thumbs_row;
    public static final int thursday = R.id.thursday;
    public static final int tick = R.id.tick;
    public static final int tick_image = R.id.tick_image;
    /**
     * tilFirstName and til_first_name are separate ids, and so are tilLastName and til_last_name.
     * Check which spelling the layout actually declares before looking a view up with one of them.
     */
    public static final int tilFirstName = R.id.tilFirstName;
    public static final int tilLastName = R.id.tilLastName;
    public static final int til_address = R.id.til_address;
    public static final int til_city = R.id.til_city;
    public static final int til_confirm_pwd = R.id.til_confirm_pwd;
    public static final int til_date = R.id.til_date;
    /**
     * til_email, til_et_email, til_fp_email, til_si_email and til_su_email are five distinct ids.
     * Swapping one for another at a lookup targets a different view, or finds nothing in a layout
     * that lacks it.
     */
    public static final int til_email = R.id.til_email;
    public static final int til_engrave_text = R.id.til_engrave_text;
    public static final int til_engrave_text1 = R.id.til_engrave_text1;
    public static final int til_engrave_text2 = R.id.til_engrave_text2;
    public static final int til_et_email = R.id.til_et_email;
    public static final int til_et_otp = R.id.til_et_otp;
    public static final int til_et_ph = R.id.til_et_ph;
    public static final int til_first_initial_engrave = R.id.til_first_initial_engrave;
    public static final int til_first_name = R.id.til_first_name;
    public static final int til_fp_email = R.id.til_fp_email;
    public static final int til_last_initial_engrave_text = R.id.til_last_initial_engrave_text;
    public static final int til_last_name = R.id.til_last_name;
    public static final int til_mem_number = R.id.til_mem_number;
    public static final int til_message = R.id.til_message;
    public static final int til_mob = R.id.til_mob;
    public static final int til_mob_code = R.id.til_mob_code;
    public static final int til_mob_number = R.id.til_mob_number;
    public static final int til_mobile = R.id.til_mobile;
    public static final int til_mobile_no = R.id.til_mobile_no;
    public static final int til_name = R.id.til_name;
    public static final int til_name_engrave_text = R.id.til_name_engrave_text;
    public static final int til_occasion = R.id.til_occasion;
    public static final int til_pincode = R.id.til_pincode;
    public static final int til_pincode1 = R.id.til_pincode1;
    public static final int til_pincode2 = R.id.til_pincode2;
    public static final int til_query = R.id.til_query;
    public static final int til_relation = R.id.til_relation;
    public static final int til_si_email = R.id.til_si_email;
    public static final int til_si_pwd = R.id.til_si_pwd;
    public static final int til_state = R.id.til_state;
    public static final int til_store = R.id.til_store;
    public static final int til_store_pincode = R.id.til_store_pincode;
    public static final int til_su_email = R.id.til_su_email;
    public static final int til_su_phone = R.id.til_su_phone;
    public static final int til_su_pwd = R.id.til_su_pwd;
    public static final int til_type_query = R.id.til_type_query;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int title1 = R.id.title1;
    public static final int title2 = R.id.title2;
    public static final int titleBarrier = R.id.titleBarrier;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleGroup = R.id.titleGroup;
    /**
     * titleTv, title_tv, title_text and title are four distinct ids despite their similar names.
     * Only the one declared in the inflated layout resolves to a view there.
     */
    public static final int titleTv = R.id.titleTv;
    public static final int title_badge = R.id.title_badge;
    public static final int title_email = R.id.title_email;
    public static final int title_layout_one = R.id.title_layout_one;
    public static final int title_layout_sticky = R.id.title_layout_sticky;
    public static final int title_layout_two = R.id.title_layout_two;
    public static final int title_name_layout = R.id.title_name_layout;
    public static final int title_note = R.id.title_note;
    public static final int title_orb = R.id.title_orb;
    public static final int title_spinner = R.id.title_spinner;
    public static final int title_strip = R.id.title_strip;
    public static final int title_template = R.id.title_template;
    public static final int title_text = R.id.title_text;
    public static final int title_text_layout = R.id.title_text_layout;
    public static final int title_tv = R.id.title_tv;
    public static final int titlebar = R.id.titlebar;
    public static final int titles = R.id.titles;
    /**
     * The tl-prefixed and til-prefixed names are separate sets of ids. Neither prefix stands in
     * for the other.
     */
    public static final int tlEnterAccountNo = R.id.tlEnterAccountNo;
    public static final int tlFullName = R.id.tlFullName;
    public static final int tlIFSC = R.id.tlIFSC;
    public static final int tlReEnterAccountNo = R.id.tlReEnterAccountNo;
    public static final int tl_dot = R.id.tl_dot;
    public static final int tnc = R.id.tnc;
    public static final int tnc_header = R.id.tnc_header;
    public static final int tnc_pager = R.id.tnc_pager;
    public static final int tnc_sno = R.id.tnc_sno;
    public static final int tnc_text = R.id.tnc_text;
    public static final int toast_text = R.id.toast_text;
    public static final int todayButton = R.id.todayButton;
    public static final int together = R.id.together;
    public static final int toggle = R.id.toggle;
    public static final int toll_free = R.id.toll_free;
    public static final int tool_tip_bottom_arrow = R.id.tool_tip_bottom_arrow;
    public static final int tool_tip_desc_tv = R.id.tool_tip_desc_tv;
    public static final int tool_tip_got_it_tv = R.id.tool_tip_got_it_tv;
    public static final int tool_tip_top_arrow = R.id.tool_tip_top_arrow;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_cart_layout = R.id.toolbar_cart_layout;
    public static final int toolbar_top = R.id.toolbar_top;
    public static final int tooltip_lyt = R.id.tooltip_lyt;
    public static final int tooltip_text = R.id.tooltip_text;
    public static final int tooltip_textview = R.id.tooltip_textview;
    public static final int tooltip_textview1 = R.id.tooltip_textview1;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int top_amount = R.id.top_amount;
    public static final int top_circle = R.id.top_circle;
    public static final int top_hello = R.id.top_hello;
    public static final int top_icon = R.id.top_icon;
    public static final int top_icon_transparant_view = R.id.top_icon_transparant_view;
    public static final int top_imageview1 = R.id.top_imageview1;
    public static final int top_imageview2 = R.id.top_imageview2;
    public static final int top_item = R.id.top_item;
    public static final int top_item_and_amount = R.id.top_item_and_amount;
    public static final int top_layout = R.id.top_layout;
    public static final int top_line_view = R.id.top_line_view;
    public static final int top_lyt = R.id.top_lyt;
    public static final int top_padding_layout = R.id.top_padding_layout;
    public static final int top_padding_layout1 = R.id.top_padding_layout1;
    public static final int top_padding_layout2 = R.id.top_padding_layout2;
    public static final int top_part_show_less_product_details_layout = R.id.top_part_show_less_product_details_layout;
    public static final int top_separator = R.id.top_separator;
    public static final int top_text = R.id.top_text;
    public static final int top_title = R.id.top_title;
    public static final int toplinearlayout = R.id.toplinearlayout;
    public static final int total_calc_tv = R.id.total_calc_tv;
    public static final int total_count = R.id.total_count;
    public static final int total_text = R.id.total_text;
    public static final int total_time = R.id.total_time;
    public static final int touch_outside = R.id.touch_outside;
    public static final int track_order_listView = R.id.track_order_listView;
    public static final int track_order_login = R.id.track_order_login;
    public static final int track_order_login_lay = R.id.track_order_login_lay;
    public static final int track_order_mail = R.id.track_order_mail;
    public static final int track_order_no = R.id.track_order_no;
    public static final int track_order_submit = R.id.track_order_submit;
    /**
     * transitionPosition and transition_position are separate ids, and so are transitionTransform
     * and transition_transform. Their values differ, so code that stores or reads one of them
     * under the other's name addresses a different slot.
     */
    public static final int transitionAlpha = R.id.transitionAlpha;
    public static final int transitionName = R.id.transitionName;
    public static final int transitionPosition = R.id.transitionPosition;
    public static final int transitionToEnd = R.id.transitionToEnd;
    public static final int transitionToStart = R.id.transitionToStart;
    public static final int transitionTransform = R.id.transitionTransform;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int translucent_background = R.id.translucent_background;
    public static final int transport_row = R.id.transport_row;
    public static final int trendi_category_img = R.id.trendi_category_img;
    public static final int triangle = R.id.triangle;
    public static final int triangle_image = R.id.triangle_image;
    public static final int trimModeLength = R.id.trimModeLength;
    public static final int trimModeLine = R.id.trimModeLine;
    public static final int trimmer_video_view = R.id.trimmer_video_view;
    public static final int try_at_home = R.id.try_at_home;
    public static final int try_at_home_city = R.id.try_at_home_city;
    public static final int try_at_home_email = R.id.try_at_home_email;
    public static final int try_at_home_mobile = R.id.try_at_home_mobile;
    public static final int try_at_home_name = R.id.try_at_home_name;
    public static final int try_at_home_ok = R.id.try_at_home_ok;
    public static final int try_at_home_pincode = R.id.try_at_home_pincode;
    public static final int try_at_home_product_description = R.id.try_at_home_product_description;
    public static final int try_at_home_product_image = R.id.try_at_home_product_image;
    public static final int try_at_home_product_name = R.id.try_at_home_product_name;
    public static final int try_at_home_remove_btn = R.id.try_at_home_remove_btn;
    public static final int try_at_home_text = R.id.try_at_home_text;
    public static final int try_on_products_lyt = R.id.try_on_products_lyt;
    public static final int try_on_req_details = R.id.try_on_req_details;
    public static final int try_on_req_header_tv = R.id.try_on_req_header_tv;
    public static final int try_on_req_number = R.id.try_on_req_number;
    public static final int try_on_req_number_line = R.id.try_on_req_number_line;
    public static final int try_on_req_product_line = R.id.try_on_req_product_line;
    public static final int tuesday = R.id.tuesday;
    /**
     * Names with the tv prefix and names with tv_ are separate sets. tvAddress and tv_address,
     * tvBankName and tv_bank_name, and tvSubTitle and tv_Subtitle each resolve to different
     * values.
     */
    public static final int tvAdditionalInfo = R.id.tvAdditionalInfo;
    public static final int tvAddress = R.id.tvAddress;
    public static final int tvAddressSecond = R.id.tvAddressSecond;
    public static final int tvAddressType = R.id.tvAddressType;
    public static final int tvAnswer = R.id.tvAnswer;
    public static final int tvAvailableDesigns = R.id.tvAvailableDesigns;
    public static final int tvAvailableDesignsTitle = R.id.tvAvailableDesignsTitle;
    public static final int tvAvgRating = R.id.tvAvgRating;
    public static final int tvBased = R.id.tvBased;
    public static final int tvChangeEmail = R.id.tvChangeEmail;
    public static final int tvChangeMobile = R.id.tvChangeMobile;
    public static final int tvCloser = R.id.tvCloser;
    public static final int tvConfirmPickup = R.id.tvConfirmPickup;
    public static final int tvContactUs = R.id.tvContactUs;
    public static final int tvContent = R.id.tvContent;
    public static final int tvContinueWith = R.id.tvContinueWith;
    public static final int tvCountryName = R.id.tvCountryName;
    public static final int tvCustomerLike = R.id.tvCustomerLike;
    public static final int tvDate = R.id.tvDate;
    public static final int tvDay = R.id.tvDay;
    public static final int tvDesc = R.id.tvDesc;
    public static final int tvDialCode = R.id.tvDialCode;
    public static final int tvDiscountedPrice = R.id.tvDiscountedPrice;
    public static final int tvEdit = R.id.tvEdit;
    public static final int tvEmailOrMobileMasked = R.id.tvEmailOrMobileMasked;
    public static final int tvError = R.id.tvError;
    public static final int tvExchangeInfo = R.id.tvExchangeInfo;
    public static final int tvExpectedDeliveryBy = R.id.tvExpectedDeliveryBy;
    public static final int tvFilter = R.id.tvFilter;
    public static final int tvFlag = R.id.tvFlag;
    public static final int tvGenderError = R.id.tvGenderError;
    public static final int tvHeading = R.id.tvHeading;
    public static final int tvHome = R.id.tvHome;
    public static final int tvHomeTime = R.id.tvHomeTime;
    public static final int tvImages = R.id.tvImages;
    public static final int tvInfo = R.id.tvInfo;
    public static final int tvInputError = R.id.tvInputError;
    public static final int tvIsdCode = R.id.tvIsdCode;
    public static final int tvIsdFlag = R.id.tvIsdFlag;
    public static final int tvItems = R.id.tvItems;
    public static final int tvLocateMe = R.id.tvLocateMe;
    public static final int tvLogin = R.id.tvLogin;
    public static final int tvMaxPhoto = R.id.tvMaxPhoto;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvMobileMasked = R.id.tvMobileMasked;
    public static final int tvMobileorEmailMasked = R.id.tvMobileorEmailMasked;
    public static final int tvName = R.id.tvName;
    public static final int tvNameSecond = R.id.tvNameSecond;
    public static final int tvNeutralButton = R.id.tvNeutralButton;
    public static final int tvNoSlotsError = R.id.tvNoSlotsError;
    public static final int tvNotAvailable = R.id.tvNotAvailable;
    public static final int tvNumDesigns = R.id.tvNumDesigns;
    public static final int tvOffice = R.id.tvOffice;
    public static final int tvOfficeTime = R.id.tvOfficeTime;
    public static final int tvOptFor = R.id.tvOptFor;
    public static final int tvOrText = R.id.tvOrText;
    public static final int tvOrder = R.id.tvOrder;
    public static final int tvOrderNo = R.id.tvOrderNo;
    public static final int tvOrderStatus = R.id.tvOrderStatus;
    public static final int tvOrderTitle = R.id.tvOrderTitle;
    public static final int tvPinCode = R.id.tvPinCode;
    public static final int tvPolicy = R.id.tvPolicy;
    public static final int tvPositive = R.id.tvPositive;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvProductName = R.id.tvProductName;
    public static final int tvProductPrice = R.id.tvProductPrice;
    public static final int tvProgressMsg = R.id.tvProgressMsg;
    public static final int tvQuestion = R.id.tvQuestion;
    public static final int tvRating = R.id.tvRating;
    public static final int tvReadMore = R.id.tvReadMore;
    public static final int tvReceive = R.id.tvReceive;
    public static final int tvReview = R.id.tvReview;
    public static final int tvReviewHighlight = R.id.tvReviewHighlight;
    public static final int tvSelectDateTimeError = R.id.tvSelectDateTimeError;
    public static final int tvSendEmailAgain = R.id.tvSendEmailAgain;
    public static final int tvSubTitle = R.id.tvSubTitle;
    public static final int tvTahSelectDateTitle = R.id.tvTahSelectDateTitle;
    public static final int tvTahSelectTimeTitle = R.id.tvTahSelectTimeTitle;
    public static final int tvTahSubTitle = R.id.tvTahSubTitle;
    public static final int tvTahTitle = R.id.tvTahTitle;
    public static final int tvText = R.id.tvText;
    public static final int tvTime = R.id.tvTime;
    public static final int tvTimeSlot = R.id.tvTimeSlot;
    public static final int tvTimeSlotStatus = R.id.tvTimeSlotStatus;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvUploadPhoto = R.id.tvUploadPhoto;
    public static final int tvValidationLowercase = R.id.tvValidationLowercase;
    public static final int tvValidationMinChars = R.id.tvValidationMinChars;
    public static final int tvValidationNumber = R.id.tvValidationNumber;
    public static final int tvValidationSymbol = R.id.tvValidationSymbol;
    public static final int tvValidationUppercase = R.id.tvValidationUppercase;
    public static final int tvVerified = R.id.tvVerified;
    public static final int tvVerifyVpa = R.id.tvVerifyVpa;
    public static final int tvVideoDesc = R.id.tvVideoDesc;
    public static final int tvView = R.id.tvView;
    public static final int tvVpaName = R.id.tvVpaName;
    public static final int tvWriteReview = R.id.tvWriteReview;
    /**
     * Case is part of the name. tv_Special_msg_details must be written with this exact
     * capitalisation to match its R.id field.
     */
    public static final int tv_Special_msg_details = R.id.tv_Special_msg_details;
    public static final int tv_Special_msg_header = R.id.tv_Special_msg_header;
    public static final int tv_Subtitle = R.id.tv_Subtitle;
    public static final int tv_account_number = R.id.tv_account_number;
    public static final int tv_actual_price = R.id.tv_actual_price;
    public static final int tv_add_alternate_contact_no = R.id.tv_add_alternate_contact_no;
    public static final int tv_add_gift_msg = R.id.tv_add_gift_msg;
    public static final int tv_add_photos = R.id.tv_add_photos;
    public static final int tv_addr = R.id.tv_addr;
    public static final int tv_address = R.id.tv_address;
    public static final int tv_amt_buy_Back = R.id.tv_amt_buy_Back;
    public static final int tv_amt_exchange = R.id.tv_amt_exchange;
    public static final int tv_applied = R.id.tv_applied;
    public static final int tv_applied_gc_amt_collapsed = R.id.tv_applied_gc_amt_collapsed;
    public static final int tv_apply = R.id.tv_apply;
    public static final int tv_appointment_for = R.id.tv_appointment_for;
    public static final int tv_automate_payment_info = R.id.tv_automate_payment_info;
    public static final int tv_availablility = R.id.tv_availablility;
    public static final int tv_availablility_error = R.id.tv_availablility_error;
    public static final int tv_availablility_status = R.id.tv_availablility_status;
    public static final int tv_bank_name = R.id.tv_bank_name;
    public static final int tv_billing_add_contact = R.id.tv_billing_add_contact;
    public static final int tv_billing_add_pincode = R.id.tv_billing_add_pincode;
    public static final int tv_billing_addr = R.id.tv_billing_addr;
    public static final int tv_billing_addr1 = R.id.tv_billing_addr1;
    public static final int tv_billing_addr2 = R.id.tv_billing_addr2;
    public static final int tv_billing_addr4 = R.id.tv_billing_addr4;
    public static final int tv_billing_country = R.id.tv_billing_country;
    public static final int tv_birthday = R.id.tv_birthday;
    public static final int tv_booking_confirm_title = R.id.tv_booking_confirm_title;
    public static final int tv_booking_confirmation_title = R.id.tv_booking_confirmation_title;
    public static final int tv_booking_details_title = R.id.tv_booking_details_title;
    public static final int tv_bottom_sheet_parking_available = R.id.tv_bottom_sheet_parking_available;
    public static final int tv_bottom_sheet_reasons_title = R.id.tv_bottom_sheet_reasons_title;
    public static final int tv_bottom_text = R.id.tv_bottom_text;
    public static final int tv_btn_continue_or_skip = R.id.tv_btn_continue_or_skip;
    public static final int tv_buy_now = R.id.tv_buy_now;
    public static final int tv_buy_now_clone = R.id.tv_buy_now_clone;
    public static final int tv_buyback_value = R.id.tv_buyback_value;
    public static final int tv_buyback_value_title = R.id.tv_buyback_value_title;
    // View and text resource ID constants; fields declared without a value are assigned elsewhere in the class.
    /**
     * The initialized IDs form one ascending run with no repeats, each one above the previous
     * declared value. For example, tv_call is 2131431621 and tv_callback_estimate is 2131431622.
     * Keeping the run strictly ascending keeps every ID here distinct, so a lookup by value finds
     * at most one field.
     */
    public static final int tv_call = 2131431621;

    public static final int tv_callback_estimate = 2131431622;

    public static final int tv_cancel = 2131431623;

    public static final int tv_card_no = 2131431624;

    public static final int tv_card_no_txt = 2131431625;

    public static final int tv_card_number = 2131431626;

    /**
     * This is a blank final. Java requires exactly one assignment to it in a static initializer of
     * this class, or the class does not compile. With no initializer it is not a compile-time
     * constant, so it cannot serve as a switch case label and is read at run time rather than
     * copied into callers.
     */

    public static final int tv_category_header = 2131431628;

    public static final int tv_category_sub_title1 = 2131431629;

    public static final int tv_category_title1 = 2131431630;

    public static final int tv_certified_details = 2131431631;

    public static final int tv_certified_details1 = 2131431632;

    public static final int tv_change_Fstore_pincode = 2131431633;

    public static final int tv_change_date_time = 2131431634;

    public static final int tv_change_delivery_pincode = 2131431635;

    public static final int tv_change_or_locate_pd_stores_pincode = 2131431636;

    public static final int tv_change_pincode = 2131431637;

    public static final int tv_change_store_pincode = 2131431638;

    public static final int tv_chat = 2131431639;

    public static final int tv_cl_live_call = 2131431640;

    public static final int tv_clear = 2131431641;

    public static final int tv_close = 2131431642;

    public static final int tv_close_tooltip = 2131431643;

    public static final int tv_code = 2131431644;

    public static final int tv_combined_cart_count = 2131431645;

    public static final int tv_confirm = 2131431646;

    public static final int tv_confirm_customisation = 2131431647;

    public static final int tv_contact_details = 2131431648;

    public static final int tv_contact_us = 2131431649;

    public static final int tv_content = 2131431650;

    public static final int tv_copy_card_no = 2131431651;

    public static final int tv_count = 2131431652;

    public static final int tv_country_name = 2131431653;

    public static final int tv_coupon = 2131431654;

    public static final int tv_coupon_amt = 2131431655;

    public static final int tv_coupon_amt_total = 2131431656;

    public static final int tv_coupon_code = 2131431657;

    public static final int tv_coupon_msg = 2131431658;

    public static final int tv_couponstatus = 2131431659;

    public static final int tv_cta = 2131431660;

    public static final int tv_cta_text = 2131431661;

    public static final int tv_customer_name = 2131431662;

    public static final int tv_customise_status = 2131431663;

    public static final int tv_customize_price = 2131431664;

    public static final int tv_customize_setting = 2131431665;

    public static final int tv_customize_strike_price = 2131431666;

    public static final int tv_customized_details = 2131431667;

    public static final int tv_date = 2131431668;

    public static final int tv_date_and_time = 2131431669;

    public static final int tv_delivering_to_text = 2131431670;

    public static final int tv_delivery_by_header = 2131431671;

    public static final int tv_delivery_date = 2131431672;

    public static final int tv_delivery_details_header = 2131431673;

    public static final int tv_delivery_pincode = 2131431674;

    public static final int tv_delivery_price = 2131431675;

    public static final int tv_delivery_strike_price = 2131431676;

    public static final int tv_desc = 2131431677;

    public static final int tv_desc_title = 2131431678;

    public static final int tv_description = 2131431679;

    /**
     * This is a blank final, under the same one-assignment rule as tv_cart_item_count. It is read
     * at run time and cannot be a case label. The run skips one number here: 2131431679 comes
     * before it and 2131431681 after.
     */

    public static final int tv_design_selected = 2131431681;

    public static final int tv_detail = 2131431682;

    public static final int tv_details = 2131431683;

    public static final int tv_details1 = 2131431684;

    public static final int tv_diamond_title = 2131431685;

    public static final int tv_diamond_title1 = 2131431686;

    public static final int tv_diamond_title2 = 2131431687;

    public static final int tv_diamond_title3 = 2131431688;

    public static final int tv_disabled_indicator = 2131431689;

    public static final int tv_earn_points = 2131431690;

    public static final int tv_earn_points_img_upload = 2131431691;

    public static final int tv_earring_category_header = 2131431692;

    public static final int tv_earring_price_header = 2131431693;

    public static final int tv_earring_view_all = 2131431694;

    public static final int tv_edit_billing = 2131431695;

    public static final int tv_edit_customize = 2131431696;

    public static final int tv_edit_engrave_title = 2131431697;

    public static final int tv_edit_shipping = 2131431698;

    public static final int tv_emi_more_details = 2131431699;

    public static final int tv_emi_step_1 = 2131431700;

    public static final int tv_emi_step_2 = 2131431701;

    public static final int tv_emi_text = 2131431702;

    public static final int tv_empty_or_error_text = 2131431703;

    public static final int tv_encircle_points_redeemed = 2131431704;

    public static final int tv_end = 2131431705;

    public static final int tv_engrave = 2131431706;

    public static final int tv_engrave_header = 2131431707;

    public static final int tv_engrave_jewellery_header = 2131431708;

    public static final int tv_engrave_jewellery_header1 = 2131431709;

    public static final int tv_engrave_max_txt_count = 2131431710;

    public static final int tv_enter_delivery_options_pincode = 2131431711;

    public static final int tv_enter_pincode = 2131431712;

    public static final int tv_enter_pincode_title = 2131431713;

    public static final int tv_enter_store_cards_pincode = 2131431714;

    public static final int tv_err_xclusive_info = 2131431715;

    public static final int tv_error_text = 2131431716;

    public static final int tv_exchange_value = 2131431717;

    public static final int tv_exchange_value_title = 2131431718;

    public static final int tv_exclusive_expire = 2131431719;

    public static final int tv_expected_credit = 2131431720;

    public static final int tv_expiry_date = 2131431721;

    public static final int tv_expirydate = 2131431722;

    /**
     * tv_failure_msg and tv_failure_msg_2 are both blank finals, each needing its own single
     * assignment in a static initializer. The run skips two numbers across the pair: 2131431722
     * comes before and 2131431725 after.
     */

    /**
     * This is a blank final, paired with tv_failure_msg, and neither can appear as a switch case
     * label.
     */

    public static final int tv_failure_try_again = 2131431725;

    public static final int tv_faq_desc = 2131431726;

    public static final int tv_faq_sub_title = 2131431727;

    public static final int tv_faq_title = 2131431728;

    public static final int tv_find_a_store_near_you = 2131431729;

    public static final int tv_find_in_store = 2131431730;

    public static final int tv_footer_text = 2131431731;

    public static final int tv_fp_info = 2131431732;

    public static final int tv_fp_redirect_login = 2131431733;

    public static final int tv_get_directions = 2131431734;

    public static final int tv_gift_card_applied = 2131431735;

    public static final int tv_gift_info = 2131431736;

    public static final int tv_gift_msg_count = 2131431737;

    public static final int tv_gift_msg_lbl = 2131431738;

    public static final int tv_gift_recipient = 2131431739;

    public static final int tv_gift_section_header = 2131431740;

    public static final int tv_gifting_content = 2131431741;

    public static final int tv_gifting_title = 2131431742;

    public static final int tv_gold_title = 2131431743;

    public static final int tv_gold_title1 = 2131431744;

    public static final int tv_gold_title2 = 2131431745;

    public static final int tv_gold_title3 = 2131431746;

    public static final int tv_got_it = 2131431747;

    public static final int tv_header = 2131431748;

    public static final int tv_heading_faq = 2131431749;

    /**
     * This is a blank final, so it is not inlined into callers and cannot be a case label. The run
     * skips one number here: 2131431749 comes before it and 2131431751 after.
     */

    public static final int tv_hint = 2131431751;

    public static final int tv_hint_for_video = 2131431752;

    public static final int tv_history = 2131431753;

    public static final int tv_home = 2131431754;

    public static final int tv_home_timing = 2131431755;

    public static final int tv_ifsc = 2131431756;

    public static final int tv_img_hint = 2131431757;

    /**
     * tv_impress and tv_improve are consecutive blank finals, each assigned once in a static
     * initializer. The run skips two numbers across them: 2131431757 comes before and 2131431760
     * after.
     */

    /**
     * This is a blank final, paired with tv_impress.
     */

    public static final int tv_index = 2131431760;

    public static final int tv_info = 2131431761;

    public static final int tv_info_one = 2131431762;

    public static final int tv_intl_tax = 2131431763;

    public static final int tv_inventory = 2131431764;

    public static final int tv_inventory_size = 2131431765;

    public static final int tv_invoice_info = 2131431766;

    /**
     * This is a blank final, so code that switches on view IDs must test it with if/else rather
     * than a case label. The run skips one number here: 2131431766 comes before it and 2131431768
     * after.
     */

    public static final int tv_item_see_more_btn = 2131431768;

    public static final int tv_item_text = 2131431769;

    public static final int tv_know_more = 2131431770;

    public static final int tv_learn_how = 2131431771;

    public static final int tv_learn_more = 2131431772;

    public static final int tv_line_or = 2131431773;

    public static final int tv_line_title = 2131431774;

    public static final int tv_live_video_call = 2131431775;

    public static final int tv_locale = 2131431776;

    public static final int tv_location_des = 2131431777;

    public static final int tv_location_title = 2131431778;

    public static final int tv_login = 2131431779;

    public static final int tv_login_label = 2131431780;

    public static final int tv_make_it_special = 2131431781;

    public static final int tv_manage_refunds = 2131431782;

    public static final int tv_message = 2131431783;

    public static final int tv_mid = 2131431784;

    public static final int tv_mob_code = 2131431785;

    public static final int tv_mrp_details = 2131431786;

    public static final int tv_msg = 2131431787;

    public static final int tv_msg_chara_count = 2131431788;

    public static final int tv_msg_template_cta = 2131431789;

    public static final int tv_my_account = 2131431790;

    public static final int tv_name = 2131431791;

    public static final int tv_name_engrave_max_txt_count = 2131431792;

    public static final int tv_near_store = 2131431793;

    public static final int tv_nearest_store = 2131431794;

    public static final int tv_no = 2131431795;

    public static final int tv_nominee_details = 2131431796;

    public static final int tv_normal = 2131431797;

    public static final int tv_not_available = 2131431798;

    public static final int tv_note = 2131431799;

    public static final int tv_notif_info = 2131431800;

    public static final int tv_notify_me_title = 2131431801;

    public static final int tv_now_available_title = 2131431802;

    public static final int tv_now_available_title1 = 2131431803;

    public static final int tv_now_not_available_sub_title_text = 2131431804;

    public static final int tv_now_not_available_title = 2131431805;

    public static final int tv_now_not_available_title1 = 2131431806;

    public static final int tv_now_not_available_title_text = 2131431807;

    public static final int tv_occasion = 2131431808;

    public static final int tv_offer_text = 2131431809;

    public static final int tv_office = 2131431810;

    public static final int tv_office_timing = 2131431811;

    public static final int tv_oops = 2131431812;

    public static final int tv_oops_error_video = 2131431813;

    public static final int tv_option = 2131431814;

    public static final int tv_or_text = 2131431815;

    public static final int tv_order_status_date = 2131431816;

    public static final int tv_order_status_txt = 2131431817;

    public static final int tv_order_title = 2131431818;

    public static final int tv_package = 2131431819;

    public static final int tv_package_header = 2131431820;

    public static final int tv_page_name = 2131431821;

    public static final int tv_page_title = 2131431822;

    public static final int tv_pan_card_info = 2131431823;

    public static final int tv_parking_available = 2131431824;

    public static final int tv_pay_balance_amt = 2131431825;

    public static final int tv_payment_details = 2131431826;

    public static final int tv_payment_method = 2131431827;

    public static final int tv_payment_mode = 2131431828;

    public static final int tv_pd_store_callback = 2131431829;

    public static final int tv_pd_store_subtitle = 2131431830;

    public static final int tv_pd_store_title = 2131431831;

    public static final int tv_pincode = 2131431832;

    public static final int tv_pincode_edit = 2131431833;

    public static final int tv_pincode_status = 2131431834;

    public static final int tv_placed_title = 2131431835;

    public static final int tv_plan_info = 2131431836;

    public static final int tv_play_video = 2131431837;

    public static final int tv_point_one = 2131431838;

    public static final int tv_point_three_help = 2131431839;

    public static final int tv_policy = 2131431840;

    public static final int tv_preferences = 2131431841;

    public static final int tv_preview_not_available = 2131431842;

    public static final int tv_preview_not_available1 = 2131431843;

    public static final int tv_preview_not_available3 = 2131431844;

    public static final int tv_price = 2131431845;

    public static final int tv_price_and_date_updated = 2131431846;

    public static final int tv_price_drop = 2131431847;

    public static final int tv_product_customize_details = 2131431848;

    public static final int tv_product_desc_sub_text = 2131431849;

    public static final int tv_product_desc_title_text = 2131431850;

    public static final int tv_product_details_title = 2131431851;

    /**
     * This is a blank final, assigned once in a static initializer and read at run time. The run
     * skips one number here: 2131431851 comes before it and 2131431853 after.
     */

    public static final int tv_product_note = 2131431853;

    public static final int tv_product_sku = 2131431854;

    public static final int tv_product_value = 2131431855;

    public static final int tv_produt_name_with_varient = 2131431856;

    public static final int tv_promotional_discount = 2131431857;

    public static final int tv_promotional_discount_header = 2131431858;

    public static final int tv_qty_header = 2131431859;

    public static final int tv_rating = 2131431860;

    public static final int tv_redeem_notice = 2131431861;

    public static final int tv_remove_video = 2131431862;

    public static final int tv_requst_design = 2131431863;

    public static final int tv_resendIn = 2131431864;

    public static final int tv_resend_email = 2131431865;

    public static final int tv_resend_otp = 2131431866;

    public static final int tv_reset = 2131431867;

    public static final int tv_result = 2131431868;

    public static final int tv_reveal = 2131431869;

    public static final int tv_review_count = 2131431870;

    public static final int tv_review_desc = 2131431871;

    public static final int tv_reward = 2131431872;

    public static final int tv_reward_info = 2131431873;

    public static final int tv_rewards_notice = 2131431874;

    public static final int tv_row_bg = 2131431875;

    public static final int tv_save = 2131431876;

    public static final int tv_scanner_title = 2131431877;

    public static final int tv_screen_title = 2131431878;

    public static final int tv_search_text = 2131431879;

    public static final int tv_see_similar = 2131431880;

    public static final int tv_see_similar_text = 2131431881;

    public static final int tv_select_address_type = 2131431882;

    public static final int tv_select_font = 2131431883;

    public static final int tv_select_font1 = 2131431884;

    public static final int tv_select_font2 = 2131431885;

    public static final int tv_select_font3 = 2131431886;

    public static final int tv_select_photos_btn = 2131431887;

    public static final int tv_select_size_header = 2131431888;

    public static final int tv_share = 2131431889;

    public static final int tv_shipping_add_contact = 2131431890;

    public static final int tv_shipping_add_pincode = 2131431891;

    public static final int tv_shipping_addr = 2131431892;

    public static final int tv_shipping_addr1 = 2131431893;

    public static final int tv_shipping_addr2 = 2131431894;

    public static final int tv_shipping_addr4 = 2131431895;

    public static final int tv_shipping_charge = 2131431896;

    public static final int tv_shipping_country = 2131431897;

    public static final int tv_si_forgot_pwd = 2131431898;

    public static final int tv_si_redirect_register = 2131431899;

    public static final int tv_si_register_redirect_info = 2131431900;

    public static final int tv_similar_items_title = 2131431901;

    public static final int tv_size = 2131431902;

    public static final int tv_size_and_metal_title = 2131431903;

    public static final int tv_size_guide = 2131431904;

    public static final int tv_size_header = 2131431905;

    public static final int tv_size_metal_title = 2131431906;

    public static final int tv_skip = 2131431907;

    public static final int tv_sku = 2131431908;

    public static final int tv_sku_header = 2131431909;

    public static final int tv_spl_msg = 2131431910;

    public static final int tv_spl_price = 2131431911;

    public static final int tv_star_count = 2131431912;

    public static final int tv_star_rating = 2131431913;

    public static final int tv_start = 2131431914;

    public static final int tv_status_range_one_date = 2131431915;

    public static final int tv_status_range_one_txt = 2131431916;

    public static final int tv_status_range_two_date = 2131431917;

    public static final int tv_status_range_two_txt = 2131431918;

    public static final int tv_store_addr = 2131431919;

    public static final int tv_store_address = 2131431920;

    public static final int tv_store_avail_size = 2131431921;

    public static final int tv_store_distance = 2131431922;

    public static final int tv_store_list_title = 2131431923;

    public static final int tv_store_loc = 2131431924;

    public static final int tv_store_name = 2131431925;

    public static final int tv_store_phone = 2131431926;

    public static final int tv_store_section_title = 2131431927;

    public static final int tv_store_timing = 2131431928;

    public static final int tv_store_title = 2131431929;

    public static final int tv_store_view_details = 2131431930;

    public static final int tv_store_view_map = 2131431931;

    public static final int tv_stores_with_design = 2131431932;

    public static final int tv_strike_price = 2131431933;

    public static final int tv_strike_through_price = 2131431934;

    public static final int tv_su_gender_error_info = 2131431935;

    public static final int tv_su_gender_info = 2131431936;

    public static final int tv_su_redirect_login = 2131431937;

    public static final int tv_su_redirect_login_info = 2131431938;

    public static final int tv_sub_text = 2131431939;

    public static final int tv_sub_text_thank_you = 2131431940;

    public static final int tv_sub_title = 2131431941;

    public static final int tv_submit_btn = 2131431942;

    public static final int tv_submit_photos = 2131431943;

    public static final int tv_subtitle = 2131431944;

    public static final int tv_success_content = 2131431945;

    public static final int tv_success_email = 2131431946;

    public static final int tv_success_popup_title = 2131431947;

    public static final int tv_surprise = 2131431948;

    public static final int tv_tag_pieces_left = 2131431949;

    public static final int tv_tag_type = 2131431950;

    /**
     * This is a blank final, like tv_cart_item_count, and shares its rules: one assignment, no
     * inlining, no case label. The run skips one number here: 2131431950 comes before it and
     * 2131431952 after.
     */

    public static final int tv_tah_step_1 = 2131431952;

    public static final int tv_tah_step_2 = 2131431953;

    public static final int tv_tahlive_tooltip = 2131431954;

    public static final int tv_tanishq_details = 2131431955;

    public static final int tv_tanishq_details1 = 2131431956;

    public static final int tv_tap_to_login = 2131431957;

    public static final int tv_terms_conditions = 2131431958;

    public static final int tv_text = 2131431959;

    public static final int tv_text_content = 2131431960;

    public static final int tv_text_redirect = 2131431961;

    public static final int tv_thank_you = 2131431962;

    public static final int tv_time = 2131431963;

    public static final int tv_title = 2131431964;

    public static final int tv_title_desc = 2131431965;

    public static final int tv_title_help = 2131431966;

    public static final int tv_title_options = 2131431967;

    public static final int tv_title_toolbar = 2131431968;

    public static final int tv_title_type = 2131431969;

    public static final int tv_tnc = 2131431970;

    public static final int tv_total_amount_paid = 2131431971;

    public static final int tv_total_exchange_value = 2131431972;

    public static final int tv_total_pts = 2131431973;

    public static final int tv_total_rewards_applied = 2131431974;

    public static final int tv_total_title = 2131431975;

    public static final int tv_trend = 2131431976;

    public static final int tv_trendi_category_header = 2131431977;

    public static final int tv_unavailable_status = 2131431978;

    public static final int tv_upi = 2131431979;

    public static final int tv_val = 2131431980;

    public static final int tv_val_txt = 2131431981;

    public static final int tv_validity = 2131431982;

    public static final int tv_varient_info_text = 2131431983;

    public static final int tv_video_msg_saved = 2131431984;

    public static final int tv_video_skip_text = 2131431985;

    public static final int tv_video_upload_header = 2131431986;

    public static final int tv_video_upload_sub_title = 2131431987;

    public static final int tv_video_upload_title = 2131431988;

    public static final int tv_view_all = 2131431989;

    public static final int tv_view_all_designs = 2131431990;

    public static final int tv_view_details_header = 2131431991;

    public static final int tv_view_more_btn = 2131431992;

    public static final int tv_view_more_less = 2131431993;

    public static final int tv_view_scan_another_video = 2131431994;

    public static final int tv_view_video_msg = 2131431995;

    public static final int tv_vpa_submit = 2131431996;

    public static final int tv_warning_without_photos = 2131431997;

    public static final int tv_weight = 2131431998;

    public static final int tv_welcome = 2131431999;

    public static final int tv_whatsapp = 2131432000;

    public static final int tv_wishlist_count = 2131432001;

    public static final int tv_write_review = 2131432002;

    public static final int tv_write_review_count = 2131432003;

    public static final int tv_write_review_title = 2131432004;

    public static final int tv_xcl_pts = 2131432005;

    public static final int tv_xcl_text = 2131432006;

    public static final int tv_xcl_title = 2131432007;

    public static final int tv_xclusive_points = 2131432008;

    public static final int tv_xclusive_points_earned = 2131432009;

    public static final int tv_yes = 2131432010;

    /**
     * The ascending run continues unbroken across the change of name prefix. tv_yes is 2131432010,
     * this field is 2131432011 and txt_about is 2131432012.
     */
    public static final int two = 2131432011;

    public static final int txt_about = 2131432012;

    public static final int txt_additional_gift_error_msg = 2131432013;

    public static final int txt_address = 2131432014;

    public static final int txt_answer = 2131432015;

    public static final int txt_applied = 2131432016;

    public static final int txt_applied_cards_summary = 2131432017;

    public static final int txt_available_points_count = 2131432018;

    public static final int txt_benefit = 2131432019;

    public static final int txt_billing_addr_title = 2131432020;

    public static final int txt_booking_info = 2131432021;

    public static final int txt_budget = 2131432022;

    public static final int txt_budget_header = 2131432023;

    public static final int txt_button = 2131432024;

    public static final int txt_camera = 2131432025;

    public static final int txt_cart_amt = 2131432026;

    public static final int txt_cc_emi_bank_detail = 2131432027;

    public static final int txt_certification_details = 2131432028;

    public static final int txt_change_pincode = 2131432029;

    public static final int txt_chkbx_right_msg = 2131432030;

    public static final int txt_collection_name = 2131432031;

    public static final int txt_comments = 2131432032;

    public static final int txt_comments_header = 2131432033;

    public static final int txt_confirm_booking = 2131432034;

    public static final int txt_contact_for_assistance = 2131432035;

    public static final int txt_contact_type = 2131432036;

    public static final int txt_content = 2131432037;

    public static final int txt_coupon_header_1 = 2131432038;

    public static final int txt_coupon_header_2 = 2131432039;

    public static final int txt_coupon_subheader = 2131432040;

    public static final int txt_customer_review = 2131432041;

    public static final int txt_date = 2131432042;

    /**
     * The last value, 2131432043, is still below Integer.MAX_VALUE (2147483647), so every literal
     * here fits as a positive int. An int literal above that limit would not compile.
     */
    public static final int txt_delivery_detail = 2131432043;
    /**
     * This file is an excerpt of a large class of resource identifier constants. It declares the
     * last block of those fields, covering view and text identifiers from abbreviationsBar to zoom,
     * and assigns the values of the ones that are set in its static block.
     */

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
