/*
 * Lists the sizes passed in the arguments as radio rows in a RecyclerView. Each row and the "SIZE
 * IS" header use the English size label or the international label, depending on the locale. The
 * list and header are filled only when the title is "Edit Size". The dialog is the adapter's
 * selection listener, and onSelected rewrites the header for the picked index. onResume picks the
 * window size from the number of sizes and whether the device is a tablet.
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

public class SizePickerDialog extends DialogFragment implements com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.TextRadioAdapter.TextSelectionListener{

    TextView sizeText;
    RecyclerView recyclerView;
    FragmentActivity activity;
    View rootView;
    Bundle arguments;
    String title;
    int sizePos;

    String[] sizeLabels;
    com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.TextRadioAdapter.TextSelectionListener listener;
    ArrayList<CartItemAvailableSizesModel> sizes;
    String initialSize;
    String selectedSize;
    /**
     * Stored as text because it is read with getString and handed to the adapter as is.
     */
    String productQty;
    String itemId;

    private void setupAdapter(){
        if(title.equalsIgnoreCase("Edit Size")){
            selectedSize=arguments.getString("size");

            // Reads the same "sizePos" key that onCreateView already read.
            sizePos=arguments.getInt("sizePos");
            if(AppUtils.isEnglishLocale(getContext())) {
                // The header is set only for a valid index. A negative or too-large sizePos leaves
                // the layout's own text.
                if(sizePos >=0 && sizePos < sizes.size())
                    sizeText.setText("SIZE IS " + sizes.get(sizePos).size);
            } else {
                if(sizePos >=0 && sizePos < sizes.size())
                    sizeText.setText("SIZE IS " + sizes.get(sizePos).intl_size);
            }

            // One label per size, in list order, so a label's index matches its size. For example,
            // sizes S, M and L in English give {"S", "M", "L"}.
            sizeLabels = new String[sizes.size()];

            for(int i = 0; i<sizes.size(); i++) {
                if(AppUtils.isEnglishLocale(getContext())) {
                    sizeLabels[i] = sizes.get(i).size;
                } else {
                    sizeLabels[i] = sizes.get(i).intl_size;
                }

            }

            // The dialog is passed both as listener and as this, which are the same object.
            com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.TextRadioAdapter sizeAdapter = new com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.TextRadioAdapter(activity,
                    sizes, sizeLabels, sizePos, initialSize, listener, productQty,itemId,this);
            recyclerView.setAdapter(sizeAdapter);
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolls toward the row of the current size, whose index equals sizePos.
        recyclerView.smoothScrollToPosition(sizePos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        listener=this;
        int style = DialogFragment.STYLE_NORMAL, theme = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        arguments=getArguments();
        // A title argument is required, because setupAdapter calls equalsIgnoreCase on it.
        title= arguments.getString("title");
        sizePos=arguments.getInt("sizePos");
        productQty=arguments.getString( "product_qty" );
        itemId=arguments.getString("ItemId");


        // The size list is required. Both setupAdapter and onResume call size() on it.
        sizes =arguments.getParcelableArrayList("available_size_List");
        initialSize=arguments.getString("initial_size");

        rootView=inflater.inflate(R.layout.size_picker_dialog,container,false);
        recyclerView =(RecyclerView)rootView.findViewById(R.id.radiobuttonrecycleview);
        sizeText=(TextView)rootView.findViewById(R.id.size_Text);
        AppUtils.setMediumTypeface(sizeText);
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

        // A phone with more than five sizes gets a fixed height (screen height minus 314dp) so the
        // list scrolls. A tablet always gets that fixed height with a 320dp narrower width. Any
        // other phone wraps its content. For example, seven sizes on a phone take the first
        // branch.
        if(sizes.size() > 5 && !AppUtils.isTablet(activity.getWindow().getContext())) {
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
     * The position is used as an index into sizes without a bounds check, so the adapter must pass
     * a valid row index. The locale check matches the one that built the labels.
     */
    public void onSelected(int position) {

        if(AppUtils.isEnglishLocale(getContext())) {
            sizeText.setText("SIZE IS " + sizes.get(position).size);
        } else {
            sizeText.setText("SIZE IS " + sizes.get(position).intl_size);
        }
    }

}
