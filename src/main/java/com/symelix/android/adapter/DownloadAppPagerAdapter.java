/*
 * Supplies a ViewPager with one page per drawable in a fixed three-image list. Each page inflates
 * the layout given at construction and shows that position's drawable in its img_display view.
 * Pages are added to the container when created and removed when destroyed, and the page view
 * itself serves as the page key.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class DownloadAppPagerAdapter extends PagerAdapter {

	Activity activity;
	LayoutInflater inflater;
	int[] imageResIds;

	ViewPager viewPager;
	int layoutResId;

	public DownloadAppPagerAdapter(Activity activity, ViewPager viewPager, int layoutResId) {
		this.activity = activity;
		this.viewPager = viewPager;
		this.layoutResId = layoutResId;

		// Page count and page order both come from this array, so adding an entry here adds a
		// page.
		imageResIds = new int[]{
				R.drawable.download_vto_app_image_1,
				R.drawable.download_vto_app_image_2,
				R.drawable.download_vto_app_image_3};
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(layoutResId, container, false);

		// Errors from finding the image view or setting its image are logged rather than thrown,
		// and the inflated view is returned either way.
		try {

			ImageView display = view.findViewById(R.id.img_display);

			display.setImageResource(imageResIds[position]);

			container.addView(view);

		} catch (Exception e) {
			AppUtils.logException(e);
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
