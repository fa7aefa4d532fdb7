package com.symelix.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.AccountItemBinding;
import com.symelix.android.databinding.AppointmentBinding;
import com.symelix.android.databinding.ArrowItemBinding;
import com.symelix.android.databinding.BannerBinding3;
import com.symelix.android.databinding.BookingInfoBinding;
import com.symelix.android.databinding.ClosableHeaderBinding;
import com.symelix.android.databinding.ConfidenceCallOutBinding;
import com.symelix.android.databinding.ContactUsBinding;
import com.symelix.android.databinding.ContactUsBinding2;
import com.symelix.android.databinding.CountryCodeBinding;
import com.symelix.android.databinding.CountryCodeBinding2;
import com.symelix.android.databinding.CountryCodeSearchBinding;
import com.symelix.android.databinding.CountryCodeSearchBindingImpl;
import com.symelix.android.databinding.CountryCodeSelectorBinding;
import com.symelix.android.databinding.DeliveryPincodeBinding;
import com.symelix.android.databinding.EncircleBindingImpl;
import com.symelix.android.databinding.EngraveSectionBinding;
import com.symelix.android.databinding.ItemQuantityBinding;
import com.symelix.android.databinding.LandingBinding;
import com.symelix.android.databinding.LandingBannerBinding;
import com.symelix.android.databinding.LandingCardBinding2;
import com.symelix.android.databinding.LandingItemBinding2;
import com.symelix.android.databinding.LoginOtpBinding;
import com.symelix.android.databinding.MorePageBinding7;
import com.symelix.android.databinding.MyAccountBinding2;
import com.symelix.android.databinding.NotifyMeBinding;
import com.symelix.android.databinding.PdCustomizeBinding;
import com.symelix.android.databinding.PriceBreakupBottomsheetBinding2;
import com.symelix.android.databinding.ProductDescriptionBinding;
import com.symelix.android.databinding.ProductDetailsBinding4;
import com.symelix.android.databinding.ProductDetailsBinding5;
import com.symelix.android.databinding.ProductSizeBinding;
import com.symelix.android.databinding.GoldDiamondDetailsBinding;
import com.symelix.android.databinding.ReviewPhotoBinding;
import com.symelix.android.databinding.ReviewsLayoutBinding;
import com.symelix.android.databinding.ScrollingBannerBinding;
import com.symelix.android.databinding.SimilarItemsBinding2;
import com.symelix.android.databinding.SimilarItemsBinding3;
import com.symelix.android.databinding.SizeAndMetalBinding;
import com.symelix.android.databinding.StoreLocatorBinding;
import com.symelix.android.databinding.StoreSelectionBindingImpl;
import com.symelix.android.databinding.TagsBinding;
import com.symelix.android.databinding.TahLandingBinding6;
import com.symelix.android.databinding.TahStepBindingImpl;
import com.symelix.android.databinding.TanishqBannerBinding;
import com.symelix.android.databinding.ThankYouEncircleBinding;
import com.symelix.android.databinding.TopTitleSectionBinding2;
import com.symelix.android.databinding.VisitStorePageBinding;
import com.symelix.android.databinding.XclusiveBinding;
import com.symelix.android.databinding.BankDetailsItemBinding;

