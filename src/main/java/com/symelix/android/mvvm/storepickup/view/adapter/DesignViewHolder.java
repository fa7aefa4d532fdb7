/*
 * Renders one search-result row either as a card with a title and image or, when the row carries
 * link text, as a single show-all text, and turns taps on either into
 * DesignClickListener.onItemClick calls. DesignsAdapter creates each holder with itself as the
 * listener, and bind runs on every rebind. bind first cancels any image load left from the
 * previous row through iconTarget and then picks a branch. Rows with text, an image and a positive
 * count get a full-opacity, enabled card; other card rows are dimmed and disabled. Click handlers
 * read the row again through getAdapterPosition() when tapped.
 */
package com.symelix.android.mvvm.storepickup.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.storepickup.model.StorePickupSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DesignViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView iconView;

    TextView titleText;

    CardView cardView;

    LinearLayout linearLayout;

    RelativeLayout designLayout;

    TextView showAllText;

    /**
     * Set once in the constructor and may be null; both call sites check it before use.
     */
    private DesignClickListener listener;

    /**
     * Target of this holder's most recent Glide load, kept so the next bind can clear it and a
     * slow earlier image can't land on the reused view.
     */
    private CustomTarget<Bitmap> iconTarget;

    /**
     * Only a click on a row whose type is "store" sets this, and every card click resets it to
     * false first.
     */
    boolean storeSelected=false;


    //Initialize the Constructor
    public DesignViewHolder(View itemView, DesignClickListener listener) {
        super(itemView);

        this.listener = listener;
        // Views are looked up once per holder, not per bind.
        bindViews(itemView);
    }

    // Bind the Views to the id which are controlling the cause interactions
    private void bindViews(View view) {
        titleText = (TextView) view.findViewById(R.id.try_at_home_text);
        cardView=(CardView) view.findViewById(R.id.card_view);
        linearLayout=(LinearLayout) view.findViewById(R.id.linear_layout);
        designLayout = (RelativeLayout) view.findViewById(R.id.design_layout);
        iconView = (AppCompatImageView) view.findViewById(R.id.ic_try_at_home);
        showAllText = (TextView) view.findViewById(R.id.show_me_all);
    }

    // On click of show all, the params, screen title and type of the item are passed on to the listener
    private void onShowAllClick(final ArrayList<StorePickupSearchResult> stockInfo, View view) {

        Map<String, String> checkBoxMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>(checkBoxMap);
        // Show-all taps always report false for the store flag, whatever the row's type.
        storeSelected=false;
        if(listener!=null){
            // The row's type is sent in the listener's redirect slot.
            listener.onItemClick(stockInfo.get(getAdapterPosition()).getParams(),stockInfo.get(getAdapterPosition()).getScreenTitle(),storeSelected,stockInfo.get(getAdapterPosition()).getType());
        }
    }

    /**
     * Implemented by DesignsAdapter, which forwards each call to its DesignSelectionListener with
     * the store flag moved to the front.
     */
    public interface  DesignClickListener{
        void onItemClick(HashMap<String,Object> params,String screenTitle, boolean isStore,String redirect);
    }

    //Shows display text with the design count and image, or the link text, and sets up the click handling
    public void bind(final ArrayList<StorePickupSearchResult> designs) {

        // The light typeface is reapplied on each bind.
        prepareItems();
        // Clearing cancels any load still in flight for the previous row, and Glide then calls
        // onLoadCleared, which puts the placeholder into iconView.
        if (iconTarget != null) {
            Glide.with(iconView.getRootView().getContext()).clear(iconTarget);
        }

        // Link text decides the layout: non-null shows only showAllText, and null shows the card.
        if(designs.get(getAdapterPosition()).getLinkText()==null){
            cardView.setVisibility(View.VISIBLE);
            showAllText.setVisibility(View.GONE);
            // Example: display text "Sofa", an image and count 12 give "Sofa : 12 Designs" on an
            // enabled card; the same row with count 0 takes the else branch and shows "Sofa : 0
            // Design", dimmed and disabled.
            if(designs.get(getAdapterPosition())!=null && designs.get(getAdapterPosition()).getDisplayText()!=null && designs.get(getAdapterPosition()).getImage()!=null && designs.get(getAdapterPosition()).getCount()>0){
                titleText.setText(designs.get(getAdapterPosition()).getDisplayText() + " : " + designs.get(getAdapterPosition()).getCount()+" Designs");
                // The image is loaded as a Bitmap into a CustomTarget and applied by hand in
                // onResourceReady. A failed load shows ic_gradient_loading, and
                // DiskCacheStrategy.ALL caches both the source and the decoded image.
                iconTarget = Glide.with(iconView.getRootView().getContext())
                        .asBitmap()
                        .load(designs.get(getAdapterPosition()).getImage()).error(R.drawable.ic_gradient_loading).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        iconView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        iconView.setImageDrawable(placeholder);
                    }
                });
                // This is restored and enabled again because a recycled holder may have been
                // dimmed and disabled by the other branch.
                designLayout.setAlpha(1f);
                designLayout.setEnabled(true);
            }else {
                titleText.setText(designs.get(getAdapterPosition()).getDisplayText());
                iconTarget = Glide.with(iconView.getRootView().getContext())
                        .asBitmap()
                        .load(designs.get(getAdapterPosition()).getImage()).error(R.drawable.ic_gradient_loading).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        iconView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        iconView.setImageDrawable(placeholder);
                    }
                });
                // This replaces the title set just above, adding the count and the singular
                // "Design".
                titleText.setText(designs.get(getAdapterPosition()).getDisplayText() +" : "+ designs.get(getAdapterPosition()).getCount()+" Design");
                // Disabling stops the card from handling taps; the branch above restores both
                // opacity and enabled state.
                designLayout.setAlpha(0.2f);
                designLayout.setEnabled(false);
            }

        }else{
            // No image load starts in this case; only showAllText is visible, showing the link
            // text.
            cardView.setVisibility(View.GONE);
            showAllText.setVisibility(View.VISIBLE);
            showAllText.setText(designs.get(getAdapterPosition()).getLinkText());
        }
        // Installed on every bind, even when the card is hidden.
        designLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> checkBoxMap = new HashMap<>();
                HashMap<String, Object> params = new HashMap<>(checkBoxMap);
                // storeSelected is reset, and of the type values checked, only "store" sets it
                // before the listener is called.
                storeSelected=false;
                // try_at_home and 48hour_delivery match but leave the flag false, the same as any
                // other type or a null type.
                if (designs != null && designs.get(getAdapterPosition()).getType()!= null && designs.get(getAdapterPosition()).getType().equals("try_at_home")) {

                } else if(designs != null && designs.get(getAdapterPosition()).getType() != null && designs.get(getAdapterPosition()).getType().equals("48hour_delivery")) {

                }else if(designs != null && designs.get(getAdapterPosition()).getType() != null && designs.get(getAdapterPosition()).getType().equals("store")){
                    storeSelected=true;
                }
                if (listener != null) {

                    // As in the show-all path, the type goes into the redirect argument.
                    listener.onItemClick(designs.get(getAdapterPosition()).getParams(),designs.get(getAdapterPosition()).getScreenTitle(),storeSelected, designs.get(getAdapterPosition()).getType());
                }
            }
        });


        //Handle click of show all text
        showAllText.setOnClickListener(view -> {
            // Passes the same list, so the row is read at tap time by adapter position.
            onShowAllClick(designs, view);
        });

    }

    //Applies the light typeface to the title text
    private void prepareItems() {
        AppUtils.setLightTypeface(titleText);
    }
}
