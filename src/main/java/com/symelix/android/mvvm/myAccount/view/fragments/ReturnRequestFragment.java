/*
 * Runs a form where the user asks for a return, exchange, repair or cancellation of one order
 * item. The request type comes from the fragment arguments and is kept, with the rest of the form
 * state, in an OrderRequestViewModel scoped to this fragment. onCreate reads the arguments and
 * starts loading item details and policy options, onActivityCreated observes reasons and policies,
 * and onViewCreated observes the config that fills the form texts for each type. Reason picks,
 * address choice and repair photo uploads each end in validateForm, which tints the submit button
 * and, on a submit tap, sends the request, asks about the address or flags the missing fields. A
 * successful submit opens a success screen in whichever container fragment hosts this one.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CameraUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.MyAccountAddressBinding;
import com.symelix.android.Interface.ResultCallback;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.morepage.MorePageHelper;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.CommonConfigData;
import com.symelix.android.mvvm.myAccount.model.GetReasons;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.OrderUpdate;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.model.RepairImageData;
import com.symelix.android.mvvm.myAccount.model.SignedUrlData;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.model.TahCancellationResponse;
import com.symelix.android.mvvm.myAccount.view.adapters.RepairImageAdapter;
import com.symelix.android.mvvm.myAccount.view_model.OrderRequestViewModel;
import com.symelix.android.mvvm.util.CommonUtils;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReturnRequestFragment extends ScreenTrackingFragment {

    /**
     * JPEG bytes of the latest camera or gallery image. They are held between compression and
     * upload. uploadImage sends them and handleImageUploadResult decodes the thumbnail from them,
     * and the next pick overwrites them.
     */
    private byte[] imageBytes = null;
    private RepairImageAdapter imageAdapter;
    /**
     * Thumbnails shown in the list, one per uploaded photo. They are appended and removed together
     * with viewModel.getPhotos(), so both lists keep the same order and an adapter position
     * indexes both. The list is created lazily on the first successful upload.
     */
    private ArrayList<RepairImageData> repairImages;
    private OrderRequestViewModel viewModel;
    private ResultCallback listener;
    private Reason selectedReason;
    /**
     * Set in onCreate only when the parent is a MyOrdersContainerFragment. altParentFragment is
     * set only when the parent is a MyAccountContainerFragment, so at most one of the two is
     * non-null.
     */
    private MyOrdersContainerFragment parentFragment;
    private MyAccountContainerFragment altParentFragment;
    private MyAccountAddressBinding binding;
    /**
     * Kept so that a second showInfoDialog call can dismiss the dialog still on screen before
     * building a new one.
     */
    private Dialog infoDialog;
    /**
     * First assigned by handleReasonsResult on LOADING. Every later show and dismiss checks for
     * null because the photo flows can run before that assignment.
     */
    private Dialog progressDialog;

    /**
     * validateForm passes true when every check passed, which gives the button the accent tint,
     * and false for the gray tint. Only the tint changes here; taps still reach validateForm,
     * which decides whether to submit.
     */
    public void setSubmitEnabled(Boolean showError) {
        if (showError) {
            binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.app_rate_color));
        } else {
            binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.errorGray));
        }
    }

    /**
     * openNewAddress()
     *
     * @return void
     * @apiNote open new address to capture user address.
     **/
    public void openNewAddress() {
        // Starts from an empty address that carries only the country of the order's shipping
        // address, so the address screen opens in that country. This needs the order to have been
        // set from the "order" argument.
        final Bundle fragmentData = new Bundle();
        final AddressData addressData = new AddressData();
        addressData.setCountryCode(viewModel.getOrder().getShippingAddress().getCountryId());
        addressData.setCountryName(viewModel.getOrder().getShippingAddress().getCountry());
        fragmentData.putParcelable("address", addressData);
        fragmentData.putBoolean("isEdit", false);
        // The order number and item SKU go along so that the address screen can tie the new
        // address to this item.
        fragmentData.putString("orderNum", viewModel.getOrderNumber());
        fragmentData.putString("itemSku", viewModel.getItemSku());
        openAddressScreen(fragmentData);
    }

    /**
     * openEditAddress()
     *
     * @return void
     * @apiNote open edit address to capture user address.
     **/
    public void openEditAddress() {
        final Bundle fragmentData = new Bundle();
        // Hands the currently chosen address to the address screen in edit mode, instead of a
        // blank one.
        fragmentData.putParcelable("address", viewModel.address);
        fragmentData.putBoolean("isEdit", true);
        fragmentData.putString("orderNum", viewModel.getOrderNumber());
        fragmentData.putString("itemSku", viewModel.getItemSku());
        openAddressScreen(fragmentData);
    }

    /**
     * updateAddressSelection(Boolean reset)
     *
     * @param reset
     * @return void
     * @apiNote to update selected address and form data position
     **/
    public void updateAddressSelection(Boolean reset) {
        // With reset true and no saved address, the user goes straight to the new-address screen.
        // With a saved address, position 2 and newAddress true select it. With reset false,
        // position 1 and newAddress false select the other option. The positions are binding
        // values read by the layout.
        if (reset) {
            if (viewModel.address == null) {
                openNewAddress();
            } else {
                viewModel.newAddress = true;
                binding.setPosition(2);
            }
        } else {
            viewModel.newAddress = false;
            binding.setPosition(1);
        }
        // Revalidates silently so that the button tint follows the new address choice.
        validateForm(false);
    }

    /**
     * validateForm(Boolean showError)
     *
     * @param showError
     * @return void
     * @apiNote to validate form against null data
     * @impNOTE form validation for address, reason and request type
     **/
    public void validateForm(Boolean showError) {
        // Checks run in order, and each failing one sets hasError and grays the button. With
        // showError true, each failure also marks its own field. Only when every check passes and
        // showError is true does the method act: it submits, or asks about the address first.
        AppUtils.hideKeyboard(getActivity());
        Boolean hasError = false;
        // A reason id of -5 counts as no reason chosen. On a submit tap the reason title shakes
        // for 300 ms and the binding's selected flag raises the reason error state.
        if (viewModel.getReasonId() == -5) {
            hasError = true;
            setSubmitEnabled(false);
            if (showError) {
                YoYo.with(Techniques.Shake).duration(300L).playOn(binding.titleView);
                binding.setSelected(true);
            }
        }
        // Photos are required only for the repair type, compared without case. An empty or null
        // photo list fails the check. setEnabled(true) on the binding flags the missing photos,
        // and refreshImageList clears that flag again.
        if (viewModel.requestType.equalsIgnoreCase("repair")) {
            if (viewModel.getPhotos() == null || viewModel.getPhotos().isEmpty()) {
                hasError = true;
                setSubmitEnabled(false);
                if (showError) {
                    binding.setEnabled(true);
                }
            }
        }
        // An address is required only when the order is locked and the type is neither
        // cancellation variant. On a submit tap the footer gets the red curved border.
        if (viewModel.address == null && viewModel.isOrderLocked()
                && !viewModel.requestType.equalsIgnoreCase("Cancellation request hto")
                && !viewModel.requestType.equalsIgnoreCase("cancellation")) {
            hasError = true;
            setSubmitEnabled(false);
            if (showError) {
                binding.footerLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_red_curved_corner_4));
            }
        }
        if (!hasError) {
            setSubmitEnabled(true);
            if (showError) {
                // For "Cancellation request hto" the result listener is told of success before the
                // request is even sent. The listener comes only from setResultCallback, so the
                // host has to set it first.
                if (viewModel.requestType.equalsIgnoreCase("Cancellation request hto")) {
                    listener.onSuccess();
                }
                // Example: an exchange on an unlocked order with no address passes every check. It
                // reaches showAddressAlert, where the user can submit anyway or add an address.
                // Both cancellation types submit directly because they need no address.
                if (viewModel.address != null || viewModel.requestType.equalsIgnoreCase("Cancellation request hto")
                        || viewModel.requestType.equalsIgnoreCase("cancellation")) {
                    submitRequest();
                } else {
                    showAddressAlert();
                }
            }
        }
    }

    /**
     * hasOrderData()
     *
     * @return true if the selected item is found
     * @apiNote to check item has valid order
     **/
    public boolean hasOrderData() {
        // True only when the view model resolved the selected item. onCreateView binds that same
        // item.
        return viewModel.getItem() != null;
    }

    /**
     * openResultScreen(String message, CommonConfigData data)
     *
     * @param message
     * @param data
     * @return void
     * @apiNote open data based on result response common data
     **/
    public void openResultScreen(String message, CommonConfigData data) {
        // The success screen replaces the content of fl_base_my_account in the hosting container
        // and is added to the back stack. A null data argument selects the title-and-message
        // variant, which the cancellation flows use. Otherwise the per-type config and the
        // selected policy option are shown.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                AppUtils.replaceFragmentManager(parentFragment.getChildFragmentManager(),
                        R.id.fl_base_my_account, data == null ?
                                RequestSuccessFragment.newInstanceWithTitle(viewModel.getRequestTitle(), message)
                                : RequestSuccessFragment.newInstanceWithData(viewModel.getRequestTitle(), data, viewModel.getSelectedOption()),
                        RequestSuccessFragment.class.getSimpleName(), true);
            } else {
                // Any parent other than MyOrdersContainerFragment goes through altParentFragment,
                // which onCreate fills for a MyAccountContainerFragment parent.
                AppUtils.replaceFragmentManager(altParentFragment.getChildFragmentManager(),
                        R.id.fl_base_my_account, data == null ?
                                RequestSuccessFragment.newInstanceWithTitle(viewModel.getRequestTitle(), message)
                                : RequestSuccessFragment.newInstanceWithData(viewModel.getRequestTitle(), data, viewModel.getSelectedOption()),
                        RequestSuccessFragment.class.getSimpleName(), true);
            }
        }
    }

    /**
     * updateAttachmentVisibility()
     *
     * @return void
     * @apiNote shows the note text only when a policy option is selected
     **/
    private void updateAttachmentVisibility() {
        // countryLabel holds the policy note built by setNoteText. It stays hidden until
        // handlePoliciesResult has let the view model pick an option.
        if (viewModel.getSelectedOption() != null) {
            binding.countryLabel.setVisibility(View.VISIBLE);
        } else {
            binding.countryLabel.setVisibility(View.GONE);
        }
    }

    /**
     * showAddressAlert()
     *
     * @return void
     * @apiNote initiate address alert
     **/
    private void showAddressAlert() {
        // The dialog is cancelable, so the back key closes it without submitting. Confirm submits
        // with no address, and Add New opens the new-address screen instead.
        AlertDialog.Builder _builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        _builder.setMessage(getResources().getString(R.string.alert_address_content));
        _builder.setTitle(getResources().getString(R.string.alert));
        _builder.setCancelable(true);
        _builder.setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
            onConfirmClicked(dialog, which);
        });
        _builder.setNegativeButton(getResources().getString(R.string.add_new), (dialog, which) -> {
            onAddNewClicked(dialog, which);
        });
        AlertDialog __alert = _builder.create();
        __alert.show();
    }

    private void refreshImageList() {
        // Clears the missing-photo flag on the binding. validateForm(false) below never sets it
        // again, so the error shows only after the next submit tap.
        binding.setEnabled(false);
        // The adapter is created once and holds this same list instance. Later uploads and deletes
        // change the list in place and only need a change notification.
        if (imageAdapter == null) {
            imageAdapter = new RepairImageAdapter(repairImages, this);
            binding.listView.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
        // Allows at most three photos: the add-photo container is hidden at three or more and
        // shown again below that. Example: three uploads hide it, and deleting one leaves two and
        // shows it again.
        if (repairImages.size() >= 3) {
            binding.containerLayout.setVisibility(View.GONE);
        } else {
            binding.containerLayout.setVisibility(View.VISIBLE);
        }
        validateForm(false);
    }

    /**
     * setNoteText(String content, String text)
     *
     * @param content, text
     * @return void
     * @apiNote to set clickable text
     * @impNOTE To set textview as clickable
     **/
    private void setNoteText(String content, String text) {
        // If either string is empty, the note is plain text with no link. Otherwise the part of
        // content equal to text becomes a bold, colored, tappable span.
        if (content.isEmpty() || text.isEmpty()) {
            binding.countryLabel.setText(content);
        } else {
            binding.countryLabel.setText(buildLinkSpan(content, text, R.color.app_rate_color));
            // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the span
            // would be styled but inert.
            binding.countryLabel.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // show dialog of info
    public void showInfoDialog() {
        // Closes a policy dialog that is still showing, so that repeated taps never stack two
        // dialogs.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        // Custom Dialog
        infoDialog = new Dialog(getActivity(), R.style.CustomDialog);
        // MorePageHelper fills and shows the dialog with the policy option the view model
        // selected, which can be null before policies load.
        MorePageHelper.showPolicyDialog(getActivity(), viewModel.getSelectedOption(), infoDialog);
    }

    // show sheet of reasons
    public void showReasonsSheet() {
        // The sheet opens only once reasons are available, either from the
        // "htoCancellationReasons" argument or from handleReasons. Until then a tap does nothing.
        if (viewModel.getReasons() != null) {
            final Bundle data = new Bundle();
            data.putString("Bottom_Sheet_Title", viewModel.getReasonLabel());
            data.putParcelableArrayList("reasons", viewModel.getReasons());
            // The optional reason text is passed only when non-empty, so the sheet can tell an
            // absent text from one it should display.
            if (viewModel.getReasonText() != null && !TextUtils.isEmpty(viewModel.getReasonText())) {
                data.putString("reasons_text", viewModel.getReasonText());
            }
            ReasonsBottomSheetFragment reasonsBottomSheetFragment = new ReasonsBottomSheetFragment();
            // The sheet calls back onReasonSelected on this fragment.
            reasonsBottomSheetFragment.setListener(this);
            reasonsBottomSheetFragment.setArguments(data);
            reasonsBottomSheetFragment.show(getChildFragmentManager(), ReasonsBottomSheetFragment.class.getSimpleName());
        }
    }

    // creates the request form for the given request type and extra arguments
    public static ReturnRequestFragment newInstance(String requestType, Bundle bundle) {
        // request_type is put first and then the caller's bundle is merged in, so a "request_type"
        // key inside that bundle would replace the first argument.
        final Bundle data = new Bundle();
        data.putString("request_type", requestType);
        data.putAll(bundle);
        ReturnRequestFragment fragment = new ReturnRequestFragment();
        fragment.setArguments(data);
        return fragment;
    }

    // called when a reason is picked from the sheet
    public void onReasonSelected(com.symelix.android.mvvm.myAccount.model.Reason reason) {
        // The reason is shown in the title view and stored in the view model. setSelected(false)
        // clears the reason error raised by a failed submit.
        selectedReason = reason;
        binding.titleView.setText(this.selectedReason.getReason());
        viewModel.setReason(reason);
        binding.setSelected(false);
        validateForm(false);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        // The analytics page comes from the view model, which knows the request type.
        return viewModel.getAnalyticsPage();
    }

    // observes reasons and policies unless this is an HTO cancellation
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // "Cancellation request hto" gets its reasons from the arguments, so it observes neither
        // detail nor policy data. The observers use the view lifecycle, which already exists at
        // this point because onCreateView has run.
        if (!TextUtils.isEmpty(viewModel.getRequestType()) && !viewModel.getRequestType().equalsIgnoreCase("Cancellation request hto")) {
            viewModel.getDetailData().observe(getViewLifecycleOwner(), this::handleOrderStatus);
            viewModel.getMoreOptionsData().observe(getViewLifecycleOwner(), this::handlePoliciesStatus);
        }
    }

    // to fetch result from camera or gallery
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick returns early. Code 234 goes to the camera handler
        // and 2 to the gallery handler; any other code is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 234) {
            handleCameraResult(data);
        } else if (requestCode == 2) {
            handleGalleryResult(data);
        }
    }

    // set analytics
    public void refreshViewModel() {
        // Re-sends the entry analytics event, for example when the screen becomes visible again,
        // and does nothing before onCreate has built the view model.
        if (viewModel != null) {
            viewModel.trackEntryEvent();
        }
    }

    public void onBackPressed() {
        // Only records the tracking event for "Cancellation request hto". Back navigation itself
        // is left to the caller.
        if (viewModel != null && viewModel.getRequestType() != null && viewModel.getRequestType().equalsIgnoreCase("Cancellation request hto")) {
            viewModel.trackTahRequest();
        }
    }

    // reads the arguments into the view model and sets the screen title
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its state survives a configuration change.
        // Its data loads are therefore guarded further down.
        viewModel = createViewModel(this);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                parentFragment = (MyOrdersContainerFragment) getParentFragment();
            } else if (getParentFragment() instanceof MyAccountContainerFragment) {
                altParentFragment = (MyAccountContainerFragment) getParentFragment();
            }
        }
        // Each argument is optional. getInt returns 0 for a missing key, so itemQtyId is applied
        // only when positive. The reasons and tahOrder are set even when absent, which stores
        // null.
        Bundle data = getArguments();
        if (data != null) {
            if (data.getParcelable("order") != null) {
                viewModel.setOrder((Order) data.getParcelable("order"));
            }
            if (data.getString("order_tab") != null) {
                viewModel.setOrderTab(data.getString("order_tab"));
            }
            if (data.getInt("itemQtyId") > 0) {
                viewModel.setItemId(data.getInt("itemQtyId"));
            }
            viewModel.setReasons(data.getParcelableArrayList("htoCancellationReasons"));
            viewModel.setRequestType(data.getString("request_type"));
            viewModel.setTahOrder((TAHOrder) data.getParcelable("tahOrder"));
            if (data.getString("requestNo") != null) {
                viewModel.setRequestId(data.getString("requestNo"));
            }
        }
        // The heading is added only after the arguments are in the view model. onDestroy removes
        // the same heading string from the same kind of parent.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle(viewModel.getRequestHeading());
            } else if (getParentFragment() instanceof MyAccountContainerFragment) {
                ((MyAccountContainerFragment) getParentFragment()).addScreenTitle(viewModel.getRequestHeading());
            }
        }
        // Item details load only when the view model has no detail data yet, so a recreated
        // fragment reuses the earlier load. Policy options reload every time.
        if (viewModel.getDetailData() == null) {
            viewModel.loadItemDetails();
        }
        viewModel.loadMoreOptions();
    }

    // inflates the layout and binds the view model
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment and the view model so that layout click handlers can call methods
        // such as validateForm and showReasonsSheet.
        binding = DataBindingUtil.inflate(inflater, R.layout.ma_common_request_fragment, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // The selected item is bound once. A null from getItem leaves the item section
        // unbound.
        binding.setItem(viewModel.getItem());
        // Layout parameters are in pixels. The frame is 4 pixels wider and taller than the 200 by
        // 200 image.
        binding.includedLayout.imageView.getLayoutParams().width = 200;
        binding.includedLayout.imageView.getLayoutParams().height = 200;
        binding.includedLayout.imageFrame.getLayoutParams().width = 204;
        binding.includedLayout.imageFrame.getLayoutParams().height = 204;
        updateTextViews();
        return binding.getRoot();
    }

    // removes the screen title from the parent
    @Override
    public void onDestroy() {
        // Must remove exactly the heading added in onCreate, so getRequestHeading has to return
        // the same string at both points.
        super.onDestroy();
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle(viewModel.getRequestHeading());
            } else if (getParentFragment() instanceof MyAccountContainerFragment) {
                ((MyAccountContainerFragment) getParentFragment()).removeScreenTitle(viewModel.getRequestHeading());
            }
        }
    }

    // handles storage (5) and camera (1) permission results
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers empty results
        if (grantResults.length == 0) {
            return;
        }
        // Code 5 is the storage request. Only the first result is read, which on older versions is
        // the read permission. A grant goes on to the camera check.
        if (requestCode == 5) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCameraPermission();
            } else {
                // A denial where no rationale may be shown, meaning the user chose not to be asked
                // again, leads to the settings dialog. This happens only when the host is
                // MainActivity or ShoppingCartActivity.
                if (getActivity() instanceof MainActivity) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showSettingsDialog(getActivity().getApplicationContext().getPackageName());
                    }
                } else {
                    if (getActivity() instanceof ShoppingCartActivity) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showSettingsDialog(getActivity().getApplicationContext().getPackageName());
                        }
                    }
                }
            }
        } else if (requestCode == 1) {
            // if request is granted, grantResults[0] is PERMISSION_GRANTED i.e 0
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Logs a tracking event only; it does not change the flow.
                CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " ContextCompat.checkSelfPermission : grantResults[0] == PackageManager.PERMISSION_GRANTED");

                // Camera granted: the upload dialog opens so the user can take or pick a photo.
                // Its results come back through onActivityResult.
                CameraUtils.showUploadDialog(getActivity(), this, false, true);
            } else {
                if (getActivity() instanceof MainActivity) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        showSettingsDialog(getActivity().getApplicationContext().getPackageName());
                    }
                } else {
                    if (getActivity() instanceof ShoppingCartActivity) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            showSettingsDialog(getActivity().getApplicationContext().getPackageName());
                        }
                    }
                }
            }
        }
    }

    // observes the config and resets the address selection
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config feeds the per-type texts in handleConfigResult. Starting with reset false
        // puts the form on position 1 and runs a silent validation.
        viewModel.loadConfigModel().observe(getViewLifecycleOwner(), this::handleConfigResult);
        updateAddressSelection(false);
    }

    // asks for camera permission, then opens the image picker
    private void checkCameraPermission() {
        // Code 1 here matches the camera branch of onRequestPermissionsResult, which opens the
        // same upload dialog after a grant.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {

            CameraUtils.showUploadDialog(getActivity(), this, false, true);
        }
    }

    // asks for permission
    public void onStoragePermissionRequested() {
        // Entry point of the photo chain: storage permission, then camera permission, then the
        // upload dialog.
        requestStoragePermission();
    }

    // asks for storage permission
    private void requestStoragePermission() {
        // Both read and write storage must already be granted to skip the request. On Android 13
        // and later only READ_MEDIA_IMAGES is requested, with the same code 5, so both branches
        // resume in checkCameraPermission.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 5);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);

            }
        }
    }

    public void setResultCallback(ResultCallback listener) {
        this.listener = listener;
    }

    private OrderRequestViewModel createViewModel(ReturnRequestFragment fragment) {
        // ViewModelProviders.of(fragment) keeps one view model per fragment instance across
        // configuration changes.
        return ViewModelProviders.of(fragment).get(OrderRequestViewModel.class);
    }

    // opens the address screen inside the parent container
    private void openAddressScreen(Bundle fragmentData) {
        // Tells the address screen which flow opened it and for which request type, along with the
        // common address config from the view model.
        fragmentData.putString("flow", "reverseRequest");
        fragmentData.putString("type", viewModel.requestType);
        fragmentData.putParcelable("CommonData", viewModel.getCommonAddress());
        if (getParentFragment() != null) {
            AddAddressFragment addressFragment = new AddAddressFragment();
            // observeForever is not tied to a lifecycle, so onAddressSelected runs every time the
            // address screen emits, even while this fragment's view is gone.
            addressFragment.getAddressLiveData().observeForever(this::onAddressSelected);
            addressFragment.setArguments(fragmentData);
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                // The address screen replaces the container content and goes on the back stack, so
                // going back returns to this form.
                CommonUtils.replaceFragment(R.id.fl_base_my_account, addressFragment, parentFragment.getChildFragmentManager(),
                        AddAddressFragment.class.getSimpleName(), true);
            } else {
                CommonUtils.replaceFragment(R.id.fl_base_my_account, addressFragment, altParentFragment.getChildFragmentManager(),
                        AddAddressFragment.class.getSimpleName(), true);
            }
        }
    }

    // called when an address comes back from the address screen
    private void onAddressSelected(AddressData address) {
        // The returned address always gets the order's shipping country. It then becomes the
        // chosen address at position 2, and the form revalidates.
        address.setCountryCode(this.viewModel.getOrder().getShippingAddress().getCountryId());
        address.setCountryName(this.viewModel.getOrder().getShippingAddress().getCountry());
        viewModel.address = address;
        binding.typeLabel.setText(viewModel.getAddressName());
        binding.mobileLabel.setText(this.viewModel.getFullAddress());
        binding.setAddress(address);
        this.viewModel.newAddress = true;
        binding.setPosition(2);
        validateForm(false);
    }

    private void submitRequest() {
        // Sends the typed note and the uploaded photo file names. Each call adds another observer,
        // and the result goes to the handler for the current request type.
        viewModel.submitRequest(binding.inputField.getText(), viewModel.getPhotos()).observe(getViewLifecycleOwner(), this::handleCancellationResult);
    }

    // called when user confirm for alert
    private void onConfirmClicked(DialogInterface dialog, int which) {
        // Confirm means submitting without an address. The dialog is closed first.
        dialog.cancel();
        submitRequest();
    }

    // called when user wants to add new address
    private void onAddNewClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        openNewAddress();
    }

    // Update view models based on reponse
    private void handleConfigResult(Resource<ConfigModel> data) {
        // A success without a common config is ignored. Otherwise the config is stored so that
        // showOrderUpdate can later pick the success texts for the same type.
        switch (data.status) {
            case SUCCESS:
                if (data.data == null || data.data.getCommonConfig() == null) return;
                viewModel.setConfig(data.data.getCommonConfig());
                // The type strings are matched exactly here, while validateForm compares them
                // without case. A type that differs only in case reaches no branch and leaves the
                // form config unset.
                switch (viewModel.getRequestType()) {
                    // Exchange and lifetime_exchange share the exchange config, including the
                    // process image loaded into clearIcon. requireNonNull throws if the policy
                    // text is missing.
                    case "exchange":
                        String noteText = data.data.getCommonConfig().getExchange().getPolicyInfo();
                        Objects.requireNonNull(noteText);
                        setNoteText(noteText, data.data.getCommonConfig().getExchange().getPolicyInfoClickableContent());
                        binding.setCommonConfig(data.data.getCommonConfig().getExchange());
                        CommonUtils.loadImage(binding.clearIcon, data.data.getCommonConfig().getExchange().getExchangeProcessAndroidUrl(), false);
                        break;
                    case "lifetime_exchange":
                        String lifetimeExchangeNote = data.data.getCommonConfig().getExchange().getPolicyInfo();
                        Objects.requireNonNull(lifetimeExchangeNote);
                        setNoteText(lifetimeExchangeNote, data.data.getCommonConfig().getExchange().getPolicyInfoClickableContent());
                        binding.setCommonConfig(data.data.getCommonConfig().getExchange());
                        CommonUtils.loadImage(binding.clearIcon, data.data.getCommonConfig().getExchange().getExchangeProcessAndroidUrl(), false);
                        break;
                    // Both return types share the return config and load no process image. The
                    // policy note must be non-null, as for exchange.
                    case "return_money_back":
                        binding.setCommonConfig(data.data.getCommonConfig().getReturnInfo());
                        String moneyBackNote = data.data.getCommonConfig().getReturnInfo().getPolicyInfo();
                        Objects.requireNonNull(moneyBackNote);
                        setNoteText(moneyBackNote, data.data.getCommonConfig().getReturnInfo().getPolicyInfoClickableContent());
                        break;
                    case "return_buy_back":
                        binding.setCommonConfig(data.data.getCommonConfig().getReturnInfo());
                        String buyBackNote = data.data.getCommonConfig().getReturnInfo().getPolicyInfo();
                        Objects.requireNonNull(buyBackNote);
                        setNoteText(buyBackNote, data.data.getCommonConfig().getReturnInfo().getPolicyInfoClickableContent());
                        break;
                    case "repair":
                        binding.setCommonConfig(data.data.getCommonConfig().getRepair());
                        String repairNote = data.data.getCommonConfig().getRepair().getPolicyInfo();
                        Objects.requireNonNull(repairNote);
                        setNoteText(repairNote, data.data.getCommonConfig().getRepair().getPolicyInfoClickableContent());
                        break;
                    // Both cancellation types use fixed texts built here rather than server
                    // config.
                    case "cancellation":
                    case "Cancellation request hto":
                        CommonConfigData _data = new CommonConfigData();
                        _data.setReasonTitle("Reason for Cancellation");
                        _data.setAdditionalInfoTitle("Additional Information (Optional)");
                        _data.setAdditionalInfoPlaceholder("Tell us more about the issue");
                        _data.setPolicyInfo("Our executive will call you within 24 hours to confirm quest. If you need further assistance, please view our Repair Policy");
                        _data.setAddressTitle("Confirm Pick-up Location*");
                        _data.setCtaText("Confirm");
                        binding.setCommonConfig(_data);
                        break;
                }
                break;
            // On error, a toast shows and the form pops back, but only while the network is up and
            // only under MyOrdersContainerFragment. Offline errors are left silent.
            case ERROR:
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    Toast.makeText(getContext(), "Try After Sometime", Toast.LENGTH_SHORT).show();
                    if (getParentFragment() instanceof MyOrdersContainerFragment) {
                        ((MyOrdersContainerFragment) getParentFragment()).onBackPressed();
                    }
                }
                break;
        }
    }

    private void handleCancellationResult(Resource data){
        // Only "Cancellation request hto" answers with a cancellation payload. Every other type
        // answers with an order update.
        if (viewModel.requestType.equalsIgnoreCase("Cancellation request hto")){
            handleTahCancelResult(data);
        }else {
            handleOrderUpdateResult(data);
        }
    }

    // to handle updated order details
    private void handleOrderUpdateResult(Resource<FilterListingModel> cData) {
        switch (cData.status) {
            case SUCCESS:
                // Only a success that carries an order update is rendered. Anything else ends here
                // without a message.
                if (cData.data.getData() != null) {
                    if (cData.data.getData().getOrderUpdate() != null) {
                        showOrderUpdate(cData.data.getData().getOrderUpdate());
                    }
                }
                break;
            case ERROR:
                AppUtils.trackNegativeToast("Order Update", cData.errorCode, getContext(), cData.message, viewModel.getPageName(), cData.errorDetail, false, false);
                break;
        }
    }

    /**
     * showOrderUpdate(OrderUpdate resData)
     *
     * @param resData
     * @return void
     * @apiNote render order success response view
     * @impNOTE To handle view for supported flows
     **/
    private void showOrderUpdate(OrderUpdate resData) {
        // A null update or status gives a generic toast. A status code of false shows the server
        // message, unless it is empty.
        if (resData != null && resData.getStatus() != null) {
            if (resData.getStatus().getCode()) {
                viewModel.trackSubmitEvent();
                CommonConfigData config = null;
                String msg = "";
                // Success texts come from the config stored by handleConfigResult. Cancellation
                // gets a fixed message with a null config, so openResultScreen picks its
                // title-and-message variant.
                switch (viewModel.getRequestType()) {
                    case "exchange":
                        config = viewModel.getConfig().getExchange();
                        break;
                    case "lifetime_exchange":
                        config = viewModel.getConfig().getExchange();
                        break;
                    case "return_money_back":
                        config = viewModel.getConfig().getReturnInfo();
                        break;
                    case "return_buy_back":
                        config = viewModel.getConfig().getReturnInfo();
                        break;
                    case "repair":
                        config = viewModel.getConfig().getRepair();
                        break;
                    case "cancellation":
                        msg = "We've received your cancellation request. Our executive will call you within 24 hours to confirm the request.";
                        break;
                }
                openResultScreen(msg, config);
            } else {
                if (TextUtils.isEmpty(resData.getStatus().getMessage())) return;
                Toast.makeText(getContext(), resData.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Please Try after Sometime", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * handleReasons(GetReasons cData)
     *
     * @param cData
     * @return void
     * @apiNote method to handle reasons data and validate request
     **/
    private void handleReasons(GetReasons cData) {
        // Reasons are replaced only when the status code is true and the list is non-empty.
        // Otherwise the server message is shown if present, and a null status does nothing.
        if (cData != null && cData.getStatus() != null) {
            if (cData.getStatus().getCode() && cData.getReasonList() != null && cData.getReasonList().size() > 0) {
                viewModel.setReasons(cData.getReasonList());
            } else {
                if (TextUtils.isEmpty(cData.getStatus().getMessage())) return;
                Toast.makeText(getContext(), cData.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // handles reasons data
    private void handleOrderStatus(Resource cData) {
        // Receives reasons emitted through the item detail data.
        handleReasonsResult(cData);
    }

    // handles policies data
    private void handlePoliciesStatus(Resource cData) {
        handlePoliciesResult(cData);
    }

    // compresses the captured photo and uploads it
    private void handleCameraResult(Intent data) {
        // The bitmap is decoded downscaled and upright. The media scan lets the gallery see the
        // captured file. The JPEG at quality 100 becomes imageBytes, and then a signed upload URL
        // is requested; if decoding failed, nothing is uploaded.
        Bitmap bitmap = decodeScaledBitmap();
        broadcastMediaScan();
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            imageBytes = stream.toByteArray();
            observeUploadUrl();

        }
    }

    private void broadcastMediaScan() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Scans the file at CameraUtils.capturedImagePath, the same path that decodeScaledBitmap
        // reads.
        File f = new File(CameraUtils.capturedImagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        requireActivity().sendBroadcast(mediaScanIntent);
    }

    private void observeUploadUrl() {
        if (progressDialog != null) {
            // The dialog stays up until the URL result arrives. Each call adds a new observer on
            // the returned data.
            progressDialog.show();
        }
        viewModel.loadDefaultDetails().observe(getViewLifecycleOwner(), this::handleUploadUrlResult);
    }

    private void handleUploadUrlResult(Resource cData) {
        switch (cData.status) {
            case LOADING:
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Only a success that carries a signed URL response goes on to the upload. A null
                // link there is handled in uploadImage.
                if (((FilterListingModel) cData.data).getData() != null && ((FilterListingModel) cData.data).getData().getSignedUrlResponse() != null) {
                    uploadImage(((FilterListingModel) cData.data).getData().getSignedUrlResponse());
                }
                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(requireActivity(), cData.message, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    private void uploadImage(SignedUrlData urlData) {
        // With no link, the URL response's own status message is shown and nothing is sent.
        if (urlData.getLink() != null) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            // The upload body is the current imageBytes as image/jpeg. The lambda keeps urlData so
            // that the success handler records the matching file name.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imageBytes);
            viewModel.uploadPhotos(urlData.getLink(), body).observe(getViewLifecycleOwner(), response -> handleImageUploadResult(urlData, response));
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(requireActivity(), urlData.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleImageUploadResult(SignedUrlData urlData, Resource cData) {
        switch (cData.status) {
            case LOADING:
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (repairImages == null) {
                    repairImages = new ArrayList<>();
                }
                // The server file name and the thumbnail are appended together. This keeps
                // viewModel.getPhotos() and repairImages index-aligned for deletion by position.
                viewModel.getPhotos().add(urlData.getFilename());
                repairImages.add(new RepairImageData(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length), urlData.getFilename()));
                refreshImageList();
                Log.d("image uploaded", "aws");
                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppUtils.trackNegativeToast("Order Update", cData.errorCode, getContext(), cData.message, viewModel.getPageName(), cData.errorDetail, false, false);
                break;
        }
    }

    /**
     * Public entry for deleting a photo at an adapter position. The adapter was given this
     * fragment in refreshImageList.
     */
    public void deleteRepairImage(RepairImageData data, int position) {
        deleteImage(data, position);
    }

    private void deleteImage(RepairImageData data, int position) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Passes the photo's file name to the view model. The position is captured so that the
        // success handler removes the same entry from both lists.
        viewModel.loadRequestForm(data.getFileName()).observe(getViewLifecycleOwner(), response -> handleImageDeleteResult(position, response));
    }

    private void handleImageDeleteResult(int position, Resource response) {
        switch (response.status) {
            case LOADING:
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The entry leaves both lists at the given position only after the server returned
                // a delete status. The status message is shown either way on that path.
                if (((FilterListingModel) response.data).getData() != null && ((FilterListingModel) response.data).getData().getDeleteImageResponse().getStatus() != null) {
                    Toast.makeText(requireActivity(), ((FilterListingModel) response.data).getData().getDeleteImageResponse().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                    repairImages.remove(position);
                    viewModel.getPhotos().remove(position);
                    refreshImageList();
                }
                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(requireActivity(), response.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // decodes the captured photo downscaled and rotated as its EXIF data says
    private Bitmap decodeScaledBitmap() {
        // The first decode reads only the dimensions, without allocating pixels, so that a sample
        // size can be chosen before the real decode.
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(CameraUtils.capturedImagePath, bmOptions);
        // bitmapWidth and bitmapHeight variables will now contain the actual width/height of the
        // bitmap and not scaled bitmap
        int bitmapWidth = bmOptions.outWidth;
        int bitmapHeight = bmOptions.outHeight;

        // Calculate inSampleSize
        final int MAX_SIZE = 400;
        // Integer division on both sides. Example: 4000 by 3000 gives max(10, 7) = 10, which the
        // decoder rounds down to a power of two, 8, giving 500 by 375. Images under 400 pixels
        // give 0, which decodes at full size.
        final int sampleSize = Math.max(bitmapWidth / MAX_SIZE, bitmapHeight / MAX_SIZE);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = sampleSize;
        bmOptions.inPurgeable = true;
        Matrix matrix = new Matrix();
        // The EXIF rotation is applied with createBitmap so that the uploaded photo is upright. A
        // null decode is only logged, and null is returned.
        matrix.postRotate(readImageRotation());
        Bitmap bm = BitmapFactory.decodeFile(CameraUtils.capturedImagePath, bmOptions);
        if (bm != null) {
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
        } else {
            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " bitmap is null");
        }
        return bm;
    }

    // compresses the picked gallery image and uploads it
    private void handleGalleryResult(final Intent data) {
        // Gallery images are read at full resolution through MediaStore, with no downscaling or
        // rotation. Any failure is logged, and nothing is uploaded.
        Uri selectedImage = data.getData();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImage);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            imageBytes = stream.toByteArray();
            observeUploadUrl();

        } catch (FileNotFoundException e) {
            AppUtils.logException(e);
        } catch (IOException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    // reads the rotation of the captured photo from its EXIF data
    private Float readImageRotation() {
        // Only the 90, 180 and 270 EXIF rotations map to angles. Flips, normal or missing tags,
        // and any read error all give 0.
        try {
            ExifInterface exif = new ExifInterface(CameraUtils.capturedImagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90F;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180F;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270F;
                default:
                    return 0F;
            }
        } catch (Exception e) {
            return 0F;
        }
    }

    private void handleTahCancelResult(Resource<FilterListingModel> cData) {
        switch (cData.status) {
            case SUCCESS:
                // A true status opens the success screen with the server message and no config. A
                // false status shows its message as a toast, unless it is blank.
                if (cData.data.getData() != null) {
                    if (cData.data.getData().getTahCancellation() != null) {
                        final TahCancellationResponse cr = cData.data.getData().getTahCancellation();
                        if (cr != null) {
                            if (cr.getStatus() != null && cr.getStatus().code) {
                                openResultScreen(cr.getStatus().message, null);
                            } else if (cr.getStatus() != null && AppUtils.isNotBlank(cr.getStatus().message)) {
                                AppUtils.showShortToast(cr.getStatus().message, getContext());
                            }
                        }
                    }
                }
                break;
            case ERROR:
                AppUtils.trackNegativeToast("Tah Cancellation", cData.errorCode, getContext(), cData.message, viewModel.getPageName(), cData.errorDetail, false, false);
                break;
        }
    }

    /**
     * LOADING hides the form body and creates the progress dialog. That is where progressDialog
     * first gets a value for the photo flows. Both success and error show the body again.
     */
    private void handleReasonsResult(Resource<FilterListingModel> cData) {
        switch (cData.status) {
            case LOADING:
                binding.topLayout.setVisibility(View.GONE);
                progressDialog = AppUtils.showPlainProgressDialog(getActivity(), "Loading ....", progressDialog);
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                binding.topLayout.setVisibility(View.VISIBLE);
                if (cData.data != null && cData.data.getData() != null && cData.data.getData().getReasons() != null) {
                    handleReasons(cData.data.getData().getReasons());
                }
                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppUtils.trackNegativeToast("Reasons Response", cData.errorCode, getContext(), cData.message, viewModel.getPageName(), cData.errorDetail, false, false);
                binding.topLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void handlePoliciesResult(Resource<ArrayList<TabMoreOptionsModel>> cData) {
        switch (cData.status) {
            case LOADING:
                break;
            case SUCCESS:
                // An empty or null policy list leaves the selection unchanged. Otherwise the view
                // model picks an option, and the note label's visibility follows.
                if (cData.data != null && cData.data.size() > 0) {
                    viewModel.selectMoreOption(cData.data);
                    updateAttachmentVisibility();
                }
                break;
            case ERROR:
                AppUtils.trackNegativeToast("Policies Respons", cData.errorCode, getContext(), cData.message, viewModel.getPageName(), cData.errorDetail, false, false);
                break;
        }
    }

    // shows the info texts when they are present
    private void updateTextViews() {
        // Both labels start hidden and are shown only for non-empty text. The secondary info goes
        // to helperText and the primary to errorText.
        binding.helperText.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(viewModel.getInfoSecondary())) {
            binding.helperText.setVisibility(View.VISIBLE);
            binding.helperText.setText(viewModel.getInfoSecondary());
        }
        if (!TextUtils.isEmpty(viewModel.getInfoPrimary())) {
            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(viewModel.getInfoPrimary());
        }
    }

    private SpannableString buildLinkSpan(String primary, String secondary, int color) {
        // The span covers the first occurrence of secondary in primary. Example: primary "Read our
        // Policy" and secondary "Policy" give start 9 and end 15.
        int startIndexOfLink = primary.indexOf(secondary);
        int endIndexOfLink = primary.indexOf(secondary) + secondary.length();
        SpannableString spanString = new SpannableString(primary);
        // A tap on the span opens the policy info dialog.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showInfoDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed, so bold and color alone mark the link.
                ds.setUnderlineText(false);
            }
        }, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), color)), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private void showSettingsDialog(final String packageName) {
        // A fresh dialog is built on each call. It cannot be cancelled, its heading is hidden, and
        // its window background is transparent so the layout's own shape shows.
        Dialog dialog = new Dialog(requireContext());
        if (dialog.isShowing()) return;
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.dialog_content);
        dialogContent.setText("This access is required to send image attachments, please enable it in settings");
        dialog.findViewById(R.id.heading_tv).setVisibility(View.GONE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView ok_button = (TextView) dialog.findViewById(R.id.ok_button);
        TextView heading_tv = (TextView) dialog.findViewById(R.id.heading_tv);
        AppUtils.setDefaultTypeface(ok_button);
        AppUtils.setDefaultTypeface(heading_tv);
        AppUtils.setLightTypeface(dialogContent);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK opens the system app-details page for the given package, where the user can
                // grant the permission after choosing not to be asked again.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", packageName, null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
