package com.symelix.android.mvvm.home.view;

import com.symelix.android.databinding.HeroBannerBinding;
import com.symelix.android.mvvm.home.models.HeroBannerModel;

/**
 * Callbacks for the hero banner. Click, auto-play and swipe each pass a boxed section position and
 * the banner model. Visibility reports whether the banner is shown, together with its view
 * binding.
 */
public interface HeroBannerListener {
    void onHeroBannerClick(Integer sectionPosition, HeroBannerModel model);

    void onHeroBannerAutoPlay(Integer sectionPosition, HeroBannerModel model);

    void onHeroBannerSwipe(Integer sectionPosition, HeroBannerModel model);

    void onHeroBannerVisibility(boolean isVisible, HeroBannerBinding heroBannerBinding);


}
