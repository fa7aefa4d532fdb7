/*
 * Shows the product-of-the-day items from a ProductOfTheModel passed in the arguments as a
 * vertical RecyclerView list. While the user drags the list, a bottom section of the host activity
 * slides out of view, and it slides back in once scrolling stops. The scroll listener and the
 * bottomSectionState field share that show/hide state.
 */
package com.symelix.android.ViewpagerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.adapter.ProductOfTheDayAdapter;
import com.symelix.android.models.ProductOfTheModels.ProductOfTheModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ProductOfTheDayFragment extends Fragment {

    private final boolean autoHideEnabled = false;
    private boolean userScrolled = false;
    FragmentActivity activity;

    /**
     * Default Constructor
     */
    public ProductOfTheDayFragment() {
        /**
         * Do nothing
         */
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.product_of_the_day_fragment_layout, container, false);
        // The activity is kept because the scroll listener looks up lyt_bot_section in the
        // activity's layout, not in this fragment's view.
        activity = getActivity();

        // Arguments must carry a ProductOfTheModel under "ProductOfTheData"; if they do not,
        // getArguments or model is null and this method throws.
        ProductOfTheModel model = getArguments().getParcelable("ProductOfTheData");

        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.product_of_the_day_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ProductOfTheDayAdapter adapter = new ProductOfTheDayAdapter(activity, model.products_of_the_day.items, "ProductOfTheDay");
        recyclerView.setAdapter(adapter);
        attachScrollListener(recyclerView);
        return view;
    }


    /**
     * 0 before the section has slid in or after it has slid out, 1 after it has slid in. Trace:
     * starting at 0, IDLE plays SlideInUp and sets 1; DRAGGING then plays SlideOutDown and sets 0;
     * a second IDLE or DRAGGING in a row plays nothing. SETTLING changes nothing.
     */
    int bottomSectionState;

    public void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
                // Each animation runs for 200 ms; showing decelerates and hiding accelerates.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // show the bottom section once scrolling stops
                    if (bottomSectionState == 0) {
                        bottomSectionState = 1;
                        YoYo.with(Techniques.SlideInUp).interpolate(new DecelerateInterpolator()).duration(200).playOn(activity.findViewById(ViewIds.lyt_bot_section));
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // hide the bottom section while the user drags
                    if (bottomSectionState == 1) {
                        YoYo.with(Techniques.SlideOutDown).interpolate(new AccelerateInterpolator()).duration(200).playOn(activity.findViewById(ViewIds.lyt_bot_section));
                        bottomSectionState = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
