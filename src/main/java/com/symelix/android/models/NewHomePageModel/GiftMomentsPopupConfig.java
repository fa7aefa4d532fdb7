package com.symelix.android.models.NewHomePageModel;

/**
 * The "cl_gift_moments_popup_config" block of the common config. Nothing reads its keys yet, so it
 * holds no fields.
 */
public class GiftMomentsPopupConfig {
}
