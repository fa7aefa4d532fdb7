/*
 * A bottom sheet that, when its arguments say an appointment exists, hosts a
 * CancelAppointmentFragment and reacts to that child's two callbacks. onCreate reads the arguments
 * and caches the activity and preferences. onCreateView then adds the child into the sheet's
 * container and sets the sheet as the dialog's key listener. A cancel callback dismisses the sheet
 * and replaces the activity's main container with the next screen, while a close callback only
 * dismisses it.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

public class CancelTahSheet extends BottomSheetDialogFragment implements CancelAppointmentFragment.OnCancelListener, CancelAppointmentFragment.OnCloseListener, DialogInterface.OnKeyListener {

    String sku;
    ProductDetailModel productDetail;
    HashMap<String, String> params;
    FragmentActivity activity;
    SharedPreferences prefs;
    CancelTahSheet self;
    private boolean blockBack;
    boolean useProductDetail = false;
    private String mobileNo;
    private String email;
    private boolean appointmentExists;
    boolean isShowingChild = false;
    public boolean cancelable = true;

    /**
     * Nulls the cached references, including self, so they do not outlive the fragment. onDestroy
     * calls it before the superclass runs.
     */
    private void clearFields(){
        activity = null;
        prefs = null;
        sku = null;
        productDetail = null;
        params = null;
        self = null;
    }

    /**
     * getDialog() is null when the fragment is not shown as a dialog, and then nothing is
     * dismissed.
     */
    private void dismissDialog(){
        if(getDialog() != null)
            getDialog().dismiss();
    }

    private void showChildFragment(){
        CancelAppointmentFragment fragment = new CancelAppointmentFragment();
        // The sheet serves as both the cancel listener and the close listener of the child.
        fragment.setListeners(this,this);
        // The transaction is committed only while the activity is alive. Otherwise the child is
        // simply never added.
        if(AppUtils.isActivityAlive(activity))
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.generic_container,fragment,null)
                    .commit();

    }

    private void openNextScreen(){
        // With new navigation, the home fragment held by MainActivity is reused and tagged with
        // the CancelTah source, so the host must be a MainActivity or the cast throws. Otherwise a
        // new MyAccountFragment gets the isFromCancelTah flag.
        if(AppUtils.isNewNavigationEnabled()){
            Fragment homeFragment = ((MainActivity) activity).getHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("source", NavigationSource.CancelTah.INSTANCE);
            homeFragment.setArguments(bundle);

            AppUtils.replaceFragment(activity, R.id.container, homeFragment, R.anim.slide_in_right,
                    R.anim.slide_out_left, 0, 0, null);
        } else {
            Fragment fragment = new MyAccountFragment();
            Bundle args = new Bundle();
            args.putBoolean("isFromCancelTah", true);
            fragment.setArguments(args);
            AppUtils.replaceFragment(activity, R.id.container, fragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
        }
    }

    @Override
    public void onCancel() {
        dismissDialog();
        openNextScreen();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (getActivity());
        self = this;
        Bundle bundle = getArguments();
        if(bundle!=null) {
            sku = bundle.getString("sku");
            mobileNo = bundle.getString("mobileNo",null);
            email = bundle.getString("email",null);
            // A missing or empty email argument falls back to the stored tahEmail preference,
            // which may itself be null.
            if(!AppUtils.isNotEmpty(email)){
                email = AppUtils.getPreference(activity,"tahEmail",null);
            }
            appointmentExists = bundle.getBoolean("appointmentExists");
            // pdModel is read only when useProductDetail is true, and it is false unless set
            // before onCreate.
            if(useProductDetail)
                productDetail = bundle.getParcelable("pdModel");
        }
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        params = new HashMap<>();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_bottom_sheet_fragment,container,false);
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        // Without an existing appointment, the sheet shows only the inflated base layout.
        if(appointmentExists){
            showChildFragment();
        }

        // getDialog() is dereferenced here, which requires the fragment to be shown as a dialog.
        getDialog().setOnKeyListener(this);

        return view;
    }

    @Override
    public void onDestroy(){
        clearFields();
        super.onDestroy();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the key-up of Back is acted on, so the key-down cannot pop or dismiss a second
        // time. Every Back event returns true, so the dialog's own cancel never runs. When
        // blockBack is set, Back does nothing at all.
        if(i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP){
            if(blockBack){
                return true;
            }
            if(getChildFragmentManager().getBackStackEntryCount()>0)
                getChildFragmentManager().popBackStack();
            else dismissDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onClose() {
        dismissDialog();
    }

    public boolean isAttachedToActivity(){
        return isAdded();
    }
}
