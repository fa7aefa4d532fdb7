package com.symelix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.databinding.FilterParentBinding;
import com.symelix.android.databinding.PopItemBinding;
import com.symelix.android.databinding.CollectionItemBinding;
import com.symelix.android.databinding.CollectionLandingItemBinding;
import com.symelix.android.databinding.HomePopupBinding;
import com.symelix.android.databinding.PopDialogBinding;
import com.symelix.android.databinding.GridItemBinding2;
import com.symelix.android.databinding.CartPopupItemBinding;
import com.symelix.android.databinding.PopDialogBinding2;
import com.symelix.android.databinding.HomeMarqueeBinding;
import com.symelix.android.databinding.BankSelectionBinding;
import com.symelix.android.databinding.HomeSectionBinding4;
import com.symelix.android.databinding.TooltipBinding;
import com.symelix.android.databinding.LanguageItemBinding;
import com.symelix.android.databinding.PopInputBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding2;
import com.symelix.android.databinding.AlertDialogBinding;
import com.symelix.android.databinding.SizeGuideBinding;
import com.symelix.android.databinding.InstallmentPopBinding;
import com.symelix.android.databinding.OtpVerifyBinding;
import com.symelix.android.databinding.OccasionItemBinding3;
import com.symelix.android.databinding.CategoryItemBinding2;
import com.symelix.android.databinding.AddOccasionBinding;
import com.symelix.android.databinding.FaqQuestionBinding;
import com.symelix.android.databinding.OtpVerifyBinding2;
import com.symelix.android.databinding.ManageRefundBinding5;
import com.symelix.android.databinding.PieChartLayoutBinding;
import com.symelix.android.databinding.PlanPopBinding;
import com.symelix.android.databinding.OtpVerifyBinding3;
import com.symelix.android.databinding.PopFormBinding4;
import com.symelix.android.databinding.PopAmountBinding;
import com.symelix.android.databinding.MobileNumberBinding;
import com.symelix.android.databinding.BankDetailsBinding;
import com.symelix.android.databinding.PopTextBinding;
import com.symelix.android.databinding.SuggestionAmountBinding;
import com.symelix.android.databinding.DiamondDetailBinding2;
import com.symelix.android.databinding.StoreButtonBinding;
import com.symelix.android.databinding.PopRecyclerBinding;
import com.symelix.android.databinding.TncListBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding6;
import com.symelix.android.databinding.ScannerBannerBinding;
import com.symelix.android.databinding.PopListBinding6;
import com.symelix.android.databinding.PopItemBinding4;
import com.symelix.android.databinding.ConstraintRootBinding;
import com.symelix.android.databinding.TextInputBinding3;
import com.symelix.android.databinding.FaqPopBinding;
import com.symelix.android.databinding.WebViewBinding3;
import com.symelix.android.databinding.SingleLayoutBinding;
import com.symelix.android.databinding.GiftingItemBinding;
import com.symelix.android.databinding.PopupActionBinding2;

