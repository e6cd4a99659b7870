/*
 * Builds and shows the foreground media notification for RadioService. startNotify loads the saved
 * station image with Glide, chooses a play or pause action from the playback status, and creates a
 * notification channel on Android 8.0 and later. It then posts a MediaStyle notification tied to
 * the service's media session through startForeground. The station name and image are read from
 * shared preferences, which the radio screen writes. cancelNotify removes the notification by
 * taking the service out of the foreground.
 */
package com.caltelin.ott.ui.radio;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltelin.ott.R;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.ui.main.MainActivity;

public class MediaNotificationManager {

    /**
     * One id is used for the cancel and for startForeground, so each startNotify replaces the
     * earlier notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 555;
    /**
     * Used both to create the channel and in the builder, so the two must match for the
     * notification to appear on Android 8.0 and later.
     */
    private final String PRIMARY_CHANNEL = "PRIMARY_CHANNEL_ID";
    private final String PRIMARY_CHANNEL_NAME = "PRIMARY";
    Bitmap largeIcon;
    AppPreferencesHelper preferencesHelper;
    private NotificationManagerCompat notificationManager;
    private RadioService service;
    private Resources resources;
    private String strAppName;
    private String strLiveBroadcast;

    /**
     * The app name and on-air strings are resolved once here, so later locale changes do not reach
     * this object.
     */
    public MediaNotificationManager(RadioService service) {
        this.service = service;
        resources = service.getResources();
        strAppName = resources.getString(R.string.app_name);
        strLiveBroadcast = resources.getString(R.string.onAir);
        notificationManager = NotificationManagerCompat.from(service);
        preferencesHelper = new AppPreferencesHelper(service, "mindorks_pref");
    }

    /**
     * Cancelar la notificación / Cancel the notification
     */
    public void cancelNotify() {
        // Passing true also removes the notification that startForeground posted.
        service.stopForeground(true);
    }


    /**
     * playbackStatus must not be null. Only RadioService.PAUSED shows a play button; any other
     * value shows pause.
     */
    public void startNotify(String playbackStatus , String title) {

        // Glide delivers the bitmap asynchronously into largeIcon. The builder below reads
        // whatever largeIcon holds at that moment, which may be an image from an earlier call or
        // null.
        Glide.with(service)
                .asBitmap()
                .load(preferencesHelper.getRadioImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        largeIcon = resource;
                    }
                });

        // Establecer el icono correcto basado en el estado de reproducción
        // Set the correct icon based on the playback state
        int icon;
        PendingIntent playPauseAction = null;

        // Construir una intent de pausa
        // Build a pause intent
        Intent pauseIntent = new Intent(service, RadioService.class);
        pauseIntent.setAction(RadioService.ACTION_PAUSE);
        // Each service PendingIntent uses its own request code (1 pause, 2 play, 3 stop), so the
        // three stay separate system entries.
        playPauseAction = PendingIntent.getService(service, 1, pauseIntent, 0);

        // Example: with status RadioService.PAUSED the button shows ic_play_white and sends
        // ACTION_PLAY under request code 2. With any other status it shows ic_pause_white and
        // sends ACTION_PAUSE under code 1.
        if (playbackStatus.equals(RadioService.PAUSED)) {
            // Construir una intent de reproducción
            // Build a play intent


            icon = R.drawable.ic_play_white;
            pauseIntent.setAction(RadioService.ACTION_PLAY);
            playPauseAction = PendingIntent.getService(service, 2, pauseIntent, 0);
        } else {
            icon = R.drawable.ic_pause_white;
        }

        // Construir intent para parar de la música
        // Build the intent to stop music
        Intent stopIntent = new Intent(service, RadioService.class);
        stopIntent.setAction(RadioService.ACTION_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getService(service, 3, stopIntent, 0);

        // Crear una intención para abrir el activity principal
        // Create an intent to open the home activity
        Intent  main = new Intent(service, MainActivity.class);
        main.setAction(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, main, 0);
        // The previous notification with this id is cancelled before the new one is built.
        notificationManager.cancel(NOTIFICATION_ID);

        // Android 8.0, necesita el canal (channel)
        // Android 8.0, you need the channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, PRIMARY_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);


            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        // The title is always the on-air string, and the text is the station name saved in
        // preferences.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, PRIMARY_CHANNEL)
                .setAutoCancel(false)
                .setContentTitle(strLiveBroadcast)
                .setContentText(preferencesHelper.getRadioName())
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(android.R.drawable.stat_sys_headset)
                .addAction(icon,"pause",playPauseAction)
                .addAction(R.drawable.ic_stop_white,"stop",stopPendingIntent)

                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(service.getMediaSession().getSessionToken())
                        .setShowActionsInCompactView(0, 1)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(stopPendingIntent));

        Notification notification = builder.build();

        // Promotes the service to the foreground and shows the notification under NOTIFICATION_ID.
        // The notification stays until cancelNotify or a later startNotify.
        service.startForeground(NOTIFICATION_ID, notification);

    }
}