/**
 * Maps layout ids to generated binding classes by checking the root view tag before construction.
 * Each binding receives the same component and view objects passed in; nothing here copies or
 * checks them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so none falls through into the next. A case added
    // without either would silently run the following case's tag check against the wrong layout.
    switch(internalId) {
      // Case labels are tied to the layout they check, not to their position in the switch.
      // Reordering cases is harmless, but changing a label moves that layout onto another id and
      // breaks lookups from callers that pass the old id.
      case  251: {
        // The tag must equal this exact string, "_0" suffix included. Any other value throws
        // below, including a null tag, which prints as "Received: null", and a tag naming a
        // different layout. The string must change together with the layout name whenever that
        // layout is renamed.
        if ("layout/layout_bottom_sheet_aminities_0".equals(tag)) {
          // The binding class paired with each id is fixed by this switch, not by the class name.
          // SimilarItemsBinding3 serves layout_bottom_sheet_aminities, so the layout name in the
          // tag is the reliable key when looking up a case.
          return new SimilarItemsBinding3(component, view);
        }
        // Failing fast here keeps a binding class from being built against a view hierarchy it was
        // not made for. The received tag goes into the message so the mismatch shows directly in
        // the stack trace.
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_aminities is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/layout_contact_type_item_0".equals(tag)) {
          return new MorePageBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_type_item is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/layout_country_selection_bottomsheet_0".equals(tag)) {
          return new CountryCodeSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_country_selection_bottomsheet is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/layout_encircle_login_0".equals(tag)) {
          return new EncircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_encircle_login is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/layout_encircle_register_0".equals(tag)) {
          return new ThankYouEncircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_encircle_register is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/layout_faq_item_0".equals(tag)) {
          return new ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/layout_gifting_add_address_country_bottom_sheet_0".equals(tag)) {
          return new CountryCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_country_bottom_sheet is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/layout_gifting_add_address_isd_bottom_sheet_0".equals(tag)) {
          return new CountryCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_isd_bottom_sheet is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/layout_gifting_add_address_state_bottom_sheet_0".equals(tag)) {
          return new CountryCodeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifting_add_address_state_bottom_sheet is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/layout_isd_bottomsheet_0".equals(tag)) {
          return new CountryCodeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_isd_bottomsheet is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/layout_item_appointment_for_0".equals(tag)) {
          return new AppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_appointment_for is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/layout_item_booking_confirmation_0".equals(tag)) {
          return new TopTitleSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_booking_confirmation is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/layout_item_booking_details_0".equals(tag)) {
          return new BookingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_booking_details is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/layout_item_details_delivered_0".equals(tag)) {
          return new ItemQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_details_delivered is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/layout_item_store_size_and_metal_inventory_0".equals(tag)) {
          return new ProductSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_store_size_and_metal_inventory is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/layout_item_tah_contact_us_0".equals(tag)) {
          return new ContactUsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tah_contact_us is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/layout_landing_page_category_item_0".equals(tag)) {
          return new LandingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_landing_page_category_item is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/layout_maod_item_detail_0".equals(tag)) {
          return new AccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maod_item_detail is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/layout_new_store_page_0".equals(tag)) {
          return new VisitStorePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_store_page is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/layout_payment_tooltip_0".equals(tag)) {
          return new ClosableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_tooltip is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/layout_pd_item_confidence_call_out_0".equals(tag)) {
          return new ConfidenceCallOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_confidence_call_out is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/layout_pd_item_contact_us_section_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_contact_us_section is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/layout_pd_item_customize_section_0".equals(tag)) {
          return new PdCustomizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_customize_section is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/layout_pd_item_delivery_options_0".equals(tag)) {
          return new DeliveryPincodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_delivery_options is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_pd_item_engrave_section_0".equals(tag)) {
          return new EngraveSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_engrave_section is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/layout_pd_item_more_products_section_0".equals(tag)) {
          return new TagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_more_products_section is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_pd_item_notify_me_section_0".equals(tag)) {
          return new NotifyMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_notify_me_section is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/layout_pd_item_product_details_item_view_0".equals(tag)) {
          return new GoldDiamondDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_item_view is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_pd_item_product_details_section_0".equals(tag)) {
          return new ProductDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_section is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_pd_item_product_details_sub_item_view_0".equals(tag)) {
          return new ProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_details_sub_item_view is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/layout_pd_item_product_over_view_0".equals(tag)) {
          return new ProductDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_product_over_view is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/layout_pd_item_ratings_and_reviews_section_0".equals(tag)) {
          // This case and cases 259, 291 and 297 construct classes ending in Impl, while the other
          // cases construct the class named in their import. The class written here is the one
          // instantiated, so swapping in a similarly named class changes which constructor runs.
          return new ReviewsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_ratings_and_reviews_section is invalid. Received: " + tag);
      }
      case  283: {
        // This case builds CountryCodeSearchBindingImpl directly, while case 260 builds
        // CountryCodeSearchBinding. The two must not be merged even though both handle
        // search-style bottom sheets.
        if ("layout/layout_pd_item_scrolling_banner_section_0".equals(tag)) {
          return new ScrollingBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_scrolling_banner_section is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/layout_pd_item_similar_items_section_0".equals(tag)) {
          return new SimilarItemsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_similar_items_section is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/layout_pd_item_store_cards_section_0".equals(tag)) {
          return new StoreLocatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_store_cards_section is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/layout_pd_item_tanishq_banner_0".equals(tag)) {
          // Cases 278 to 281 check four product details layouts with near-identical names.
          // GoldDiamondDetailsBinding, ProductDetailsBinding4, ProductDescriptionBinding and
          // ProductDetailsBinding5 are not interchangeable across these ids.
          return new TanishqBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_tanishq_banner is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/layout_pd_item_view_product_details_section_0".equals(tag)) {
          return new PriceBreakupBottomsheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pd_item_view_product_details_section is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/layout_pd_item_xclusive_section_0".equals(tag)) {
          return new XclusiveBinding(component, view);
        }
        // Cases 292 to 297 cover the tah landing layouts and build six different classes.
        // BannerBinding3, LandingCardBinding2, TahLandingBinding6, LandingBannerBinding,
        // LandingBinding and TahStepBindingImpl must each stay under their own tag.
        throw new IllegalArgumentException("The tag for layout_pd_item_xclusive_section is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/layout_request_success_page_0".equals(tag)) {
          return new MyAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_success_page is invalid. Received: " + tag);
      }
      // This is the upper end of the range this method owns. An id of 301 or above falls to the
      // final return null, so a new layout past this point needs its own case or handling outside
      // this method.
      case  290: {
        if ("layout/layout_size_and_metal_store_bottom_sheet_0".equals(tag)) {
          return new SizeAndMetalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_size_and_metal_store_bottom_sheet is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/layout_store_phone_numbers_0".equals(tag)) {
          return new StoreSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_phone_numbers is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/layout_tah_landing_page_banner_0".equals(tag)) {
          return new BannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_banner is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/layout_tah_landing_page_categories_0".equals(tag)) {
          return new LandingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_categories is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/layout_tah_landing_page_reviews_section_0".equals(tag)) {
          return new TahLandingBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_reviews_section is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/layout_tah_landing_page_steps_0".equals(tag)) {
          return new LandingBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_landing_page_steps is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/layout_tah_review_pager_item_0".equals(tag)) {
          return new LandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_review_pager_item is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/layout_tah_steps_item_0".equals(tag)) {
          return new TahStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tah_steps_item is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/layout_upload_img_item_write_review_0".equals(tag)) {
          return new ReviewPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_img_item_write_review is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/list_item_bank_selection_0".equals(tag)) {
          return new BankDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bank_selection is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/login_bottomsheet_layout_0".equals(tag)) {
          return new LoginOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bottomsheet_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 251 to 300, so callers get null rather than an
    // exception for an id this method does not own. Inside the range the method never returns
    // null: each case either builds a binding or throws.
    return null;
  }

}
