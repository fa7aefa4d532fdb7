/*
 * Offers quantities from 1 to a maximum as radio rows in a RecyclerView. All inputs are read from
 * the arguments in onCreateView. The list is filled only when the title is "Edit Quantity". The
 * dialog passes itself to the adapter as the selection listener, but its onSelected does nothing.
 * onResume picks the window size from the maximum quantity and whether the device is a tablet.
 */
package com.symelix.android.DialogFragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.cartModel.CartItemAvailableSizesModel;

import java.util.ArrayList;

/**
 * This is dialog for showing qty radio options
 * from one up to the maximum quantity allowed
 */
public class QtyPickerDialog extends DialogFragment implements com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.SizeRadioAdapter.SizeSelectionListener {

    TextView qtyText;
    RecyclerView recyclerView;
    FragmentActivity activity;
    View rootView;
    Bundle arguments;
    String title;
    int productQty;
    int sizePos;

    /**
     * The default is overwritten by the "max_qty_allowed" argument, which reads as 0 when missing
     * and then gives an empty list.
     */
    int maxQtyAllowed = 1;

    com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.SizeRadioAdapter.SizeSelectionListener listener;
    ArrayList<CartItemAvailableSizesModel> sizes;
    int[]selectedQtys;
    String itemId;
    String initialSize;

    private void setupAdapter(){
        // A title argument is required, since a null title throws here. Any title other than "Edit
        // Quantity", in any letter case, leaves the list without an adapter.
        if(title.equalsIgnoreCase("Edit Quantity")){
            // Row i holds quantity i + 1. For example, a maximum of 3 gives {1, 2, 3}.
            selectedQtys = new int[this.maxQtyAllowed];

            for(int i=0; i<this.maxQtyAllowed; i++) {
                selectedQtys[i] = i + 1;
            }

            // The dialog is passed twice, as this and as listener, because both refer to the same
            // object.
            com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.SizeRadioAdapter sizeAdapter = new com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.SizeRadioAdapter(activity, this,
                    selectedQtys, productQty, listener, sizes, sizePos,itemId);
            recyclerView.setAdapter(sizeAdapter);
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll target is a row index. Since row i shows i + 1, a product quantity of 2
        // scrolls toward the row showing 3.
        recyclerView.smoothScrollToPosition(this.productQty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        // The dialog handles its own selection callbacks.
        listener=this;
        int style = DialogFragment.STYLE_NORMAL, theme = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        arguments=getArguments();
        maxQtyAllowed = arguments.getInt("max_qty_allowed");
        title= arguments.getString("title");
        initialSize=arguments.getString("initial_size");
        productQty=arguments.getInt("product_qty");
        sizePos=arguments.getInt("sizePos");
        itemId = arguments.getString("ItemId");

        // The size list is passed through to the adapter unchanged. This dialog does not read it.
        sizes =arguments.getParcelableArrayList("available_size_List");

        rootView=inflater.inflate(R.layout.qty_picker_dialog,container,false);
        recyclerView =(RecyclerView)rootView.findViewById(R.id.qty_recycler_view);
        qtyText=(TextView)rootView.findViewById(R.id.qty_text);
        AppUtils.setMediumTypeface(qtyText);
        setupAdapter();
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        int width = metrics.widthPixels;
        int height= metrics.heightPixels;

        // A phone with more than five quantities gets a fixed height (screen height minus 314dp)
        // so the list scrolls. A tablet always gets that fixed height with a 320dp narrower width.
        // Any other phone gets wrapped content. For example, a maximum of 6 on a phone uses the
        // first branch.
        if(maxQtyAllowed > 5 && !AppUtils.isTablet(activity.getWindow().getContext())) {
            getDialog().getWindow().setLayout(width - AppUtils.dpToPx(activity, 160), height - AppUtils.dpToPx(activity, 314));
            getDialog().getWindow().setGravity(Gravity.CENTER);
        } else if(AppUtils.isTablet(activity.getWindow().getContext())){
            getDialog().getWindow().setLayout(width - AppUtils.dpToPx(activity, 320), height - AppUtils.dpToPx(activity, 314));
            getDialog().getWindow().setGravity(Gravity.CENTER);
        } else {
            getDialog().getWindow().setLayout(width - AppUtils.dpToPx(activity, 160), FrameLayout.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Empty, so picking a quantity changes nothing in this dialog itself.
     */
    public void onSelected(int position) {

    }

}
