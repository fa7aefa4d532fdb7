package com.symelix.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.BookingOtpBinding;
import com.symelix.android.databinding.CartItemBinding;
import com.symelix.android.databinding.CartSubtitleBinding;
import com.symelix.android.databinding.CollectionLandingBindingImpl;
import com.symelix.android.databinding.CollectionLandingItemBinding2;
import com.symelix.android.databinding.CollectionLandingItemBinding3;
import com.symelix.android.databinding.CollectionLandingTopBannerBindingImpl;
import com.symelix.android.databinding.CollectionListingBinding;
import com.symelix.android.databinding.ContactItemBinding;
import com.symelix.android.databinding.ContainerBinding;
import com.symelix.android.databinding.CustomiseItemBinding;
import com.symelix.android.databinding.CustomizeBinding2;
import com.symelix.android.databinding.FbEmailLoginBinding;
import com.symelix.android.databinding.FragmentEngraveUiBinding;
import com.symelix.android.databinding.HomeTahInstructionsBinding;
import com.symelix.android.databinding.ImageVideoBinding;
import com.symelix.android.databinding.LandingBinding2;
import com.symelix.android.databinding.MorePageBinding2;
import com.symelix.android.databinding.MorePageBinding4;
import com.symelix.android.databinding.MorePageHeaderBinding;
import com.symelix.android.databinding.MorePageItemBinding;
import com.symelix.android.databinding.MorePageItemBinding2;
import com.symelix.android.databinding.OtpEntryBinding;
import com.symelix.android.databinding.ProductCustomizeBinding2;
import com.symelix.android.databinding.ProductDetailsBinding;
import com.symelix.android.databinding.ProductRowBinding;
import com.symelix.android.databinding.SizeGuideOtpBinding;
import com.symelix.android.databinding.StorePickupBinding7;
import com.symelix.android.databinding.TahCartBinding3;
import com.symelix.android.databinding.TahCartBinding4;
import com.symelix.android.databinding.TahCartItemBinding;
import com.symelix.android.databinding.TahCartItemBinding2;
import com.symelix.android.databinding.TahCartItemBinding3;
import com.symelix.android.databinding.TahCartItemBinding4;
import com.symelix.android.databinding.TahCartItemBinding5;
import com.symelix.android.databinding.TextItemBinding;
import com.symelix.android.databinding.ThankYouBinding3;
import com.symelix.android.databinding.ThankYouMainBinding2;
import com.symelix.android.databinding.ThankYouMainBinding6;
import com.symelix.android.databinding.ThankYouMainBindingImpl;
import com.symelix.android.databinding.ThankYouRatingBinding;
import com.symelix.android.databinding.ThankYouRatingBinding2;
import com.symelix.android.databinding.ToolbarBinding;
import com.symelix.android.databinding.UpiDeleteBinding;
import com.symelix.android.databinding.VideoItemBinding2;
import com.symelix.android.databinding.VideoListBinding;
import com.symelix.android.databinding.VideoTrimmerBinding;
import com.symelix.android.databinding.VisitStoreListBinding;
import com.symelix.android.databinding.VisitStorePageBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes in two steps. layoutIdMap turns the layout id into
 * an internal id starting at 1, and that internal id picks the factory method and the binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a key it lacks, so internal ids must start at 1. An internal
   * id of 0 means the layout is not handled here. The initial capacity of 399 matches the highest
   * internal id, 399.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(399);

  /**
   * Builds bindings for internal ids 351 to 399. Each id accepts exactly one tag,
   * "layout/<name>_0". Any other non-null tag throws IllegalArgumentException, which names the
   * layout and the tag received. A view is never bound to a class meant for another layout. The
   * caller has already rejected a null tag, so every failure here is a wrong tag, not a missing
   * one.
   */
  private final ViewDataBinding createGroup7Binding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  351: {
        // The literal goes first in equals so the check works for any Object tag. Renaming the
        // layout means updating both this literal and the message below.
        if ("layout/size_variant_fragment_layout_0".equals(tag)) {
          return new FragmentEngraveUiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for size_variant_fragment_layout is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/size_variant_fragment_replicator_recycler_view_0".equals(tag)) {
          return new ProductCustomizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for size_variant_fragment_replicator_recycler_view is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/steps_widget_store_pickup_0".equals(tag)) {
          return new StorePickupBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for steps_widget_store_pickup is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/store_list_layout_0".equals(tag)) {
          return new VisitStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_layout is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/store_map_0".equals(tag)) {
          return new VisitStorePageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/store_otp_layout_0".equals(tag)) {
          return new SizeGuideOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_otp_layout is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/sub_item_pd_rv_customise_0".equals(tag)) {
          return new CustomiseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_pd_rv_customise is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/sub_item_read_review_image_popup_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_read_review_image_popup is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/sub_item_tah_contact_us_view_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item_tah_contact_us_view is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/tab_more_options_account_header_0".equals(tag)) {
          return new MorePageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_account_header is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/tab_more_options_grid_item_0".equals(tag)) {
          return new MorePageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_grid_item is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/tab_more_options_header_0".equals(tag)) {
          return new MorePageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_header is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/tab_more_options_single_view_0".equals(tag)) {
          return new MorePageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_more_options_single_view is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/tags_item_lyt_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_item_lyt is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/tah_common_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_common_toolbar is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/tah_instructions_sub_vh_0".equals(tag)) {
          return new ProductRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_instructions_sub_vh is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/tah_verify_otp_bottomsheet_layout_0".equals(tag)) {
          return new BookingOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_verify_otp_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/tah_widget_layout_0".equals(tag)) {
          return new HomeTahInstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tah_widget_layout is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/temp_new_pd_page_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_new_pd_page is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/thankyou_feedback_fragment_layout_0".equals(tag)) {
          return new ThankYouMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_fragment_layout is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/thankyou_feedback_question_ui_0".equals(tag)) {
          return new ThankYouMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_question_ui is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/thankyou_feedback_rating_value_ui_0".equals(tag)) {
          return new ThankYouRatingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_rating_value_ui is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/thankyou_feedback_rating_value_ui_binding_0".equals(tag)) {
          return new ThankYouRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_rating_value_ui_binding is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/thankyou_feedback_ui_0".equals(tag)) {
          return new ThankYouBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_feedback_ui is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/thankyou_page_0".equals(tag)) {
          return new ThankYouMainBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for thankyou_page is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/toolbar_cart_icon_listing_0".equals(tag)) {
          return new MorePageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_cart_icon_listing is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/trouble_finding_what_you_want_layout_0".equals(tag)) {
          return new LandingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for trouble_finding_what_you_want_layout is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/upi_detail_layout_0".equals(tag)) {
          return new UpiDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upi_detail_layout is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/variant_item_layout_0".equals(tag)) {
          return new CustomizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for variant_item_layout is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/verify_fb_email_otp_bottomsheet_lyt_0".equals(tag)) {
          return new FbEmailLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_fb_email_otp_bottomsheet_lyt is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/verify_otp_bottomsheet_layout_0".equals(tag)) {
          return new OtpEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/vh_banner_lyt_0".equals(tag)) {
          return new CollectionLandingTopBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_banner_lyt is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/vh_button_lyt_0".equals(tag)) {
          return new CollectionLandingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_button_lyt is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/vh_carousel_lyt_0".equals(tag)) {
          return new CollectionLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_carousel_lyt is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/vh_introduction_lyt_0".equals(tag)) {
          return new CollectionLandingItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_introduction_lyt is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/vh_listing_lyt_0".equals(tag)) {
          return new CollectionListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_listing_lyt is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/vh_tah_cart_footer_img_banner_view_kt_0".equals(tag)) {
          return new CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_footer_img_banner_view_kt is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/vh_tah_cart_help_view_kt_0".equals(tag)) {
          return new TahCartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_help_view_kt is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/vh_tah_cart_products_item_view_kt_0".equals(tag)) {
          return new TahCartBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_products_item_view_kt is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/vh_tah_cart_products_sub_item_view_kt_0".equals(tag)) {
          return new TahCartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_products_sub_item_view_kt is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/vh_tah_cart_schedule_appoinment_view_kt_0".equals(tag)) {
          return new TahCartItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_schedule_appoinment_view_kt is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/vh_tah_cart_sticky_button_view_kt_0".equals(tag)) {
          return new TahCartItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_sticky_button_view_kt is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/vh_tah_cart_summary_sub_item_view_kt_0".equals(tag)) {
          return new CartSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_summary_sub_item_view_kt is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/vh_tah_cart_summary_view_kt_0".equals(tag)) {
          return new TahCartItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_summary_view_kt is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/vh_tah_cart_top_banner_kt_0".equals(tag)) {
          return new TahCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_tah_cart_top_banner_kt is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/vh_video_lyt_0".equals(tag)) {
          return new ImageVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_video_lyt is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/video_editor_trimming_view_0".equals(tag)) {
          return new VideoTrimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_editor_trimming_view is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/video_sub_item_lyt_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sub_item_lyt is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/videos_parent_item_lyt_0".equals(tag)) {
          return new VideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for videos_parent_item_lyt is invalid. Received: " + tag);
      }
    }
    // Ids outside 351..399 return null instead of throwing. That includes 400, which still falls
    // in block 7 by the arithmetic in getDataBinder but has no case.
    return null;
  }

  /**
   * Returns a new one-entry list on every call, holding only the baseAdapters mapper, so layouts
   * that mapper handles are looked up there and not here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for layouts this mapper does not know. That covers layoutIds missing from
   * layoutIdMap and internal ids with no case in their block. Known layouts need a view tag, or a
   * RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0, and the > 0 test below treats it as unknown without touching the
    // view.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unmapped layout with an untagged
      // view still returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, each handled by its own factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50 land here. The -1 keeps 50 in this block, since (50 - 1) / 50 = 0,
        // while 51 gives (51 - 1) / 50 = 1.
        case 0: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForLayout2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return getDataBinderForLayout(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingForLayout3(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBindingForLayout4(component, view, localizedLayoutId, tag);
        }
        case 7: {
          // Ids 351 to 400 land here, since (351 - 1) / 50 = 7 and (400 - 1) / 50 = 7. An id of
          // 401 would give 8, which matches no case and falls through to null.
          return createGroup7Binding(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * This overload never returns a binding. It returns null for a null or empty array and for every
   * layout. Its only other effect is a RuntimeException when the layout is mapped and the first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. Both a null tag and an unknown tag give 0, so
   * callers must treat 0 as "not found."
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key. Returning early keeps a null tag from matching any entry
    // and avoids loading the lookup class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Unboxing a missing key's null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class, so the JVM builds sKeys only when getLayoutId first reads it, with thread-safe
   * class initialization. Code that never calls getLayoutId never builds the map.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(399);
  }
}
