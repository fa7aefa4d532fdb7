package com.symelix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.databinding.ReviewsRatingsBinding;
import com.symelix.android.databinding.EmiBinding;
import com.symelix.android.databinding.GiftWrapBinding2;
import com.symelix.android.databinding.OrderItemBinding2;
import com.symelix.android.databinding.SecondLevelFilterBinding2;
import com.symelix.android.databinding.EmiOptionBinding;
import com.symelix.android.databinding.GiftWrapOptionBinding;
import com.symelix.android.databinding.TestimonialStarsBinding;
import com.symelix.android.databinding.SecondLevelFilterItemBinding;
import com.symelix.android.databinding.EmiAdapterListBinding;
import com.symelix.android.databinding.HeroBannerBinding2;
import com.symelix.android.databinding.TryOnOrderBinding;
import com.symelix.android.databinding.ThirdLevelBinding;
import com.symelix.android.databinding.EmiOptionsBinding2;
import com.symelix.android.databinding.BannerBinding2;
import com.symelix.android.databinding.ProgressBinding2;
import com.symelix.android.databinding.RecyclerListBinding;
import com.symelix.android.databinding.EmiAmountBinding2;
import com.symelix.android.databinding.CollectionsCarouselBinding2;
import com.symelix.android.databinding.SideMenuItemBinding;
import com.symelix.android.databinding.StoreParkingInfoBinding;
import com.symelix.android.databinding.EmiItemBinding;
import com.symelix.android.databinding.CollectionCarouselItemBinding;
import com.symelix.android.databinding.MyAccountItemBinding2;
import com.symelix.android.databinding.ProductStoreSizeBinding;
import com.symelix.android.databinding.EmiTableBinding;
import com.symelix.android.databinding.OccasionItemBinding4;
import com.symelix.android.databinding.ProductCountBinding;
import com.symelix.android.databinding.AutoPlayVideoBannerBinding;
import com.symelix.android.databinding.EmiPlanBinding;
import com.symelix.android.databinding.PopBinding7;
import com.symelix.android.databinding.OccasionItemBinding5;
import com.symelix.android.databinding.EmiAmountBinding4;
import com.symelix.android.databinding.RewardsCardBinding;
import com.symelix.android.databinding.ReviewItemBinding;
import com.symelix.android.databinding.CouponItemBinding2;
import com.symelix.android.databinding.SimpleViewBinding;
import com.symelix.android.databinding.StaggeredGridItemBinding;
import com.symelix.android.databinding.TagItemBinding;
import com.symelix.android.databinding.FilterItemBinding4;
import com.symelix.android.databinding.EmiListBinding5;
import com.symelix.android.databinding.ContactItemBinding2;
import com.symelix.android.databinding.ShayaListingItemBinding4;
import com.symelix.android.databinding.ReviewTagItemBinding;
import com.symelix.android.databinding.ReviewItemBinding2;
import com.symelix.android.databinding.DiamondDetailBottomSheetBinding;
import com.symelix.android.databinding.GemstoneDetailBottomSheetBinding;
import com.symelix.android.databinding.ProductListBinding;
import com.symelix.android.databinding.HomeAdapterBinding;
import com.symelix.android.databinding.HomeViewPagerBinding2;

