package com.symelix.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.FaqBannerBinding;
import com.symelix.android.databinding.ComposeContainerBinding;
import com.symelix.android.databinding.SideMenuBinding;
import com.symelix.android.databinding.PaymentFailureBinding;
import com.symelix.android.databinding.AddressFormBinding2;
import com.symelix.android.databinding.LoginLandingBinding;
import com.symelix.android.databinding.FragmentLoginLytBinding;
import com.symelix.android.databinding.ProductStoreBindingImpl;
import com.symelix.android.databinding.ReviewsRatingsBinding3;
import com.symelix.android.databinding.LoginInAppBinding;
import com.symelix.android.databinding.ManageRefundBinding2;
import com.symelix.android.databinding.PersonalDetailsFormBinding;
import com.symelix.android.databinding.EmiRecyclerBinding;
import com.symelix.android.databinding.LoginFormBinding2;
import com.symelix.android.databinding.MergeAccountBinding;
import com.symelix.android.databinding.PopDialogBinding3;
import com.symelix.android.databinding.CartGiftWrapBinding;
import com.symelix.android.databinding.VideoPlayerBinding;
import com.symelix.android.databinding.LoginFragmentBinding;
import com.symelix.android.databinding.PlanShimmerBinding;
import com.symelix.android.databinding.LoginEmailSentBinding;
import com.symelix.android.databinding.GiftingRecyclerBinding;
import com.symelix.android.databinding.ComposeHostBinding2;
import com.symelix.android.databinding.PopFormBindingImpl;
import com.symelix.android.databinding.CollectionLandingPageBinding;
import com.symelix.android.databinding.GiftWrapOptionsBinding;
import com.symelix.android.databinding.AppBarViewPagerBinding;
import com.symelix.android.databinding.PopBinding3;
import com.symelix.android.databinding.WebViewBinding;
import com.symelix.android.databinding.GiftingAddressBindingImpl;
import com.symelix.android.databinding.OnboardingBindingImpl;
import com.symelix.android.databinding.PopBindingImpl;
import com.symelix.android.databinding.PincodeTabBinding;
import com.symelix.android.databinding.GiftingVideoUploadBinding;
import com.symelix.android.databinding.ProductDetailsBinding2;
import com.symelix.android.databinding.PopRefundBinding;
import com.symelix.android.databinding.EmiOptionBinding3;
import com.symelix.android.databinding.HomeShimmerListBinding;
import com.symelix.android.databinding.OnboardingInputBinding;
import com.symelix.android.databinding.PopDetailsBinding;
import com.symelix.android.databinding.EmiProductBinding3;
import com.symelix.android.databinding.ComposeContainerBinding3;
import com.symelix.android.databinding.PartialPaymentBinding3;
import com.symelix.android.databinding.TncBinding;
import com.symelix.android.databinding.OtpLoginFragmentBinding;
import com.symelix.android.databinding.VideoPlayerBinding4;
import com.symelix.android.databinding.PartnershipListBinding2;
import com.symelix.android.databinding.PasswordLoginBindingImpl;
import com.symelix.android.databinding.ExchangeBuybackPopupBindingImpl;
import com.symelix.android.databinding.ComposeContainerBindingImpl;

