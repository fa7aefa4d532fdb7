/*
 * Shows certification images in a RecyclerView, each scaled to a fixed height with its width kept
 * in proportion, and a triangle marker under the selected image. Each bind records the holder's
 * marker in imageViews at its position, so updateSelection can find markers by position. Tapping
 * an image first toggles the markers through updateSelection, then reports the image's horizontal
 * center on screen to the listener. The selectedPosition given at construction is reported once
 * through onSelectionChanged when that row first binds with an image. release drops every
 * reference, after which the adapter reports no items.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductDetailModel.CertificationModel;

import java.util.ArrayList;

public class CertificationAdapter extends RecyclerView.Adapter<CertificationAdapter.CertificationViewHolder> {

    Activity activity;
    private CertificationListener listener;
    ArrayList<CertificationModel> certifications;
    /**
     * Initial selection to report; set to -1 once reported, so later binds of that row do not
     * report it again.
     */
    private int selectedPosition;
    /**
     * Triangle views indexed by adapter position, updated as positions are bound.
     */
    ArrayList<ImageView> imageViews;

    public CertificationAdapter(Activity activity, final ArrayList<CertificationModel> certifications,
                                CertificationListener listener, final int selectedPosition) {
        this.activity = activity;
        this.certifications = certifications;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        imageViews = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A released adapter (certifications null) has no items.
        if (certifications != null) {
            return certifications.size();
        } else {
            return 0;
        }
    }

    /**
     * After this, getItemCount returns 0 and updateSelection does nothing, because imageViews is
     * null.
     */
    public void release() {
        activity = null;
        certifications = null;
        listener = null;
        imageViews = null;
    }

    public interface CertificationListener {
        /**
         * Called from bind, not from a click, for the initial selected position.
         */
        void onSelectionChanged(final int position);

        /**
         * left is the screen x of the image's center, not its left edge: an image at x 200 and 120
         * px wide gives 260.
         */
        void onImageClicked(final int left, final int position);
    }

    @Override
    public void onBindViewHolder(final CertificationViewHolder holder, final int position) {
        // The holder's marker is stored at its bound position. Gaps before it are filled with
        // null. A holder rebound from another position clears its old entry and hides its marker.
        int stored = imageViews.indexOf(holder.triangleImageView);
        // Example: a holder whose marker sits at index 2 is rebound to position 5. Index 2 becomes
        // null and the marker is hidden, the list is padded with nulls to size 6, and index 5 now
        // holds the marker.
        if (stored != position) {
            if (stored >= 0) {
                imageViews.set(stored, null);
                holder.triangleImageView.setVisibility(View.INVISIBLE);
            }
            while (imageViews.size() <= position) {
                imageViews.add(null);
            }
            imageViews.set(position, holder.triangleImageView);
        }
        // An image is loaded only for a non-null model with a non-empty url. Other rows take the
        // reset branch below.
        if (certifications != null && certifications.size() > holder.getBindingAdapterPosition()
                && certifications.get(holder.getBindingAdapterPosition()) != null
                && certifications.get(holder.getBindingAdapterPosition()).url != null
                && !certifications.get(holder.getBindingAdapterPosition()).url.equalsIgnoreCase("")) {
            AppUtils.loadImage(holder.imageView, certifications.get(holder.getBindingAdapterPosition()).url, false);
            float h = activity.getResources().getDimension(R.dimen.pd_page_certificate_image_dimension);
            // The float casts avoid integer division. A 300 x 100 image with h of 48 px gives w =
            // 3.0 * 48 = 144 px.
            float w = (float) certifications.get(holder.getBindingAdapterPosition()).width / (float) certifications.get(holder.getBindingAdapterPosition()).height * h;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) w, (int) h);
            holder.imageView.setLayoutParams(layoutParams);
            holder.imageView.requestLayout();

            if (holder.getBindingAdapterPosition() == selectedPosition) {
                listener.onSelectionChanged(holder.getBindingAdapterPosition());
                selectedPosition = -1;
            }
            holder.imageView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View imgview) {
                    // Reads the position at click time, since the row may have moved since it was
                    // bound.
                    updateSelection(holder.getBindingAdapterPosition());
                    int[] l = new int[2];
                    if (imgview == null) {
                        return;
                    }
                    try {
                        imgview.getLocationOnScreen(l);
                    } catch (NullPointerException e) {
                        return;
                    }

                    Rect rect = new Rect();
                    rect.left = l[0];
                    rect.top = l[1];


                    if (listener != null) {
                        // Adds half the view's width to its left edge, so the listener gets the
                        // image's horizontal center.
                        listener.onImageClicked(rect.left + imgview.getWidth() / 2, holder.getBindingAdapterPosition());
                    }
                }
            });
        } else {
            // A recycled holder would otherwise keep the previous row's image, size and click
            // action.
            holder.imageView.setImageDrawable(null);
            holder.imageView.setLayoutParams(holder.defaultLayoutParams);
            holder.imageView.setOnClickListener(null);
        }
    }

    @Override
    public CertificationAdapter.CertificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(activity).inflate(R.layout.imageview_item, parent, false);
        return new CertificationViewHolder(view);
    }

    public static class CertificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView triangleImageView;
        private final ViewGroup.LayoutParams defaultLayoutParams;

        public CertificationViewHolder(final android.view.View v) {
            super(v);
            imageView = v.findViewById(R.id.image);
            triangleImageView = v.findViewById(R.id.triangle_image);
            // Captured before any bind changes the params, so that rows without an image can
            // restore the inflated size.
            defaultLayoutParams = imageView.getLayoutParams();
        }
    }

    /**
     * Toggles the marker at pos. A visible marker is hidden. Otherwise it is shown and every other
     * marker is hidden. A pos that has no recorded marker is ignored.
     */
    public void updateSelection(final int pos) {
        if (imageViews != null && imageViews.size() > pos && imageViews.get(pos) != null) {
            // View.VISIBLE is 0, so a value below INVISIBLE (4) means the marker is currently
            // shown.
            if (imageViews.get(pos).getVisibility() < android.view.View.INVISIBLE) {
                imageViews.get(pos).setVisibility(android.view.View.INVISIBLE);
            } else {
                // Null entries are gaps left by the padding in bind, and they are skipped.
                for (int i = 0; i < imageViews.size(); i++) {
                    if (i == pos) {
                        if (imageViews.size() > i && imageViews.get(i) != null) {
                            imageViews.get(i).setVisibility(android.view.View.VISIBLE);
                        }
                    } else {
                        if (imageViews.size() > i && imageViews.get(i) != null) {
                            imageViews.get(i).setVisibility(android.view.View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

}
