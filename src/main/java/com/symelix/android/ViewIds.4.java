package com.symelix.android;

/**
 * Holds only int constants that name view ids. Each is a compile-time constant, so Java copies its
 * value into every class that reads it. A changed number reaches a caller only after that caller
 * is recompiled, and each one can serve as a switch case label. Views are matched by id value, so
 * two names that shared a number could not be told apart by a lookup. Values rise by one per field
 * in the alphabetical order of the names, starting at freshchat_carousel_card = 2131428644.
 */
public final class ViewIds {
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
    public static final int fridayLabel;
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
    public static final int gift_msg_save_button;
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
    public static final int gifting_occasion;
    public static final int gifting_occasion_lyt;
    public static final int gifting_relation;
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
    public static final int group_msg;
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
    public static final int heading_tv;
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
    public static final int icon_aminity_available;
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
}
