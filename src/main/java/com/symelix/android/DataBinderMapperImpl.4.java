package com.symelix.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.AddressTypeBinding;
import com.symelix.android.databinding.BarcodeScannerBinding2;
import com.symelix.android.databinding.BookingConfirmationBinding;
import com.symelix.android.databinding.CategoriesGridItemBinding;
import com.symelix.android.databinding.ComposeContainerBinding2;
import com.symelix.android.databinding.ComposeLayoutBinding;
import com.symelix.android.databinding.ComposeLayoutBinding2;
import com.symelix.android.databinding.ComposeViewBindingImpl;
import com.symelix.android.databinding.CountLabelBindingImpl;
import com.symelix.android.databinding.CouponItemBinding;
import com.symelix.android.databinding.ExchangeItemBinding;
import com.symelix.android.databinding.FaqBindingImpl;
import com.symelix.android.databinding.FaqItemBinding2;
import com.symelix.android.databinding.FilterBinding2;
import com.symelix.android.databinding.FilterParentBinding3;
import com.symelix.android.databinding.FirstLevelBinding;
import com.symelix.android.databinding.FirstLevelFilterItemBinding;
import com.symelix.android.databinding.GemstoneItemBinding2;
import com.symelix.android.databinding.GiftVideoBinding;
import com.symelix.android.databinding.HorizontalListBinding;
import com.symelix.android.databinding.InAppLoginBinding2;
import com.symelix.android.databinding.InAppLoginBinding6;
import com.symelix.android.databinding.InternationalisationBinding2;
import com.symelix.android.databinding.LoginFormBinding4;
import com.symelix.android.databinding.LoginInAppBinding3;
import com.symelix.android.databinding.MoreItemBinding2;
import com.symelix.android.databinding.MorePageBindingImpl;
import com.symelix.android.databinding.MoreProductsBinding;
import com.symelix.android.databinding.OrderDetailBinding2;
import com.symelix.android.databinding.OrderExchangeBinding2;
import com.symelix.android.databinding.PopupThankYouBinding;
import com.symelix.android.databinding.ProductZoomBinding;
import com.symelix.android.databinding.RepairImageBinding2;
import com.symelix.android.databinding.ReviewsRatingsBindingImpl;
import com.symelix.android.databinding.ShayaListingBinding4;
import com.symelix.android.databinding.SidemenuWebViewBinding;
import com.symelix.android.databinding.SizeGuideListBinding;
import com.symelix.android.databinding.StoreListBinding;
import com.symelix.android.databinding.StorePickupIconBinding;
import com.symelix.android.databinding.StorePickupListBinding;
import com.symelix.android.databinding.TahBookingBinding2;
import com.symelix.android.databinding.TahBookingDetailsBinding;
import com.symelix.android.databinding.TahBookingFragmentBinding;
import com.symelix.android.databinding.TahCartBinding2;
import com.symelix.android.databinding.TahLandingBinding4;
import com.symelix.android.databinding.TahLiveBinding;
import com.symelix.android.databinding.TahLiveBinding3;
import com.symelix.android.databinding.VideoIndicatorBinding;
import com.symelix.android.databinding.VideoListingBinding;
import com.symelix.android.databinding.WishlistBindingImpl;

