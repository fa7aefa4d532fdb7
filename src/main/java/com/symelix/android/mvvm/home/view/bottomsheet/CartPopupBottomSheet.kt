/*
 * Shows the user's cart in a bottom sheet dialog built from a DetailedCartInfo passed in the
 * fragment arguments, and lets the user open the full cart or a product page. newInstance puts the
 * cart into the arguments and sets the event listener. onViewCreated reads the cart back, builds
 * the item adapter with this sheet as its click listener, and wires the close and cart buttons.
 * Clicks are reported to the listener as analytics events before any navigation, and cancel and
 * dismiss are passed on to it as primary and secondary actions.
 */
package com.symelix.android.mvvm.home.view.bottomsheet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.HomeSectionBinding
import com.symelix.android.models.cartModel.DetailedCartInfo
import com.symelix.android.models.cartModel.NewCartItemModel
import com.symelix.android.mvvm.home.view.adapter.CartItemAdapter
import com.symelix.android.mvvm.home.view.CartItemListener
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.util.addFragmentWithDefaults
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.showFragmentToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CartPopupBottomSheet : BottomSheetDialogFragment(), CartItemListener {
    lateinit var binding: HomeSectionBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding  = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.cart_popup_bottom_sheet_layout,container,false)
        Log.d("CartPopup", "popup opened");
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key must match the one used in newInstance; without that argument cartInfo is null
        // and the adapter is built with null.
        val cartInfo = arguments?.getParcelable<DetailedCartInfo>("CartPopupBottomSheetModel")
        val adapter =  CartItemAdapter(this,cartInfo)
        // The greeting replaces the title only when the login status is not zero; otherwise the
        // layout's own title stays.
        if(!AppUtils.isLoginStatusZero()) {
            binding.title.text = "Hi, " + UserPreferences.getInstance()?.firstName
        }
        binding.setAdapter(adapter)
        binding.icon.setOnClickListener { onCloseClicked(it) }
        binding.subtitle.setOnClickListener { onCartClicked(cartInfo,it) }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onCloseClicked(view:View){
        this.dismiss()
    }

    /**
     * The dismiss here fires onDismiss, so the listener gets onSecondaryAction before the cart
     * screen starts.
     */
    private fun onCartClicked(cartInfo: DetailedCartInfo?,view: View) {
        var properties = hashMapOf<String, Any?>()
        properties.put("Product Count",cartInfo?.item_count)
        val values = HashMap<String, String>()
        values.put("Product Count",cartInfo?.item_count.toString())
        listener?.onEventTracked(AnalyticsEvent.HP_CART_POPUP, properties)
        this.dismiss()
        activity?.startActivity(Intent(activity, ShoppingCartActivity::class.java))
    }


    override fun onCartItemClick(model: NewCartItemModel?,position:Int)
    {
        var properties = hashMapOf<String, Any?>()
        properties.put("SKU", model?.sku)
        properties.put("Product Name", model?.name)
        properties.put("Product Type", model?.product_type)
        properties.put("Material", model?.material)
        properties.put("FinalPrice", model?.formatted_final_price)
        properties.put("Position of the product in slider", position)
        listener?.onEventTracked(AnalyticsEvent.HP_CART_POPUP_CLICK_PRODUCT, properties)
        // A product flagged as not redirectable only shows its message; a null model skips this
        // branch and falls through to the brand and SKU checks below.
        if(model!=null && !model.pdRedirect)
        {
            showFragmentToast(model.pdRedirectMsg)
        }
        else {
            // The brand check ignores case and is false for a null brand, so such products go to
            // the generic detail page when they have a SKU.
            if (model?.brand.equals("shaya", true)) {
                if (AppUtils.isNotBlank(model?.sku)) {
                    this.activity?.addFragmentWithDefaults(
                        block = ShayaPdFragment.newInstance(model?.sku, "Cart PopUp Click"),
                        true
                    )
                    dismiss()
                }
            } else if (AppUtils.isNotBlank(model?.sku)) {
                val fragment = BaseProductDetailFragment()
                val mBundle = Bundle()
                mBundle.putString("productSku", model?.sku)
                fragment.arguments = mBundle
                this.activity?.addFragmentWithDefaults(
                    block = fragment,
                    true
                )
                dismiss()
            }
        }

    }
    /**
     * Kept only in this field and never written to the arguments bundle; newInstance sets it when
     * the sheet is created.
     */
    var listener: BottomSheetEventListener? = null

    /**
     * For a cancelled dialog Android also calls onDismiss afterward, so a back press or outside
     * tap reaches the listener as onPrimaryAction followed by onSecondaryAction.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onPrimaryAction()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onSecondaryAction()
        super.onDismiss(dialog)
    }

    companion object Factory{

        fun newInstance(cartInfo: DetailedCartInfo, listener: BottomSheetEventListener?): CartPopupBottomSheet {
            val args = Bundle().apply {
                putParcelable("CartPopupBottomSheetModel", cartInfo)
            }
            return CartPopupBottomSheet().apply {
                this.listener = listener
                arguments = args
            }

        }
    }
}
