package com.symelix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.PdpVideoBinding2;
import com.symelix.android.databinding.ShayaThumbBinding;
import com.symelix.android.databinding.CardItemBinding;
import com.symelix.android.databinding.EmiAmountBinding;
import com.symelix.android.databinding.PincodeWidgetBinding2;
import com.symelix.android.databinding.LandingItemBinding;
import com.symelix.android.databinding.StorePickupFaqBinding;
import com.symelix.android.databinding.WishlistCardBindingImpl;
import com.symelix.android.databinding.PriceBreakupBinding2;
import com.symelix.android.databinding.EmptyLinearBinding;
import com.symelix.android.databinding.StorePickupInfoBinding;
import com.symelix.android.databinding.CtaBannerBinding;
import com.symelix.android.databinding.SimilarItemBinding;
import com.symelix.android.databinding.ShayaListingBinding2;
import com.symelix.android.databinding.StorePickupListBinding2;
import com.symelix.android.databinding.StoreDetailsBinding;
import com.symelix.android.databinding.ReviewsRatingsBinding6;
import com.symelix.android.databinding.ShayaLandingBinding3;
import com.symelix.android.databinding.BookingImageBinding2;
import com.symelix.android.databinding.FilterItemBinding3;
import com.symelix.android.databinding.CardTextBinding2;
import com.symelix.android.databinding.ShayaQuantityBinding;
import com.symelix.android.databinding.BookingFormBinding;
import com.symelix.android.databinding.BarcodeScanHistoryBinding;
import com.symelix.android.databinding.ShayaLandingBinding5;
import com.symelix.android.databinding.DayDateBinding;
import com.symelix.android.databinding.GiftWrapOccasionBinding;
import com.symelix.android.databinding.SearchWidgetBinding2;
import com.symelix.android.databinding.ShayaCardThumbBinding;
import com.symelix.android.databinding.TimeSlotBinding;
import com.symelix.android.databinding.TitleDescriptionBinding;
import com.symelix.android.databinding.ShayaButtonBinding2;
import com.symelix.android.databinding.WishlistItemBinding2;
import com.symelix.android.databinding.ProductDetailsBindingImpl;
import com.symelix.android.databinding.PartialPaymentItemBinding;
import com.symelix.android.databinding.ShayaLandingPagerBinding2;
import com.symelix.android.databinding.ShayaListingItemBinding2;
import com.symelix.android.databinding.TahBookingItemBinding;
import com.symelix.android.databinding.PaymentOptionBinding;
import com.symelix.android.databinding.ShayaItemBinding;
import com.symelix.android.databinding.ShayaListingItemBinding3;
import com.symelix.android.databinding.SlotListBinding;
import com.symelix.android.databinding.CartPaymentBinding2;
import com.symelix.android.databinding.ShayaLandingBinding6;
import com.symelix.android.databinding.ShayaLandingItemBinding;
import com.symelix.android.databinding.FaqItemBinding4;
import com.symelix.android.databinding.CustomizeTypeBottomSheetBinding;
import com.symelix.android.databinding.ShayaCategoryItemBinding;
import com.symelix.android.databinding.ShayaItemBinding2;
import com.symelix.android.databinding.ProductCardBinding3;

