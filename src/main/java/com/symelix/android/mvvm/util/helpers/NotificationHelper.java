/*
 * Builds, without posting it, a Notification from a NotificationPayload and the PendingIntent to
 * run on tap. buildNotification uses a channel-based builder on API 26 and later and a legacy
 * builder on earlier versions. Both builders use the big picture style when the payload has a
 * picture and the big text style otherwise, treat -1 as "not set" for icons and color, and mark
 * the result auto-cancel. Notification defaults and channel settings are read from MPConfig for
 * the given context. On the channel path a channel is created before every build.
 */
package com.symelix.android.mvvm.util.helpers;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.symelix.android.R;
import com.mixpanel.android.mpmetrics.MPConfig;

public class NotificationHelper {

    /**
     * Class holding the data of a notification to build.
     */
    public static class NotificationPayload {
        /** The default icon which should be used if no small icon has been provided. */
        public final int defaultIcon;
        /**
         * Drawable resource id decoded into the large-icon bitmap; -1 means no large icon.
         */
        public final int largeIcon;
        /** The small icon id to use from the apk. */
        public final int smallIcon;
        /** The title of the notification. */
        public final CharSequence title;
        /** The text of the notification. */
        public final String text;
        /**
         * A non-null value selects the big picture style; null selects the big text style.
         */
        public final Bitmap bigPicture;
        /**
         * "CouponItems" and "Anniversary" select bundled raw sounds, and any other non-empty value
         * selects the default ringtone; null or empty sets no sound here.
         */
        public final String soundType;
        /** The click intent. */
        public final Intent clickIntent;


        /** The color to use from the apk. */
        public final int color;

        /**
         * Argument order differs from field order: the three icon ints come first, then title,
         * text, clickIntent, color, bigPicture and soundType, so adjacent ints are easy to swap.
         */
        public NotificationPayload(int defaultIcon, int largeIcon, int smallIcon, CharSequence title,
                                   String text, Intent clickIntent, int color, Bitmap bigPicture, String soundType) {
            this.defaultIcon = defaultIcon;
            this.largeIcon = largeIcon;
            this.smallIcon = smallIcon;
            this.title = title;
            this.text = text;
            this.soundType = soundType;
            this.clickIntent = clickIntent;
            this.color = color;
            this.bigPicture = bigPicture;
        }
    }

