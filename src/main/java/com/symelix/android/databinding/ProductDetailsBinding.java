/*
 * Binds an inflated product-details view tree to typed view references, with no data expressions
 * to evaluate. The public constructor walks the root with mapBindings and uses the static
 * id-to-slot table to put each matched view into a 183-slot array. The private constructor then
 * casts each slot to its widget type and passes them to the superclass in the order that
 * constructor expects. After wiring, it tags the root with this binding and calls invalidateAll,
 * which marks the binding dirty and schedules a rebind that only clears the flag again;
 * mDirtyFlags is the one piece of shared mutable state and is always touched under the instance
 * lock.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

/**
 * Concrete binding for the layout: every view reference is handed up to NewPdLayoutBinding, and
 * the only state kept here is the dirty flag, so changes to which views exist go through the slot
 * table, the array size and the super argument list together.
 */
public class ProductDetailsBinding extends NewPdLayoutBinding {

    /**
     * Stays null, so mapBindings has no included layouts to resolve and every slot must come from
     * a view found directly in the root's tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; each index must be below the array length
     * passed to mapBindings (183) and used by one id, otherwise a view lands in the wrong slot or
     * falls outside the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Entry point for an already inflated root; the view lookup happens once here, so later code
     * reads the stored fields instead of searching the tree again.
     */
    public ProductDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 183 is the array length, giving slots 0 through 182; a slot whose view is not found
        // stays null, and because casting null never throws, the matching superclass field simply
        // ends up null rather than failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 183, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array from the public constructor; kept private so the array can only
     * come from mapBindings with this class's own slot table.
     */
    private ProductDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position must match the superclass constructor's parameter order, and
        // each cast must match the real view class in the layout, or inflation fails with
        // ClassCastException; for example slot 4 holds the view registered under viewpager2 and is
        // cast to ViewPager2, and slot 144 holds layout_reviews_ratings cast to FrameLayout. The
        // leading 0 fits with onFieldChange below, which watches no fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[109]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[143]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[124]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[104]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[110]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[51]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[60]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[63]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[140]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[142]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[150]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[166]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[181]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[177]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[98]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[131]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[102]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[133]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[92]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[76]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[87]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[117]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[154]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[157]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[160]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[148]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[164]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[151]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[100]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[128]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[106]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[135]
                , (android.widget.FrameLayout) bindings[144]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[145]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[175]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[180]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[97]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[152]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[129]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31 + 1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[170]
                , (android.widget.RelativeLayout) bindings[27]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[146]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[147]
                , (android.widget.RelativeLayout) bindings[163]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[65]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[86]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[153]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[156]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[159]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[137]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[70]
                , (android.widget.RelativeLayout) bindings[73]
                , (android.widget.RelativeLayout) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[46]
                , (android.widget.RelativeLayout) bindings[116]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[120]
                ,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[169]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[178]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[176]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[78]
                , (com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.IndicatorView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[113]
                , (androidx.recyclerview.widget.RecyclerView) bindings[126]
                ,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[125]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[82]
                , (androidx.recyclerview.widget.RecyclerView) bindings[123]
                , (androidx.recyclerview.widget.RecyclerView) bindings[127]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[139]
                , (com.google.android.material.textfield.TextInputLayout) bindings[50]
                , (com.google.android.material.textfield.TextInputLayout) bindings[59]
                , (com.google.android.material.textfield.TextInputLayout) bindings[62]
                , (com.google.android.material.textfield.TextInputLayout) bindings[141]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[149]
                , (com.google.android.material.textfield.TextInputLayout) bindings[165]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[182]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[132]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[103]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[161]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[134]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[107]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[130]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[171]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[172]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[174]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[173]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[155]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[162]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[112]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[111]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[118]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[138]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[167]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[168]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[121]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[122]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[179]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[115]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[158]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[108]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[136]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        // Clears the view tag on relativeSlot7 once mapBindings has read the tags, so the tag is
        // free for other code and is not picked up again by a later mapping pass.
        this.relativeSlot7.setTag(null);

        // Stores this binding as the root's tag, which is how the data binding library finds the
        // existing binding for a view instead of creating a second one.
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
    }