/**
 * Maps layout IDs to their generated binding classes. Only IDs 101 to 150 are handled here. Each
 * case ties one ID to exactly one tag string and one binding class, so adding or renaming a layout
 * means keeping all three consistent within its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the generated binding for a layout ID after checking the view's tag;
   * returns null for IDs not handled here.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The switch picks a case by the integer ID alone, and the tag is checked only after that.
    // Every case either returns or throws, so nothing falls through to the next case. The braces
    // keep each case's scope separate.
    switch(layoutId) {
      case 101: {
        // The tag must equal the literal exactly, including the "layout/" prefix and the "_0"
        // suffix, and the match is case-sensitive. Because equals is called on the literal, a null
        // tag does not raise NullPointerException here. It simply fails the match and reaches the
        // throw below.
        if ("layout/fragment_pop_thank_you_lyt_0".equals(tag)) {
          // Each successful match builds a new binding from the given component and view. Nothing
          // is cached, so two calls for the same view yield two separate instances.
          return new PopupThankYouBinding(bindingComponent, view);
        }
        // A known ID with a wrong or missing tag is a hard error rather than a null result. This
        // lets callers tell an unknown layout (null) apart from a known layout with a mismatched
        // view. The received value is concatenated into the message, so a null tag prints as
        // "null".
        throw new IllegalArgumentException("The tag for fragment_pop_thank_you_lyt is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_preferred_delivery_screen_0".equals(tag)) {
          // The binding class name does not follow the layout name:
          // fragment_preferred_delivery_screen is bound by ComposeViewBindingImpl. The same holds
          // for most cases below, so take the class from this switch rather than deriving it from
          // the layout name.
          return new ComposeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferred_delivery_screen is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new ComposeLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_product_zoomimage_page_0".equals(tag)) {
          return new ProductZoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_zoomimage_page is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_read_review_image_popup_lyt_0".equals(tag)) {
          return new ReviewsRatingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_review_image_popup_lyt is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_referral_0".equals(tag)) {
          return new ComposeContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_referral_field_collection_0".equals(tag)) {
          // Similar class names do not mean shared classes. fragment_product_list (103) uses
          // ComposeLayoutBinding, while fragment_referral_field_collection (107) uses
          // ComposeLayoutBinding2. These are distinct types and must not be swapped between cases.
          return new ComposeLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_field_collection is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_scan_history_list_0".equals(tag)) {
          return new BarcodeScannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_history_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_shaya_similar_item_0".equals(tag)) {
          return new ShayaListingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shaya_similar_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_side_menu_0".equals(tag)) {
          return new FirstLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_side_menu_parent_0".equals(tag)) {
          return new FilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu_parent is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_side_menu_web_view_0".equals(tag)) {
          return new SidemenuWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu_web_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_sign_in_sign_up_container_mvvm_0".equals(tag)) {
          return new InAppLoginBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_sign_up_container_mvvm is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_signin_layout_mvvm_0".equals(tag)) {
          return new LoginInAppBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin_layout_mvvm is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new LoginFormBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_signup_layout_mvvm_0".equals(tag)) {
          return new InAppLoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_layout_mvvm is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_store_pickup_landing_0".equals(tag)) {
          return new StorePickupListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_pickup_landing is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_tab_more_options_0".equals(tag)) {
          return new MorePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_more_options is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_tah_booking_0".equals(tag)) {
          return new TahBookingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_tah_booking_confirmation_0".equals(tag)) {
          return new BookingConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking_confirmation is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_tah_booking_details_0".equals(tag)) {
          return new TahBookingDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_booking_details is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_tah_cart_kt_0".equals(tag)) {
          return new TahCartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_cart_kt is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_tah_checkout_booking_0".equals(tag)) {
          return new TahBookingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_checkout_booking is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_tah_live_dialog_0".equals(tag)) {
          return new TahLiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_live_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_tah_live_thank_you_layout_0".equals(tag)) {
          // Likewise, fragment_tah_live_dialog (124) uses TahLiveBinding and
          // fragment_tah_live_thank_you_layout (125) uses TahLiveBinding3. The numeric suffix is
          // part of the type name, so each case must keep its own class.
          return new TahLiveBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_live_thank_you_layout is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_tah_new_landing_page_0".equals(tag)) {
          return new TahLandingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tah_new_landing_page is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_video_listing_0".equals(tag)) {
          return new VideoListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_listing is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_view_all_stores_0".equals(tag)) {
          return new StoreListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_stores is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_wishlist_page_kt_0".equals(tag)) {
          return new WishlistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wishlist_page_kt is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/gemstone_details_item_view_0".equals(tag)) {
          return new GemstoneItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gemstone_details_item_view is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/gender_drop_down_list_layout_0".equals(tag)) {
          return new CountLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gender_drop_down_list_layout is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/gender_wise_data_view_0".equals(tag)) {
          return new SizeGuideListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gender_wise_data_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/gifting_video_bottom_sheet_0".equals(tag)) {
          return new GiftVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gifting_video_bottom_sheet is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/go_to_cart_lyt_0".equals(tag)) {
          return new InternationalisationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for go_to_cart_lyt is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/grid_category_adapter_0".equals(tag)) {
          return new CategoriesGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_category_adapter is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/home_offers_item_vh_0".equals(tag)) {
          return new CouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_offers_item_vh is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/horizontal_list_item_view_0".equals(tag)) {
          return new HorizontalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_list_item_view is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/hto_detail_fragment_0".equals(tag)) {
          return new OrderDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hto_detail_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/image_widget_store_pickup_0".equals(tag)) {
          return new StorePickupIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_widget_store_pickup is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/indicator_with_video_icon_lyt_0".equals(tag)) {
          return new VideoIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for indicator_with_video_icon_lyt is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/inflate_address_type_0".equals(tag)) {
          return new AddressTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_address_type is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/inflate_faq_item_0".equals(tag)) {
          return new FaqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_faq_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/inflate_faq_question_0".equals(tag)) {
          return new FaqItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_faq_question is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/inflate_first_level_0".equals(tag)) {
          return new FirstLevelFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_first_level is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/inflate_first_level_parent_0".equals(tag)) {
          return new FilterParentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_first_level_parent is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/inflate_more_item_0".equals(tag)) {
          return new MoreItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_more_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/inflate_more_product_0".equals(tag)) {
          return new MoreProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_more_product is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/inflate_order_payment_0".equals(tag)) {
          return new OrderExchangeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_order_payment is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/inflate_order_payment_item_0".equals(tag)) {
          return new ExchangeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_order_payment_item is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/inflate_repair_photo_0".equals(tag)) {
          return new RepairImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_repair_photo is invalid. Received: " + tag);
      }
    }
    // Any ID outside 101 to 150 ends up here. Null means this method does not handle the layout,
    // which is distinct from the exception for a handled ID with a bad tag. Callers must check for
    // null before using the result.
    return null;
  }

}
