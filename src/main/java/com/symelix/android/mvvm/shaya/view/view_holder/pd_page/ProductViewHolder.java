/*
 * Binds a Product to a row showing an image, a name, regular and special prices and a discount
 * label, and sends row clicks to a ProductClickListener along with this holder. bind picks the
 * first media entry typed "quick", fills the price views according to which formatted prices are
 * present, and shows or hides the discount label.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.pd_page;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.listing.Media;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;

public class ProductViewHolder extends BaseViewHolder<Product>
        implements View.OnClickListener {

    public interface ProductClickListener {
        void onProductClick(ProductViewHolder viewHolder);
    }

    /**
     * Set once in the constructor and called on every row click.
     */
    ProductClickListener listener;

    // views

    private LinearLayout rootLayout;
    private ImageView imageView;
    private TextView strikePriceView;
    private TextView priceView;
    private TextView offerPercentView;
    private TextView nameView;

    public ProductViewHolder(View itemView, ProductClickListener listener) {
        super(itemView);
        this.listener = listener;
        bindViews(itemView);
    }

    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.shaya_pd_similar_item_lyt);
        imageView = view.findViewById(R.id.shaya_pd_similar_item_iv);
        strikePriceView = view.findViewById(R.id.shaya_pd_similar_item_strike_through_price_tv);
        priceView = view.findViewById(R.id.shaya_pd_similar_item_price_tv);
        offerPercentView = view.findViewById(R.id.shaya_pd_similar_item_offer_percent_tv);
        nameView = view.findViewById(R.id.shaya_pd_similar_item_name_tv);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void bind(Product product) {
        if (product != null) {

            // image url
            String quickViewImage = null;
            // Takes the first non-null media entry whose type matches "quick", ignoring case;
            // later matches are ignored.
            if (product.getMedia() != null && product.getMedia().size() > 0) {
                for (int i = 0; i < product.getMedia().size(); i++) {
                    if (product.getMedia().get(i) != null) {
                        Media media = product.getMedia().get(i);
                        if (AppUtils.isNotBlank(media.getType()) && media.getType()
                                .equalsIgnoreCase("quick")) {
                            quickViewImage = media.getUrl();
                            break;
                        }
                    }
                }
            }
            // An image loads only for a URL containing "prd-1", with the "{res}" placeholder
            // replaced by 498. For example, "a/prd-1/{res}/b.jpg" becomes "a/prd-1/498/b.jpg". For
            // any other URL, this call does not touch the image view.
            if (quickViewImage != null && quickViewImage.contains("prd-1")) {
                quickViewImage = quickViewImage.replace("{res}", "498");
                AppUtils.loadImage(imageView, quickViewImage, false);
            }

            // name
            if (AppUtils.isNotBlank(product.getName())) {
                nameView.setText(product.getName());
            }

            // Both price texts are cleared first because a recycled holder may still show the
            // previous product's prices. With a special price, the regular price (if present) is
            // shown struck through and the special price becomes the main price. With only a
            // regular price, it goes in the main view and the strike view stays empty.
            strikePriceView.setText("");
            priceView.setText("");

            // strike price & price
            if (AppUtils.isNotBlank(product.getFormattedSpecialPrice())) {
                if (AppUtils.isNotBlank(product.getFormattedPrice())) {
                    strikePriceView.setPaintFlags(strikePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    strikePriceView.setText(product.getFormattedPrice());
                }
                priceView.setText(product.getFormattedSpecialPrice());
            } else if (AppUtils.isNotBlank(product.getFormattedPrice())) {
                priceView.setText(product.getFormattedPrice());
            }

            // offer percent
            if (product.getDiscountPercent() > 0) {
                // Only a positive discount reaches this point, and it is rounded to the nearest
                // whole number. For example, 12.5 shows "(13% OFF)", while 0.3 passes the check
                // but shows "(0% OFF)".
                int offer = Math.round(product.getDiscountPercent());
                offerPercentView.setVisibility(View.VISIBLE);
                offerPercentView.setText("(" + offer + "% OFF)");
            } else {
                offerPercentView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        listener.onProductClick(this);
    }
}
