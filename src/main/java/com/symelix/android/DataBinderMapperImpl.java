package com.symelix.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this module. Its only state here is a static table from layout resource
 * id to a small dense index. The table is filled once in the static initializer, and the JVM
 * finishes class initialization before any other thread can use the class, so a reader cannot see
 * a partly filled table unless something writes to it later.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each data-bound layout resource id to its internal layout index.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(399);

    static {
        // Each value is the layout's 1-based position in this list, which is sorted by resource
        // name. For example, add_account_layout is the third entry, so it maps to 3. Numbering
        // starts at 1 because SparseIntArray.get(key) returns 0 for an absent key, so 0 can only
        // mean the layout has no entry and is never a real index. The values run from 1 to 399
        // with no gaps or repeats. Keep it that way: if two layouts share a value, that index no
        // longer names a single layout.
        layoutIdMap.put(R.layout.adapter_collection_landing_top_icons_lyt, 1);
        // Keys are the generated R.layout integers, not the positions in this list, so they need
        // not arrive in ascending order. SparseIntArray keeps its keys sorted and finds them by
        // binary search. A put with a key smaller than some already stored shifts the arrays,
        // which at this size means at most a few hundred element moves per entry. Putting the same
        // layout id twice keeps only the last value, and the table then holds fewer than 399 keys.
        layoutIdMap.put(R.layout.adapter_item_gift_landing_page, 2);
        layoutIdMap.put(R.layout.add_account_layout, 3);
        layoutIdMap.put(R.layout.add_bank_account_pop_refund_layout, 4);
        layoutIdMap.put(R.layout.add_occasion_adapter, 5);
        layoutIdMap.put(R.layout.add_occasions_layout, 6);
        layoutIdMap.put(R.layout.add_upi_layout, 7);
        layoutIdMap.put(R.layout.add_upi_pop_refund_layout, 8);
        layoutIdMap.put(R.layout.bank_detail_layout, 9);
        layoutIdMap.put(R.layout.button_widget_store_pickup, 10);
        layoutIdMap.put(R.layout.symelix_moments_widget, 11);
        layoutIdMap.put(R.layout.symelix_text_input_edit_text, 12);
        layoutIdMap.put(R.layout.carousel_banner_menu_layout, 13);
        layoutIdMap.put(R.layout.cart_popup_bottom_sheet_layout, 14);
        layoutIdMap.put(R.layout.cart_popup_items_layout, 15);
        layoutIdMap.put(R.layout.category_adapter_view, 16);
        layoutIdMap.put(R.layout.category_size_item_layout, 17);
        layoutIdMap.put(R.layout.category_size_layout, 18);
        layoutIdMap.put(R.layout.category_sub_items_view, 19);
        layoutIdMap.put(R.layout.cl_landing_calculate_layout, 20);
        layoutIdMap.put(R.layout.cl_landing_callback_lyt, 21);
        layoutIdMap.put(R.layout.cl_landing_faq_header_lyt, 22);
        layoutIdMap.put(R.layout.cl_landing_faq_layout, 23);
        layoutIdMap.put(R.layout.cl_landing_faq_main_lyt, 24);
        layoutIdMap.put(R.layout.cl_landing_faq_questionnarie_lyt, 25);
        layoutIdMap.put(R.layout.cl_landing_how_it_works_layout, 26);
        layoutIdMap.put(R.layout.cl_landing_overview_layout, 27);
        layoutIdMap.put(R.layout.cl_landing_suggestion_amt_lyt, 28);
        layoutIdMap.put(R.layout.cl_landing_tooltip_layout, 29);
        layoutIdMap.put(R.layout.cl_landing_why_cl_pop_layout, 30);
        layoutIdMap.put(R.layout.cl_passbook_active_plan_lyt, 31);
        layoutIdMap.put(R.layout.cl_pop_passbook_faq_lyt, 32);
        layoutIdMap.put(R.layout.cl_pop_passbook_plan_lyt, 33);
        layoutIdMap.put(R.layout.cl_pop_suggestion_amount_payment_page, 34);
        layoutIdMap.put(R.layout.cl_pop_t_and_c_main_lyt, 35);
        layoutIdMap.put(R.layout.cl_pop_t_and_c_sub_adapter, 36);
        // empty_layout and empty_layout_binding are two separate resources with their own ids, so
        // each needs its own entry and index. Dropping either one would leave that layout without
        // a mapping, so get would return 0 for it.
        layoutIdMap.put(R.layout.cl_pop_web_view_lyt, 37);
        layoutIdMap.put(R.layout.collection_carousel_adapter_lyt_kt, 38);
        layoutIdMap.put(R.layout.common_grid_category_item, 39);
        layoutIdMap.put(R.layout.confidence_marquee_adapter, 40);
        layoutIdMap.put(R.layout.confirm_country_lyt, 41);
        layoutIdMap.put(R.layout.custom_alert_dialog, 42);
        layoutIdMap.put(R.layout.dialog_payment_otp, 43);
        layoutIdMap.put(R.layout.dialog_pop_otp, 44);
        layoutIdMap.put(R.layout.dialog_tah_otp, 45);
        layoutIdMap.put(R.layout.dialog_tah_request_new_date, 46);
        layoutIdMap.put(R.layout.diamond_details_item_view, 47);
        layoutIdMap.put(R.layout.disclaimer_text_layout, 48);
        layoutIdMap.put(R.layout.empty_layout, 49);
        layoutIdMap.put(R.layout.empty_layout_binding, 50);
        layoutIdMap.put(R.layout.faq_fragment_top_layout, 51);
        layoutIdMap.put(R.layout.fragment_add_address, 52);
        layoutIdMap.put(R.layout.fragment_all_review, 53);
        layoutIdMap.put(R.layout.fragment_base_emi_details, 54);
        layoutIdMap.put(R.layout.fragment_cart_gift_wrap, 55);
        layoutIdMap.put(R.layout.fragment_check_email, 56);
        layoutIdMap.put(R.layout.fragment_collection_landing_layout_kt, 57);
        layoutIdMap.put(R.layout.fragment_custom_web_view, 58);
        layoutIdMap.put(R.layout.fragment_emi_detail, 59);
        layoutIdMap.put(R.layout.fragment_emi_na, 60);
        layoutIdMap.put(R.layout.fragment_emi_pincode, 61);
        // Inserting a new layout in name order shifts every later value by one. A layout placed
        // between fragment_home and fragment_layout_listing_base would take 74, and the entries
        // now numbered 74 to 399 would become 75 to 400. Appending it after videos_parent_item_lyt
        // as 400 avoids the renumbering but breaks the name order that the rest of the list
        // follows.
        layoutIdMap.put(R.layout.fragment_enter_otp, 62);
        layoutIdMap.put(R.layout.fragment_enter_password, 63);
        layoutIdMap.put(R.layout.fragment_filter_list, 64);
        layoutIdMap.put(R.layout.fragment_first_merge_screen, 65);
        layoutIdMap.put(R.layout.fragment_forget_pwd_layout_mvvm, 66);
        layoutIdMap.put(R.layout.fragment_get_fb_email, 67);
        layoutIdMap.put(R.layout.fragment_gift_checkout_page, 68);
        layoutIdMap.put(R.layout.fragment_gift_landing_page_kt, 69);
        layoutIdMap.put(R.layout.fragment_gift_msg_template, 70);
        layoutIdMap.put(R.layout.fragment_gifting_add_address, 71);
        layoutIdMap.put(R.layout.fragment_gifting_video_upload, 72);
        layoutIdMap.put(R.layout.fragment_home, 73);
        layoutIdMap.put(R.layout.fragment_layout_listing_base, 74);
        layoutIdMap.put(R.layout.fragment_learn_more_video_lyt, 75);
        layoutIdMap.put(R.layout.fragment_lifetime_exchange_reveal_popup, 76);
        layoutIdMap.put(R.layout.fragment_locale_selection, 77);
        layoutIdMap.put(R.layout.fragment_login_lyt, 78);
        layoutIdMap.put(R.layout.fragment_manage_refund, 79);
        layoutIdMap.put(R.layout.fragment_merge_primary_email, 80);
        layoutIdMap.put(R.layout.fragment_merge_secondary_email_lyt, 81);
        layoutIdMap.put(R.layout.fragment_my_account_edit_profile, 82);
        layoutIdMap.put(R.layout.fragment_new_emi_landing_page, 83);
        layoutIdMap.put(R.layout.fragment_new_onboarding, 84);
        layoutIdMap.put(R.layout.fragment_new_product_details_layout, 85);
        layoutIdMap.put(R.layout.fragment_onboarding_location_layout, 86);
        layoutIdMap.put(R.layout.fragment_partial_payment_list, 87);
        layoutIdMap.put(R.layout.fragment_partnership_landing, 88);
        layoutIdMap.put(R.layout.fragment_payment, 89);
        layoutIdMap.put(R.layout.fragment_payment_failure, 90);
        layoutIdMap.put(R.layout.fragment_pd_stores_variants, 91);
        layoutIdMap.put(R.layout.fragment_pop_contact, 92);
        layoutIdMap.put(R.layout.fragment_pop_enrollment_lyt, 93);
        layoutIdMap.put(R.layout.fragment_pop_landing, 94);
        layoutIdMap.put(R.layout.fragment_pop_nominee, 95);
        layoutIdMap.put(R.layout.fragment_pop_passbook_page_lyt, 96);
        layoutIdMap.put(R.layout.fragment_pop_payment, 97);
        layoutIdMap.put(R.layout.fragment_pop_refund, 98);
        layoutIdMap.put(R.layout.fragment_pop_registration_container, 99);
        layoutIdMap.put(R.layout.fragment_pop_terms_and_conditions, 100);
        layoutIdMap.put(R.layout.fragment_pop_thank_you_lyt, 101);
        layoutIdMap.put(R.layout.fragment_preferred_delivery_screen, 102);
        layoutIdMap.put(R.layout.fragment_product_list, 103);
        layoutIdMap.put(R.layout.fragment_product_zoomimage_page, 104);
        layoutIdMap.put(R.layout.fragment_read_review_image_popup_lyt, 105);
        layoutIdMap.put(R.layout.fragment_referral, 106);
        layoutIdMap.put(R.layout.fragment_referral_field_collection, 107);
        layoutIdMap.put(R.layout.fragment_scan_history_list, 108);
        layoutIdMap.put(R.layout.fragment_shaya_similar_item, 109);
        layoutIdMap.put(R.layout.fragment_side_menu, 110);
        layoutIdMap.put(R.layout.fragment_side_menu_parent, 111);
        layoutIdMap.put(R.layout.fragment_side_menu_web_view, 112);
        layoutIdMap.put(R.layout.fragment_sign_in_sign_up_container_mvvm, 113);
        // The order is plain character order of the full names, not word order.
        // fragment_sign_in_sign_up_container_mvvm (113) comes before this entry because at the
        // first difference '_' sorts before 'i'. Likewise add_occasion_adapter (5) comes before
        // add_occasions_layout (6).
        layoutIdMap.put(R.layout.fragment_signin_layout_mvvm, 114);
        layoutIdMap.put(R.layout.fragment_signup, 115);
        layoutIdMap.put(R.layout.fragment_signup_layout_mvvm, 116);
        layoutIdMap.put(R.layout.fragment_store_pickup_landing, 117);
        layoutIdMap.put(R.layout.fragment_tab_more_options, 118);
        layoutIdMap.put(R.layout.fragment_tah_booking, 119);
        layoutIdMap.put(R.layout.fragment_tah_booking_confirmation, 120);
        layoutIdMap.put(R.layout.fragment_tah_booking_details, 121);
        layoutIdMap.put(R.layout.fragment_tah_cart_kt, 122);
        layoutIdMap.put(R.layout.fragment_tah_checkout_booking, 123);
        layoutIdMap.put(R.layout.fragment_tah_live_dialog, 124);
        layoutIdMap.put(R.layout.fragment_tah_live_thank_you_layout, 125);
        layoutIdMap.put(R.layout.fragment_tah_new_landing_page, 126);
        layoutIdMap.put(R.layout.fragment_video_listing, 127);
        layoutIdMap.put(R.layout.fragment_view_all_stores, 128);
        layoutIdMap.put(R.layout.fragment_wishlist_page_kt, 129);
        layoutIdMap.put(R.layout.gemstone_details_item_view, 130);
        layoutIdMap.put(R.layout.gender_drop_down_list_layout, 131);
        layoutIdMap.put(R.layout.gender_wise_data_view, 132);
        layoutIdMap.put(R.layout.gifting_video_bottom_sheet, 133);
        layoutIdMap.put(R.layout.go_to_cart_lyt, 134);
        layoutIdMap.put(R.layout.grid_category_adapter, 135);
        layoutIdMap.put(R.layout.home_offers_item_vh, 136);
        layoutIdMap.put(R.layout.horizontal_list_item_view, 137);
        layoutIdMap.put(R.layout.hto_detail_fragment, 138);
        layoutIdMap.put(R.layout.image_widget_store_pickup, 139);
        layoutIdMap.put(R.layout.indicator_with_video_icon_lyt, 140);
        layoutIdMap.put(R.layout.inflate_address_type, 141);
        layoutIdMap.put(R.layout.inflate_faq_item, 142);
        layoutIdMap.put(R.layout.inflate_faq_question, 143);
        layoutIdMap.put(R.layout.inflate_first_level, 144);
        layoutIdMap.put(R.layout.inflate_first_level_parent, 145);
        layoutIdMap.put(R.layout.inflate_more_item, 146);
        layoutIdMap.put(R.layout.inflate_more_product, 147);
        layoutIdMap.put(R.layout.inflate_order_payment, 148);
        layoutIdMap.put(R.layout.inflate_order_payment_item, 149);
        layoutIdMap.put(R.layout.inflate_repair_photo, 150);
        layoutIdMap.put(R.layout.inflate_review, 151);
        // The shorter name sorts first when one name is a prefix of the other. That is why
        // item_birthdayanniversary (163) precedes this entry, and the same rule places
        // empty_layout before empty_layout_binding.
        layoutIdMap.put(R.layout.inflate_review_category, 152);
        layoutIdMap.put(R.layout.inflate_review_filter, 153);
        layoutIdMap.put(R.layout.inflate_review_image, 154);
        layoutIdMap.put(R.layout.inflate_review_item_image, 155);
        layoutIdMap.put(R.layout.inflate_second_level, 156);
        layoutIdMap.put(R.layout.inflate_second_level_item, 157);
        layoutIdMap.put(R.layout.inflate_third_level, 158);
        layoutIdMap.put(R.layout.inflate_third_level_parent, 159);
        layoutIdMap.put(R.layout.item_aminities_store_card, 160);
        layoutIdMap.put(R.layout.item_available_variant, 161);
        layoutIdMap.put(R.layout.item_banner_autoplay_video, 162);
        layoutIdMap.put(R.layout.item_birthdayanniversary, 163);
        layoutIdMap.put(R.layout.item_birthdayanniversary_coupons, 164);
        layoutIdMap.put(R.layout.item_carousel_menu, 165);
        layoutIdMap.put(R.layout.item_contact_us_section, 166);
        layoutIdMap.put(R.layout.item_diamond_details_lyt, 167);
        layoutIdMap.put(R.layout.item_emi_banner, 168);
        layoutIdMap.put(R.layout.item_emi_eligibility, 169);
        layoutIdMap.put(R.layout.item_emi_notes, 170);
        layoutIdMap.put(R.layout.item_emi_process_steps, 171);
        layoutIdMap.put(R.layout.item_emi_process_steps_sub_item, 172);
        layoutIdMap.put(R.layout.item_emi_spl_notes, 173);
        layoutIdMap.put(R.layout.item_emi_table, 174);
        layoutIdMap.put(R.layout.item_emi_terms, 175);
        layoutIdMap.put(R.layout.item_emi_text, 176);
        layoutIdMap.put(R.layout.item_emi_title, 177);
        // The name comparison runs to the first differing character, so
        // item_home_staggered_child_item_view sorts before item_home_staggered_view ('c' before
        // 'v') even though it is the longer name.
        layoutIdMap.put(R.layout.item_emi_tutorials, 178);
        layoutIdMap.put(R.layout.item_filter, 179);
        layoutIdMap.put(R.layout.item_gemstone_details_layout, 180);
        layoutIdMap.put(R.layout.item_gift_wrap_package, 181);
        layoutIdMap.put(R.layout.item_gift_wrap_template_msg, 182);
        layoutIdMap.put(R.layout.item_hero_banner, 183);
        layoutIdMap.put(R.layout.item_home_banner, 184);
        layoutIdMap.put(R.layout.item_home_collections_carousel_lyt, 185);
        layoutIdMap.put(R.layout.item_home_collections_child_lyt, 186);
        layoutIdMap.put(R.layout.item_home_occassion_widget, 187);
        layoutIdMap.put(R.layout.item_home_pop, 188);
        layoutIdMap.put(R.layout.item_home_rewards, 189);
        layoutIdMap.put(R.layout.item_home_staggered_child_item_view, 190);
        layoutIdMap.put(R.layout.item_home_staggered_view, 191);
        layoutIdMap.put(R.layout.item_home_testimonial_layout, 192);
        layoutIdMap.put(R.layout.item_horizontal_list_widget, 193);
        layoutIdMap.put(R.layout.item_layout_of_order_list, 194);
        layoutIdMap.put(R.layout.item_layout_testimonial_child, 195);
        layoutIdMap.put(R.layout.item_layout_try_on_list, 196);
        layoutIdMap.put(R.layout.item_loading_load_more_binding, 197);
        layoutIdMap.put(R.layout.item_locale, 198);
        layoutIdMap.put(R.layout.item_maod_item, 199);
        layoutIdMap.put(R.layout.item_notes_sub_item, 200);
        layoutIdMap.put(R.layout.item_occasion_type, 201);
        layoutIdMap.put(R.layout.item_onboarding, 202);
        layoutIdMap.put(R.layout.item_partial_payment, 203);
        layoutIdMap.put(R.layout.item_payment_exchange_section, 204);
        layoutIdMap.put(R.layout.item_payment_page_pop_section, 205);
        layoutIdMap.put(R.layout.item_pd_rv_customize, 206);
        layoutIdMap.put(R.layout.item_pdp_viewpager, 207);
        layoutIdMap.put(R.layout.item_pincode_widget, 208);
        layoutIdMap.put(R.layout.item_price_breakup_lyt, 209);
        layoutIdMap.put(R.layout.item_product_level_details, 210);
        layoutIdMap.put(R.layout.item_read_review_image_popup, 211);
        layoutIdMap.put(R.layout.item_rv_relation_tah, 212);
        layoutIdMap.put(R.layout.item_scan_history, 213);
        layoutIdMap.put(R.layout.item_search_widget, 214);
        layoutIdMap.put(R.layout.item_shaya_all_categories, 215);
        layoutIdMap.put(R.layout.item_shaya_banner, 216);
        layoutIdMap.put(R.layout.item_shaya_banner_sub, 217);
        layoutIdMap.put(R.layout.item_shaya_circular_categories, 218);
        layoutIdMap.put(R.layout.item_shaya_circular_categories_sub_item, 219);
        layoutIdMap.put(R.layout.item_shaya_collection_sub_item, 220);
        layoutIdMap.put(R.layout.item_shaya_collections, 221);
        layoutIdMap.put(R.layout.item_shaya_empty_widget, 222);
        layoutIdMap.put(R.layout.item_shaya_filter_option, 223);
        layoutIdMap.put(R.layout.item_shaya_grid, 224);
        layoutIdMap.put(R.layout.item_shaya_grid_sub_item, 225);
        layoutIdMap.put(R.layout.item_shaya_offers, 226);
        layoutIdMap.put(R.layout.item_shaya_offers_sub_item, 227);
        layoutIdMap.put(R.layout.item_shaya_product, 228);
        layoutIdMap.put(R.layout.item_shaya_similar_item_listing_lyt, 229);
        layoutIdMap.put(R.layout.item_shaya_sort_option, 230);
        layoutIdMap.put(R.layout.item_shaya_videos, 231);
        layoutIdMap.put(R.layout.item_shaya_videos_sub_item, 232);
        layoutIdMap.put(R.layout.item_shortcut_cards, 233);
        layoutIdMap.put(R.layout.item_store_pickup_faq_child, 234);
        layoutIdMap.put(R.layout.item_store_pickup_step, 235);
        layoutIdMap.put(R.layout.item_store_widget_faq, 236);
        layoutIdMap.put(R.layout.item_tah_add_date, 237);
        layoutIdMap.put(R.layout.item_tah_booking, 238);
        layoutIdMap.put(R.layout.item_tah_booking_date, 239);
        layoutIdMap.put(R.layout.item_tah_booking_time_slot, 240);
        layoutIdMap.put(R.layout.item_tah_confirmation_page_product, 241);
        layoutIdMap.put(R.layout.item_tah_date_item, 242);
        layoutIdMap.put(R.layout.item_tah_date_n_time, 243);
        layoutIdMap.put(R.layout.item_tah_faq_question_and_answer, 244);
        layoutIdMap.put(R.layout.item_tah_shortlisted_design, 245);
        layoutIdMap.put(R.layout.item_tnc_term, 246);
        layoutIdMap.put(R.layout.item_wishlist_vh_kt, 247);
        layoutIdMap.put(R.layout.items_pincode_delivery_options, 248);
        layoutIdMap.put(R.layout.items_store_cards, 249);
        layoutIdMap.put(R.layout.large_tile_item, 250);
        layoutIdMap.put(R.layout.layout_bottom_sheet_aminities, 251);
        layoutIdMap.put(R.layout.layout_contact_type_item, 252);
        layoutIdMap.put(R.layout.layout_country_selection_bottomsheet, 253);
        layoutIdMap.put(R.layout.layout_encircle_login, 254);
        layoutIdMap.put(R.layout.layout_encircle_register, 255);
        layoutIdMap.put(R.layout.layout_faq_item, 256);
        layoutIdMap.put(R.layout.layout_gifting_add_address_country_bottom_sheet, 257);
        layoutIdMap.put(R.layout.layout_gifting_add_address_isd_bottom_sheet, 258);
        layoutIdMap.put(R.layout.layout_gifting_add_address_state_bottom_sheet, 259);
        layoutIdMap.put(R.layout.layout_isd_bottomsheet, 260);
        layoutIdMap.put(R.layout.layout_item_appointment_for, 261);
        layoutIdMap.put(R.layout.layout_item_booking_confirmation, 262);
        layoutIdMap.put(R.layout.layout_item_booking_details, 263);
        layoutIdMap.put(R.layout.layout_item_details_delivered, 264);
        layoutIdMap.put(R.layout.layout_item_store_size_and_metal_inventory, 265);
        layoutIdMap.put(R.layout.layout_item_tah_contact_us, 266);
        // Three layout_pd_item_product_details entries sit together here. Their order comes from
        // item_view < section < sub_item_view, decided at the first letter after the shared
        // prefix, and then at "se" versus "su".
        layoutIdMap.put(R.layout.layout_landing_page_category_item, 267);
        layoutIdMap.put(R.layout.layout_maod_item_detail, 268);
        layoutIdMap.put(R.layout.layout_new_store_page, 269);
        layoutIdMap.put(R.layout.layout_payment_tooltip, 270);
        layoutIdMap.put(R.layout.layout_pd_item_confidence_call_out, 271);
        layoutIdMap.put(R.layout.layout_pd_item_contact_us_section, 272);
        layoutIdMap.put(R.layout.layout_pd_item_customize_section, 273);
        layoutIdMap.put(R.layout.layout_pd_item_delivery_options, 274);
        layoutIdMap.put(R.layout.layout_pd_item_engrave_section, 275);
        layoutIdMap.put(R.layout.layout_pd_item_more_products_section, 276);
        layoutIdMap.put(R.layout.layout_pd_item_notify_me_section, 277);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_item_view, 278);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_section, 279);
        layoutIdMap.put(R.layout.layout_pd_item_product_details_sub_item_view, 280);
        layoutIdMap.put(R.layout.layout_pd_item_product_over_view, 281);
        layoutIdMap.put(R.layout.layout_pd_item_ratings_and_reviews_section, 282);
        layoutIdMap.put(R.layout.layout_pd_item_scrolling_banner_section, 283);
        layoutIdMap.put(R.layout.layout_pd_item_similar_items_section, 284);
        layoutIdMap.put(R.layout.layout_pd_item_store_cards_section, 285);
        layoutIdMap.put(R.layout.layout_pd_item_tanishq_banner, 286);
        layoutIdMap.put(R.layout.layout_pd_item_view_product_details_section, 287);
        layoutIdMap.put(R.layout.layout_pd_item_xclusive_section, 288);
        layoutIdMap.put(R.layout.layout_request_success_page, 289);
        layoutIdMap.put(R.layout.layout_size_and_metal_store_bottom_sheet, 290);
        layoutIdMap.put(R.layout.layout_store_phone_numbers, 291);
        layoutIdMap.put(R.layout.layout_tah_landing_page_banner, 292);
        layoutIdMap.put(R.layout.layout_tah_landing_page_categories, 293);
        layoutIdMap.put(R.layout.layout_tah_landing_page_reviews_section, 294);
        layoutIdMap.put(R.layout.layout_tah_landing_page_steps, 295);
        layoutIdMap.put(R.layout.layout_tah_review_pager_item, 296);
        layoutIdMap.put(R.layout.layout_tah_steps_item, 297);
        layoutIdMap.put(R.layout.layout_upload_img_item_write_review, 298);
        layoutIdMap.put(R.layout.list_item_bank_selection, 299);
        layoutIdMap.put(R.layout.login_bottomsheet_layout, 300);
        layoutIdMap.put(R.layout.login_email_bottomsheet_layout, 301);
        layoutIdMap.put(R.layout.login_email_layout, 302);
        layoutIdMap.put(R.layout.login_email_otp_verify_bottomsheet_layout, 303);
        layoutIdMap.put(R.layout.login_otp_layout, 304);
        layoutIdMap.put(R.layout.long_banner_menu_layout, 305);
        layoutIdMap.put(R.layout.long_banner_menu_list_item, 306);
        layoutIdMap.put(R.layout.lyt_similar_items, 307);
        layoutIdMap.put(R.layout.lyt_similar_items_bottom_sheet, 308);
        layoutIdMap.put(R.layout.ma_common_request_fragment, 309);
        layoutIdMap.put(R.layout.marquee_item_layout, 310);
        layoutIdMap.put(R.layout.measurement_view, 311);
        layoutIdMap.put(R.layout.merge_first_screen_items, 312);
        layoutIdMap.put(R.layout.merge_primary_email_lyt, 313);
        layoutIdMap.put(R.layout.merge_secondary_email_lyt, 314);
        layoutIdMap.put(R.layout.multi_image_item_layout, 315);
        layoutIdMap.put(R.layout.multi_image_layout, 316);
        layoutIdMap.put(R.layout.my_account_common_toolbar, 317);
        layoutIdMap.put(R.layout.my_accounts_page, 318);
        layoutIdMap.put(R.layout.my_order_item_detail_fragment, 319);
        layoutIdMap.put(R.layout.notification_flat_type_layout, 320);
        layoutIdMap.put(R.layout.notification_header_text_layout, 321);
        layoutIdMap.put(R.layout.occasion_sub_item_view, 322);
        layoutIdMap.put(R.layout.order_detail_fragment, 323);
        layoutIdMap.put(R.layout.pd_customise_bottomsheet_lyt, 324);
        layoutIdMap.put(R.layout.pd_product_details_price_bottomsheet_lyt, 325);
        layoutIdMap.put(R.layout.pincode_bottomsheet_lyt, 326);
        layoutIdMap.put(R.layout.price_breakup_item_view, 327);
        layoutIdMap.put(R.layout.privacy_content_lyt, 328);
        layoutIdMap.put(R.layout.privacy_details_lyt, 329);
        layoutIdMap.put(R.layout.privacy_policy_layout, 330);
        layoutIdMap.put(R.layout.product_grid_sub_vh, 331);
        layoutIdMap.put(R.layout.product_zoom_image_view, 332);
        layoutIdMap.put(R.layout.profile_occaions_item_layout, 333);
        layoutIdMap.put(R.layout.ratings_reviews_fragment, 334);
        layoutIdMap.put(R.layout.reviews_ratings_main_lyt, 335);
        layoutIdMap.put(R.layout.ring_sizer_form_layout, 336);
        layoutIdMap.put(R.layout.ring_sizer_success_layout, 337);
        layoutIdMap.put(R.layout.sections_layout, 338);
        layoutIdMap.put(R.layout.seperator_text_view, 339);
        layoutIdMap.put(R.layout.shaya_filter_fragment, 340);
        layoutIdMap.put(R.layout.shaya_listing_fragment, 341);
        layoutIdMap.put(R.layout.short_banner_first_level_item, 342);
        layoutIdMap.put(R.layout.short_banner_first_level_parent_layout, 343);
        layoutIdMap.put(R.layout.short_banner_second_level, 344);
        layoutIdMap.put(R.layout.short_tile_item, 345);
        layoutIdMap.put(R.layout.side_menu_lyt, 346);
        layoutIdMap.put(R.layout.size_guide_drop_down_view, 347);
        layoutIdMap.put(R.layout.size_guide_heading_view, 348);
        layoutIdMap.put(R.layout.size_guide_image_view, 349);
        layoutIdMap.put(R.layout.size_guide_layout, 350);
        layoutIdMap.put(R.layout.size_variant_fragment_layout, 351);
        layoutIdMap.put(R.layout.size_variant_fragment_replicator_recycler_view, 352);
        layoutIdMap.put(R.layout.steps_widget_store_pickup, 353);
        layoutIdMap.put(R.layout.store_list_layout, 354);
        layoutIdMap.put(R.layout.store_map, 355);
        layoutIdMap.put(R.layout.store_otp_layout, 356);
        layoutIdMap.put(R.layout.sub_item_pd_rv_customise, 357);
        layoutIdMap.put(R.layout.sub_item_read_review_image_popup, 358);
        layoutIdMap.put(R.layout.sub_item_tah_contact_us_view, 359);
        layoutIdMap.put(R.layout.tab_more_options_account_header, 360);
        // This entry and thankyou_feedback_rating_value_ui (372) are different resource ids even
        // though one name extends the other. They must keep distinct values like every other pair
        // here.
        layoutIdMap.put(R.layout.tab_more_options_grid_item, 361);
        layoutIdMap.put(R.layout.tab_more_options_header, 362);
        layoutIdMap.put(R.layout.tab_more_options_single_view, 363);
        layoutIdMap.put(R.layout.tags_item_lyt, 364);
        layoutIdMap.put(R.layout.tah_common_toolbar, 365);
        layoutIdMap.put(R.layout.tah_instructions_sub_vh, 366);
        layoutIdMap.put(R.layout.tah_verify_otp_bottomsheet_layout, 367);
        layoutIdMap.put(R.layout.tah_widget_layout, 368);
        layoutIdMap.put(R.layout.temp_new_pd_page, 369);
        layoutIdMap.put(R.layout.thankyou_feedback_fragment_layout, 370);
        layoutIdMap.put(R.layout.thankyou_feedback_question_ui, 371);
        layoutIdMap.put(R.layout.thankyou_feedback_rating_value_ui, 372);
        layoutIdMap.put(R.layout.thankyou_feedback_rating_value_ui_binding, 373);
        layoutIdMap.put(R.layout.thankyou_feedback_ui, 374);
        layoutIdMap.put(R.layout.thankyou_page, 375);
        layoutIdMap.put(R.layout.toolbar_cart_icon_listing, 376);
        layoutIdMap.put(R.layout.trouble_finding_what_you_want_layout, 377);
        layoutIdMap.put(R.layout.upi_detail_layout, 378);
        layoutIdMap.put(R.layout.variant_item_layout, 379);
        layoutIdMap.put(R.layout.verify_fb_email_otp_bottomsheet_lyt, 380);
        layoutIdMap.put(R.layout.verify_otp_bottomsheet_layout, 381);
        layoutIdMap.put(R.layout.vh_banner_lyt, 382);
        layoutIdMap.put(R.layout.vh_button_lyt, 383);
        layoutIdMap.put(R.layout.vh_carousel_lyt, 384);
        layoutIdMap.put(R.layout.vh_introduction_lyt, 385);
        layoutIdMap.put(R.layout.vh_listing_lyt, 386);
        layoutIdMap.put(R.layout.vh_tah_cart_footer_img_banner_view_kt, 387);
        layoutIdMap.put(R.layout.vh_tah_cart_help_view_kt, 388);
        layoutIdMap.put(R.layout.vh_tah_cart_products_item_view_kt, 389);
        layoutIdMap.put(R.layout.vh_tah_cart_products_sub_item_view_kt, 390);
        layoutIdMap.put(R.layout.vh_tah_cart_schedule_appoinment_view_kt, 391);
        layoutIdMap.put(R.layout.vh_tah_cart_sticky_button_view_kt, 392);
        layoutIdMap.put(R.layout.vh_tah_cart_summary_sub_item_view_kt, 393);
        layoutIdMap.put(R.layout.vh_tah_cart_summary_view_kt, 394);
        layoutIdMap.put(R.layout.vh_tah_cart_top_banner_kt, 395);
        layoutIdMap.put(R.layout.vh_video_lyt, 396);
        layoutIdMap.put(R.layout.video_editor_trimming_view, 397);
        layoutIdMap.put(R.layout.video_sub_item_lyt, 398);
        // This is the last entry. Its value, 399, equals both the number of entries and the
        // capacity passed to the SparseIntArray constructor, so filling the table never resizes
        // the backing arrays. A 400th entry would still work, because put grows the arrays as
        // needed; the capacity is only the starting size. Raise it together with the entry count
        // to keep initialization free of copies.
        layoutIdMap.put(R.layout.videos_parent_item_lyt, 399);
    }

}
