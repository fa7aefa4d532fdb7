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
    public static final int abbreviationsBar;
    public static final int acState;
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
    public static final int arrow_image;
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
    public static final int btn_cancel;
    public static final int btn_check_pincode = 2131427674;
    public static final int btn_close = 2131427675;
    public static final int btn_close_lyt = 2131427676;
    public static final int btn_confirm = 2131427677;
    public static final int btn_continue = 2131427678;
    public static final int btn_continue_shopping;
    public static final int btn_continue_shopping_light = 2131427680;
    public static final int btn_customize = 2131427681;
    public static final int btn_delete = 2131427682;
    public static final int btn_edit = 2131427683;
    public static final int btn_find_stores = 2131427684;
    public static final int btn_layout = 2131427685;
    public static final int btn_left;
    public static final int btn_msg = 2131427687;
    public static final int btn_myself = 2131427688;
    public static final int btn_next = 2131427689;
    public static final int btn_no = 2131427690;
    public static final int btn_ok;
    public static final int btn_pay = 2131427692;
    public static final int btn_prev = 2131427693;
    public static final int btn_remove_coupon = 2131427694;
    public static final int btn_resend_otp = 2131427695;
    public static final int btn_resend_pin = 2131427696;
    public static final int btn_reset = 2131427697;
    public static final int btn_right;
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
    public static final int calendarHeader;
    public static final int calendar_view = 2131427748;
    public static final int callMeasure = 2131427749;
    public static final int call_back_btn = 2131427750;
    public static final int call_back_dummy_view;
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
    public static final int cant_find_desing_call_back;
    public static final int cant_find_text = 2131427771;
    public static final int symelix_til = 2131427772;
    /**
     * card_View comes before card_add_more because 'V' (86) sorts before 'a' (97). It is a
     * separate identifier from card_view further down, since the two names differ only in case.
     */
    public static final int card_View = 2131427773;
    public static final int card_add_more = 2131427774;
    public static final int card_view;
    public static final int card_view_grid = 2131427776;
    public static final int card_view_page_slider = 2131427777;
    public static final int cardlist_item = 2131427778;
    /**
     * This is the last entry, at position 451 from ALT: 2131427328 + 451 = 2131427779. That gives
     * 452 names in all. The next name added at the end under the same rule would take 2131427780.
     */
    public static final int cardrecycleview = 2131427779;
}