    public static Notification buildNotification(Context context, PendingIntent intent,
                                                 NotificationPayload payload) {
        // Notification channels exist only from API 26, so only that path creates a channel and
        // calls setChannelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return buildChannelNotification(context, intent,payload);
        } else {
            return buildLegacyNotification(context, intent, payload);
        }
    }

    /**
     * Marked for API 21, where Notification.Builder.setColor is available.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
    private static Notification buildLegacyNotification(Context context, PendingIntent intent,
                                                        NotificationPayload payload) {
        Notification.Builder builder = new Notification.Builder(context);

        String soundType = payload.soundType;
        if (!TextUtils.isEmpty(soundType)) {
            Uri sound = null;
            switch (soundType) {
                case "CouponItems":
                    // An android.resource URI built from the package name and raw resource id,
                    // which the platform resolves to the bundled sound.
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.app_weebik_coupon_items);
                    break;
                case "Anniversary":
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.you_and_me_mile_stone_10);
                    break;

                default:
                    // Tries the default ringtone first and falls back to the default notification
                    // sound only when no ringtone URI exists.
                    if (sound == null) {
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    }

                    if (sound == null) {
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    }
                    break;
            }
            // Set sound on pre-oreo devices
            builder.setSound(sound);
        }

        //region ImageNotification
        Bitmap bigPicture = payload.bigPicture;
        // In the picture branch, title and text go only into the style's expanded title and
        // summary. The text branch sets them as content title and text and repeats the text as the
        // expanded body.
        if (bigPicture != null) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
            bigPictureStyle.setBigContentTitle(payload.title);
            bigPictureStyle.setSummaryText(payload.text);

            // On these older versions, sound, vibration and lights defaults come from MPConfig on
            // the builder; the channel path applies them to the channel instead.
            builder.setStyle(bigPictureStyle)
                    .setTicker(payload.text)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setDefaults(MPConfig.getInstance(context).getNotificationDefaults());

        } else {
            //TextNotification
            builder.setTicker(payload.text)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(payload.title)
                    .setContentText(payload.text)
                    .setContentIntent(intent)
                    .setStyle(new Notification.BigTextStyle().bigText(payload.text))
                    .setDefaults(MPConfig.getInstance(context).getNotificationDefaults());
        }
        //endregion



        int s = payload.smallIcon;
        // -1 means no small icon was given, so defaultIcon is used, since a notification posted
        // without a small icon is rejected.
        if (s != -1) {
            builder.setSmallIcon(s);
        } else {
            builder.setSmallIcon(payload.defaultIcon);
        }

        s = payload.largeIcon;
        if (s != -1) {
            builder.setLargeIcon( BitmapFactory.decodeResource(context.getResources(), s));
        }

        // -1 means no color; because opaque white 0xFFFFFFFF has the int value -1, that color
        // cannot be requested.
        s = payload.color;
        if (s != -1) {
            builder.setColor(s);
        }

        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }


    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("NewApi")
    private static Notification buildChannelNotification(Context context, PendingIntent intent,
                                                         NotificationPayload payload) {
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The same id is passed to setChannelId below, so the notification lands in this channel.
        String nId = MPConfig.getInstance(context).getNotificationChannelId();
        String nChannelName = MPConfig.getInstance(context).getNotificationChannelName();
        int i = MPConfig.getInstance(context).getNotificationChannelImportance();
        // NotificationChannel(String id, CharSequence name, int importance)
        NotificationChannel channel = new NotificationChannel(nId, nChannelName, i);
        // Each default bit enables one channel feature. Defaults of 6 (DEFAULT_VIBRATE 2 plus
        // DEFAULT_LIGHTS 4) enable vibration and white lights, while 1 (sound only) enables
        // neither here.
        int v = MPConfig.getInstance(context).getNotificationDefaults();
        if ((v & Notification.DEFAULT_VIBRATE) != 0) {
            channel.enableVibration(true);
        }
        if ((v & Notification.DEFAULT_LIGHTS) != 0) {
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
        }

        Uri sound = null;
        String soundType = payload.soundType;
        if (!TextUtils.isEmpty(soundType)) {
            switch (soundType) {
                case "CouponItems":
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getApplicationContext().getPackageName() + "/" + R.raw.app_weebik_coupon_items);
                    break;
                case "Anniversary":
                    sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getApplicationContext().getPackageName() + "/" + R.raw.you_and_me_mile_stone_10);
                    break;

                default:
                    if (sound == null) {
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    }

                    if (sound == null) {
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    }
                    break;
            }
        }

        // A sound is attached only when soundType produced one, with attributes marking it as a
        // notification sound.
        if (sound != null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(sound, audioAttributes);
        }
        // Creating a channel whose id already exists does not change its sound, vibration or
        // lights, so these settings take effect only the first time the id is registered.
        nm.createNotificationChannel(channel);

        Notification.Builder builder = new Notification.Builder(context);

        //region ImageNotification
        Bitmap bigPicture = payload.bigPicture;
        // Same two branches as the legacy path but without setDefaults, because on these versions
        // sound, vibration and lights come from the channel.
        if (bigPicture != null) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
            bigPictureStyle.setBigContentTitle(payload.title);
            bigPictureStyle.setSummaryText(payload.text);

            builder.setStyle(bigPictureStyle)
                    .setTicker(payload.text)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setChannelId(nId);


        } else {
            //TextNotification
            builder.setTicker(payload.text)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(payload.title)
                    .setContentText(payload.text)
                    .setContentIntent(intent)
                    .setStyle(new Notification.BigTextStyle().bigText(payload.text))
                    .setChannelId(nId);
        }
        //endregion


        int s = payload.smallIcon;
        // The fallbacks match the legacy path: -1 selects defaultIcon, skips the large icon or
        // skips the color.
        if (s != -1) {
            builder.setSmallIcon(s);
        } else {
            builder.setSmallIcon(payload.defaultIcon);
        }

        s = payload.largeIcon;
        if (s != -1) {
            builder.setLargeIcon( BitmapFactory.decodeResource(context.getResources(), s));
        }

        s = payload.color;
        if (s != -1) {
            builder.setColor(s);
        }

        Notification notification = builder.build();
        // Set on the built object, as on the legacy path, so tapping clears it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
}