    static {
        // Null means mapBindings skips include handling entirely; adding an included layout would
        // need a real IncludedLayouts table here and a matching slot range.
        sIncludes = null;

        // Built once when the class loads, before any constructor can run, so every instance
        // shares the same id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1: slot 0 has no id entry here, and bindings[0] is filled by mapBindings
        // from the root's own tag rather than by id lookup.
        sViewsWithIds.put(ViewIds.pd_parent_lyt, 1);
        sViewsWithIds.put(ViewIds.scrollView, 2);
        sViewsWithIds.put(ViewIds.product_image_section, 3);
        // Example of how the table ties to the constructor: viewpager2 maps to 4, and bindings[4]
        // is the last argument cast to ViewPager2, so moving either side alone breaks the pairing.
        sViewsWithIds.put(ViewIds.viewpager2, 4);
        sViewsWithIds.put(ViewIds.page_indicator, 5);
        // SparseIntArray.put replaces an existing key, so if one id were registered twice only the
        // later slot would be filled and the earlier slot would stay null.
        sViewsWithIds.put(ViewIds.tv_star_count, 6);
        sViewsWithIds.put(ViewIds.icon_star, 7);
        sViewsWithIds.put(ViewIds.icon_line, 8);
        sViewsWithIds.put(ViewIds.tv_review_count, 9);
        sViewsWithIds.put(ViewIds.lyt_wishlist, 10);
        sViewsWithIds.put(ViewIds.icon_wishlist, 11);
        sViewsWithIds.put(ViewIds.rv_product_details, 12);
        sViewsWithIds.put(ViewIds.lyt_price_details_section, 13);
        sViewsWithIds.put(ViewIds.tv_view_details_header, 14);
        sViewsWithIds.put(ViewIds.iv_down_arrow, 15);
        sViewsWithIds.put(ViewIds.tv_price, 16);
        sViewsWithIds.put(ViewIds.tv_strike_price, 17);
        sViewsWithIds.put(ViewIds.tv_find_in_store, 18);
        sViewsWithIds.put(ViewIds.tv_mrp_details, 19);
        sViewsWithIds.put(ViewIds.tv_offer_text, 20);
        sViewsWithIds.put(ViewIds.tv_delivery_details_header, 21);
        sViewsWithIds.put(ViewIds.lyt_enter_pincode, 22);
        sViewsWithIds.put(ViewIds.iv_location_enter_pincode, 23);
        // Text-input wrappers and their edit texts get neighbouring slots (24 and 25 here), and
        // the constructor casts 24 to TextInputLayout and 25 to AppCompatEditText.
        sViewsWithIds.put(ViewIds.til_pincode, 24);
        sViewsWithIds.put(ViewIds.et_pincode, 25);
        sViewsWithIds.put(ViewIds.iv_question_mart, 26);
        sViewsWithIds.put(ViewIds.lyt_delivery_options, 27);
        sViewsWithIds.put(ViewIds.iv_location, 28);
        sViewsWithIds.put(ViewIds.tv_delivering_to_text, 29);
        sViewsWithIds.put(ViewIds.tv_change_pincode, 30);
        // Slot 31 is cast to RecyclerView in the constructor.
        sViewsWithIds.put(ViewIds.rv_delivery_options, 31);
        // Slot 32 is reached in the constructor through the index expression 31 + 1, which
        // evaluates to 32, so that argument receives this ConstraintLayout.
        sViewsWithIds.put(ViewIds.lyt_customize_section, 32);
        sViewsWithIds.put(ViewIds.lyt_similar, 33);
        sViewsWithIds.put(ViewIds.tv_name, 34);
        sViewsWithIds.put(ViewIds.lyt_similar_item_cta, 35);
        sViewsWithIds.put(ViewIds.icon_similar_items, 36);
        sViewsWithIds.put(ViewIds.tv_see_similar_text, 37);
        sViewsWithIds.put(ViewIds.iv_show_similar, 38);
        sViewsWithIds.put(ViewIds.tv_see_similar, 39);
        sViewsWithIds.put(ViewIds.tv_product_customize_details, 40);
        sViewsWithIds.put(ViewIds.rv_customize_details, 41);
        sViewsWithIds.put(ViewIds.tv_customize_setting, 42);
        sViewsWithIds.put(ViewIds.tv_select_size_header, 43);
        sViewsWithIds.put(ViewIds.tv_produt_name_with_varient, 44);
        sViewsWithIds.put(ViewIds.iv_down_arrow_customize, 45);
        sViewsWithIds.put(ViewIds.lyt_size_guide, 46);
        sViewsWithIds.put(ViewIds.tv_size_guide, 47);
        // Slots 48 to 77 cover the engraving views; the casts for 51, 60 and 63 expect
        // AppCompatEditText and those for 50, 59 and 62 expect TextInputLayout.
        sViewsWithIds.put(ViewIds.lyt_engrave_section, 48);
        sViewsWithIds.put(ViewIds.tv_engrave_jewellery_header, 49);
        sViewsWithIds.put(ViewIds.til_engrave_text, 50);
        sViewsWithIds.put(ViewIds.et_engrave_txt, 51);
        sViewsWithIds.put(ViewIds.tv_engrave_max_txt_count, 52);
        sViewsWithIds.put(ViewIds.lyt_fonts, 53);
        sViewsWithIds.put(ViewIds.tv_select_font, 54);
        sViewsWithIds.put(ViewIds.tv_preview_not_available, 55);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_font, 56);
        sViewsWithIds.put(ViewIds.button_engrave_submit, 57);
        sViewsWithIds.put(ViewIds.lyt_engrave_initial, 58);
        sViewsWithIds.put(ViewIds.til_engrave_text1, 59);
        sViewsWithIds.put(ViewIds.et_engrave_txt1, 60);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_initial1, 61);
        sViewsWithIds.put(ViewIds.til_engrave_text2, 62);
        sViewsWithIds.put(ViewIds.et_engrave_txt2, 63);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_initial2, 64);
        sViewsWithIds.put(ViewIds.lyt_fonts1, 65);
        sViewsWithIds.put(ViewIds.tv_select_font1, 66);
        sViewsWithIds.put(ViewIds.tv_preview_not_available1, 67);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_font1, 68);
        sViewsWithIds.put(ViewIds.button_engrave_initials_submit, 69);
        sViewsWithIds.put(ViewIds.lyt_select_text, 70);
        sViewsWithIds.put(ViewIds.tv_select_font2, 71);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_font2, 72);
        sViewsWithIds.put(ViewIds.lyt_select_text1, 73);
        sViewsWithIds.put(ViewIds.tv_select_font3, 74);
        sViewsWithIds.put(ViewIds.tv_preview_not_available3, 75);
        sViewsWithIds.put(ViewIds.iv_down_arrow_select_font3, 76);
        sViewsWithIds.put(ViewIds.button_engrave_select_text, 77);
        sViewsWithIds.put(ViewIds.lyt_xclusive, 78);
        sViewsWithIds.put(ViewIds.tv_xcl_text, 79);
        sViewsWithIds.put(ViewIds.lyt_similar_items, 80);
        sViewsWithIds.put(ViewIds.tv_similar_items_title, 81);
        sViewsWithIds.put(ViewIds.rv_similar_items, 82);
        sViewsWithIds.put(ViewIds.lyt_product_details, 83);
        sViewsWithIds.put(ViewIds.tv_product_details_title, 84);
        sViewsWithIds.put(ViewIds.tv_sku, 85);
        sViewsWithIds.put(ViewIds.lyt_gold_diamond_details, 86);
        sViewsWithIds.put(ViewIds.iv_gold, 87);
        sViewsWithIds.put(ViewIds.tv_gold_title, 88);
        sViewsWithIds.put(ViewIds.tv_gold_title1, 89);
        sViewsWithIds.put(ViewIds.tv_gold_title2, 90);
        sViewsWithIds.put(ViewIds.tv_gold_title3, 91);
        sViewsWithIds.put(ViewIds.iv_diamond, 92);
        sViewsWithIds.put(ViewIds.tv_diamond_title, 93);
        sViewsWithIds.put(ViewIds.tv_diamond_title1, 94);
        sViewsWithIds.put(ViewIds.tv_diamond_title2, 95);
        sViewsWithIds.put(ViewIds.tv_diamond_title3, 96);
        sViewsWithIds.put(ViewIds.lyt_certificate, 97);
        sViewsWithIds.put(ViewIds.iv_bis, 98);
        sViewsWithIds.put(ViewIds.tv_details, 99);
        sViewsWithIds.put(ViewIds.iv_tanishq, 100);
        sViewsWithIds.put(ViewIds.tv_tanishq_details, 101);
        sViewsWithIds.put(ViewIds.iv_certified, 102);
        sViewsWithIds.put(ViewIds.tv_certified_details, 103);
        // Buttons such as slot 104 are cast to AppCompatTextView in the constructor, so the layout
        // must declare them as that class or a subclass.
        sViewsWithIds.put(ViewIds.button_view_price_breakup, 104);
        sViewsWithIds.put(ViewIds.clTahLive, 105);
        sViewsWithIds.put(ViewIds.ivVideo, 106);
        sViewsWithIds.put(ViewIds.tvCloser, 107);
        sViewsWithIds.put(ViewIds.tvVideoDesc, 108);
        sViewsWithIds.put(ViewIds.btnSchedule, 109);
        sViewsWithIds.put(ViewIds.clFaq, 110);
        sViewsWithIds.put(ViewIds.tv_heading_faq, 111);
        sViewsWithIds.put(ViewIds.tv_faq_desc, 112);
        sViewsWithIds.put(ViewIds.rv_faq, 113);
        sViewsWithIds.put(ViewIds.lyt_store_section, 114);
        sViewsWithIds.put(ViewIds.tv_store_section_title, 115);
        sViewsWithIds.put(ViewIds.lyt_store_details_pincode, 116);
        sViewsWithIds.put(ViewIds.iv_icon_location, 117);
        sViewsWithIds.put(ViewIds.tv_near_store, 118);
        sViewsWithIds.put(ViewIds.tv_change_store_pincode, 119);
        sViewsWithIds.put(ViewIds.lyt_stores_not_avilable_pincode, 120);
        sViewsWithIds.put(ViewIds.tv_now_not_available_title, 121);
        sViewsWithIds.put(ViewIds.tv_now_not_available_title1, 122);
        sViewsWithIds.put(ViewIds.rv_store_list, 123);
        sViewsWithIds.put(ViewIds.button_show_more_stores, 124);
        // Slot 125 is cast to ConstraintLayout, not RecyclerView, in the constructor; the cast
        // follows the argument position, so the view declared in the layout must be of the type
        // that position expects.
        sViewsWithIds.put(ViewIds.rv_marquee, 125);
        sViewsWithIds.put(ViewIds.rv_home_confidence_marquee, 126);
        sViewsWithIds.put(ViewIds.rv_tags, 127);
        sViewsWithIds.put(ViewIds.iv_tanishq_banner, 128);
        sViewsWithIds.put(ViewIds.lyt_contact_us, 129);
        sViewsWithIds.put(ViewIds.tv_contact_us, 130);
        sViewsWithIds.put(ViewIds.iv_call, 131);
        sViewsWithIds.put(ViewIds.tv_call, 132);
        sViewsWithIds.put(ViewIds.iv_chat, 133);
        sViewsWithIds.put(ViewIds.tv_chat, 134);
        sViewsWithIds.put(ViewIds.iv_whatsapp, 135);
        sViewsWithIds.put(ViewIds.tv_whatsapp, 136);
        sViewsWithIds.put(ViewIds.lyt_notify_me_parent, 137);
        sViewsWithIds.put(ViewIds.tv_notify_me_title, 138);
        sViewsWithIds.put(ViewIds.til_email, 139);
        sViewsWithIds.put(ViewIds.et_notify_email, 140);
        sViewsWithIds.put(ViewIds.til_mobile, 141);
        sViewsWithIds.put(ViewIds.et_notify_phone, 142);
        sViewsWithIds.put(ViewIds.button_notify, 143);
        // Slot 144 is the only slot cast to FrameLayout.
        sViewsWithIds.put(ViewIds.layout_reviews_ratings, 144);
        sViewsWithIds.put(ViewIds.lyt_aditional_ui, 145);
        // From slot 146 on, the entries add a second set of pincode, certificate and delivery
        // views, each with its own id and slot, so the earlier set's slots are not reused.
        sViewsWithIds.put(ViewIds.lyt_empty_pincode, 146);
        sViewsWithIds.put(ViewIds.lyt_enter_pincode1, 147);
        sViewsWithIds.put(ViewIds.iv_location_enter_pincode1, 148);
        sViewsWithIds.put(ViewIds.til_pincode1, 149);
        sViewsWithIds.put(ViewIds.et_pincode1, 150);
        sViewsWithIds.put(ViewIds.iv_question_mart1, 151);
        sViewsWithIds.put(ViewIds.lyt_certificate1, 152);
        sViewsWithIds.put(ViewIds.lyt_icon1, 153);
        sViewsWithIds.put(ViewIds.iv_location1, 154);
        sViewsWithIds.put(ViewIds.tv_details1, 155);
        sViewsWithIds.put(ViewIds.lyt_icon2, 156);
        sViewsWithIds.put(ViewIds.iv_location2, 157);
        sViewsWithIds.put(ViewIds.tv_tanishq_details1, 158);
        sViewsWithIds.put(ViewIds.lyt_icon3, 159);
        sViewsWithIds.put(ViewIds.iv_location3, 160);
        sViewsWithIds.put(ViewIds.tv_certified_details1, 161);
        sViewsWithIds.put(ViewIds.tv_engrave_jewellery_header1, 162);
        sViewsWithIds.put(ViewIds.lyt_enter_pincode2, 163);
        sViewsWithIds.put(ViewIds.iv_location_enter_pincode2, 164);
        sViewsWithIds.put(ViewIds.til_pincode2, 165);
        sViewsWithIds.put(ViewIds.et_pincode2, 166);
        sViewsWithIds.put(ViewIds.tv_now_available_title, 167);
        sViewsWithIds.put(ViewIds.tv_now_available_title1, 168);
        // Slots 169 to 174 cover the delivery summary; 169 is cast to ConstraintLayout and 170 to
        // LinearLayoutCompat.
        sViewsWithIds.put(ViewIds.lyt_top_delivery, 169);
        sViewsWithIds.put(ViewIds.lyt_delivery_img, 170);
        sViewsWithIds.put(ViewIds.tv_delivery_by_header, 171);
        sViewsWithIds.put(ViewIds.tv_delivery_date, 172);
        sViewsWithIds.put(ViewIds.tv_delivery_strike_price, 173);
        sViewsWithIds.put(ViewIds.tv_delivery_price, 174);
        // Slots 175 to 182 cover the bottom actions; 180 is cast to LinearLayoutCompat, 181 to
        // AppCompatImageView and 182 to AppCompatTextView.
        sViewsWithIds.put(ViewIds.lyt_bottom_cta_section, 175);
        sViewsWithIds.put(ViewIds.lyt_try_on, 176);
        sViewsWithIds.put(ViewIds.icon_try_on, 177);
        sViewsWithIds.put(ViewIds.lyt_try_at_home, 178);
        sViewsWithIds.put(ViewIds.tv_requst_design, 179);
        sViewsWithIds.put(ViewIds.lyt_buy_now, 180);
        sViewsWithIds.put(ViewIds.icon_buy_now, 181);
        // Highest slot, 182, which is the array length 183 minus one; adding a view means a new id
        // here with slot 183, raising the length in the public constructor to 184, and adding the
        // cast argument in the position the superclass expects.
        sViewsWithIds.put(ViewIds.tv_buy_now, 182);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Runs when the scheduled rebind fires or when executePendingBindings is called; no variables
     * or expressions exist, so nothing is written to any view and the only effect is resetting the
     * dirty flag.
     */
    @Override
    protected void executeBindings() {
        // The lock matches the one in invalidateAll and hasPendingBindings, so a flag set from
        // another thread is never lost between the read and the reset.
        synchronized (this) {
            // Zero is the clean state that hasPendingBindings checks for.
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether a rebind is still due; the field starts at -1L, all bits set, and the
     * constructor's invalidateAll sets it to 1, so this returns true from construction until
     * executeBindings first runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether the initial -1L or the 1 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is zero, which happens only after executeBindings has run
        // with no invalidateAll since.
        return false;
    }

    /**
     * Marks the binding dirty and asks the library to schedule executeBindings; one bit is enough
     * because there is only one thing to invalidate, and calling it repeatedly before the rebind
     * runs just sets the same value again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so a concurrent executeBindings cannot reset the flag after
            // this write and drop the pending rebind.
            mDirtyFlags = 1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the library
        // queues the rebind.
        requestRebind();
    }

    /**
     * Called by the library when an observed field changes; returning false means no change ever
     * marks this binding dirty, in line with the 0 passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so callers see any set as accepted and
     * no view changes as a result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and is never changed before being returned.
        boolean variableSet = true;
        // With no branch on variableId, the outcome is the same for known and unknown ids.
        return variableSet;
    }

}
