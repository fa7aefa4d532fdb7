package com.symelix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.FilterBinding;
import com.symelix.android.databinding.SimilarItemsBinding;
import com.symelix.android.databinding.NotificationUserBinding;
import com.symelix.android.databinding.OccasionEditBinding;
import com.symelix.android.databinding.FilterTileBinding;
import com.symelix.android.databinding.ExchangeRequestPageBinding;
import com.symelix.android.databinding.OccasionItemBinding2;
import com.symelix.android.databinding.WriteReviewBinding;
import com.symelix.android.databinding.FilterSecondLevelBinding2;
import com.symelix.android.databinding.ConfidenceMarqueeBinding2;
import com.symelix.android.databinding.OrderDetailBinding;
import com.symelix.android.databinding.ReviewRatingBinding2;
import com.symelix.android.databinding.SidemenuBinding2;
import com.symelix.android.databinding.SizeGuideItemBinding;
import com.symelix.android.databinding.SizeGuideFormBinding2;
import com.symelix.android.databinding.GenderDropdownBinding;
import com.symelix.android.databinding.IconTitleItemBinding;
import com.symelix.android.databinding.CustomizeBottomSheetBinding;
import com.symelix.android.databinding.ContinueShoppingBinding;
import com.symelix.android.databinding.SizeGuideItemBinding2;
import com.symelix.android.databinding.RadioOptionBinding;
import com.symelix.android.databinding.ProductDetailBottomSheetBinding;
import com.symelix.android.databinding.SizeGuideCardBinding;
import com.symelix.android.databinding.SizeGuideSectionBinding3;
import com.symelix.android.databinding.EmailLoginBinding;
import com.symelix.android.databinding.MailCheckBinding;
import com.symelix.android.databinding.PincodeBottomSheetBinding2;
import com.symelix.android.databinding.SizeGuideSectionBinding4;
import com.symelix.android.databinding.SizeGuidePagerBinding;
import com.symelix.android.databinding.LoginEmailBinding;
import com.symelix.android.databinding.SizeGuideItemBinding3;
import com.symelix.android.databinding.PriceBreakupItemBinding;
import com.symelix.android.databinding.ShayaListingBinding7;
import com.symelix.android.databinding.EmailOtpBindingImpl;
import com.symelix.android.databinding.SizeGuideBindingImpl;
import com.symelix.android.databinding.PrivacyPolicyBindingImpl;
import com.symelix.android.databinding.ShayaListingBindingImpl;
import com.symelix.android.databinding.OtpLoginBinding;
import com.symelix.android.databinding.ToolbarBinding2;
import com.symelix.android.databinding.PrivacyPolicyBinding3;
import com.symelix.android.databinding.FilterParentBinding5;
import com.symelix.android.databinding.MyAccountBinding3;
import com.symelix.android.databinding.PrivacyPolicyBinding5;
import com.symelix.android.databinding.LongBannerBinding2;
import com.symelix.android.databinding.MyAccountItemDetailsBinding;
import com.symelix.android.databinding.ProductCardBinding2;
import com.symelix.android.databinding.ShortBannerFirstLevelBinding;
import com.symelix.android.databinding.ProductItemBindingImpl;
import com.symelix.android.databinding.NotificationItemBindingImpl;
import com.symelix.android.databinding.ImageZoomBindingImpl;