/**
 * Maps a layout id and the root view's tag to the ViewDataBinding that wraps that view, as a
 * DataBinderMapper must. Binding class names here do not track layout names (item_tnc_term yields
 * EmiAmountBinding). The case body, not the name, decides which class a layout gets.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 201..250 after checking the root view's layout tag.
    private final ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Only ids 201 through 250 are handled here. Every case either returns a new binding or
        // throws, so no case falls through into the next. Java rejects a repeated case label, so
        // each id maps to exactly one binding class.
        switch (layoutId) {
            // The id, the expected tag string and the binding class are tied together in each
            // case. Changing one of them means changing the other two in the same case, or the
            // view is rejected or wrapped in the wrong binding.
            case 201: {
                // The literal is the receiver of equals, so a null tag does not raise
                // NullPointerException. It fails the match and reaches the throw below with
                // "Received: null". Matching is exact and case-sensitive:
                // "layout/item_occasion_type_0" passes, while "layout/item_occasion_type" and
                // "Layout/item_occasion_type_0" do not.
                if ("layout/item_occasion_type_0".equals(tag)) {
                    return new GiftWrapOccasionBinding(component, view);
                }
                // A wrong tag is an error rather than a null return, because null from this method
                // only ever means an id outside 201..250. The message names the layout without the
                // "layout/" prefix and "_0" suffix, and echoes the received tag unchanged. For
                // example, id 201 with tag "layout/item_onboarding_0" gives "The tag for
                // item_occasion_type is invalid. Received: layout/item_onboarding_0".
                throw new IllegalArgumentException("The tag for item_occasion_type is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/item_onboarding_0".equals(tag)) {
                    return new TitleDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/item_partial_payment_0".equals(tag)) {
                    return new PartialPaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_partial_payment is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_payment_exchange_section_0".equals(tag)) {
                    return new PaymentOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_exchange_section is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/item_payment_page_pop_section_0".equals(tag)) {
                    return new CartPaymentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_page_pop_section is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_pd_rv_customize_0".equals(tag)) {
                    return new CustomizeTypeBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pd_rv_customize is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/item_pdp_viewpager_0".equals(tag)) {
                    return new PdpVideoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pdp_viewpager is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/item_pincode_widget_0".equals(tag)) {
                    return new PincodeWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pincode_widget is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_price_breakup_lyt_0".equals(tag)) {
                    return new PriceBreakupBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_price_breakup_lyt is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/item_product_level_details_0".equals(tag)) {
                    return new SimilarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_level_details is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/item_read_review_image_popup_0".equals(tag)) {
                    return new ReviewsRatingsBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_read_review_image_popup is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_rv_relation_tah_0".equals(tag)) {
                    return new CardTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_relation_tah is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/item_scan_history_0".equals(tag)) {
                    return new BarcodeScanHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_history is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_search_widget_0".equals(tag)) {
                    return new SearchWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_widget is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/item_shaya_all_categories_0".equals(tag)) {
                    return new ShayaButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_all_categories is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/item_shaya_banner_0".equals(tag)) {
                    return new ShayaLandingPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_banner is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/item_shaya_banner_sub_0".equals(tag)) {
                    return new ShayaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_banner_sub is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/item_shaya_circular_categories_0".equals(tag)) {
                    return new ShayaLandingBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_circular_categories is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/item_shaya_circular_categories_sub_item_0".equals(tag)) {
                    return new ShayaCategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_circular_categories_sub_item is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/item_shaya_collection_sub_item_0".equals(tag)) {
                    return new ShayaThumbBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_collection_sub_item is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/item_shaya_collections_0".equals(tag)) {
                    return new LandingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_collections is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/item_shaya_empty_widget_0".equals(tag)) {
                    return new EmptyLinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_empty_widget is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/item_shaya_filter_option_0".equals(tag)) {
                    return new ShayaListingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_filter_option is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/item_shaya_grid_0".equals(tag)) {
                    return new ShayaLandingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_grid is invalid. Received: " + tag);
            }
            // The id alone picks which tag is accepted, and the tag never redirects to another
            // case. Id 208 with "layout/item_pincode_widget_0" yields PincodeWidgetBinding2. With
            // the valid tag of a neighbouring id, such as "layout/item_search_widget_0", it throws
            // instead of returning SearchWidgetBinding2.
            case 225: {
                if ("layout/item_shaya_grid_sub_item_0".equals(tag)) {
                    return new ShayaQuantityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_grid_sub_item is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/item_shaya_offers_0".equals(tag)) {
                    return new ShayaLandingBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_offers is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/item_shaya_offers_sub_item_0".equals(tag)) {
                    return new ShayaCardThumbBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_offers_sub_item is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/item_shaya_product_0".equals(tag)) {
                    return new WishlistItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_product is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/item_shaya_similar_item_listing_lyt_0".equals(tag)) {
                    return new ShayaListingItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_similar_item_listing_lyt is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/item_shaya_sort_option_0".equals(tag)) {
                    return new ShayaListingItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_sort_option is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/item_shaya_videos_0".equals(tag)) {
                    return new ShayaLandingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_videos is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/item_shaya_videos_sub_item_0".equals(tag)) {
                    return new ShayaItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shaya_videos_sub_item is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_shortcut_cards_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shortcut_cards is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_store_pickup_faq_child_0".equals(tag)) {
                    return new StorePickupFaqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_pickup_faq_child is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_store_pickup_step_0".equals(tag)) {
                    return new StorePickupInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_pickup_step is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_store_widget_faq_0".equals(tag)) {
                    return new StorePickupListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_widget_faq is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/item_tah_add_date_0".equals(tag)) {
                    return new BookingImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_add_date is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_tah_booking_0".equals(tag)) {
                    return new BookingFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_tah_booking_date_0".equals(tag)) {
                    return new DayDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking_date is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_tah_booking_time_slot_0".equals(tag)) {
                    return new TimeSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_booking_time_slot is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_tah_confirmation_page_product_0".equals(tag)) {
                    return new ProductDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_confirmation_page_product is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/item_tah_date_item_0".equals(tag)) {
                    return new TahBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_date_item is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_tah_date_n_time_0".equals(tag)) {
                    return new SlotListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_date_n_time is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_tah_faq_question_and_answer_0".equals(tag)) {
                    return new FaqItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_faq_question_and_answer is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/item_tah_shortlisted_design_0".equals(tag)) {
                    return new ProductCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tah_shortlisted_design is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/item_tnc_term_0".equals(tag)) {
                    return new EmiAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tnc_term is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_wishlist_vh_kt_0".equals(tag)) {
                    return new WishlistCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wishlist_vh_kt is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/items_pincode_delivery_options_0".equals(tag)) {
                    return new CtaBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for items_pincode_delivery_options is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/items_store_cards_0".equals(tag)) {
                    return new StoreDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for items_store_cards is invalid. Received: " + tag);
            }
            case 250: {
                if ("layout/large_tile_item_0".equals(tag)) {
                    return new FilterItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for large_tile_item is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is below 201 or above 250, and the tag is not examined on
        // this path. Id 251 returns null even with a tag that appears in this switch. Callers must
        // read null as "not handled by this range", not as a tag mismatch, which always throws
        // instead.
        return null;
    }

}