/**
 * This mapper turns a layout id plus the root view's tag into a ViewDataBinding. The layouts
 * handled here are numbered 51 to 100, with each id tied to exactly one tag string and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids are compile-time constants used as switch labels, so two of them sharing a value
   * fails to compile. A new layout needs its own unused id, a matching constant and a case in the
   * switch below.
   */
  private static final int LAYOUT_FAQFRAGMENTTOPLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 52;

  private static final int LAYOUT_FRAGMENTALLREVIEW = 53;

  private static final int LAYOUT_FRAGMENTBASEEMIDETAILS = 54;

  private static final int LAYOUT_FRAGMENTCARTGIFTWRAP = 55;

  private static final int LAYOUT_FRAGMENTCHECKEMAIL = 56;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLANDINGLAYOUTKT = 57;

  private static final int LAYOUT_FRAGMENTCUSTOMWEBVIEW = 58;

  private static final int LAYOUT_FRAGMENTEMIDETAIL = 59;

  private static final int LAYOUT_FRAGMENTEMINA = 60;

  private static final int LAYOUT_FRAGMENTEMIPINCODE = 61;

  private static final int LAYOUT_FRAGMENTENTEROTP = 62;

  private static final int LAYOUT_FRAGMENTENTERPASSWORD = 63;

  private static final int LAYOUT_FRAGMENTFILTERLIST = 64;

  private static final int LAYOUT_FRAGMENTFIRSTMERGESCREEN = 65;

  private static final int LAYOUT_FRAGMENTFORGETPWDLAYOUTMVVM = 66;

  private static final int LAYOUT_FRAGMENTGETFBEMAIL = 67;

  private static final int LAYOUT_FRAGMENTGIFTCHECKOUTPAGE = 68;

  private static final int LAYOUT_FRAGMENTGIFTLANDINGPAGEKT = 69;

  private static final int LAYOUT_FRAGMENTGIFTMSGTEMPLATE = 70;

  private static final int LAYOUT_FRAGMENTGIFTINGADDADDRESS = 71;

  private static final int LAYOUT_FRAGMENTGIFTINGVIDEOUPLOAD = 72;

  private static final int LAYOUT_FRAGMENTHOME = 73;

  private static final int LAYOUT_FRAGMENTLAYOUTLISTINGBASE = 74;

  private static final int LAYOUT_FRAGMENTLEARNMOREVIDEOLYT = 75;

  private static final int LAYOUT_FRAGMENTLIFETIMEEXCHANGEREVEALPOPUP = 76;

  private static final int LAYOUT_FRAGMENTLOCALESELECTION = 77;

  private static final int LAYOUT_FRAGMENTLOGINLYT = 78;

  private static final int LAYOUT_FRAGMENTMANAGEREFUND = 79;

  private static final int LAYOUT_FRAGMENTMERGEPRIMARYEMAIL = 80;

  private static final int LAYOUT_FRAGMENTMERGESECONDARYEMAILLYT = 81;

  private static final int LAYOUT_FRAGMENTMYACCOUNTEDITPROFILE = 82;

  private static final int LAYOUT_FRAGMENTNEWEMILANDINGPAGE = 83;

  private static final int LAYOUT_FRAGMENTNEWONBOARDING = 84;

  private static final int LAYOUT_FRAGMENTNEWPRODUCTDETAILSLAYOUT = 85;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOCATIONLAYOUT = 86;

  private static final int LAYOUT_FRAGMENTPARTIALPAYMENTLIST = 87;

  private static final int LAYOUT_FRAGMENTPARTNERSHIPLANDING = 88;

  private static final int LAYOUT_FRAGMENTPAYMENT = 89;

  private static final int LAYOUT_FRAGMENTPAYMENTFAILURE = 90;

  private static final int LAYOUT_FRAGMENTPDSTORESVARIANTS = 91;

  private static final int LAYOUT_FRAGMENTPOPCONTACT = 92;

  private static final int LAYOUT_FRAGMENTPOPENROLLMENTLYT = 93;

  private static final int LAYOUT_FRAGMENTPOPLANDING = 94;

  private static final int LAYOUT_FRAGMENTPOPNOMINEE = 95;

  private static final int LAYOUT_FRAGMENTPOPPASSBOOKPAGELYT = 96;

  private static final int LAYOUT_FRAGMENTPOPPAYMENT = 97;

  private static final int LAYOUT_FRAGMENTPOPREFUND = 98;

  private static final int LAYOUT_FRAGMENTPOPREGISTRATIONCONTAINER = 99;

  /**
   * 100 is the highest id handled here. The ids run 51, 52, ... 100 with no gaps, which is 50
   * layouts.
   */
  private static final int LAYOUT_FRAGMENTPOPTERMSANDCONDITIONS = 100;

  // Creates the binding for layout ids 51 to 100 once the root view's tag matches the layout.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view, int viewId, Object tag) {
    // Dispatch uses only viewId; the tag is checked after a case is picked. Every case either
    // returns a new binding or throws, so no case falls through to the next one.
    switch (viewId) {
      // The binding class for a case is picked only by the id and tag string and need not share
      // the layout's name. Here faq_fragment_top_layout maps to FaqBannerBinding, so renaming a
      // layout or a class means updating the tag, the message and the constructor together.
      case  LAYOUT_FAQFRAGMENTTOPLAYOUT: {
        // The literal is on the left so a null tag makes equals return false instead of throwing
        // NullPointerException. Null then lands in the IllegalArgumentException below, with
        // "Received: null" in the message.
        if ("layout/faq_fragment_top_layout_0".equals(tag)) {
          // Each call builds a new binding over the given view; nothing is cached, so two calls
          // with the same view yield two separate objects.
          return new FaqBannerBinding(component, view);
        }
        // A listed id with a tag that differs in any character is rejected, including the
        // "layout/" prefix and the "_0" suffix, so no binding is built over a view whose tag names
        // another layout.
        throw new IllegalArgumentException("The tag for faq_fragment_top_layout is invalid. Received: " + tag);
      }
      // Each case checks its tag, builds the binding and throws with the layout's name in the
      // message. A new case should copy this shape so an unknown tag fails with a message that
      // names the expected layout.
      case  LAYOUT_FRAGMENTADDADDRESS: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLREVIEW: {
        if ("layout/fragment_all_review_0".equals(tag)) {
          return new ReviewsRatingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEEMIDETAILS: {
        if ("layout/fragment_base_emi_details_0".equals(tag)) {
          return new EmiRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_emi_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTGIFTWRAP: {
        if ("layout/fragment_cart_gift_wrap_0".equals(tag)) {
          return new CartGiftWrapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_gift_wrap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKEMAIL: {
        if ("layout/fragment_check_email_0".equals(tag)) {
          return new LoginEmailSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONLANDINGLAYOUTKT: {
        if ("layout/fragment_collection_landing_layout_kt_0".equals(tag)) {
          return new CollectionLandingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_landing_layout_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMWEBVIEW: {
        if ("layout/fragment_custom_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMIDETAIL: {
        if ("layout/fragment_emi_detail_0".equals(tag)) {
          return new PincodeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMINA: {
        if ("layout/fragment_emi_na_0".equals(tag)) {
          return new EmiOptionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_na is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMIPINCODE: {
        if ("layout/fragment_emi_pincode_0".equals(tag)) {
          return new EmiProductBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emi_pincode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTEROTP: {
        if ("layout/fragment_enter_otp_0".equals(tag)) {
          return new OtpLoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERPASSWORD: {
        if ("layout/fragment_enter_password_0".equals(tag)) {
          return new PasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERLIST: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new ComposeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTMERGESCREEN: {
        if ("layout/fragment_first_merge_screen_0".equals(tag)) {
          return new LoginLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_merge_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPWDLAYOUTMVVM: {
        if ("layout/fragment_forget_pwd_layout_mvvm_0".equals(tag)) {
          return new LoginInAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_pwd_layout_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETFBEMAIL: {
        if ("layout/fragment_get_fb_email_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_fb_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCHECKOUTPAGE: {
        if ("layout/fragment_gift_checkout_page_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_checkout_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTLANDINGPAGEKT: {
        if ("layout/fragment_gift_landing_page_kt_0".equals(tag)) {
          return new GiftingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_landing_page_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTMSGTEMPLATE: {
        if ("layout/fragment_gift_msg_template_0".equals(tag)) {
          return new GiftWrapOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_msg_template is invalid. Received: " + tag);
      }
      // The gifting address layout has its own id (71), separate from fragment_add_address (52),
      // even though both hold address forms; each id maps to its own binding class.
      case  LAYOUT_FRAGMENTGIFTINGADDADDRESS: {
        if ("layout/fragment_gifting_add_address_0".equals(tag)) {
          return new GiftingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTINGVIDEOUPLOAD: {
        if ("layout/fragment_gifting_video_upload_0".equals(tag)) {
          return new GiftingVideoUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_video_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        // Worked case: viewId 73 with tag "layout/fragment_home_0" returns a
        // HomeShimmerListBinding, but viewId 73 with "layout/fragment_home_1" throws "The tag for
        // fragment_home is invalid. Received: layout/fragment_home_1".
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeShimmerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAYOUTLISTINGBASE: {
        if ("layout/fragment_layout_listing_base_0".equals(tag)) {
          return new ComposeContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_layout_listing_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNMOREVIDEOLYT: {
        if ("layout/fragment_learn_more_video_lyt_0".equals(tag)) {
          return new VideoPlayerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more_video_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIFETIMEEXCHANGEREVEALPOPUP: {
        if ("layout/fragment_lifetime_exchange_reveal_popup_0".equals(tag)) {
          return new ExchangeBuybackPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifetime_exchange_reveal_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALESELECTION: {
        if ("layout/fragment_locale_selection_0".equals(tag)) {
          return new SideMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locale_selection is invalid. Received: " + tag);
      }
      // fragment_login_lyt maps to FragmentLoginLytBinding. Most other layouts in this method map
      // to a class with a different name, so the class name alone does not show which tag it
      // expects.
      case  LAYOUT_FRAGMENTLOGINLYT: {
        if ("layout/fragment_login_lyt_0".equals(tag)) {
          return new FragmentLoginLytBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEREFUND: {
        if ("layout/fragment_manage_refund_0".equals(tag)) {
          return new ManageRefundBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERGEPRIMARYEMAIL: {
        if ("layout/fragment_merge_primary_email_0".equals(tag)) {
          return new MergeAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_primary_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERGESECONDARYEMAILLYT: {
        if ("layout/fragment_merge_secondary_email_lyt_0".equals(tag)) {
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_secondary_email_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNTEDITPROFILE: {
        if ("layout/fragment_my_account_edit_profile_0".equals(tag)) {
          return new ComposeHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWEMILANDINGPAGE: {
        if ("layout/fragment_new_emi_landing_page_0".equals(tag)) {
          return new AppBarViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_emi_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWONBOARDING: {
        if ("layout/fragment_new_onboarding_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPRODUCTDETAILSLAYOUT: {
        if ("layout/fragment_new_product_details_layout_0".equals(tag)) {
          return new ProductDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_product_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGLOCATIONLAYOUT: {
        if ("layout/fragment_onboarding_location_layout_0".equals(tag)) {
          return new OnboardingInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTIALPAYMENTLIST: {
        if ("layout/fragment_partial_payment_list_0".equals(tag)) {
          return new PartialPaymentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTNERSHIPLANDING: {
        if ("layout/fragment_partnership_landing_0".equals(tag)) {
          return new PartnershipListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partnership_landing is invalid. Received: " + tag);
      }
      // Several compose container bindings are spread over different layouts: fragment_filter_list
      // (64), fragment_layout_listing_base (74) and fragment_payment (89) each map to a different
      // class, so they can't be merged under one id.
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new ComposeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTFAILURE: {
        if ("layout/fragment_payment_failure_0".equals(tag)) {
          return new PaymentFailureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDSTORESVARIANTS: {
        if ("layout/fragment_pd_stores_variants_0".equals(tag)) {
          return new ProductStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pd_stores_variants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPCONTACT: {
        if ("layout/fragment_pop_contact_0".equals(tag)) {
          return new PersonalDetailsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPENROLLMENTLYT: {
        if ("layout/fragment_pop_enrollment_lyt_0".equals(tag)) {
          return new PopDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_enrollment_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPLANDING: {
        if ("layout/fragment_pop_landing_0".equals(tag)) {
          return new PlanShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPNOMINEE: {
        if ("layout/fragment_pop_nominee_0".equals(tag)) {
          return new PopFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_nominee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPPASSBOOKPAGELYT: {
        if ("layout/fragment_pop_passbook_page_lyt_0".equals(tag)) {
          return new PopBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_passbook_page_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPPAYMENT: {
        if ("layout/fragment_pop_payment_0".equals(tag)) {
          return new PopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPREFUND: {
        if ("layout/fragment_pop_refund_0".equals(tag)) {
          return new PopRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_refund is invalid. Received: " + tag);
      }
      // fragment_pop_registration_container maps to PopDetailsBinding. The tag string, not the
      // class name, is what a mismatch is checked against.
      case  LAYOUT_FRAGMENTPOPREGISTRATIONCONTAINER: {
        if ("layout/fragment_pop_registration_container_0".equals(tag)) {
          return new PopDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_registration_container is invalid. Received: " + tag);
      }
      // This is the last case. Adding an id above 100 also means adding a case here, or this
      // method returns null for it.
      case  LAYOUT_FRAGMENTPOPTERMSANDCONDITIONS: {
        if ("layout/fragment_pop_terms_and_conditions_0".equals(tag)) {
          return new TncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pop_terms_and_conditions is invalid. Received: " + tag);
      }
    }
    // Ids that have no case here, including anything below 51 or above 100, return null rather
    // than throwing. Null therefore means "not one of this method's layouts", while a listed id
    // with a mismatched tag always throws.
    return null;
  }

}