/**
 * Maps a layout id and the tag on that layout's root view to the matching ViewDataBinding
 * subclass. Each id pairs with exactly one tag and one binding class, and that pairing is the only
 * link between them. Class names such as FilterParentBinding5 for long_banner_menu_layout do not
 * follow the layout name, so change a class and its tag together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 301 to 350 after checking the view's tag; null for other ids.
  private final ViewDataBinding createBindingForLayout4(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through to the next. A new case
    // must keep that shape, or it would run the following case's tag check.
    switch(layoutId) {
      // The id alone picks the case, and the tag only confirms it. For example, id 302 with tag
      // "layout/login_email_bottomsheet_layout_0" throws, even though that tag is accepted under
      // 301.
      case 301: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below rather than a NullPointerException. The accepted form is "layout/" plus the layout
        // name plus "_0". A tag with any other suffix, prefix or letter case also throws.
        if ("layout/login_email_bottomsheet_layout_0".equals(tag)) {
          return new EmailLoginBinding(component, view);
        }
        // A known id with a mismatched tag throws instead of returning null, which keeps "id
        // outside this range" apart from "view does not match this layout". The message includes
        // the received tag, printed as "null" when the tag is null.
        throw new IllegalArgumentException("The tag for login_email_bottomsheet_layout is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/login_email_layout_0".equals(tag)) {
          return new LoginEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_layout is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/login_email_otp_verify_bottomsheet_layout_0".equals(tag)) {
          return new EmailOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_otp_verify_bottomsheet_layout is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/login_otp_layout_0".equals(tag)) {
          return new OtpLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_otp_layout is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/long_banner_menu_layout_0".equals(tag)) {
          return new FilterParentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for long_banner_menu_layout is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/long_banner_menu_list_item_0".equals(tag)) {
          return new LongBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for long_banner_menu_list_item is invalid. Received: " + tag);
      }
      // lyt_similar_items maps to ProductItemBindingImpl, while lyt_similar_items_bottom_sheet in
      // 308 maps to SimilarItemsBinding. Go by the tag, not the class name, when tracing which
      // binding a view gets.
      case 307: {
        if ("layout/lyt_similar_items_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lyt_similar_items is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/lyt_similar_items_bottom_sheet_0".equals(tag)) {
          return new SimilarItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lyt_similar_items_bottom_sheet is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/ma_common_request_fragment_0".equals(tag)) {
          return new ExchangeRequestPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ma_common_request_fragment is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/marquee_item_layout_0".equals(tag)) {
          return new ConfidenceMarqueeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for marquee_item_layout is invalid. Received: " + tag);
      }
      // Cases 311, 315 and 348 use three classes whose names differ only by suffix, and each is
      // tied to its own layout. Swapping them would construct a binding meant for a different
      // layout than the view's.
      case 311: {
        if ("layout/measurement_view_0".equals(tag)) {
          return new SizeGuideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for measurement_view is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/merge_first_screen_items_0".equals(tag)) {
          return new IconTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_first_screen_items is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/merge_primary_email_lyt_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_primary_email_lyt is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/merge_secondary_email_lyt_0".equals(tag)) {
          return new MailCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_secondary_email_lyt is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/multi_image_item_layout_0".equals(tag)) {
          return new SizeGuideItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_image_item_layout is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/multi_image_layout_0".equals(tag)) {
          return new SizeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_image_layout is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/my_account_common_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_common_toolbar is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/my_accounts_page_0".equals(tag)) {
          return new MyAccountBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for my_accounts_page is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/my_order_item_detail_fragment_0".equals(tag)) {
          return new MyAccountItemDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_item_detail_fragment is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/notification_flat_type_layout_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_flat_type_layout is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/notification_header_text_layout_0".equals(tag)) {
          return new NotificationUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_header_text_layout is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/occasion_sub_item_view_0".equals(tag)) {
          return new OccasionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for occasion_sub_item_view is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/order_detail_fragment_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/pd_customise_bottomsheet_lyt_0".equals(tag)) {
          return new CustomizeBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pd_customise_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/pd_product_details_price_bottomsheet_lyt_0".equals(tag)) {
          return new ProductDetailBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pd_product_details_price_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/pincode_bottomsheet_lyt_0".equals(tag)) {
          return new PincodeBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pincode_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/price_breakup_item_view_0".equals(tag)) {
          return new PriceBreakupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_breakup_item_view is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/privacy_content_lyt_0".equals(tag)) {
          return new PrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_content_lyt is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/privacy_details_lyt_0".equals(tag)) {
          return new PrivacyPolicyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_details_lyt is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/privacy_policy_layout_0".equals(tag)) {
          return new PrivacyPolicyBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_layout is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/product_grid_sub_vh_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_grid_sub_vh is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/product_zoom_image_view_0".equals(tag)) {
          return new ImageZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_zoom_image_view is invalid. Received: " + tag);
      }
      // The tag is compared character for character with the layout name as it is spelled here. If
      // the layout is renamed, both the tag literal and the name in the message must change with
      // it.
      case 333: {
        if ("layout/profile_occaions_item_layout_0".equals(tag)) {
          return new OccasionEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_occaions_item_layout is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/ratings_reviews_fragment_0".equals(tag)) {
          return new WriteReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ratings_reviews_fragment is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/reviews_ratings_main_lyt_0".equals(tag)) {
          return new ReviewRatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_ratings_main_lyt is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/ring_sizer_form_layout_0".equals(tag)) {
          return new SizeGuideFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ring_sizer_form_layout is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/ring_sizer_success_layout_0".equals(tag)) {
          return new ContinueShoppingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ring_sizer_success_layout is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/sections_layout_0".equals(tag)) {
          return new SizeGuideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sections_layout is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/seperator_text_view_0".equals(tag)) {
          return new SizeGuideSectionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for seperator_text_view is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/shaya_filter_fragment_0".equals(tag)) {
          return new ShayaListingBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for shaya_filter_fragment is invalid. Received: " + tag);
      }
      // Cases 340 and 341 also use closely named classes, ShayaListingBinding7 and
      // ShayaListingBindingImpl, for two different layouts. The tag decides which one is built.
      case 341: {
        if ("layout/shaya_listing_fragment_0".equals(tag)) {
          return new ShayaListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shaya_listing_fragment is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/short_banner_first_level_item_0".equals(tag)) {
          return new ShortBannerFirstLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_first_level_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/short_banner_first_level_parent_layout_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_first_level_parent_layout is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/short_banner_second_level_0".equals(tag)) {
          return new FilterTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_banner_second_level is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/short_tile_item_0".equals(tag)) {
          return new FilterSecondLevelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for short_tile_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/side_menu_lyt_0".equals(tag)) {
          return new SidemenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_lyt is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/size_guide_drop_down_view_0".equals(tag)) {
          return new GenderDropdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_drop_down_view is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/size_guide_heading_view_0".equals(tag)) {
          return new SizeGuideItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_heading_view is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/size_guide_image_view_0".equals(tag)) {
          return new SizeGuideSectionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_image_view is invalid. Received: " + tag);
      }
      // 350 is the top of this range. Id 351 with tag "layout/size_guide_layout_0" still returns
      // null, because the tag is never looked at unless the id matches a case.
      case 350: {
        if ("layout/size_guide_layout_0".equals(tag)) {
          return new SizeGuidePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_guide_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }
}
