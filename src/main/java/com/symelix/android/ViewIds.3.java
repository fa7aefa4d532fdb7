package com.symelix.android;

/**
 * Resource ID constants for views.
 */
public final class ViewIds {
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
  public static final int etAdditional;
  public static final int etSymelix=2131428348;
  public static final int etCity;
  public static final int etCountry;
  public static final int etEnterAccountNo=2131428351;
  public static final int etFirstName;
  public static final int etFullName=2131428353;
  public static final int etIFSC=2131428354;
  public static final int etLastName;
  public static final int etMobile;
  /**
   * etOtp, et_Otp and et_otp are three separate IDs (2131428357, 2131428365 and 2131428401),
   * because Java names are case-sensitive and underscores count. A view tagged with one name is
   * not matched by a lookup or comparison using another.
   */
  public static final int etOtp=2131428357;
  public static final int etPin;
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
  public static final int etStreet;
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
  public static final int fab_add;
  public static final int fab_call;
  public static final int fab_chat;
  public static final int fab_whatsapp;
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
  public static final int faq_recycler_view;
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
  public static final int forwardSelectionButton;
  public static final int forwardSelectionButtonLyt;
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
}
