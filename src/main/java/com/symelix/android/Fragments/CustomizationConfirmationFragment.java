/*
 * Shows a read-only summary of a customization request passed in through the fragment arguments,
 * and when the confirm button is tapped it uploads any attached images or PDFs and then posts the
 * request. populateViews copies the argument values into fields that later steps read.
 * confirmCustomization resets the shared tally and starts one presigned-URL request per item. Each
 * callback adds either a public URL or a failure to that tally, and whichever callback makes them
 * add up to the item count calls submitCustomization. The post result replaces this screen with a
 * thank-you fragment or shows a toast.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.CustomizationImageAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.CustomizationLandingModel.CustomizationUploadContent;
import com.symelix.android.models.CustomizationLandingModel.PresignedUrlResponse;
import com.symelix.android.models.cartModel.CustomizationPostResponse;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Call;

public class CustomizationConfirmationFragment extends BaseFragment {
    /**
     * Items chosen on the previous screen, read from the arguments in populateViews; when null,
     * confirming posts the form with no URLs at all.
     */
    ArrayList<CustomizationUploadContent> uploadContents;
    /**
     * Public URLs from presigned-URL responses, stored in callback completion order rather than
     * item order; recreated on each confirm.
     */
    private ArrayList<String> uploadedUrls;
    /**
     * One-element array so anonymous callbacks can increment a shared count; confirmCustomization
     * replaces it with a fresh array so each attempt starts at zero.
     */
    private int[] failedUploads = {0};
    String productName;

    View rootView;

    private RelativeLayout progressLayout;

    /**
     * True when the arguments mark the item as coming from search; this changes the title, shows
     * the product name and sends type sku instead of image.
     */
    private boolean fromSearch;
    String comments, budget, customerName, email, mobileNo;

    /**
     * Requests a presigned URL for one item and, on success, starts its upload. The file name
     * depends on type and index, so an image at index 2 becomes AndroidImageFile2.png. Without
     * network it shows a dialog whose refresh retries only this index.
     */
    private void uploadContentAt(final int index) {
        // failed requests across all items of this attempt; the form is submitted once failures and URLs add up to all items
        final int[] counter = failedUploads;
        CustomizationUploadContent uploadContent = uploadContents.get(index);
        String filename;
        if (uploadContent.isImage()) {
            filename = "AndroidImageFile" + index + ".png";
        } else {
            filename = "AndroidPdfFile" + index + ".pdf";
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showNoInternetDialog(getActivity(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    uploadContentAt(index);
                }
            });
            return;
        }

        ApiRequests.fetchPresignedUrl(new ApiRequests.ResponseCallback<PresignedUrlResponse>() {
            @Override
            public void onFailure(Throwable t) {

                // A failed request counts as one settled item; with 3 items, 2 collected URLs plus
                // this failure make 3, so the form is posted from here.
                counter[0]++;
                if (uploadContents.size() == counter[0] + uploadedUrls.size())
                    submitCustomization(uploadedUrls);
            }

            public void onError(Response<PresignedUrlResponse> response, Call call) {
                counter[0]++;
                if (uploadContents.size() == counter[0] + uploadedUrls.size())
                    submitCustomization(uploadedUrls);
            }

            @Override
            public void onSuccess(Response<PresignedUrlResponse> response) {
                // Any non-null body counts as success because its public URL is recorded, even
                // when it carries no presigned URL; only a null body counts as failed.
                PresignedUrlResponse body = response.body();
                if (body != null) {
                    uploadedUrls.add(body.getPublicUrl());
                } else {
                    counter[0]++;
                }

                // The upload is started but not awaited, so the check below can post the form
                // before the bytes have finished uploading.
                if (body != null && body.getPresignedUrl() != null) {
                    if (uploadContent.isImage()) {
                        // Images still need PNG compression, so that work runs off the main
                        // thread; PDF bytes are already in memory and are sent directly.
                        new UploadImageTask(index, body.getPresignedUrl()).execute();
                    } else {
                        uploadBytes(uploadContent.getPdfBytes(), body.getPresignedUrl());
                    }
                }
                if (uploadContents.size() == counter[0] + uploadedUrls.size())
                    submitCustomization(uploadedUrls);
            }
        }, filename);
    }

    /**
     * Compresses one item's bitmap to PNG in the background, then sends the bytes to the presigned
     * URL from onPostExecute on the main thread. The cache directory is captured in the
     * constructor, while the fragment is attached, and is null if there was no activity then.
     */
    private class UploadImageTask extends AsyncTask<Void, Void, RequestBody> {
        private final int position;
        private final String uploadUrl;
        private final File cacheDir;

        UploadImageTask(int position, String uploadUrl) {
            this.position = position;
            this.uploadUrl = uploadUrl;
            FragmentActivity activity = getActivity();
            this.cacheDir = activity != null ? activity.getCacheDir() : null;
        }

        @Override
        protected RequestBody doInBackground(Void... voids) {
            File definedFile = new File(cacheDir, "androidTempFile" + position + ".png");
            try {
                definedFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reads the bitmap from the shared list by position, so the list must not change while
            // the task is running.
            Bitmap uploadBitmap = uploadContents.get(position).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument and 0 does not reduce the
            // output.
            uploadBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] bitmapdata = stream.toByteArray();
            try {
                FileInputStream fileInputStream = new FileInputStream(definedFile);
                while (fileInputStream.read(bitmapdata) != -1) {
                }
                fileInputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Raw bytes with a generic binary media type, the same body format uploadBytes uses
            // for PDFs.
            return RequestBody.create(MediaType.parse("application/octet-stream"), bitmapdata);
        }

        @Override
        protected void onPostExecute(RequestBody requestBody) {
            super.onPostExecute(requestBody);
            // Upload results only produce a toast on failure and never change the tally, so the
            // public URL stays in the posted form even if this upload fails; each callback first
            // checks that the activity is alive.
            ApiRequests.uploadImage(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(getActivity())) {
                        return;
                    }
                    AppUtils.showToast(getString(R.string.something_wrong), getContext());
                }

                public void onError(Response response, Call call) {

                    if (!AppUtils.isActivityAlive(getActivity())) {
                        return;
                    }
                    AppUtils.showToast(getString(R.string.something_wrong), getContext());
                }

                @Override
                public void onSuccess(Response response) {
                    if (!AppUtils.isActivityAlive(getActivity())) {
                        return;
                    }
                }
            }, requestBody, uploadUrl);
        }
    }

    /**
     * Set the recyclerview
     */
    private void setupRecyclerView(RecyclerView recyclerView, Bundle b) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // With no upload contents, no adapter is set and the horizontal list stays empty.
        if (uploadContents != null) {
            RecyclerView.Adapter adapter = new CustomizationImageAdapter(uploadContents);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Copies the arguments into fields and fills the labels; it must run before
     * confirmCustomization, which reads those fields, and it needs non-null arguments.
     */
    private void populateViews(View v) {


        Bundle bundle = getArguments();

        fromSearch = bundle.getBoolean("isSearcheredPdt");
        productName = bundle.getString("productName");
        TextView pdttxt = v.findViewById(R.id.txt_pdt_name);
        if (fromSearch) {
            TextView title = v.findViewById(R.id.txt_title);
            title.setText("SEARCH FROM EXAMPLESHOP");
            pdttxt.setText(productName);
            pdttxt.setVisibility(View.VISIBLE);
            AppUtils.styleLabel(pdttxt);
        } else {
            TextView title = v.findViewById(R.id.txt_title);
            title.setText("DESIGN YOUR OWN");
        }

        TextView txtBudget = v.findViewById(R.id.txt_budget);
        // The budget follows the rupee symbol string; a missing budget argument is joined in as
        // the text null.
        txtBudget.setText(getResources().getString(R.string.indian_rupee) + " " + bundle.getString("budget"));

        comments = bundle.getString("comments");
        uploadContents = bundle.getParcelableArrayList("customizationUploadContents");
        budget = bundle.getString("budget");
        customerName = bundle.getString("name");
        email = bundle.getString("email");
        mobileNo = bundle.getString("mobileno");

        if (AppUtils.isNotEmpty(comments)) {
            TextView txtComments = v.findViewById(R.id.txt_comments);
            txtComments.setText(comments);
        } else {
            TextView txtComments = v.findViewById(R.id.txt_comments);
            txtComments.setText("N/A");
        }

        // Button width is half the screen less 8 pixels: a 1080-pixel screen gives (1080 - 8) / 2
        // = 536. Height is 50dp converted to pixels.
        int width = (AppUtils.getScreenWidth(getActivity()) - 4 * 2) / 2;
        int height = AppUtils.dpToPx(getActivity(), 50.0F);
        v.findViewById(R.id.btn_confirm).getLayoutParams().width = width;
        v.findViewById(R.id.btn_confirm).getLayoutParams().height = height;

        AppUtils.styleLabel((TextView) v.findViewById(R.id.lbl_budget));
        AppUtils.styleLabel((TextView) v.findViewById(R.id.lbl_comments));
        AppUtils.styleValue((TextView) v.findViewById(R.id.txt_budget));
        AppUtils.styleValue((TextView) v.findViewById(R.id.txt_comments));
        AppUtils.styleValue((TextView) v.findViewById(R.id.btn_confirm));

        setupRecyclerView((RecyclerView) v.findViewById(R.id.rv_images), bundle);

        v.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCustomization();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Replaces the content of R.id.container with the thank-you screen, passing the server message
     * under the key message.
     */
    private void showSuccessMessage(String message) {
        Fragment frag = new CustomizationThankYouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        frag.setArguments(bundle);


        AppUtils.replaceFragment(getActivity(), R.id.container, frag, 0, 0, 0, 0, null);
    }

    /**
     * Posts the form with at most the first three URLs and null for each empty slot, so a single
     * URL gives url, null, null and any URL after the third is not sent. Signed-in users send
     * their stored email as gstUser; guests send an empty string.
     */
    private void submitCustomization(ArrayList<String> uploadedImages) {
        final FragmentActivity activity = getActivity();

        String gstUser = "";
        String type = "image";
        if (!AppUtils.isGuestUser()) {
            if (activity != null) {
                activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            }
            String userEmail = UserPreferences.Companion.getInstance().getEmail();
            gstUser = userEmail;
        }
        if (fromSearch) {
            type = "sku";
        }
        // An empty comment is written back to the field as N/A, matching what the summary screen
        // shows.
        if (!AppUtils.isNotEmpty(comments)) {
            comments = "N/A";
        }


        // Contact details are saved locally before the post, so they are kept even when the
        // request fails.
        AppUtils.saveMobileNumber(activity, mobileNo);
        AppUtils.saveEmail(activity, email);


        ApiRequests.postCustomization(new ApiRequests.ResponseCallback<CustomizationPostResponse>() {
            @Override
            public void onFailure(Throwable t) {
                // The activity captured at the start of the method is what these callbacks check
                // and use for toasts.
                if (!AppUtils.isActivityAlive(activity)) {
                    return;
                }
                AppUtils.showToast(activity.getString(R.string.something_wrong), activity);

                setProgressVisibility(View.GONE);
            }

            public void onError(Response<CustomizationPostResponse> response, Call call) {
                if (!AppUtils.isActivityAlive(activity)) {
                    return;
                }
                AppUtils.showToast(activity.getString(R.string.something_wrong), activity);
                setProgressVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<CustomizationPostResponse> response) {
                CustomizationPostResponse jsonObject = response.body();
                Gson gson = new Gson();
                gson.toJson(jsonObject);

                // A true status code means the request was accepted and its message goes to the
                // thank-you screen; otherwise the server message is shown as a toast.
                if (jsonObject != null && jsonObject.getStatus() != null) {
                    if (jsonObject.getStatus().code == true) {
                        showSuccessMessage(jsonObject.getStatus().message);
                    } else {
                        AppUtils.showToast(jsonObject.getStatus().message, activity);
                    }
                } else {
                    AppUtils.showToast(getString(R.string.something_wrong), activity);
                }
                // The progress layout is hidden in every branch, including the one that navigates
                // away.
                setProgressVisibility(View.GONE);

            }
        }, customerName, email, mobileNo, comments, type, budget, "Mobile App - Android", uploadedImages.size() > 0 ? uploadedImages.get(0) : null,
                uploadedImages.size() > 1 ? uploadedImages.get(1) : null,
                uploadedImages.size() > 2 ? uploadedImages.get(2) : null, gstUser, productName);
    }

    /**
     * GONE also hides the uploading message, while any other value changes only the progress
     * layout. rootView and progressLayout must already be set.
     */
    private void setProgressVisibility(int visibility) {
        progressLayout.setVisibility(visibility);
        if (visibility == View.GONE) {
            rootView.findViewById(R.id.txt_uploading_msg).setVisibility(visibility);
        }
    }

    /**
     * Sends bytes already in memory (PDFs) to a presigned URL; with no network a dialog retries
     * this same upload on refresh. Results only toast on failure and never touch the tally kept by
     * uploadContentAt.
     */
    private void uploadBytes(byte[] bytes, final String url) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        final FragmentActivity activity = getActivity();

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    uploadBytes(bytes, url);
                }
            });
            return;
        }

        ApiRequests.uploadImage(new ApiRequests.ResponseCallback() {
            @Override
            public void onFailure(Throwable t) {
                if (!AppUtils.isActivityAlive(activity)) {
                    return;
                }
                AppUtils.showToast(activity.getString(R.string.something_wrong), activity);
            }

            public void onError(Response response, Call call) {

                if (!AppUtils.isActivityAlive(activity)) {
                    return;
                }
                AppUtils.showToast(activity.getString(R.string.something_wrong), activity);
            }

            @Override
            public void onSuccess(Response response) {
                if (!AppUtils.isActivityAlive(activity)) {
                    return;
                }
            }
        }, requestBody, url);

    }

    /**
     * Starts a new attempt: shows the uploading message, resets the URL list and failure count,
     * then requests every item at once, so requests run concurrently and finish in any order. With
     * no items it posts at once with an empty URL list.
     */
    public void confirmCustomization() {
        AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(
                AnalyticsEvent.LDP_Customize_Confirm, null), null);
        rootView.findViewById(R.id.txt_uploading_msg).setVisibility(View.VISIBLE);

        uploadedUrls = new ArrayList<>();
        failedUploads = new int[]{0};
        if (uploadContents != null && uploadContents.size() > 0) {
            for (int i = 0; i < uploadContents.size(); i++) {
                uploadContentAt(i);
            }
        } else {
            submitCustomization(new ArrayList<>());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Phone and chat actions are always made visible; the WhatsApp item follows the app-wide
        // preference.
        menu.findItem(R.id.action_phone).getActionView().setVisibility(View.VISIBLE);
        menu.findItem(R.id.action_chat).getActionView().setVisibility(View.VISIBLE);
        menu.findItem(R.id.action_whatsapp).setVisible(AppPreferences.getExistingInstance().isWhatsappEnabled());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        progressLayout = (RelativeLayout) view.findViewById(R.id.lyt_progress);
        populateViews(view);
        // rootView and progressLayout are assigned before this call because setProgressVisibility
        // needs both; it starts the progress layout and uploading message hidden.
        setProgressVisibility(View.GONE);
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("CurrentPage", "CustomizationConfirmationPage");
        paramsMap.put(getResources().getString(R.string.segment_sitewide_currency_string), null);
        return paramsMap;
    }

    @Override
    protected int getShimmerLayoutId() {
        return 0;
    }

    @Override
    protected int getShimmerItemLayout() {
        return 0;
    }

    @Override
    protected int getShimmerItemCount() {
        return 0;
    }

    @Override
    protected String getShimmerLayoutType() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_confirmation;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getPageKey() {
        return "CustomizationConfirmationPageFragment";
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isFilterPage() {
        return false;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.cart_menu;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.CustomizationConfirmationPage;
    }
}
