/*
 * Builds and shows in-app notifications from a Bundle whose mobile_notif entry is a JSON string,
 * in four forms: a strip added straight to the activity's window manager, and image, modal and
 * HTML dialogs. The strip, image and modal forms inflate one shared layout and hide the sections
 * they do not use, while the HTML form loads the code field into a WebView with a JavaScript
 * bridge. Each form reports view, click, close and error events through the TargetActClient
 * singleton, with the trig_id appended to the event name. For strips, showStripNotification must
 * run first, since it stores the activity, window manager and container that later clicks and
 * closes use. Dialogs are always closed through dismissDialog.
 */
package com.nordalia.targetact.client;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the strip form keeps its state in fields; the dialog forms pass their activity and dialog
 * to the listeners through lambda captures instead.
 */
public class InAppNotifier {
    /**
     * Set by showStripNotification from the activity's WINDOW_SERVICE, and used to add and remove
     * the strip container.
     */
    WindowManager windowManager;
    /**
     * The current strip view. Each showStripNotification call overwrites it, and closeStrip and
     * onStripClicked remove whatever it holds at that moment.
     */
    private FrameLayout container;
    /**
     * Built together with container by the two strip builders and passed to addView in showStrip.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Assigned only in showStripNotification, so it stays null until a strip has been requested;
     * strip methods and safeDismiss's error log read it.
     */
    Activity activity;

