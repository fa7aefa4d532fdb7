package com.symelix.android;

/**
 * Holds one int per view id so code can refer to ids through this class. Each field copies the
 * R.id field of the same name, so removing or renaming that id in the layouts stops this file from
 * compiling until the matching field here is changed too. Keep every value read from R.id and
 * never write the number in by hand. Resource ids are assigned by the resource build and can
 * change from one build to the next, so none of these values should be persisted or compared with
 * values saved by another build.
 */
public final class ViewIds {
    /**
     * Fields are independent and their order has no effect. The first few sit outside the
     * alphabetical run that follows, and moving them changes nothing.
     */
    public static final int lyt_search = R.id.lyt_search;
    public static final int main_layout = R.id.main_layout;
    public static final int lyt_toolbar_overlay = R.id.lyt_toolbar_overlay;
    public static final int lyt_tah_option = R.id.lyt_tah_option;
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
}
