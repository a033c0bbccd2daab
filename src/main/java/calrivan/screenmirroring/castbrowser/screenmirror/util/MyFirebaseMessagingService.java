/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * Splash_Activity when tapped. p receives each message, takes its notification object and data
 * map, and calls showNotification only when that notification object is non-null; any exception
 * thrown inside is printed and dropped. showNotification builds the notification, adds the image
 * named by the "picture" data entry as an expanded picture when one is given, creates the
 * "channel" channel on Android O and later, and then posts. r logs each token it receives.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Splash_Activity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Serves both as the key read from the message data map and as the extra name passed to
     * Splash_Activity.
     */
    public static final String PICTURE_KEY = "picture";
    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESCRIPTION = "Firebase Cloud Messaging";
    private static int NOTIFICATION_ID = 111;
    /**
     * Incremented before each use, so the first notification shows 1, the second 2, for as long as
     * this service instance lives.
     */
    private int notificationNumber = 0;
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showNotification(RemoteMessage.Notification notification, Map<String, String> map) {

        Bundle bundle = new Bundle();
        // The value may be null when the message has no picture entry; it is copied anyway, so the
        // activity always receives the key.
        bundle.putString(PICTURE_KEY, map.get(PICTURE_KEY));

        Intent intent = new Intent(this, Splash_Activity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are overwritten by the latest message.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The id "channel" must match CHANNEL_ID below, because on Android O and later a
        // notification is shown only on an existing channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel")

                .setContentTitle(notification.w())
                .setContentText(notification.a())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.a))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++notificationNumber)
                .setSmallIcon(R.mipmap.a)
                ;

        try {
            String picture = map.get(PICTURE_KEY);
            // A missing or empty entry skips the download and leaves the plain style. A malformed
            // URL throws MalformedURLException, an IOException, so the catch below handles it and
            // the notification is still posted without an image.
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                InputStream pictureStream = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory
                        .decodeStream(pictureStream);
                pictureStream.close();
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(bigPicture)
                                .setSummaryText((notification.a()))
                );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel is created on every call, before notify, so
        // it exists before the first post.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = "channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "FCM",
                            NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_DESCRIPTION);
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);

        }

        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 , notificationBuilder.build());


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void p(RemoteMessage remoteMessage) {
        super.p(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.D1();
        Map<String, String> map = remoteMessage.Z0();
        try {

            // Messages whose value here is null post nothing, even when their data map has
            // entries.
            if(remoteMessage.D1()!=null)
            {
                showNotification(notification,map);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void r(String token) {
        super.r(token);
        Log.d("tokanfirbase", "new " + token);

    }
}