    /**
     * Reports the close with the trigger id appended, so trigId 42 gives '^mobile notif close -
     * 42', then detaches the strip. The view argument is not read.
     */
    private void closeStrip(final String trigId, View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            // View, click and close events in this class send this fixed one-entry object as their
            // properties.
            jsonObject.put("-", "-");
        } catch (JSONException e) {
            TargetActClient.logDebug(activity, "NordaliaClient", "Unable to add custom properties to mobile notif client push event");
        }
        TargetActClient.getInstance().pushEventJson("^mobile notif close - " + trigId, jsonObject);
        // removeView requires container to still be attached. Removing it a second time, or after
        // onStripClicked has already removed it, makes the window manager throw
        // IllegalArgumentException.
        windowManager.removeView(container);
    }

    /**
     * Shared close path for the three dialog forms. The type argument only picks the log tag, and
     * the dialog goes through dismissDialog, so an activity that is finishing or destroyed is left
     * alone.
     */
    private void closeNotification(Activity activity, String type, String trigId, Dialog dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("-", "-");
        } catch (JSONException e) {
            TargetActClient.logDebug(activity, type, "Unable to add custom properties to mobile notif client push event");
        }
        TargetActClient.getInstance().pushEventJson("^mobile notif close - " + trigId, jsonObject);
        dismissDialog(dialog,trigId);
    }

    /**
     * Stores the strip window parameters in the layoutParams field for showStrip and returns a new
     * container holding the shared notification layout. Nothing is attached to the window yet.
     */
    private FrameLayout createStripLayout() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The strip is not focusable and not touch-modal, so key input stays with the activity and
        // touches outside the strip go to the windows behind it. It is laid out against the whole
        // screen, including decor insets.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and content height, pinned to the top by the TOP gravity. The TRANSLUCENT
        // format lets transparent parts of the layout show through.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.verticalMargin = 0;
        this.layoutParams = layoutParams;

        FrameLayout container = new FrameLayout(activity);
        // With this flag set, the FrameLayout also measures GONE children when it sizes itself.
        container.setMeasureAllChildren(true);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing container as the root attaches the inflated layout to it, so findViewById on
        // container reaches the strip, modal and image sections.
        inflater.inflate(LayoutResources.nordalia_activity_notification, container);
        return container;
    }

    /**
     * Same as createStripLayout, except the window is moved down by y. showStripNotification picks
     * this builder when nst is "2".
     */
    private FrameLayout createStripLayoutAtOffset() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // With TOP gravity, y is an offset in pixels from the top edge, so the strip starts 50 px
        // lower than the flush-top version.
        layoutParams.y = 50;
        this.layoutParams = layoutParams;

        FrameLayout container = new FrameLayout(activity);
        container.setMeasureAllChildren(true);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutResources.nordalia_activity_notification, container);
        return container;
    }


    /**
     * Fills in and attaches the strip built by showStripNotification, so container must be
     * non-null before this runs. The view event is pushed only after the bitmap is found and the
     * window is added, so a missing image produces an error event and no view event.
     */
    private void showStrip(Bundle extras) {
        RelativeLayout frameLayout = container.findViewById(ViewIds.all);
        String trigId = null;
        try {
            trigId = extras.getString("trig_id");
            String mobile_notif = extras.getString("mobile_notif");
            trigId = extras.getString("trig_id");
            // trigId is assigned more than once, so lambdas cannot capture it; the listeners use
            // this final copy instead.
            final String trigIdCopy = trigId;
            JSONObject json = new JSONObject(mobile_notif);
            // Each getString throws JSONException when its key is missing, which the catch below
            // handles. Color.parseColor throws IllegalArgumentException on a colour string it does
            // not know, and that catch does not handle it.
            String notifStyle = json.getString("nst");
            String title = json.getString("ttl");
            String content = json.getString("ctext");
            int tctc = Color.parseColor(json.getString("tc"));
            int cctc = Color.parseColor(json.getString("cc"));
            Color.parseColor(json.getString("bc"));
            int abgc = Color.parseColor(json.getString("bgc"));
            String target = json.getString("typeofact");
            String aact = json.getString("aact");

            String urlToFetch = extras.getString("image_key");
            // The bitmap must already be in cachedBitmaps under the image_key extra. The entry is
            // removed whether or not it is used, so each cached image can be shown only once.
            Bitmap bitmap = TargetActClient.cachedBitmaps.get(urlToFetch);
            TargetActClient.cachedBitmaps.remove(urlToFetch);
            // This check comes before addView, so a missing image leaves nothing attached and only
            // sends an error event.
            if (bitmap == null) {
                TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, "invalid image url or bad image url");
                return;
            }

            // From here on the strip window is attached. The JSONException handler detaches it if
            // a later step fails.
            windowManager.addView(container, layoutParams);

            WindowManager.LayoutParams newLayoutParams = new WindowManager.LayoutParams();
            newLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            newLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            newLayoutParams.gravity = Gravity.TOP | Gravity.CENTER;

            TargetActClient.logDebug(this.activity, "NordaliaClient", "Current strip is displayed at (" + newLayoutParams.x + "," + newLayoutParams.y + ")");


            TextView titleTextView = frameLayout.findViewById(ViewIds.title_strip);
            titleTextView.setText(title);
            titleTextView.setTextColor(tctc);
            TextView messageView = frameLayout.findViewById(ViewIds.message_strip);
            messageView.setText(content);
            messageView.setTextColor(cctc);

            ImageView imageView = frameLayout.findViewById(ViewIds.image_strip);
            imageView.setImageBitmap(bitmap);

            // Only the strip section of the shared layout is shown; the modal and image sections
            // are hidden.
            RelativeLayout linearLayout = frameLayout.findViewById(ViewIds.strip);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout modalLayout = frameLayout.findViewById(ViewIds.modal);
            ImageView imgLayout = frameLayout.findViewById(ViewIds.image);
            modalLayout.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);

            // Rounded background filled with the bgc colour. The radius is 3 dp truncated to whole
            // pixels, so density 2.625 gives 7.875, cast to 7.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(abgc);//colour
            drawable.setCornerRadius((int) (3 * activity.getResources().getDisplayMetrics().density));
            linearLayout.setBackground(drawable);

            ImageView closeImg = frameLayout.findViewById(ViewIds.close_img);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("-","-");
            } catch (JSONException e) {
                TargetActClient.logDebug(activity, "NordaliaClient", "Unable to add custom properties to mobile notif view push event");
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif view - " + trigId, jsonObject);
            // A tap anywhere on the strip body reports a click, opens the target and detaches the
            // strip. The close icon only reports a close and detaches it.
            linearLayout.setOnClickListener((view) -> {
                onStripClicked(trigIdCopy,target,aact,extras,view);
            });
            closeImg.setOnClickListener((view) -> {
                closeStrip(trigIdCopy,view);
            });
        } catch (JSONException e) {
            //Exception occured
            if (windowManager != null && container != null && container.getParent() != null) {
                // Detaches only if addView already ran. Once the container is attached to the
                // window, getParent is non-null.
                windowManager.removeView(container);
            }
            // trigId holds whatever getString returned, so an absent trig_id gives an event name
            // ending in 'null'.
            TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, e.getMessage());
            TargetActClient.logDebug(this.activity, "NordaliaClient", "Unable to parse json");
        }
    }
    /**
     * Reports the click and opens the target of the notification.
     */
    private void handleClick(final String trigId, final String target, final String aact,
                             final Activity activity, final Dialog dialog, final Bundle extras) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("-","-");
        } catch (JSONException e) {
            TargetActClient.logError(activity, "NordaliaClient", e.getMessage(), e);
        }
        // The click event is pushed before the target is opened, so it is recorded even when the
        // launch then fails.
        TargetActClient.getInstance().pushEventJson("^mobile notif click - " + trigId, jsonObject);
        try {
            // When a push receiver is registered, it gets target, aact and the full extras, and
            // nothing is launched here. Otherwise a typeofact of "1" treats aact as a URI for
            // ACTION_VIEW, and any other value treats it as an activity class name.
            if (TargetActClient.getInstance().hasPushReceiver()) {
                TargetActClient.getInstance().dispatchToReceiver(target, aact,extras);
            } else {
                if (target.equals("1")) {
                    Uri uri = Uri.parse(aact);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(myIntent);
                } else {
                    // Class.forName throws ClassNotFoundException when aact names no class that
                    // can be loaded; that case is handled below.
                    Intent intent = new Intent(activity.getApplicationContext(), Class.forName(aact));
                    activity.startActivity(intent);
                }
            }

        } catch (ActivityNotFoundException e) {
            // Both launch failures are logged and reported as a '^mobile notif click error - '
            // event whose error property holds a fixed label.
            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("error", "ClassNotFound");
            } catch (JSONException f) {
                TargetActClient.logError(activity, "NordaliaClient", f.getMessage(), f);
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);
        } catch (ClassNotFoundException e) {
            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("error", "ActivityNotFound");
            } catch (JSONException f) {
                TargetActClient.logError(activity, "NordaliaClient", f.getMessage(), f);
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);
        }
        // The dialog is dismissed whether the launch succeeded or hit one of the two caught
        // exceptions. Any other exception propagates and skips the dismissal.
        dismissDialog(dialog,trigId);
    }
    /**
     * The three dialog close handlers differ only in the log tag they pass to closeNotification;
     * the view argument is ignored.
     */
    private void onImageCloseClicked(final Activity activity, String trigId,final Dialog di,View view){
        closeNotification(activity, "InAppImageNotification", trigId, di);
    }
    private void onModalCloseClicked(final Activity activity, String trigId,final Dialog di,View view){
        closeNotification(activity, "InAppModalNotification", trigId, di);
    }
    private void onWebViewCloseClicked(final Activity activity, String trigId,final Dialog di,View view){
        closeNotification(activity, "WebViewNotifications", trigId, di);
    }
    /**
     * Strip version of handleClick, with the same event and launch rules. It uses the activity
     * field instead of a parameter and ends by detaching container rather than dismissing a
     * dialog.
     */
    private void onStripClicked(String trigId, String target,String aact,Bundle extras,View view){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("-","-");
        } catch (JSONException e) {
            TargetActClient.logDebug(activity, "NordaliaClient", "Unable to add custom properties to mobile notif client push event");
        }
        TargetActClient.getInstance().pushEventJson("^mobile notif click - " + trigId, jsonObject);
        try {
            if (TargetActClient.getInstance().hasPushReceiver()) {
                TargetActClient.getInstance().dispatchToReceiver(target, aact,extras);
            } else {
                if (target.equals("1")) {
                    Uri uri = Uri.parse(aact);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(myIntent);
                }
                else {
                    Intent intent = new Intent(activity.getApplicationContext(), Class.forName(aact));
                    activity.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException e) {
            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("error", "ClassNotFound");
            } catch (JSONException f) {
                TargetActClient.logDebug(activity, "NordaliaClient", "Unable to add custom properties to mobile notif click error push event with exception " + f);
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);

        } catch (ClassNotFoundException e) {
            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("error", "ActivityNotFound");
            } catch (JSONException f) {
                TargetActClient.logDebug(activity, "NordaliaClient", "Unable to add custom properties to mobile notif click error push event with exception " + f);
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);
        }
        // Detaches the strip after the launch, whether or not a caught failure occurred. As in
        // closeStrip, container must still be attached at this point.
        windowManager.removeView(container);
    }

    /**
     * Click on the static image view; it goes straight to handleClick, as onModalClick does for
     * the modal button.
     */
    private void onImageClick( String trigId, String target,String aact,Activity activity,
                              Dialog dialog, Bundle extras,View view){
        handleClick(trigId, target, aact, activity, dialog, extras);
    }
    /**
     * Acts only on ACTION_UP, so a press or drag alone does nothing. It returns false so the
     * WebView still receives and handles the touch itself.
     */
    private boolean onTouchClick( String trigId, String target,String aact,Activity activity,
                                 Dialog dialog, Bundle extras,View view, MotionEvent mEvent){
        if (mEvent.getAction() == MotionEvent.ACTION_UP) {
            handleClick(trigId, target, aact, activity, dialog, extras);
        }
        return false;
    }
    private void onModalClick( String trigId, String target,String aact,Activity activity,
                               Dialog dialog, Bundle extras,View view){
        handleClick(trigId, target, aact, activity, dialog, extras);
    }

    /** The touch listener's entry: the notification's click handling, not consuming the touch. */
    static boolean runTouchClick(InAppNotifier notifier, String trigId, String target, String aact, Activity activity,
                                 Dialog dialog, Bundle extras, View view, MotionEvent event) {
        return notifier.onTouchClick(trigId, target, aact, activity, dialog, extras, view, event);
    }

    /** The click listener's entry: the notification's click handling. */
    static void runStripClick(InAppNotifier notifier, String trigId, String target, String aact, Activity activity,
                              Dialog dialog, Bundle extras, View view) {
        notifier.handleClick(trigId, target, aact, activity, dialog, extras);
    }

    /**
     * Shows the image notification dialog
     *
     * @param activity Parent activity
     * @param extras   notification data
     */
    public void showImageNotification(final Activity activity, final Bundle extras) {
        // The image dialog has no title bar and is not cancelable, so the back key does not close
        // it; only the close icon or a click on the image does.
        final Dialog dialog = new Dialog(activity, StyleResources.ImageTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        int requestedWidth = 0, requestedHeight = 0;
        dialog.setCancelable(false);
        // Same shared layout as the strip, used here as the dialog's content view, so views are
        // looked up through the dialog.
        dialog.setContentView(LayoutResources.nordalia_activity_notification);
        RelativeLayout frameLayout = dialog.findViewById(ViewIds.all);
        String trigId = null;
        try {
            trigId = extras.getString("trig_id");
            String mobile_notif = extras.getString("mobile_notif");
            trigId = extras.getString("trig_id");
            final String trigIdCopy = trigId;
            JSONObject json = new JSONObject(mobile_notif);
            String urlToFetch = extras.getString("image_key");
            // As in showStrip, the cached bitmap is removed when read, so a second display for the
            // same image_key finds nothing and sends an error event.
            Bitmap bitmap = TargetActClient.cachedBitmaps.get(urlToFetch);
            TargetActClient.cachedBitmaps.remove(urlToFetch);

            // A missing bc or bgc key ends the dialog through the JSONException handler.
            Color.parseColor(json.getString("bc"));
            Color.parseColor(json.getString("bgc"));
            String target = json.getString("typeofact");
            String aact = json.getString("aact");

            // The check comes before the GIF branch, so a GIF notification also needs a cached
            // bitmap, whose size then sets the window size. Returning here leaves the dialog
            // created but never shown, with no view event.
            if (bitmap == null) {
                TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, "invalid image url or bad image url");
                return;
            } else {
                float scale = activity.getResources().getDisplayMetrics().density;
                TargetActClient.logDebug(activity, "InAppImageNotification", "Scale is " + scale);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                // screenHeight is derived from the width, not read from the display: width times
                // 0.75 times 20, integer-divided by 9. A 1080 px wide screen gives 810 × 20 =
                // 16200, then 16200 / 9 = 1800.
                int screenHeight = (int) (displayMetrics.widthPixels * 0.75 * 20) / 9;
                // A 10 dp margin in pixels, truncated, so density 2.75 gives 27.
                int activityMargin = (int) (displayMetrics.density * 10);

                // Fit the image into the available area, portrait images are shrunk more
                int bitmapHeight = bitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                // Images wider than the box are scaled to the box width, and the rest to the box
                // height. For the 1080 × 1800 box, a 600 × 400 bitmap has ratio 1.5 ≥ 0.6, so
                // scale = 1080/600 × 0.9 = 1.62 and the window is 972 × 648. A 400 × 800 bitmap
                // has ratio 0.5, so scale = 1800/800 × 0.75 = 1.6875, giving 675 × 1350.
                if ((float) bitmap.getWidth() / bitmap.getHeight() >= (float) screenWidth / screenHeight)
                    scale = ((float) screenWidth / bitmapWidth) * (bitmapWidth < bitmapHeight ? 0.75f : 0.9f);
                else
                    scale = ((float) screenHeight / bitmapHeight) * (bitmapWidth < bitmapHeight ? 0.75f : 0.9f);

                // Both sizes are truncated to whole pixels and passed to window.setLayout once the
                // dialog is shown.
                requestedHeight = (int) (scale * bitmapHeight);
                requestedWidth = (int) (scale * bitmapWidth);


                LinearLayout modalLayout = frameLayout.findViewById(ViewIds.modal);
                RelativeLayout stripLayout = frameLayout.findViewById(ViewIds.strip);
                modalLayout.setVisibility(View.GONE);
                stripLayout.setVisibility(View.GONE);
                // The image or GIF view fills the dialog, inset by the margin on all four sides.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(activityMargin, activityMargin, activityMargin, activityMargin);

                //If the image is  of format .gif then we need to use WebView to render it
                if (json.getString("iurl").contains(".gif")) {

                    // Any iurl that contains .gif anywhere takes this path. The URL is
                    // HTML-encoded before it goes into the src attribute, so quotes and angle
                    // brackets in it are written as entities.
                    WebView imageView = frameLayout.findViewById(ViewIds.gif_view);
                    imageView.setHorizontalScrollBarEnabled(false);
                    imageView.setVerticalScrollBarEnabled(false);
                    imageView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    // The img is sized to the full viewport, so the GIF stretches to the WebView's
                    // bounds, which are the margin-inset params set below.
                    String strHTML = "<html>\n<body style=\"margin:0px;padding:0px;\">\n<img src=\"" + TextUtils.htmlEncode(json.getString("iurl")) + "\" style=\"width:100vw;height:100vh\"" +
                            "/>\n</body>\n</html>";
                    // The GIF view becomes visible only after its page has finished loading.
                    imageView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                    // Clicks on the GIF are detected through touch events and passed to
                    // onTouchClick, which reacts on ACTION_UP.
                    imageView.setOnTouchListener((view, mEvent) -> {
                        return onTouchClick( trigIdCopy, target,aact,activity,dialog,extras,view,mEvent);
                    });
                    imageView.loadData(strHTML, "text/html", "UTF-8");
                    imageView.setLayoutParams(params);


                    //Allow inspecting the webview with Chrome dev tools in debug mode
                    if (TargetActClient.isDevel(activity)) {
                        TargetActClient.logDebug(activity, "InAppImageNotification", " WEB-VIEW DEBUG MODE");
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                } else {
                    // Other images show the cached bitmap directly. FIT_XY stretches it to the
                    // inset area, whose proportions follow the scaled window size computed above.
                    ImageView imageView = frameLayout.findViewById(ViewIds.image);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(params);
                    imageView.setOnClickListener((view) -> {
                        onImageClick( trigIdCopy, target,aact,activity,dialog,extras,view);
                    });
                }
                // The image form uses its own close icon view and hides the default one that the
                // strip and modal use.
                frameLayout.findViewById(ViewIds.close_img).setVisibility(View.GONE);
                frameLayout.findViewById(ViewIds.close_img_inapp).setVisibility(View.VISIBLE);
                ImageView closeImg = frameLayout.findViewById(ViewIds.close_img_inapp);
                //Report that the notification was viewed for the trigger id
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("-","-");
                } catch (JSONException e) {
                    TargetActClient.logError(activity, "InAppImageNotification", e.getMessage(), e);
                }
                TargetActClient.getInstance().pushEventJson("^mobile notif view - " + trigId, jsonObject);
                closeImg.setOnClickListener((view) -> {
                    onImageCloseClicked( activity,trigIdCopy,dialog,view);
                });
            }


        } catch (JSONException e) {
            // JSON failures send an error event and call dismissDialog. The dialog has not been
            // shown yet, so the isShowing check there makes the call do nothing.
            TargetActClient.logDebug(activity, "InAppImageNotification", "Unable to parse json");
            TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, e.getMessage());
            dismissDialog(dialog,trigId);
            return;
        }
        // Reached only on success. setLayout then sizes the window to the scaled bitmap, for
        // example 972 × 648 in the case above.
        dialog.show();
        TargetActClient.logDebug(activity, "InAppImageNotification", "Showing dialog with width " + requestedWidth + " height " + requestedHeight);
        window.setLayout(requestedWidth, requestedHeight);
    }

    /**
     * Shows modal notification with required styling
     */
    public void showModalNotification(final Activity activity, final Bundle extras) {
        // The modal dialog has no title bar and is not cancelable. It reuses the shared layout
        // with only its modal section shown.
        final Dialog dialog = new Dialog(activity, StyleResources.ModalTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setContentView(LayoutResources.nordalia_activity_notification);
        RelativeLayout frameLayout = dialog.findViewById(ViewIds.all);
        String trigId = null;
        try {
            trigId = extras.getString("trig_id");
            String mobile_notif = extras.getString("mobile_notif");
            trigId = extras.getString("trig_id");
            final String trigIdCopy = trigId;
            JSONObject json = new JSONObject(mobile_notif);
            String title = json.getString("ttl");
            String content = json.getString("ctext");
            String cta = json.getString("cta");
            int tctc = Color.parseColor(json.getString("tc"));
            int cctc = Color.parseColor(json.getString("cc"));
            int bcCl = Color.parseColor(json.getString("ctabgc"));
            Color.parseColor(json.getString("bc"));
            int abgc = Color.parseColor(json.getString("bgc"));
            String target = json.getString("typeofact");
            String aact = json.getString("aact");

            // Dark button text on light buttons, white text on dark ones
            double luminance = 1 - (0.299 * Color.red(bcCl) + 0.587 * Color.green(bcCl) + 0.114 * Color.blue(bcCl)) / 255;
            // luminance here is one minus the weighted brightness. A white ctabgc (255,255,255)
            // gives 1 − 255/255 = 0, so the text is black. Navy (0,0,128) gives 1 − 14.592/255 ≈
            // 0.94, so the text is white.
            int textColor = luminance < 0.5?0xFF000000:0xFFFFFFFF;

            // Copies the dialog window's current attributes, then sets full screen width and
            // content height, keeping the theme's other settings.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
            // The button background is a layer list resource whose butbgcolor layer is replaced by
            // a rounded fill in the ctabgc colour.
            LayerDrawable ggd = (LayerDrawable) activity.getResources().getDrawable(R.drawable.nordalia_button_bg);

            GradientDrawable drawable = new GradientDrawable();
            float scale = activity.getResources().getDisplayMetrics().density;
            drawable.setColor(bcCl);//colour
            // This radius is 3 dp truncated, while the panel background below adds 0.5 before
            // truncating. At density 2.625 that gives 7 here and 8 for the panel.
            drawable.setCornerRadius((int) (3 * scale));
            ggd.setDrawableByLayerId(ViewIds.butbgcolor,drawable);

            Button button = frameLayout.findViewById(ViewIds.button);
            button.setText(cta);
            button.setTextColor(textColor);
            button.setBackground(ggd);
            TextView titleTextView = frameLayout.findViewById(ViewIds.title);
            titleTextView.setText(title);
            titleTextView.setTextColor(tctc);
            TextView messageView = frameLayout.findViewById(ViewIds.message);
            messageView.setText(content);
            messageView.setTextColor(cctc);

            LinearLayout linearLayout = frameLayout.findViewById(ViewIds.modal);
            linearLayout.setVisibility(View.VISIBLE);
            RelativeLayout stripLayout = frameLayout.findViewById(ViewIds.strip);
            ImageView imgLayout = frameLayout.findViewById(ViewIds.image);
            stripLayout.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);

            GradientDrawable drawable2 = new GradientDrawable();
            drawable2.setColor(abgc);//colour
            drawable2.setCornerRadius((int) (3 * scale + 0.5));
            linearLayout.setBackground(drawable2);

            ImageView closeImg = frameLayout.findViewById(ViewIds.close_img);

            //Report that the notification was viewed for the trigger id
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("-","-");
            } catch (JSONException e) {
                TargetActClient.logError(activity, "InAppModalNotification", e.getMessage(), e);

            }
            TargetActClient.getInstance().pushEventJson("^mobile notif view - " + trigId, jsonObject);
            // The button labelled with the cta value is the only click target. It reports the
            // click, launches through handleClick and dismisses the dialog.
            button.setOnClickListener((view) -> {
                onModalClick( trigIdCopy, target,aact,activity,dialog,extras,view);
            });
            closeImg.setOnClickListener((view) -> {
                onModalCloseClicked( activity,trigIdCopy,dialog,view);
            });
        } catch (JSONException e) {
            // No view event goes out on failure, because the view push sits near the end of the
            // try block.
            TargetActClient.logDebug(activity, "InAppModalNotification", "Unhandled JSON exception");
            TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, e.getMessage());
            dismissDialog(dialog,trigId);
            return;
        }
        dialog.show();
    }

    /**
     * Shows a strip notification at the top of the window
     *
     * @param activity Parent activity
     * @param bundle   data required for displaying notification
     */
    public void showStripNotification(final Activity activity, final Bundle bundle) {
        // Must run before showStrip, because the strip builders, showStrip and the strip click
        // handlers read activity and windowManager from these fields.
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        String mobile_notif = bundle.getString("mobile_notif");
        try {
            JSONObject json = new JSONObject(mobile_notif);
            // Only nst decides placement: "2" moves the strip 50 px down, and any other value pins
            // it to the top. showStrip then parses the same JSON again for the content.
            String notifStyle = json.getString("nst");

            if (notifStyle.equals("2")) {
                container = createStripLayoutAtOffset();
            } else {
                container = createStripLayout();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            // An unparsable payload or a missing nst stops here, before any container is built or
            // attached.
            TargetActClient.getInstance().reportError("^mobile notif view error - " + bundle.getString("trig_id"), e.getMessage());
            return;
        }
        showStrip(bundle);
    }

    /**
     * Displays the webview notification with required styling
     *
     * @param activity Parent activity
     * @param extras   data containing parameters to displays appropriate content
     */
    public void showWebViewNotification(final Activity activity, final Bundle extras) {
        final String tag="WebViewJSInterface";
        // The page's JavaScript reaches this object under the name app. Only its
        // @JavascriptInterface methods can be called from the page, and each uses the trigger id,
        // typeofact value (held as aact) and dialog it was built with.
        class WebViewBridge{
            private Activity activity;
            private String trigId;
            private String aact;
            private Dialog dialog;
            /**
             * Shared failure report for pushEvent and pushVisProps. It pushes a click error event
             * with a fixed error message.
             */
            private void reportInvalidEvent(){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("error", "Invalid event/prop");
                } catch (JSONException f) {
                    TargetActClient.logDebug(activity, tag, "Unable to send custom properties while capturing custom mobile notif click event " + f);
                }
                TargetActClient.getInstance().pushEventJson("^mobile notif click error - "+trigId,jsonObject);
            }
            public WebViewBridge(Activity activity, String trigId, String aact, Dialog dialog){
                this.activity=activity;
                this.trigId=trigId;
                this.aact=aact;
                this.dialog=dialog;
            }
            @JavascriptInterface
            public void closeWebView(){
                TargetActClient.logDebug(activity,tag,"Closing the webview");
                dismissDialog(dialog,trigId);
            }
            @JavascriptInterface
            public void makeToast(String msg,boolean isLong){
                Toast.makeText(activity,msg,isLong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
                dismissDialog(dialog,trigId);
            }
            @JavascriptInterface
            public void openDeepLink(String target){
                TargetActClient.logDebug(activity, tag,"Opening deeplink url "+target);
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("url",target);
                }
                catch (JSONException mex){
                    TargetActClient.logDebug(activity,tag,"Unable to add custom properties to the webview notif click push event");
                }
                TargetActClient.getInstance().pushEventJson("^mobile notif click - "+trigId,jsonObject);
                try {
                    if (!aact.equals("1")) {
                        TargetActClient.logDebug(activity, tag,"Opening the url "+target);
                        Uri uri = Uri.parse(target);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        TargetActClient.logDebug(activity, tag,"Opening the activity "+target);
                        Intent intent = new Intent(activity.getApplicationContext(), Class.forName(target));
                        activity.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("error", "ClassNotFound");
                    } catch (JSONException f) {
                        TargetActClient.logDebug(activity, tag, "Unable to send custom properties while capturing mobile notif click error with exception " + f);
                    }
                    TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);

                } catch (ClassNotFoundException e) {
                    TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("error", "ActivityNotFound");
                    } catch (JSONException f) {
                        TargetActClient.logDebug(activity, tag, "Unable to send custom properties while capturing mobile notif click error with exception " + f);
                    }
                    TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigId, jsonObject2);
                }
                catch(Exception nf){
                    // Any other launch failure is only logged, with no error event. In every case
                    // the dialog is dismissed afterwards.
                    TargetActClient.logDebug(activity,tag,"Unable to open url "+target);
                }
                dismissDialog(dialog,trigId);
            }

            /**
             * Pushes a new event having name as eventName with eventparams provided by params
             * @param eventName name of event
             * @param params event parameters as json
             */
            @JavascriptInterface
            public void pushEvent(String eventName,String params){
                TargetActClient.logDebug(activity,tag,"Sending custom event "+eventName+" with params "+params);
                // An empty or null name, or null params, is reported as an invalid event instead
                // of being pushed. params must parse as a JSON object, so '{}' works but '[1]' or
                // 'x' is rejected.
                if(eventName==null || eventName.isEmpty() || params==null){
                    reportInvalidEvent();
                }
                else{
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        TargetActClient.getInstance().pushEventJson(eventName,jsonObject);
                    }
                    catch (JSONException mex){
                        TargetActClient.logDebug(activity,tag,"Invalid json params "+params+" found for event "+eventName);
                        reportInvalidEvent();
                    }
                }
            }

            /**
             * Allows adding user properties from webview
             * @param propName name of property
             * @param value prop value as json, or as a plain string if it is not valid json
             */
            @JavascriptInterface
            public void pushVisProps(String propName,String value){
                TargetActClient.logDebug(activity,tag,"Sending visitor properties "+value+" for prop "+propName);
                if(propName==null || propName.isEmpty() || value==null){
                    reportInvalidEvent();
                }
                else{
                    // A value that parses as a JSON object is pushed as-is. Anything else is
                    // pushed as a string with every double quote removed, so "gold" in quotes
                    // becomes gold and [1,2] stays [1,2].
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        TargetActClient.getInstance().pushProperty(propName, jsonObject);
                    }
                    catch (JSONException mex){
                        TargetActClient.logDebug(activity,tag,"Invalid json params found with exception "+mex);
                        TargetActClient.logDebug(activity,tag,"Trying params as string");
                        try {
                            String str=value.replace("\"","");
                            TargetActClient.getInstance().pushProperty(propName,str);
                        }
                        catch (Exception nf){
                            // The property is reported as invalid only if the string push itself
                            // throws.
                            TargetActClient.logDebug(activity,tag,"Invalid params found with exception"+nf);
                            reportInvalidEvent();
                        }
                    }
                }
            }
        }
        // The HTML dialog uses its own webview layout and, unlike the image and modal dialogs, is
        // not made non-cancelable.
        final Dialog dialog = new Dialog(activity, StyleResources.WebViewTheme);
        dialog.setContentView(LayoutResources.nordalia_webview_activity_notification);
        RelativeLayout frameLayout = dialog.findViewById(ViewIds.all);
        WebView webView = frameLayout.findViewById(com.symelix.android.R.id.webView);
        // JavaScript and DOM storage are turned on so the notification's HTML can run scripts and
        // call the app bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String trigId = null;
        //Parse the json object and get necessary content
        try {
            trigId = extras.getString("trig_id");
            String mobile_notif = extras.getString("mobile_notif");
            trigId = extras.getString("trig_id");
            JSONObject json = new JSONObject(mobile_notif);
            // typeofact is kept as aact for the URL handling and the bridge, where "1" means the
            // target is an activity class name.
            String aact = json.getString("typeofact");
            ImageView closeImg = frameLayout.findViewById(ViewIds.close_img);
            // The default close icon is hidden only when icon_style is present and equals "1"; a
            // missing key or any other value shows it. When it is hidden, the page can close
            // itself through app.closeWebView.
            if(json.has("icon_style")){
                String iconStyle=json.getString("icon_style");
                if(iconStyle==null || !iconStyle.equals("1")){
                    closeImg.setVisibility(View.VISIBLE);
                    TargetActClient.logDebug(activity,"WebViewNotifications","Showing default close icon");
                }
                else{
                    closeImg.setVisibility(View.GONE);
                    TargetActClient.logDebug(activity,"WebViewNotifications","Not showing default close icon");
                }
            }
            else {
                closeImg.setVisibility(View.VISIBLE);
                TargetActClient.logDebug(activity,"WebViewNotifications","Showing default close icon as icon_style is not present");
            }
            final String trigIdCopy = trigId;
            closeImg.setOnClickListener((v)->{
                onWebViewCloseClicked(activity,trigIdCopy,dialog,v);
            });
            // Pushes the view event each time a page finishes loading. At most the first 100
            // characters of the URL are logged, so a 250-character data URL is cut to 100.
            final WebViewClient wSettings = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if(url.length()>100)
                        TargetActClient.logDebug(activity, "WebViewNotifications", "Finished loading the page with html content " + url.substring(0,100));
                    else
                        TargetActClient.logDebug(activity, "WebViewNotifications", "Finished loading the page with html content " + url);
                    //Fire view event with the trig id
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("-", "-");
                    } catch (JSONException e) {
                        TargetActClient.logDebug(activity, "WebViewNotifications", "Unable to add custom properties to the mobile notif view push event");
                    }
                    TargetActClient.getInstance().pushEventJson("^mobile notif view - " + trigIdCopy, jsonObject);
                }

                // Returning true stops the WebView from loading the URL itself. URLs whose scheme
                // is non-empty and not data are reported as clicks and launched outside the
                // WebView, and both a successful launch and a caught launch failure dismiss and
                // return true.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //Urls with a real scheme are opened outside the webview, data urls are left to the webview
                    Uri uri = Uri.parse(url);
                    TargetActClient.logDebug(activity, "WebViewNotifications", "Found url with scheme " + uri.getScheme());
                    if (uri.getScheme() != null && !uri.getScheme().isEmpty() && !uri.getScheme().equalsIgnoreCase("data")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                        } catch (JSONException e) {
                            TargetActClient.logDebug(activity, "WebViewNotifications", "Unable to add custom properties to the mobile notif click push event");
                        }
                        TargetActClient.getInstance().pushEventJson("^mobile notif click - " + trigIdCopy, jsonObject);

                        try {

                            if (!aact.equals("1")) {
                                TargetActClient.logDebug(activity, "WebViewNotifications", "Opening the url " + url);
                                Uri uri2 = Uri.parse(url);
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri2);
                                activity.startActivity(intent1);

                            } else {
                                TargetActClient.logDebug(activity, "WebViewNotifications", "Opening the activity " + url);
                                Intent intent = new Intent(activity.getApplicationContext(), Class.forName(url));
                                activity.startActivity(intent);
                            }
                            dismissDialog(dialog,trigIdCopy);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("error", "ClassNotFound");
                            } catch (JSONException f) {
                                TargetActClient.logDebug(activity, "WebViewNotifications", "Unable to send custom properties while capturing mobile notif click error with exception " + f);
                            }
                            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigIdCopy, jsonObject2);
                            dismissDialog(dialog,trigIdCopy);
                            return true;
                        } catch (ClassNotFoundException e) {
                            TargetActClient.logError(activity, "NordaliaClient", "Unable to open activity", e);
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("error", "ActivityNotFound");
                            } catch (JSONException f) {
                                TargetActClient.logDebug(activity, "WebViewNotifications", "Unable to send custom properties while capturing mobile notif click error with exception " + f);
                            }
                            TargetActClient.getInstance().pushEventJson("^mobile notif click error - " + trigIdCopy, jsonObject2);
                            dismissDialog(dialog,trigIdCopy);
                            return true;
                        }
                        catch(Exception e){
                            // Other launch failures are only logged, then the dialog is dismissed
                            // and false is returned.
                            TargetActClient.logDebug(activity,"WebViewNotifications","Unable to open url "+url);
                        }
                        dismissDialog(dialog,trigIdCopy);
                        return false;
                    }
                    // URLs with no scheme or the data scheme are still reported as a click and
                    // close the dialog, but the WebView is told to go ahead with the load.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", url);
                    } catch (JSONException e) {
                        TargetActClient.logDebug(activity, "WebViewNotifications", "Unable to add custom properties to the mobile notif click push event");
                    }
                    TargetActClient.getInstance().pushEventJson("^mobile notif click - " + trigIdCopy, jsonObject);
                    dismissDialog(dialog,trigIdCopy);
                    TargetActClient.logDebug(activity, "WebViewNotifications", "Invalid url or raw html with scheme data found");
                    return false;
                }
            };
            webView.setWebViewClient(wSettings);
            // Must come before loadData, because an injected interface only becomes visible to
            // pages loaded after it is added.
            webView.addJavascriptInterface(new WebViewBridge(activity,trigId,aact,dialog),"app");
            String strhtml = json.getString("code");
            // The HTML from code is encoded with the platform charset, UTF-8 on Android, then
            // Base64 without padding. loadData is told the data is base64, so the markup needs no
            // percent-escaping.
            String encodedHtml = Base64.encodeToString(strhtml.getBytes(), Base64.NO_PADDING);
            webView.loadData(encodedHtml, "text/html", "base64");
            if (activity != null) {

                //Allow inspecting the webview with Chrome dev tools in debug mode
                if (TargetActClient.isDevel(activity)) {
                    TargetActClient.logDebug(activity, "WebViewNotifications", " WEB-VIEW DEBUG MODE");
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        } catch (Exception e) {
            // Any exception, not only a JSON error, stops before show. dismissDialog then does
            // nothing, because the dialog is not showing yet.
            TargetActClient.logDebug(activity, "WebViewNotifications", "Found an exception " + e);
            TargetActClient.getInstance().reportError("^mobile notif view error - " + trigId, e.getMessage());
            dismissDialog(dialog,trigId);
            return;
        }
        dialog.show();


    }

    /**
     * Dismisses the dialog if it is showing and its activity is still alive
     * @param dialog dialog to dismiss
     * @param trigId trigger id used when reporting a dismiss error
     */
    public void dismissDialog(Dialog dialog, String trigId){
        if(dialog!=null && dialog.isShowing()){
            // Dialog.getContext returns the themed wrapper built around the constructor's context,
            // so its base context is the activity that was passed in; the cast depends on that
            // wrapper.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof android.app.Activity) {
                Activity activity=(Activity) context;
                // A finishing or destroyed activity is skipped, and the dialog is left
                // undismissed. Base contexts that are not activities are dismissed without this
                // check.
                if(!activity.isFinishing() && !activity.isDestroyed()){
                    safeDismiss(dialog,trigId);
                }
            }
            else
                safeDismiss(dialog,trigId);
        }

    }

    /**
     * Catches the IllegalArgumentException that the window manager throws when the dialog's window
     * is no longer attached. It is turned into a '^mobile notif dismiss error - ' event carrying
     * the exception message.
     */
    public void safeDismiss(Dialog dialog, String trigId){
        try{
            dialog.dismiss();
        }catch (IllegalArgumentException e){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("error", e.getMessage());
            } catch (JSONException f) {
                TargetActClient.logError(activity, "NordaliaClient", f.getMessage(), f);
            }
            TargetActClient.getInstance().pushEventJson("^mobile notif dismiss error - " +trigId,jsonObject);
        }
    }
}
