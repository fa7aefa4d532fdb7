package com.symelix.android;

// View and text resource ID constants; fields declared without a value are assigned elsewhere in the class.
public final class ViewIds {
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
    public static final int tv_cart_item_count;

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
    public static final int tv_design_count;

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
    public static final int tv_failure_msg;

    /**
     * This is a blank final, paired with tv_failure_msg, and neither can appear as a switch case
     * label.
     */
    public static final int tv_failure_msg_2;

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
    public static final int tv_help_info;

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
    public static final int tv_impress;

    /**
     * This is a blank final, paired with tv_impress.
     */
    public static final int tv_improve;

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
    public static final int tv_item;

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
    public static final int tv_product_name;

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
    public static final int tv_tah_cart_item_count;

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
}
