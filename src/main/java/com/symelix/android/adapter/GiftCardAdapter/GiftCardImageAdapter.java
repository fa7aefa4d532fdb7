/*
 * Displays gift card images where tapping a card selects it and tapping the selected card clears
 * the selection. selectedPosition holds the chosen index, with -1 meaning none. Each bind shows
 * the tick and dims the image to 0.7 alpha for that index, and resets every other card to no tick
 * and full alpha. Screen size is read once in the constructor, and loadCardImage uses it to make
 * each image half the screen wide. Every tap reports the new index, or -1, to
 * CardSelectionListener.
 */
package com.symelix.android.adapter.GiftCardAdapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.GiftCardModel.Items;

import java.util.ArrayList;

public class GiftCardImageAdapter extends RecyclerView.Adapter<GiftCardImageAdapter.GiftCardViewHolder> {

    Activity activity;
    ArrayList<Items> items;
    /**
     * Screen pixel sizes are taken only in the constructor, so later size changes are not seen by
     * loadCardImage.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Recomputed by loadCardImage on every bind; the value is the same for every row because its
     * inputs never change after construction.
     */
    int cardHeight;
    int columns;
    int imageAspect;
    GiftCardImageAdapter.CardSelectionListener listener;
    /**
     * Index of the card showing the tick; -1 matches no card.
     */
    int selectedPosition;

    public GiftCardImageAdapter(Activity activity, ArrayList<Items> items, CardSelectionListener listener, int columns, int imageAspect,int selectedPosition){
        this.activity=activity;
        this.items=items;
        this.listener=listener;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        this.columns=columns;
        this.imageAspect=imageAspect;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        this.selectedPosition=selectedPosition;

    }

    @NonNull
    @Override
    public GiftCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resId = R.layout.giftcard_cardview;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new GiftCardViewHolder(itemView);
    }

    public static class GiftCardViewHolder extends RecyclerView.ViewHolder{

        ImageView tickView;
        ImageView cardImage;

        public GiftCardViewHolder(@NonNull View itemView) {
            super(itemView);

           tickView=(ImageView) itemView.findViewById(R.id.tick);
           cardImage=(ImageView) itemView.findViewById(R.id.gift_card_image);
        }
    }

    public interface CardSelectionListener
    {
        void onCardSelected(int position);
    }

    public void showSelected(GiftCardViewHolder holder)
    {
        holder.tickView.setVisibility(View.VISIBLE);
        holder.cardImage.setAlpha(0.7f);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero cards.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    /**
     * Redraws every card so the tick moves from the old selection to the new one.
     */
    public void setSelectedPosition(int position)
    {
        selectedPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardViewHolder holder, int position) {

        // The position read here is captured by the click listener below, so a tap reports the
        // index the row had when it was bound.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();

        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        loadCardImage(holder,adapterPosition);

        holder.cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible tick means this card is the current selection, so the tap clears it in
                // place, without rebinding other rows, and reports -1.
                if(holder.tickView.getVisibility()==View.VISIBLE)
                {
                    holder.cardImage.setBackgroundColor(0);
                    holder.tickView.setVisibility(View.GONE);
                    holder.cardImage.setAlpha(1f);
                    selectedPosition=-1;
                    listener.onCardSelected(selectedPosition);
                }

                else {

                    // Any other card becomes the selection; setSelectedPosition redraws all rows
                    // before the listener hears the new index.
                    setSelectedPosition(adapterPosition);
                    listener.onCardSelected(selectedPosition);
                }

            }
        });

        if(selectedPosition==adapterPosition)
        {
            showSelected(holder);

        }
        else
        {
            holder.tickView.setVisibility(View.GONE);
            holder.cardImage.setAlpha(1f);
        }

    }

    public void loadCardImage(GiftCardViewHolder holder,int position)
    {
        // Card takes half the screen width; height follows the given aspect over the column count
        cardHeight=((screenWidth/2) * imageAspect)/columns;

        // With screenWidth 1080, imageAspect 3 and columns 2, the image is 540 wide and (540 × 3)
        // / 2 = 810 high; integer division drops any remainder.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenWidth/2,cardHeight);
        holder.cardImage.setLayoutParams(imageParams);
        // The image URL comes from the item's base_img at this position.
        AppUtils.loadImage(holder.cardImage, items.get(position).base_img, true);
    }
}
