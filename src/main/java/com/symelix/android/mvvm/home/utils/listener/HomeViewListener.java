/*
 * Gathers the per-widget click and action callbacks of the home screen into one interface. A
 * single object that implements it can be handed to every widget that expects one of the parent
 * listeners. An implementer must supply every abstract method of each parent.
 */
package com.symelix.android.mvvm.home.utils.listener;

import com.symelix.android.mvvm.home.view.AutoPlayVideoViewHolder;
import com.symelix.android.mvvm.home.view.BannerListener;
import com.symelix.android.mvvm.home.view.CategoriesGridListener;
import com.symelix.android.mvvm.home.view.CategoryListener;
import com.symelix.android.mvvm.home.view.CardListener;
import com.symelix.android.mvvm.home.view.CollectionsListener;
import com.symelix.android.mvvm.home.view.CouponListener;
import com.symelix.android.mvvm.home.view.GridItemListener;
import com.symelix.android.mvvm.home.view.HeroBannerListener;
import com.symelix.android.mvvm.home.view.HorizontalListListener;
import com.symelix.android.mvvm.home.view.OccassionListener;
import com.symelix.android.mvvm.home.view.PincodeBottomSheetListener;
import com.symelix.android.mvvm.home.view.PopListener;
import com.symelix.android.mvvm.home.view.ProductListener;
import com.symelix.android.mvvm.home.view.RefreshListener;
import com.symelix.android.mvvm.home.view.RewardsListener;
import com.symelix.android.mvvm.home.view.SortListener;
import com.symelix.android.mvvm.home.view.StaggeredGridListener;
import com.symelix.android.mvvm.home.view.TextActionListener;
import com.symelix.android.mvvm.home.view.VoidActionListener;

/**
 * PincodeListener and CartItemListener are not parents, so an object of this type does not receive
 * their callbacks. Adding a parent here forces each implementer to handle its methods.
 */
public interface HomeViewListener extends CouponListener  ,RewardsListener, OccassionListener, PopListener, CardListener, BannerListener, HeroBannerListener, CategoryListener, CollectionsListener, GridItemListener, CategoriesGridListener, PincodeBottomSheetListener, StaggeredGridListener, SortListener, VoidActionListener, ProductListener, HorizontalListListener, AutoPlayVideoViewHolder.AutoPlayVideoListener, TextActionListener, RefreshListener {
}