/**
 * Maps a layout index and an already inflated view to the matching ViewDataBinding subclass. The
 * class holds no state. Each successful call constructs a new binding with new, so two calls for
 * the same view and index yield two distinct instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indexes 1..50 after checking the view's tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each index is tied to one layout and one binding class. The cases run in alphabetical order
    // of layout name, from adapter_collection_landing_top_icons_lyt at 1 to empty_layout_binding
    // at 50. Putting a layout into the middle of that order would shift every later index, so
    // these numbers must stay consistent with whatever supplies layoutId.
    switch(layoutId) {
        // Numbering starts at 1, so there is no case for 0, and index 0 takes the same path as any
        // unknown index.
        case  1: {
          // The literal is the receiver of equals, so a null tag fails the comparison instead of
          // throwing NullPointerException. The case then falls to the throw below, whose message
          // reads "Received: null". The match is exact and case sensitive: the tag must be the
          // whole string, including the "layout/" prefix and the "_0" suffix.
          if ("layout/adapter_collection_landing_top_icons_lyt_0".equals(tag)) {
            // The binding is built on the same view object whose tag was just checked. The tag
            // check is the only guard before construction, so a view with the right tag but a
            // different structure is not rejected here.
            return new CollectionLandingItemBinding(bindingComponent, view);
          }
          // The message names the layout without the "layout/" prefix and the "_0" suffix, and it
          // appends the received tag through string concatenation. A null or unrelated tag
          // therefore appears verbatim in the exception text. Every case has the same shape: each
          // block either returns or throws, so no case ever falls through into the next one.
          throw new IllegalArgumentException("The tag for adapter_collection_landing_top_icons_lyt is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/adapter_item_gift_landing_page_0".equals(tag)) {
            return new GiftingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_gift_landing_page is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/add_account_layout_0".equals(tag)) {
            return new BankSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_account_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/add_bank_account_pop_refund_layout_0".equals(tag)) {
            return new PopInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_bank_account_pop_refund_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/add_occasion_adapter_0".equals(tag)) {
            return new OccasionItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_occasion_adapter is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/add_occasions_layout_0".equals(tag)) {
            return new AddOccasionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_occasions_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/add_upi_layout_0".equals(tag)) {
            return new ManageRefundBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_upi_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/add_upi_pop_refund_layout_0".equals(tag)) {
            return new PopFormBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_upi_pop_refund_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/bank_detail_layout_0".equals(tag)) {
            return new BankDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bank_detail_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/button_widget_store_pickup_0".equals(tag)) {
            return new StoreButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for button_widget_store_pickup is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/symelix_moments_widget_0".equals(tag)) {
            return new ScannerBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for symelix_moments_widget is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/symelix_text_input_edit_text_0".equals(tag)) {
            return new TextInputBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for symelix_text_input_edit_text is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/carousel_banner_menu_layout_0".equals(tag)) {
            return new FilterParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carousel_banner_menu_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/cart_popup_bottom_sheet_layout_0".equals(tag)) {
            return new HomePopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_popup_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/cart_popup_items_layout_0".equals(tag)) {
            return new CartPopupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_popup_items_layout is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/category_adapter_view_0".equals(tag)) {
            return new HomeSectionBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_adapter_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/category_size_item_layout_0".equals(tag)) {
            return new SizeGuideSectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_size_item_layout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/category_size_layout_0".equals(tag)) {
            return new SizeGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_size_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/category_sub_items_view_0".equals(tag)) {
            return new CategoryItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_items_view is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/cl_landing_calculate_layout_0".equals(tag)) {
            return new PieChartLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_calculate_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/cl_landing_callback_lyt_0".equals(tag)) {
            return new PopAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_callback_lyt is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/cl_landing_faq_header_lyt_0".equals(tag)) {
            return new PopTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_header_lyt is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/cl_landing_faq_layout_0".equals(tag)) {
            return new PopRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/cl_landing_faq_main_lyt_0".equals(tag)) {
            return new PopListBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_main_lyt is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/cl_landing_faq_questionnarie_lyt_0".equals(tag)) {
            return new FaqPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_faq_questionnarie_lyt is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/cl_landing_how_it_works_layout_0".equals(tag)) {
            return new PopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_how_it_works_layout is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/cl_landing_overview_layout_0".equals(tag)) {
            return new PopDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_overview_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/cl_landing_suggestion_amt_lyt_0".equals(tag)) {
            return new PopDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_suggestion_amt_lyt is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/cl_landing_tooltip_layout_0".equals(tag)) {
            return new TooltipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_tooltip_layout is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/cl_landing_why_cl_pop_layout_0".equals(tag)) {
            return new PopupActionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_landing_why_cl_pop_layout is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/cl_passbook_active_plan_lyt_0".equals(tag)) {
            return new InstallmentPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_passbook_active_plan_lyt is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/cl_pop_passbook_faq_lyt_0".equals(tag)) {
            return new FaqQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_passbook_faq_lyt is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/cl_pop_passbook_plan_lyt_0".equals(tag)) {
            return new PlanPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_passbook_plan_lyt is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/cl_pop_suggestion_amount_payment_page_0".equals(tag)) {
            return new SuggestionAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_suggestion_amount_payment_page is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/cl_pop_t_and_c_main_lyt_0".equals(tag)) {
            return new TncListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_t_and_c_main_lyt is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/cl_pop_t_and_c_sub_adapter_0".equals(tag)) {
            return new PopItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_t_and_c_sub_adapter is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/cl_pop_web_view_lyt_0".equals(tag)) {
            return new WebViewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cl_pop_web_view_lyt is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/collection_carousel_adapter_lyt_kt_0".equals(tag)) {
            return new CollectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for collection_carousel_adapter_lyt_kt is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/common_grid_category_item_0".equals(tag)) {
            return new GridItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_grid_category_item is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/confidence_marquee_adapter_0".equals(tag)) {
            return new HomeMarqueeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confidence_marquee_adapter is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/confirm_country_lyt_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_country_lyt is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/custom_alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_dialog is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/dialog_payment_otp_0".equals(tag)) {
            return new OtpVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_otp is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dialog_pop_otp_0".equals(tag)) {
            return new OtpVerifyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_otp is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dialog_tah_otp_0".equals(tag)) {
            return new OtpVerifyBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tah_otp is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/dialog_tah_request_new_date_0".equals(tag)) {
            // The binding class for a case does not follow from the layout name. Here
            // dialog_tah_request_new_date yields MobileNumberBinding, and at index 7
            // add_upi_layout yields ManageRefundBinding5. Only the pairing written in each case
            // counts, so renaming a class or a layout means editing its case rather than relying
            // on a naming pattern.
            return new MobileNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tah_request_new_date is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/diamond_details_item_view_0".equals(tag)) {
            return new DiamondDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for diamond_details_item_view is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/disclaimer_text_layout_0".equals(tag)) {
            return new SizeGuideSectionBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for disclaimer_text_layout is invalid. Received: " + tag);
        }
        case  49: {
          // empty_layout and empty_layout_binding share a prefix, but the tags are compared whole.
          // A view tagged for one never matches the other case. Index 49 accepts only
          // "layout/empty_layout_0" and index 50 only "layout/empty_layout_binding_0".
          if ("layout/empty_layout_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/empty_layout_binding_0".equals(tag)) {
            return new ConstraintRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout_binding is invalid. Received: " + tag);
        }
    }
    // Any layoutId without a case, including 0, negative values and anything above 50, reaches
    // this line, and the method returns null instead of throwing. A caller therefore has to treat
    // null as "no binding for this index". A known index with a wrong tag always ends in an
    // exception, never in null.
    return null;
  }

}
