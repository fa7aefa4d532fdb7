/*
 * Binds a Block to a row with a circular thumbnail and a title, and reports clicks on the row's
 * root layout to a BlockClickListener. bind stores the block, sets the heading and loads the image
 * URL that findImageUrl picks from the block's images.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.pd_page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.shaya.model.listing.Block;
import com.symelix.android.mvvm.shaya.view.view_holder.BaseViewHolder;
import com.symelix.android.mvvm.util.view.CircularImageView;

public class BlockViewHolder extends BaseViewHolder<Block>
        implements View.OnClickListener {

    public interface BlockClickListener {
        void onBlockClick(BlockViewHolder viewHolder);
    }

    private final BlockClickListener listener;

    // views

    private CircularImageView thumbnailView;
    private TextView titleView;

    private LinearLayout rootLayout;

    // raw data
    private Block block;

    /**
     * Views are looked up once here, so bind only sets their content.
     */
    public BlockViewHolder(View itemView, BlockClickListener listener) {
        super(itemView);
        this.listener = listener;
        bindViews(itemView);
    }

    private void bindViews(View insp) {
        thumbnailView = insp.findViewById(R.id.iv_thumb);
        titleView = insp.findViewById(R.id.tv_title);
        rootLayout = insp.findViewById(R.id.ll_root);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void bind(Block block) {
        if (block != null) {
            // Stored before findImageUrl runs, since that method reads this field instead of
            // taking a parameter.
            this.block = block;
            // bind data to views here
            if (AppUtils.isNotBlank(block.getHeading())) {
                // The title is set only when the heading is not blank.
                titleView.setText(block.getHeading());
            }
            String imgUrl = findImageUrl();
            if (AppUtils.isNotBlank(imgUrl)) {
                AppUtils.loadImage(thumbnailView, imgUrl, false);
            }
        }
    }

    /**
     * Returns the URL of the first image whose device type is "Mobile", ignoring case, and whose
     * URL is not blank; otherwise null. Example: for entries [Tablet with URL a, Mobile with no
     * image, Mobile with URL b], it returns b. A null entry ahead of b ends the search and returns
     * null.
     */
    public String findImageUrl() {
        if (block != null && block.getImages() != null)
            // stops at the first missing image entry
            for (int i = 0; i < block.getImages().size() && block.getImages().size() > i
                    && block.getImages().get(i) != null; i++) {
                if (block.getImages().get(i).getDeviceType().equalsIgnoreCase("Mobile")) {
                    if (block.getImages().get(i).getImage() != null &&
                            AppUtils.isNotBlank(block.getImages().get(i).getImage().getUrl()))
                        return block.getImages().get(i).getImage().getUrl();
                }
            }
        return null;
    }


    @Override
    public void onClick(View v) {
        // Passes the holder itself, not the block.
        listener.onBlockClick(this);
    }
}