/**
 * Maps a layout index plus the tag on the view's root to the generated binding class for that
 * layout. Binding class names do not follow the layout names: inflate_review gives
 * ReviewItemBinding and item_filter gives ShayaListingItemBinding4. To learn which class a layout
 * gets, read its case, not the class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indexes 151 to 200 once the view's tag matches the layout.
  private final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent bindingComponent, View view, int layoutIndex, Object tag) {
    // Case numbers follow the alphabetical order of the layout names, from inflate_review at 151
    // to item_notes_sub_item at 200. An index and its tag string must therefore always move
    // together. Java rejects a duplicated case label at compile time, but it does not catch a tag
    // string pasted under the wrong index.
    switch(layoutIndex) {
      // Each case accepts exactly one tag. A tag that belongs to another layout in this range
      // still throws here, so the index alone decides which layout is expected.
      case 151: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // exception below rather than a NullPointerException. The match is exact and
        // case-sensitive. The "layout/" prefix and the trailing "_0" are both required, and any
        // other suffix for the same layout is rejected.
        if ("layout/inflate_review_0".equals(tag)) {
          return new ReviewItemBinding(bindingComponent, view);
        }
        // The message names the layout the index expects, not the index itself. The received tag
        // is joined by string concatenation, so a null tag prints as "null" and a non-string tag
        // prints through its toString.
        throw new IllegalArgumentException("The tag for inflate_review is invalid. Received: " + tag);
      }
      case 152: {
        // Neighbouring review layouts are easy to cross. inflate_review_category yields
        // TagItemBinding, while inflate_review_filter on the next case yields
        // ReviewTagItemBinding.
        if ("layout/inflate_review_category_0".equals(tag)) {
          return new TagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_category is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/inflate_review_filter_0".equals(tag)) {
          return new ReviewTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_filter is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/inflate_review_image_0".equals(tag)) {
          return new ReviewItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_image is invalid. Received: " + tag);
      }
      case 155: {
        // inflate_review_item_image yields ReviewsRatingsBinding, while inflate_review_image just
        // above yields ReviewItemBinding2. Keep the two pairings distinct when editing either
        // case.
        if ("layout/inflate_review_item_image_0".equals(tag)) {
          return new ReviewsRatingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_review_item_image is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/inflate_second_level_0".equals(tag)) {
          return new SecondLevelFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_second_level is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/inflate_second_level_item_0".equals(tag)) {
          return new SecondLevelFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_second_level_item is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/inflate_third_level_0".equals(tag)) {
          return new ThirdLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_third_level is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/inflate_third_level_parent_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_third_level_parent is invalid. Received: " + tag);
      }
      case 160: {
        // The tag keeps the spelling "aminities" exactly as written, and equals allows no
        // tolerance for spelling differences.
        if ("layout/item_aminities_store_card_0".equals(tag)) {
          return new StoreParkingInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_aminities_store_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_available_variant_0".equals(tag)) {
          return new ProductStoreSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_available_variant is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_banner_autoplay_video_0".equals(tag)) {
          return new AutoPlayVideoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_autoplay_video is invalid. Received: " + tag);
      }
      case 163: {
        // Both birthday-anniversary layouts live here under separate indexes. The widget itself is
        // OccasionItemBinding5 at 163, and its coupon row is CouponItemBinding2 at 164.
        if ("layout/item_birthdayanniversary_0".equals(tag)) {
          return new OccasionItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_birthdayanniversary is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_birthdayanniversary_coupons_0".equals(tag)) {
          return new CouponItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_birthdayanniversary_coupons is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_carousel_menu_0".equals(tag)) {
          return new FilterItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_menu is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_contact_us_section_0".equals(tag)) {
          return new ContactItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_section is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_diamond_details_lyt_0".equals(tag)) {
          return new DiamondDetailBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_details_lyt is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_emi_banner_0".equals(tag)) {
          // The EMI layouts run in a contiguous block from 168 to 178. Their binding classes are
          // not in the same order as the layout names, so check each pairing on its own.
          return new EmiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_banner is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_emi_eligibility_0".equals(tag)) {
          return new EmiOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_eligibility is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_emi_notes_0".equals(tag)) {
          return new EmiAdapterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_notes is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_emi_process_steps_0".equals(tag)) {
          return new EmiOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_process_steps is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_emi_process_steps_sub_item_0".equals(tag)) {
          return new EmiAmountBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_process_steps_sub_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_emi_spl_notes_0".equals(tag)) {
          return new EmiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_spl_notes is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_emi_table_0".equals(tag)) {
          return new EmiTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_table is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_emi_terms_0".equals(tag)) {
          return new EmiPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_terms is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_emi_text_0".equals(tag)) {
          return new EmiAmountBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_text is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_emi_title_0".equals(tag)) {
          return new SimpleViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_title is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_emi_tutorials_0".equals(tag)) {
          return new EmiListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emi_tutorials is invalid. Received: " + tag);
      }
      // Example: index 179 with tag "layout/item_filter_0" yields a ShayaListingItemBinding4.
      // Index 179 with tag "layout/item_carousel_menu_0" throws with a message naming item_filter,
      // even though index 165 accepts that same tag.
      case 179: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ShayaListingItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_gemstone_details_layout_0".equals(tag)) {
          return new GemstoneDetailBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gemstone_details_layout is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_gift_wrap_package_0".equals(tag)) {
          return new GiftWrapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wrap_package is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_gift_wrap_template_msg_0".equals(tag)) {
          return new GiftWrapOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wrap_template_msg is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_hero_banner_0".equals(tag)) {
          return new HeroBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hero_banner is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_home_collections_carousel_lyt_0".equals(tag)) {
          return new CollectionsCarouselBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collections_carousel_lyt is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_home_collections_child_lyt_0".equals(tag)) {
          return new CollectionCarouselItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_collections_child_lyt is invalid. Received: " + tag);
      }
      case 187: {
        // The tag keeps the spelling "occassion" exactly as written. Correcting the spelling in
        // this literal alone would make every view of this layout throw.
        if ("layout/item_home_occassion_widget_0".equals(tag)) {
          return new OccasionItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_occassion_widget is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_home_pop_0".equals(tag)) {
          return new PopBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_pop is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_home_rewards_0".equals(tag)) {
          return new RewardsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_rewards is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_home_staggered_child_item_view_0".equals(tag)) {
          return new StaggeredGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_staggered_child_item_view is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_home_staggered_view_0".equals(tag)) {
          return new HomeAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_staggered_view is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_home_testimonial_layout_0".equals(tag)) {
          return new HomeViewPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_testimonial_layout is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_horizontal_list_widget_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_list_widget is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_layout_of_order_list_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_of_order_list is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_layout_testimonial_child_0".equals(tag)) {
          return new TestimonialStarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_testimonial_child is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_layout_try_on_list_0".equals(tag)) {
          return new TryOnOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_try_on_list is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_loading_load_more_binding_0".equals(tag)) {
          return new ProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_load_more_binding is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_locale_0".equals(tag)) {
          return new SideMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_locale is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_maod_item_0".equals(tag)) {
          return new MyAccountItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_maod_item is invalid. Received: " + tag);
      }
      // Index 200 is the upper bound of this method. Index 201 is not handled here and falls
      // through to the null return.
      case 200: {
        if ("layout/item_notes_sub_item_0".equals(tag)) {
          return new ProductCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notes_sub_item is invalid. Received: " + tag);
      }
    }
    // Only an index outside 151 to 200 reaches this line, because every listed case either returns
    // or throws. The null tells the caller that this range does not own the index. A known index
    // with a wrong tag fails loudly instead, so the two outcomes must stay distinct.
    return null;
  }

}
