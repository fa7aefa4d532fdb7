package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.RewardsModel;

/**
 * Callback for a tapped reward with its position and model.
 */
public interface RewardsListener {
    void onRewardClick(int position, RewardsModel model);

}
