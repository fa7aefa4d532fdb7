/*
 * Shows customization images in a grid in one of two modes. The first constructor sets URL mode,
 * where each URL is loaded through Glide into a bitmap target. The second sets local mode, which
 * shows bitmaps passed to addBitmap or addBitmapWithBytes and then one trailing add-more tile.
 * Both modes collect CustomizationUploadContent entries in items, which getUploadContents hands
 * out. In URL mode an entry is added when a URL's bitmap arrives, and loadedUrls keeps each URL to
 * one entry. In local mode the add methods append entries, swap the tile icon and redraw the list.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.symelix.android.Fragments.CustomizationUploadFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.CustomizationLandingModel.CustomizationUploadContent;

import java.util.ArrayList;
import java.util.HashSet;

public class CustomizationImageAdapter2 extends RecyclerView.Adapter<CustomizationImageAdapter2.ImageViewHolder> {

    private final Activity activity;
    private final int maxItems;
    /**
     * In URL mode this list fills from Glide callbacks, so its order follows the order loads
     * finish, not the order of imageUrls.
     */
    private final ArrayList<CustomizationUploadContent> items = new ArrayList<>();
    private final AddMoreListener listener;
    /**
     * Set to true only by the URL constructor and stays false for the other one; getItemCount and
     * onBindViewHolder branch on it.
     */
    private boolean showUrls;
    private Bitmap addMoreBitmap;
    private ArrayList<String> imageUrls;
    /**
     * Holds the URLs whose bitmap has already been added to items. Rebinding a row loads its URL
     * again, so this set stops a second copy.
     */
    private final HashSet<String> loadedUrls = new HashSet<>();

    public CustomizationImageAdapter2(Activity activity, ArrayList<String> imageUrls, int maxItems, CustomizationUploadFragment listener) {
        items.clear();
        this.imageUrls = imageUrls;
        this.showUrls = true;
        this.listener = listener;
        this.activity = activity;
        this.maxItems = maxItems;
    }

    public CustomizationImageAdapter2(Activity activity, int maxItems, AddMoreListener listener) {
        items.clear();
        // The tile starts with the add-designs icon, so an empty local adapter still shows one
        // cell: min(0 + 1, maxItems) = 1.
        this.addMoreBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_add_designs);
        this.listener = listener;
        this.activity = activity;
        this.maxItems=maxItems;



    }

    public ArrayList<CustomizationUploadContent> getUploadContents() {
        return items;
    }

    private void loadImage(final ImageView imageView, String imageUrl) {
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        // A recycled view keeps the target from its previous bind in its tag. An unfinished
        // request is cleared so that a stale URL's bitmap cannot land in the view after it has
        // been rebound to another URL.
        Object previous = imageView.getTag();
        if (previous instanceof CustomTarget) {
            Request previousRequest = ((CustomTarget<?>) previous).getRequest();
            if (previousRequest != null && !previousRequest.isComplete()) {
                Glide.with(activity).clear((CustomTarget<?>) previous);
            }
        }
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);

                        // add returns false for a URL already seen. For example, with URLs [a, b],
                        // scrolling back rebinds a and its bitmap arrives again, but items stays
                        // at two entries.
                        if (loadedUrls.add(imageUrl)) {
                            items.add(new CustomizationUploadContent(resource));
                        }

                    }
                };
        imageView.setTag(target);
        Glide.with(activity).asBitmap().load(imageUrl).placeholder(R.drawable.ic_gradient_loading).
                into(target);

        // Drops any click listener the recycled view may carry, so URL tiles do nothing when
        // tapped.
        imageView.setOnClickListener(null);

    }


    /**
     * Example with maxItems 5 and the tile present: 3 bitmaps give min(4, 5) = 4 cells, with the
     * tile at position 3. 5 bitmaps give min(6, 5) = 5 cells, so the tile falls off the end,
     * because it is only drawn at position items.size().
     */
    @Override
    public int getItemCount() {
        // One extra slot for the "add more" tile when it is present
        int count = addMoreBitmap == null ? 0 : 1;
        if (showUrls) {
            return imageUrls.size();
        } else if (items != null) {
            return Math.min(items.size() + count, maxItems);
        }
        return 0;
    }

    public void addBitmap(Bitmap image) {
        items.add(new CustomizationUploadContent(image));
        // After the first image is added, the tile icon changes from the add-designs drawable to
        // the add-more drawable. It is decoded again on every call.
        this.addMoreBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_add_more);
        notifyDataSetChanged();
    }

    /**
     * Same as addBitmap, but the entry also keeps the raw image bytes next to the bitmap.
     */
    public void addBitmapWithBytes(byte[] imageStream, Bitmap image) {
        items.add(new CustomizationUploadContent(imageStream, image));
        this.addMoreBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_add_more);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        if (showUrls) {
            loadImage(holder.imageView, imageUrls.get(position));
        } else if (position == items.size()) {
            holder.imageView.setImageBitmap(addMoreBitmap);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddMoreClick();
                }
            });
        } else {
            holder.imageView.setImageBitmap(items.get(position).getBitmap());
            // The listener is cleared because this holder may have been the add-more tile in an
            // earlier bind.
            holder.imageView.setOnClickListener(null);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_customize_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);

        }
    }

    public interface AddMoreListener {
        void onAddMoreClick();
    }


}
