package com.symelix.android;

/**
 * View resource identifier constants.
 */
public final class ViewIds {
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
    public static final int text;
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
    public static final int thursdayLabel;
    public static final int tick = R.id.tick;
    public static final int tick_image = R.id.tick_image;
    public static final int tilConfirmPassword;
    public static final int tilEmail;
    /**
     * tilFirstName and til_first_name are separate ids, and so are tilLastName and til_last_name.
     * Check which spelling the layout actually declares before looking a view up with one of them.
     */
    public static final int tilFirstName = R.id.tilFirstName;
    public static final int tilLastName = R.id.tilLastName;
    public static final int tilPassword;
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
    public static final int title_separator;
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
    public static final int tool_bar;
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
    public static final int tuesdayLabel;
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
    public static final int tvBack;
    public static final int tvBankName;
    public static final int tvBased = R.id.tvBased;
    public static final int tvChangeEmail = R.id.tvChangeEmail;
    public static final int tvChangeMobile = R.id.tvChangeMobile;
    public static final int tvCloser = R.id.tvCloser;
    public static final int tvConfirmPickup = R.id.tvConfirmPickup;
    public static final int tvContactUs = R.id.tvContactUs;
    public static final int tvContent = R.id.tvContent;
    public static final int tvContinue;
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
    public static final int tvLink;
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
    public static final int tvResendIn;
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
    public static final int tv_aminity_know_more;
    public static final int tv_aminity_title;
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
}
