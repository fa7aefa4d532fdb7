package com.nordalia.targetact.client;

import com.symelix.android.R;

/**
 * The dialog themes of the in-app messages.
 */
public final class StyleResources {
    public static final int ImageTheme = R.style.ImageTheme;
    public static final int ModalTheme = R.style.ModalTheme;
    public static final int WebViewTheme = R.style.WebViewTheme;

    private StyleResources() {
    }
}
