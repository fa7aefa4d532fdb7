package com.symelix.android;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper for this app's layouts. The nested LayoutIdLookup class keeps a fixed table
 * from string layout keys to R.layout ids, so a layout can be found by the key text alone. The
 * table is only filled in the static block below, and it holds one entry per layout listed there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each generated layout key to its layout resource id.
    private static class LayoutIdLookup {
        /**
         * The map lives in its own static nested class, not in the outer class, because the JVM
         * initializes a nested class on its first use, not when the outer class loads. So the 399
         * puts below run only when keyToId is first read. The JVM runs a class initializer exactly
         * once, under its own lock, and every thread that later reaches keyToId through this class
         * sees all of those puts. A put made anywhere outside the static block gets no such
         * guarantee. The field is final, but the HashMap it points to can still be changed. The
         * 399 passed to the constructor equals the number of puts in the block. It is only a
         * sizing hint and does not limit the map. HashMap rounds it up to a table of 512 buckets.
         * With the default 0.75 load factor the threshold is 384 (512 × 0.75), so the 385th put
         * grows the table to 1024 before the block ends. Lookups give the same results either way.
         * If entries are added or removed, the count stays correct without touching this number.
         */
        static final HashMap<String, Integer> keyToId = new HashMap<>(399);

        static {
            // Every key has the form "layout/" + the layout resource name + "_0", and it maps to
            // the R.layout constant of that same name. Lookups compare the whole string, so a key
            // missing the "layout/" prefix or the "_0" suffix, or differing in case, finds
            // nothing. HashMap.get then returns null rather than throwing. The values are int
            // resource ids boxed to Integer. A caller that unboxes the result of get for an
            // unknown key straight into an int gets a NullPointerException, so a miss has to be
            // checked before use. The entries are sorted by name only for reading. HashMap keeps
            // no insertion order, so the order of the puts has no effect on lookups or iteration.
            // Keys must stay unique. A second put with an existing key would silently replace the
            // earlier id, and the map would hold one entry fewer than the count of lines here.
            keyToId.put("layout/adapter_collection_landing_top_icons_lyt_0", R.layout.adapter_collection_landing_top_icons_lyt);
            keyToId.put("layout/adapter_item_gift_landing_page_0", R.layout.adapter_item_gift_landing_page);
            keyToId.put("layout/add_account_layout_0", R.layout.add_account_layout);
            keyToId.put("layout/add_bank_account_pop_refund_layout_0", R.layout.add_bank_account_pop_refund_layout);
            keyToId.put("layout/add_occasion_adapter_0", R.layout.add_occasion_adapter);
            keyToId.put("layout/add_occasions_layout_0", R.layout.add_occasions_layout);
            keyToId.put("layout/add_upi_layout_0", R.layout.add_upi_layout);
            keyToId.put("layout/add_upi_pop_refund_layout_0", R.layout.add_upi_pop_refund_layout);
            keyToId.put("layout/bank_detail_layout_0", R.layout.bank_detail_layout);
            keyToId.put("layout/button_widget_store_pickup_0", R.layout.button_widget_store_pickup);
            keyToId.put("layout/symelix_moments_widget_0", R.layout.symelix_moments_widget);
            keyToId.put("layout/symelix_text_input_edit_text_0", R.layout.symelix_text_input_edit_text);
            keyToId.put("layout/carousel_banner_menu_layout_0", R.layout.carousel_banner_menu_layout);
            keyToId.put("layout/cart_popup_bottom_sheet_layout_0", R.layout.cart_popup_bottom_sheet_layout);
            keyToId.put("layout/cart_popup_items_layout_0", R.layout.cart_popup_items_layout);
            keyToId.put("layout/category_adapter_view_0", R.layout.category_adapter_view);
            keyToId.put("layout/category_size_item_layout_0", R.layout.category_size_item_layout);
            keyToId.put("layout/category_size_layout_0", R.layout.category_size_layout);
            keyToId.put("layout/category_sub_items_view_0", R.layout.category_sub_items_view);
            keyToId.put("layout/cl_landing_calculate_layout_0", R.layout.cl_landing_calculate_layout);
            keyToId.put("layout/cl_landing_callback_lyt_0", R.layout.cl_landing_callback_lyt);
            keyToId.put("layout/cl_landing_faq_header_lyt_0", R.layout.cl_landing_faq_header_lyt);
            keyToId.put("layout/cl_landing_faq_layout_0", R.layout.cl_landing_faq_layout);
            keyToId.put("layout/cl_landing_faq_main_lyt_0", R.layout.cl_landing_faq_main_lyt);
            // The key text must match the resource name character for character, spelling
            // included. The R.layout reference is checked at compile time, but the string key is
            // not. Renaming the layout file breaks the build on the R.layout side, yet a key left
            // unchanged would still compile and then fail every lookup at run time. So the key and
            // the id are always renamed together.
            keyToId.put("layout/cl_landing_faq_questionnarie_lyt_0", R.layout.cl_landing_faq_questionnarie_lyt);
            keyToId.put("layout/cl_landing_how_it_works_layout_0", R.layout.cl_landing_how_it_works_layout);
            keyToId.put("layout/cl_landing_overview_layout_0", R.layout.cl_landing_overview_layout);
            keyToId.put("layout/cl_landing_suggestion_amt_lyt_0", R.layout.cl_landing_suggestion_amt_lyt);
            keyToId.put("layout/cl_landing_tooltip_layout_0", R.layout.cl_landing_tooltip_layout);
            keyToId.put("layout/cl_landing_why_cl_pop_layout_0", R.layout.cl_landing_why_cl_pop_layout);
            keyToId.put("layout/cl_passbook_active_plan_lyt_0", R.layout.cl_passbook_active_plan_lyt);
            keyToId.put("layout/cl_pop_passbook_faq_lyt_0", R.layout.cl_pop_passbook_faq_lyt);
            keyToId.put("layout/cl_pop_passbook_plan_lyt_0", R.layout.cl_pop_passbook_plan_lyt);
            keyToId.put("layout/cl_pop_suggestion_amount_payment_page_0", R.layout.cl_pop_suggestion_amount_payment_page);
            keyToId.put("layout/cl_pop_t_and_c_main_lyt_0", R.layout.cl_pop_t_and_c_main_lyt);
            keyToId.put("layout/cl_pop_t_and_c_sub_adapter_0", R.layout.cl_pop_t_and_c_sub_adapter);
            keyToId.put("layout/cl_pop_web_view_lyt_0", R.layout.cl_pop_web_view_lyt);
            // The "_kt" ending is part of the resource name, not part of the key format. The key
            // only adds "_0" after it, giving "..._lyt_kt_0". Lookups that trim the name before
            // "_kt" find nothing.
            keyToId.put("layout/collection_carousel_adapter_lyt_kt_0", R.layout.collection_carousel_adapter_lyt_kt);
            keyToId.put("layout/common_grid_category_item_0", R.layout.common_grid_category_item);
            keyToId.put("layout/confidence_marquee_adapter_0", R.layout.confidence_marquee_adapter);
            keyToId.put("layout/confirm_country_lyt_0", R.layout.confirm_country_lyt);
            keyToId.put("layout/custom_alert_dialog_0", R.layout.custom_alert_dialog);
            keyToId.put("layout/dialog_payment_otp_0", R.layout.dialog_payment_otp);
            keyToId.put("layout/dialog_pop_otp_0", R.layout.dialog_pop_otp);
            keyToId.put("layout/dialog_tah_otp_0", R.layout.dialog_tah_otp);
            keyToId.put("layout/dialog_tah_request_new_date_0", R.layout.dialog_tah_request_new_date);
            keyToId.put("layout/diamond_details_item_view_0", R.layout.diamond_details_item_view);
            keyToId.put("layout/disclaimer_text_layout_0", R.layout.disclaimer_text_layout);
            // This key and the next one share the prefix "layout/empty_layout" but are separate
            // entries with separate ids. Matching is exact, never by prefix, so
            // "layout/empty_layout_0" only ever returns R.layout.empty_layout, not
            // R.layout.empty_layout_binding.
            keyToId.put("layout/empty_layout_0", R.layout.empty_layout);
            // The "_binding" here is part of this layout's own resource name. It sits before the
            // "_0" suffix like any other name part, so the key is "layout/empty_layout_binding_0".
            keyToId.put("layout/empty_layout_binding_0", R.layout.empty_layout_binding);
            keyToId.put("layout/faq_fragment_top_layout_0", R.layout.faq_fragment_top_layout);
            keyToId.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
            keyToId.put("layout/fragment_all_review_0", R.layout.fragment_all_review);
            keyToId.put("layout/fragment_base_emi_details_0", R.layout.fragment_base_emi_details);
            keyToId.put("layout/fragment_cart_gift_wrap_0", R.layout.fragment_cart_gift_wrap);
            keyToId.put("layout/fragment_check_email_0", R.layout.fragment_check_email);
            keyToId.put("layout/fragment_collection_landing_layout_kt_0", R.layout.fragment_collection_landing_layout_kt);
            keyToId.put("layout/fragment_custom_web_view_0", R.layout.fragment_custom_web_view);
            keyToId.put("layout/fragment_emi_detail_0", R.layout.fragment_emi_detail);
            keyToId.put("layout/fragment_emi_na_0", R.layout.fragment_emi_na);
            keyToId.put("layout/fragment_emi_pincode_0", R.layout.fragment_emi_pincode);
            keyToId.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
            keyToId.put("layout/fragment_enter_password_0", R.layout.fragment_enter_password);
            keyToId.put("layout/fragment_filter_list_0", R.layout.fragment_filter_list);
            keyToId.put("layout/fragment_first_merge_screen_0", R.layout.fragment_first_merge_screen);
            keyToId.put("layout/fragment_forget_pwd_layout_mvvm_0", R.layout.fragment_forget_pwd_layout_mvvm);
            keyToId.put("layout/fragment_get_fb_email_0", R.layout.fragment_get_fb_email);
            keyToId.put("layout/fragment_gift_checkout_page_0", R.layout.fragment_gift_checkout_page);
            keyToId.put("layout/fragment_gift_landing_page_kt_0", R.layout.fragment_gift_landing_page_kt);
            keyToId.put("layout/fragment_gift_msg_template_0", R.layout.fragment_gift_msg_template);
            keyToId.put("layout/fragment_gifting_add_address_0", R.layout.fragment_gifting_add_address);
            keyToId.put("layout/fragment_gifting_video_upload_0", R.layout.fragment_gifting_video_upload);
            keyToId.put("layout/fragment_home_0", R.layout.fragment_home);
            keyToId.put("layout/fragment_layout_listing_base_0", R.layout.fragment_layout_listing_base);
            keyToId.put("layout/fragment_learn_more_video_lyt_0", R.layout.fragment_learn_more_video_lyt);
            keyToId.put("layout/fragment_lifetime_exchange_reveal_popup_0", R.layout.fragment_lifetime_exchange_reveal_popup);
            keyToId.put("layout/fragment_locale_selection_0", R.layout.fragment_locale_selection);
            keyToId.put("layout/fragment_login_lyt_0", R.layout.fragment_login_lyt);
            keyToId.put("layout/fragment_manage_refund_0", R.layout.fragment_manage_refund);
            keyToId.put("layout/fragment_merge_primary_email_0", R.layout.fragment_merge_primary_email);
            keyToId.put("layout/fragment_merge_secondary_email_lyt_0", R.layout.fragment_merge_secondary_email_lyt);
            keyToId.put("layout/fragment_my_account_edit_profile_0", R.layout.fragment_my_account_edit_profile);
            keyToId.put("layout/fragment_new_emi_landing_page_0", R.layout.fragment_new_emi_landing_page);
            keyToId.put("layout/fragment_new_onboarding_0", R.layout.fragment_new_onboarding);
            keyToId.put("layout/fragment_new_product_details_layout_0", R.layout.fragment_new_product_details_layout);
            keyToId.put("layout/fragment_onboarding_location_layout_0", R.layout.fragment_onboarding_location_layout);
            keyToId.put("layout/fragment_partial_payment_list_0", R.layout.fragment_partial_payment_list);
            keyToId.put("layout/fragment_partnership_landing_0", R.layout.fragment_partnership_landing);
            keyToId.put("layout/fragment_payment_0", R.layout.fragment_payment);
            keyToId.put("layout/fragment_payment_failure_0", R.layout.fragment_payment_failure);
            keyToId.put("layout/fragment_pd_stores_variants_0", R.layout.fragment_pd_stores_variants);
            keyToId.put("layout/fragment_pop_contact_0", R.layout.fragment_pop_contact);
            keyToId.put("layout/fragment_pop_enrollment_lyt_0", R.layout.fragment_pop_enrollment_lyt);
            keyToId.put("layout/fragment_pop_landing_0", R.layout.fragment_pop_landing);
            keyToId.put("layout/fragment_pop_nominee_0", R.layout.fragment_pop_nominee);
            keyToId.put("layout/fragment_pop_passbook_page_lyt_0", R.layout.fragment_pop_passbook_page_lyt);
            keyToId.put("layout/fragment_pop_payment_0", R.layout.fragment_pop_payment);
            keyToId.put("layout/fragment_pop_refund_0", R.layout.fragment_pop_refund);
            keyToId.put("layout/fragment_pop_registration_container_0", R.layout.fragment_pop_registration_container);
            keyToId.put("layout/fragment_pop_terms_and_conditions_0", R.layout.fragment_pop_terms_and_conditions);
            keyToId.put("layout/fragment_pop_thank_you_lyt_0", R.layout.fragment_pop_thank_you_lyt);
            keyToId.put("layout/fragment_preferred_delivery_screen_0", R.layout.fragment_preferred_delivery_screen);
            keyToId.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
            keyToId.put("layout/fragment_product_zoomimage_page_0", R.layout.fragment_product_zoomimage_page);
            keyToId.put("layout/fragment_read_review_image_popup_lyt_0", R.layout.fragment_read_review_image_popup_lyt);
            keyToId.put("layout/fragment_referral_0", R.layout.fragment_referral);
            keyToId.put("layout/fragment_referral_field_collection_0", R.layout.fragment_referral_field_collection);
            keyToId.put("layout/fragment_scan_history_list_0", R.layout.fragment_scan_history_list);
            keyToId.put("layout/fragment_shaya_similar_item_0", R.layout.fragment_shaya_similar_item);
            keyToId.put("layout/fragment_side_menu_0", R.layout.fragment_side_menu);
            keyToId.put("layout/fragment_side_menu_parent_0", R.layout.fragment_side_menu_parent);
            keyToId.put("layout/fragment_side_menu_web_view_0", R.layout.fragment_side_menu_web_view);
            keyToId.put("layout/fragment_sign_in_sign_up_container_mvvm_0", R.layout.fragment_sign_in_sign_up_container_mvvm);
            keyToId.put("layout/fragment_signin_layout_mvvm_0", R.layout.fragment_signin_layout_mvvm);
            keyToId.put("layout/fragment_signup_0", R.layout.fragment_signup);
            keyToId.put("layout/fragment_signup_layout_mvvm_0", R.layout.fragment_signup_layout_mvvm);
            keyToId.put("layout/fragment_store_pickup_landing_0", R.layout.fragment_store_pickup_landing);
            keyToId.put("layout/fragment_tab_more_options_0", R.layout.fragment_tab_more_options);
            keyToId.put("layout/fragment_tah_booking_0", R.layout.fragment_tah_booking);
            keyToId.put("layout/fragment_tah_booking_confirmation_0", R.layout.fragment_tah_booking_confirmation);
            keyToId.put("layout/fragment_tah_booking_details_0", R.layout.fragment_tah_booking_details);
            keyToId.put("layout/fragment_tah_cart_kt_0", R.layout.fragment_tah_cart_kt);
            keyToId.put("layout/fragment_tah_checkout_booking_0", R.layout.fragment_tah_checkout_booking);
            keyToId.put("layout/fragment_tah_live_dialog_0", R.layout.fragment_tah_live_dialog);
            keyToId.put("layout/fragment_tah_live_thank_you_layout_0", R.layout.fragment_tah_live_thank_you_layout);
            keyToId.put("layout/fragment_tah_new_landing_page_0", R.layout.fragment_tah_new_landing_page);
            keyToId.put("layout/fragment_video_listing_0", R.layout.fragment_video_listing);
            keyToId.put("layout/fragment_view_all_stores_0", R.layout.fragment_view_all_stores);
            keyToId.put("layout/fragment_wishlist_page_kt_0", R.layout.fragment_wishlist_page_kt);
            keyToId.put("layout/gemstone_details_item_view_0", R.layout.gemstone_details_item_view);
            keyToId.put("layout/gender_drop_down_list_layout_0", R.layout.gender_drop_down_list_layout);
            keyToId.put("layout/gender_wise_data_view_0", R.layout.gender_wise_data_view);
            keyToId.put("layout/gifting_video_bottom_sheet_0", R.layout.gifting_video_bottom_sheet);
            keyToId.put("layout/go_to_cart_lyt_0", R.layout.go_to_cart_lyt);
            keyToId.put("layout/grid_category_adapter_0", R.layout.grid_category_adapter);
            keyToId.put("layout/home_offers_item_vh_0", R.layout.home_offers_item_vh);
            keyToId.put("layout/horizontal_list_item_view_0", R.layout.horizontal_list_item_view);
            keyToId.put("layout/hto_detail_fragment_0", R.layout.hto_detail_fragment);
            keyToId.put("layout/image_widget_store_pickup_0", R.layout.image_widget_store_pickup);
            keyToId.put("layout/indicator_with_video_icon_lyt_0", R.layout.indicator_with_video_icon_lyt);
            keyToId.put("layout/inflate_address_type_0", R.layout.inflate_address_type);
            keyToId.put("layout/inflate_faq_item_0", R.layout.inflate_faq_item);
            keyToId.put("layout/inflate_faq_question_0", R.layout.inflate_faq_question);
            keyToId.put("layout/inflate_first_level_0", R.layout.inflate_first_level);
            keyToId.put("layout/inflate_first_level_parent_0", R.layout.inflate_first_level_parent);
            keyToId.put("layout/inflate_more_item_0", R.layout.inflate_more_item);
            keyToId.put("layout/inflate_more_product_0", R.layout.inflate_more_product);
            keyToId.put("layout/inflate_order_payment_0", R.layout.inflate_order_payment);
            keyToId.put("layout/inflate_order_payment_item_0", R.layout.inflate_order_payment_item);
            keyToId.put("layout/inflate_repair_photo_0", R.layout.inflate_repair_photo);
            keyToId.put("layout/inflate_review_0", R.layout.inflate_review);
            keyToId.put("layout/inflate_review_category_0", R.layout.inflate_review_category);
            keyToId.put("layout/inflate_review_filter_0", R.layout.inflate_review_filter);
            keyToId.put("layout/inflate_review_image_0", R.layout.inflate_review_image);
            keyToId.put("layout/inflate_review_item_image_0", R.layout.inflate_review_item_image);
            keyToId.put("layout/inflate_second_level_0", R.layout.inflate_second_level);
            keyToId.put("layout/inflate_second_level_item_0", R.layout.inflate_second_level_item);
            keyToId.put("layout/inflate_third_level_0", R.layout.inflate_third_level);
            keyToId.put("layout/inflate_third_level_parent_0", R.layout.inflate_third_level_parent);
            keyToId.put("layout/item_aminities_store_card_0", R.layout.item_aminities_store_card);
            keyToId.put("layout/item_available_variant_0", R.layout.item_available_variant);
            keyToId.put("layout/item_banner_autoplay_video_0", R.layout.item_banner_autoplay_video);
            keyToId.put("layout/item_birthdayanniversary_0", R.layout.item_birthdayanniversary);
            keyToId.put("layout/item_birthdayanniversary_coupons_0", R.layout.item_birthdayanniversary_coupons);
            keyToId.put("layout/item_carousel_menu_0", R.layout.item_carousel_menu);
            keyToId.put("layout/item_contact_us_section_0", R.layout.item_contact_us_section);
            keyToId.put("layout/item_diamond_details_lyt_0", R.layout.item_diamond_details_lyt);
            keyToId.put("layout/item_emi_banner_0", R.layout.item_emi_banner);
            keyToId.put("layout/item_emi_eligibility_0", R.layout.item_emi_eligibility);
            keyToId.put("layout/item_emi_notes_0", R.layout.item_emi_notes);
            keyToId.put("layout/item_emi_process_steps_0", R.layout.item_emi_process_steps);
            keyToId.put("layout/item_emi_process_steps_sub_item_0", R.layout.item_emi_process_steps_sub_item);
            keyToId.put("layout/item_emi_spl_notes_0", R.layout.item_emi_spl_notes);
            keyToId.put("layout/item_emi_table_0", R.layout.item_emi_table);
            keyToId.put("layout/item_emi_terms_0", R.layout.item_emi_terms);
            keyToId.put("layout/item_emi_text_0", R.layout.item_emi_text);
            keyToId.put("layout/item_emi_title_0", R.layout.item_emi_title);
            keyToId.put("layout/item_emi_tutorials_0", R.layout.item_emi_tutorials);
            keyToId.put("layout/item_filter_0", R.layout.item_filter);
            keyToId.put("layout/item_gemstone_details_layout_0", R.layout.item_gemstone_details_layout);
            keyToId.put("layout/item_gift_wrap_package_0", R.layout.item_gift_wrap_package);
            keyToId.put("layout/item_gift_wrap_template_msg_0", R.layout.item_gift_wrap_template_msg);
            keyToId.put("layout/item_hero_banner_0", R.layout.item_hero_banner);
            keyToId.put("layout/item_home_banner_0", R.layout.item_home_banner);
            keyToId.put("layout/item_home_collections_carousel_lyt_0", R.layout.item_home_collections_carousel_lyt);
            keyToId.put("layout/item_home_collections_child_lyt_0", R.layout.item_home_collections_child_lyt);
            keyToId.put("layout/item_home_occassion_widget_0", R.layout.item_home_occassion_widget);
            keyToId.put("layout/item_home_pop_0", R.layout.item_home_pop);
            keyToId.put("layout/item_home_rewards_0", R.layout.item_home_rewards);
            keyToId.put("layout/item_home_staggered_child_item_view_0", R.layout.item_home_staggered_child_item_view);
            keyToId.put("layout/item_home_staggered_view_0", R.layout.item_home_staggered_view);
            keyToId.put("layout/item_home_testimonial_layout_0", R.layout.item_home_testimonial_layout);
            keyToId.put("layout/item_horizontal_list_widget_0", R.layout.item_horizontal_list_widget);
            keyToId.put("layout/item_layout_of_order_list_0", R.layout.item_layout_of_order_list);
            keyToId.put("layout/item_layout_testimonial_child_0", R.layout.item_layout_testimonial_child);
            keyToId.put("layout/item_layout_try_on_list_0", R.layout.item_layout_try_on_list);
            // As with the empty layout entries, "_binding" belongs to the resource name
            // item_loading_load_more_binding. The key is that name followed by the usual "_0".
            keyToId.put("layout/item_loading_load_more_binding_0", R.layout.item_loading_load_more_binding);
            keyToId.put("layout/item_locale_0", R.layout.item_locale);
            keyToId.put("layout/item_maod_item_0", R.layout.item_maod_item);
            keyToId.put("layout/item_notes_sub_item_0", R.layout.item_notes_sub_item);
            keyToId.put("layout/item_occasion_type_0", R.layout.item_occasion_type);
            keyToId.put("layout/item_onboarding_0", R.layout.item_onboarding);
            keyToId.put("layout/item_partial_payment_0", R.layout.item_partial_payment);
            keyToId.put("layout/item_payment_exchange_section_0", R.layout.item_payment_exchange_section);
            keyToId.put("layout/item_payment_page_pop_section_0", R.layout.item_payment_page_pop_section);
            keyToId.put("layout/item_pd_rv_customize_0", R.layout.item_pd_rv_customize);
            keyToId.put("layout/item_pdp_viewpager_0", R.layout.item_pdp_viewpager);
            keyToId.put("layout/item_pincode_widget_0", R.layout.item_pincode_widget);
            keyToId.put("layout/item_price_breakup_lyt_0", R.layout.item_price_breakup_lyt);
            keyToId.put("layout/item_product_level_details_0", R.layout.item_product_level_details);
            keyToId.put("layout/item_read_review_image_popup_0", R.layout.item_read_review_image_popup);
            keyToId.put("layout/item_rv_relation_tah_0", R.layout.item_rv_relation_tah);
            keyToId.put("layout/item_scan_history_0", R.layout.item_scan_history);
            keyToId.put("layout/item_search_widget_0", R.layout.item_search_widget);
            keyToId.put("layout/item_shaya_all_categories_0", R.layout.item_shaya_all_categories);
            keyToId.put("layout/item_shaya_banner_0", R.layout.item_shaya_banner);
            keyToId.put("layout/item_shaya_banner_sub_0", R.layout.item_shaya_banner_sub);
            keyToId.put("layout/item_shaya_circular_categories_0", R.layout.item_shaya_circular_categories);
            keyToId.put("layout/item_shaya_circular_categories_sub_item_0", R.layout.item_shaya_circular_categories_sub_item);
            keyToId.put("layout/item_shaya_collection_sub_item_0", R.layout.item_shaya_collection_sub_item);
            keyToId.put("layout/item_shaya_collections_0", R.layout.item_shaya_collections);
            keyToId.put("layout/item_shaya_empty_widget_0", R.layout.item_shaya_empty_widget);
            keyToId.put("layout/item_shaya_filter_option_0", R.layout.item_shaya_filter_option);
            keyToId.put("layout/item_shaya_grid_0", R.layout.item_shaya_grid);
            keyToId.put("layout/item_shaya_grid_sub_item_0", R.layout.item_shaya_grid_sub_item);
            keyToId.put("layout/item_shaya_offers_0", R.layout.item_shaya_offers);
            keyToId.put("layout/item_shaya_offers_sub_item_0", R.layout.item_shaya_offers_sub_item);
            keyToId.put("layout/item_shaya_product_0", R.layout.item_shaya_product);
            keyToId.put("layout/item_shaya_similar_item_listing_lyt_0", R.layout.item_shaya_similar_item_listing_lyt);
            keyToId.put("layout/item_shaya_sort_option_0", R.layout.item_shaya_sort_option);
            keyToId.put("layout/item_shaya_videos_0", R.layout.item_shaya_videos);
            keyToId.put("layout/item_shaya_videos_sub_item_0", R.layout.item_shaya_videos_sub_item);
            keyToId.put("layout/item_shortcut_cards_0", R.layout.item_shortcut_cards);
            keyToId.put("layout/item_store_pickup_faq_child_0", R.layout.item_store_pickup_faq_child);
            keyToId.put("layout/item_store_pickup_step_0", R.layout.item_store_pickup_step);
            keyToId.put("layout/item_store_widget_faq_0", R.layout.item_store_widget_faq);
            keyToId.put("layout/item_tah_add_date_0", R.layout.item_tah_add_date);
            keyToId.put("layout/item_tah_booking_0", R.layout.item_tah_booking);
            keyToId.put("layout/item_tah_booking_date_0", R.layout.item_tah_booking_date);
            keyToId.put("layout/item_tah_booking_time_slot_0", R.layout.item_tah_booking_time_slot);
            keyToId.put("layout/item_tah_confirmation_page_product_0", R.layout.item_tah_confirmation_page_product);
            keyToId.put("layout/item_tah_date_item_0", R.layout.item_tah_date_item);
            keyToId.put("layout/item_tah_date_n_time_0", R.layout.item_tah_date_n_time);
            keyToId.put("layout/item_tah_faq_question_and_answer_0", R.layout.item_tah_faq_question_and_answer);
            keyToId.put("layout/item_tah_shortlisted_design_0", R.layout.item_tah_shortlisted_design);
            keyToId.put("layout/item_tnc_term_0", R.layout.item_tnc_term);
            keyToId.put("layout/item_wishlist_vh_kt_0", R.layout.item_wishlist_vh_kt);
            keyToId.put("layout/items_pincode_delivery_options_0", R.layout.items_pincode_delivery_options);
            keyToId.put("layout/items_store_cards_0", R.layout.items_store_cards);
            keyToId.put("layout/large_tile_item_0", R.layout.large_tile_item);
            keyToId.put("layout/layout_bottom_sheet_aminities_0", R.layout.layout_bottom_sheet_aminities);
            keyToId.put("layout/layout_contact_type_item_0", R.layout.layout_contact_type_item);
            keyToId.put("layout/layout_country_selection_bottomsheet_0", R.layout.layout_country_selection_bottomsheet);
            keyToId.put("layout/layout_encircle_login_0", R.layout.layout_encircle_login);
            keyToId.put("layout/layout_encircle_register_0", R.layout.layout_encircle_register);
            keyToId.put("layout/layout_faq_item_0", R.layout.layout_faq_item);
            keyToId.put("layout/layout_gifting_add_address_country_bottom_sheet_0", R.layout.layout_gifting_add_address_country_bottom_sheet);
            keyToId.put("layout/layout_gifting_add_address_isd_bottom_sheet_0", R.layout.layout_gifting_add_address_isd_bottom_sheet);
            keyToId.put("layout/layout_gifting_add_address_state_bottom_sheet_0", R.layout.layout_gifting_add_address_state_bottom_sheet);
            keyToId.put("layout/layout_isd_bottomsheet_0", R.layout.layout_isd_bottomsheet);
            keyToId.put("layout/layout_item_appointment_for_0", R.layout.layout_item_appointment_for);
            keyToId.put("layout/layout_item_booking_confirmation_0", R.layout.layout_item_booking_confirmation);
            keyToId.put("layout/layout_item_booking_details_0", R.layout.layout_item_booking_details);
            keyToId.put("layout/layout_item_details_delivered_0", R.layout.layout_item_details_delivered);
            keyToId.put("layout/layout_item_store_size_and_metal_inventory_0", R.layout.layout_item_store_size_and_metal_inventory);
            keyToId.put("layout/layout_item_tah_contact_us_0", R.layout.layout_item_tah_contact_us);
            keyToId.put("layout/layout_landing_page_category_item_0", R.layout.layout_landing_page_category_item);
            keyToId.put("layout/layout_maod_item_detail_0", R.layout.layout_maod_item_detail);
            keyToId.put("layout/layout_new_store_page_0", R.layout.layout_new_store_page);
            keyToId.put("layout/layout_payment_tooltip_0", R.layout.layout_payment_tooltip);
            keyToId.put("layout/layout_pd_item_confidence_call_out_0", R.layout.layout_pd_item_confidence_call_out);
            keyToId.put("layout/layout_pd_item_contact_us_section_0", R.layout.layout_pd_item_contact_us_section);
            keyToId.put("layout/layout_pd_item_customize_section_0", R.layout.layout_pd_item_customize_section);
            keyToId.put("layout/layout_pd_item_delivery_options_0", R.layout.layout_pd_item_delivery_options);
            keyToId.put("layout/layout_pd_item_engrave_section_0", R.layout.layout_pd_item_engrave_section);
            keyToId.put("layout/layout_pd_item_more_products_section_0", R.layout.layout_pd_item_more_products_section);
            keyToId.put("layout/layout_pd_item_notify_me_section_0", R.layout.layout_pd_item_notify_me_section);
            keyToId.put("layout/layout_pd_item_product_details_item_view_0", R.layout.layout_pd_item_product_details_item_view);
            keyToId.put("layout/layout_pd_item_product_details_section_0", R.layout.layout_pd_item_product_details_section);
            keyToId.put("layout/layout_pd_item_product_details_sub_item_view_0", R.layout.layout_pd_item_product_details_sub_item_view);
            keyToId.put("layout/layout_pd_item_product_over_view_0", R.layout.layout_pd_item_product_over_view);
            keyToId.put("layout/layout_pd_item_ratings_and_reviews_section_0", R.layout.layout_pd_item_ratings_and_reviews_section);
            keyToId.put("layout/layout_pd_item_scrolling_banner_section_0", R.layout.layout_pd_item_scrolling_banner_section);
            keyToId.put("layout/layout_pd_item_similar_items_section_0", R.layout.layout_pd_item_similar_items_section);
            keyToId.put("layout/layout_pd_item_store_cards_section_0", R.layout.layout_pd_item_store_cards_section);
            keyToId.put("layout/layout_pd_item_tanishq_banner_0", R.layout.layout_pd_item_tanishq_banner);
            keyToId.put("layout/layout_pd_item_view_product_details_section_0", R.layout.layout_pd_item_view_product_details_section);
            keyToId.put("layout/layout_pd_item_xclusive_section_0", R.layout.layout_pd_item_xclusive_section);
            keyToId.put("layout/layout_request_success_page_0", R.layout.layout_request_success_page);
            keyToId.put("layout/layout_size_and_metal_store_bottom_sheet_0", R.layout.layout_size_and_metal_store_bottom_sheet);
            keyToId.put("layout/layout_store_phone_numbers_0", R.layout.layout_store_phone_numbers);
            keyToId.put("layout/layout_tah_landing_page_banner_0", R.layout.layout_tah_landing_page_banner);
            keyToId.put("layout/layout_tah_landing_page_categories_0", R.layout.layout_tah_landing_page_categories);
            keyToId.put("layout/layout_tah_landing_page_reviews_section_0", R.layout.layout_tah_landing_page_reviews_section);
            keyToId.put("layout/layout_tah_landing_page_steps_0", R.layout.layout_tah_landing_page_steps);
            keyToId.put("layout/layout_tah_review_pager_item_0", R.layout.layout_tah_review_pager_item);
            keyToId.put("layout/layout_tah_steps_item_0", R.layout.layout_tah_steps_item);
            keyToId.put("layout/layout_upload_img_item_write_review_0", R.layout.layout_upload_img_item_write_review);
            keyToId.put("layout/list_item_bank_selection_0", R.layout.list_item_bank_selection);
            keyToId.put("layout/login_bottomsheet_layout_0", R.layout.login_bottomsheet_layout);
            keyToId.put("layout/login_email_bottomsheet_layout_0", R.layout.login_email_bottomsheet_layout);
            keyToId.put("layout/login_email_layout_0", R.layout.login_email_layout);
            keyToId.put("layout/login_email_otp_verify_bottomsheet_layout_0", R.layout.login_email_otp_verify_bottomsheet_layout);
            keyToId.put("layout/login_otp_layout_0", R.layout.login_otp_layout);
            keyToId.put("layout/long_banner_menu_layout_0", R.layout.long_banner_menu_layout);
            keyToId.put("layout/long_banner_menu_list_item_0", R.layout.long_banner_menu_list_item);
            keyToId.put("layout/lyt_similar_items_0", R.layout.lyt_similar_items);
            keyToId.put("layout/lyt_similar_items_bottom_sheet_0", R.layout.lyt_similar_items_bottom_sheet);
            keyToId.put("layout/ma_common_request_fragment_0", R.layout.ma_common_request_fragment);
            keyToId.put("layout/marquee_item_layout_0", R.layout.marquee_item_layout);
            keyToId.put("layout/measurement_view_0", R.layout.measurement_view);
            keyToId.put("layout/merge_first_screen_items_0", R.layout.merge_first_screen_items);
            keyToId.put("layout/merge_primary_email_lyt_0", R.layout.merge_primary_email_lyt);
            keyToId.put("layout/merge_secondary_email_lyt_0", R.layout.merge_secondary_email_lyt);
            keyToId.put("layout/multi_image_item_layout_0", R.layout.multi_image_item_layout);
            keyToId.put("layout/multi_image_layout_0", R.layout.multi_image_layout);
            keyToId.put("layout/my_account_common_toolbar_0", R.layout.my_account_common_toolbar);
            keyToId.put("layout/my_accounts_page_0", R.layout.my_accounts_page);
            keyToId.put("layout/my_order_item_detail_fragment_0", R.layout.my_order_item_detail_fragment);
            keyToId.put("layout/notification_flat_type_layout_0", R.layout.notification_flat_type_layout);
            keyToId.put("layout/notification_header_text_layout_0", R.layout.notification_header_text_layout);
            keyToId.put("layout/occasion_sub_item_view_0", R.layout.occasion_sub_item_view);
            keyToId.put("layout/order_detail_fragment_0", R.layout.order_detail_fragment);
            keyToId.put("layout/pd_customise_bottomsheet_lyt_0", R.layout.pd_customise_bottomsheet_lyt);
            keyToId.put("layout/pd_product_details_price_bottomsheet_lyt_0", R.layout.pd_product_details_price_bottomsheet_lyt);
            keyToId.put("layout/pincode_bottomsheet_lyt_0", R.layout.pincode_bottomsheet_lyt);
            keyToId.put("layout/price_breakup_item_view_0", R.layout.price_breakup_item_view);
            keyToId.put("layout/privacy_content_lyt_0", R.layout.privacy_content_lyt);
            keyToId.put("layout/privacy_details_lyt_0", R.layout.privacy_details_lyt);
            keyToId.put("layout/privacy_policy_layout_0", R.layout.privacy_policy_layout);
            keyToId.put("layout/product_grid_sub_vh_0", R.layout.product_grid_sub_vh);
            keyToId.put("layout/product_zoom_image_view_0", R.layout.product_zoom_image_view);
            // Spelled exactly as the resource is named. A lookup built from any other spelling of
            // this name returns null.
            keyToId.put("layout/profile_occaions_item_layout_0", R.layout.profile_occaions_item_layout);
            keyToId.put("layout/ratings_reviews_fragment_0", R.layout.ratings_reviews_fragment);
            keyToId.put("layout/reviews_ratings_main_lyt_0", R.layout.reviews_ratings_main_lyt);
            keyToId.put("layout/ring_sizer_form_layout_0", R.layout.ring_sizer_form_layout);
            keyToId.put("layout/ring_sizer_success_layout_0", R.layout.ring_sizer_success_layout);
            keyToId.put("layout/sections_layout_0", R.layout.sections_layout);
            keyToId.put("layout/seperator_text_view_0", R.layout.seperator_text_view);
            keyToId.put("layout/shaya_filter_fragment_0", R.layout.shaya_filter_fragment);
            keyToId.put("layout/shaya_listing_fragment_0", R.layout.shaya_listing_fragment);
            keyToId.put("layout/short_banner_first_level_item_0", R.layout.short_banner_first_level_item);
            keyToId.put("layout/short_banner_first_level_parent_layout_0", R.layout.short_banner_first_level_parent_layout);
            keyToId.put("layout/short_banner_second_level_0", R.layout.short_banner_second_level);
            keyToId.put("layout/short_tile_item_0", R.layout.short_tile_item);
            keyToId.put("layout/side_menu_lyt_0", R.layout.side_menu_lyt);
            keyToId.put("layout/size_guide_drop_down_view_0", R.layout.size_guide_drop_down_view);
            keyToId.put("layout/size_guide_heading_view_0", R.layout.size_guide_heading_view);
            keyToId.put("layout/size_guide_image_view_0", R.layout.size_guide_image_view);
            keyToId.put("layout/size_guide_layout_0", R.layout.size_guide_layout);
            keyToId.put("layout/size_variant_fragment_layout_0", R.layout.size_variant_fragment_layout);
            keyToId.put("layout/size_variant_fragment_replicator_recycler_view_0", R.layout.size_variant_fragment_replicator_recycler_view);
            keyToId.put("layout/steps_widget_store_pickup_0", R.layout.steps_widget_store_pickup);
            keyToId.put("layout/store_list_layout_0", R.layout.store_list_layout);
            keyToId.put("layout/store_map_0", R.layout.store_map);
            keyToId.put("layout/store_otp_layout_0", R.layout.store_otp_layout);
            keyToId.put("layout/sub_item_pd_rv_customise_0", R.layout.sub_item_pd_rv_customise);
            keyToId.put("layout/sub_item_read_review_image_popup_0", R.layout.sub_item_read_review_image_popup);
            keyToId.put("layout/sub_item_tah_contact_us_view_0", R.layout.sub_item_tah_contact_us_view);
            keyToId.put("layout/tab_more_options_account_header_0", R.layout.tab_more_options_account_header);
            keyToId.put("layout/tab_more_options_grid_item_0", R.layout.tab_more_options_grid_item);
            keyToId.put("layout/tab_more_options_header_0", R.layout.tab_more_options_header);
            keyToId.put("layout/tab_more_options_single_view_0", R.layout.tab_more_options_single_view);
            keyToId.put("layout/tags_item_lyt_0", R.layout.tags_item_lyt);
            keyToId.put("layout/tah_common_toolbar_0", R.layout.tah_common_toolbar);
            keyToId.put("layout/tah_instructions_sub_vh_0", R.layout.tah_instructions_sub_vh);
            keyToId.put("layout/tah_verify_otp_bottomsheet_layout_0", R.layout.tah_verify_otp_bottomsheet_layout);
            keyToId.put("layout/tah_widget_layout_0", R.layout.tah_widget_layout);
            keyToId.put("layout/temp_new_pd_page_0", R.layout.temp_new_pd_page);
            keyToId.put("layout/thankyou_feedback_fragment_layout_0", R.layout.thankyou_feedback_fragment_layout);
            keyToId.put("layout/thankyou_feedback_question_ui_0", R.layout.thankyou_feedback_question_ui);
            keyToId.put("layout/thankyou_feedback_rating_value_ui_0", R.layout.thankyou_feedback_rating_value_ui);
            // Same pattern as the empty layout pair. This key and the one above differ only by
            // "_binding" before the "_0", and each maps to its own R.layout constant.
            keyToId.put("layout/thankyou_feedback_rating_value_ui_binding_0", R.layout.thankyou_feedback_rating_value_ui_binding);
            keyToId.put("layout/thankyou_feedback_ui_0", R.layout.thankyou_feedback_ui);
            keyToId.put("layout/thankyou_page_0", R.layout.thankyou_page);
            keyToId.put("layout/toolbar_cart_icon_listing_0", R.layout.toolbar_cart_icon_listing);
            keyToId.put("layout/trouble_finding_what_you_want_layout_0", R.layout.trouble_finding_what_you_want_layout);
            keyToId.put("layout/upi_detail_layout_0", R.layout.upi_detail_layout);
            keyToId.put("layout/variant_item_layout_0", R.layout.variant_item_layout);
            keyToId.put("layout/verify_fb_email_otp_bottomsheet_lyt_0", R.layout.verify_fb_email_otp_bottomsheet_lyt);
            keyToId.put("layout/verify_otp_bottomsheet_layout_0", R.layout.verify_otp_bottomsheet_layout);
            keyToId.put("layout/vh_banner_lyt_0", R.layout.vh_banner_lyt);
            keyToId.put("layout/vh_button_lyt_0", R.layout.vh_button_lyt);
            keyToId.put("layout/vh_carousel_lyt_0", R.layout.vh_carousel_lyt);
            keyToId.put("layout/vh_introduction_lyt_0", R.layout.vh_introduction_lyt);
            keyToId.put("layout/vh_listing_lyt_0", R.layout.vh_listing_lyt);
            keyToId.put("layout/vh_tah_cart_footer_img_banner_view_kt_0", R.layout.vh_tah_cart_footer_img_banner_view_kt);
            keyToId.put("layout/vh_tah_cart_help_view_kt_0", R.layout.vh_tah_cart_help_view_kt);
            keyToId.put("layout/vh_tah_cart_products_item_view_kt_0", R.layout.vh_tah_cart_products_item_view_kt);
            keyToId.put("layout/vh_tah_cart_products_sub_item_view_kt_0", R.layout.vh_tah_cart_products_sub_item_view_kt);
            // The key copies the resource name as written, including its spelling. A caller that
            // builds the key from the layout name must use that exact name and add only the
            // "layout/" prefix and "_0" suffix.
            keyToId.put("layout/vh_tah_cart_schedule_appoinment_view_kt_0", R.layout.vh_tah_cart_schedule_appoinment_view_kt);
            keyToId.put("layout/vh_tah_cart_sticky_button_view_kt_0", R.layout.vh_tah_cart_sticky_button_view_kt);
            keyToId.put("layout/vh_tah_cart_summary_sub_item_view_kt_0", R.layout.vh_tah_cart_summary_sub_item_view_kt);
            keyToId.put("layout/vh_tah_cart_summary_view_kt_0", R.layout.vh_tah_cart_summary_view_kt);
            keyToId.put("layout/vh_tah_cart_top_banner_kt_0", R.layout.vh_tah_cart_top_banner_kt);
            keyToId.put("layout/vh_video_lyt_0", R.layout.vh_video_lyt);
            keyToId.put("layout/video_editor_trimming_view_0", R.layout.video_editor_trimming_view);
            keyToId.put("layout/video_sub_item_lyt_0", R.layout.video_sub_item_lyt);
            // Last of the 399 puts. A layout added to or removed from this table also changes that
            // count, which the constructor argument above mirrors. When adding a layout, follow
            // the same "layout/<name>_0" pattern and keep it unique against every existing key.
            // Otherwise HashMap replaces the earlier entry without any error.
            keyToId.put("layout/videos_parent_item_lyt_0", R.layout.videos_parent_item_lyt);
        }
    }
}
