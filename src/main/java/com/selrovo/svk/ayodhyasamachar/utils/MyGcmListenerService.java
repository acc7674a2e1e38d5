/*
 * Receives push messages, splits each text into a body and an optional link, and posts a
 * notification that opens MainActivity with that link. onMessageReceived drives the flow:
 * splitMessage fills the two shared fields, and sendNotification must run after it because it
 * reads them.
 */
package com.selrovo.svk.ayodhyasamachar.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.selrovo.svk.ayodhasamachar.R;
import com.selrovo.svk.ayodhyasamachar.activities.MainActivity;

import java.util.Date;

public class MyGcmListenerService extends GcmListenerService {


    private static final String TAG = "MyGcmListenerService";

    /**
     * Written by splitMessage and read by sendNotification; they keep the previous message's
     * values until the next split.
     */
    String msg_body="";
    String msg_url="";
    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        }

        // A message without a "message" key produces no notification.
        if (message == null) return;
        splitMessage(message);
        sendNotification();
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     */
    private void sendNotification() {
        int icon = R.mipmap.ic_launcher;
        Intent i = new Intent(this, MainActivity.class);
        // MainActivity receives the link, or an empty string when the message had none.
        i.putExtra("NotificationMessage", msg_url);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Date today = new Date();
        // The current time in milliseconds, cast to int, serves as both the request code and the
        // notification id, so a later notification usually does not replace an earlier one.
        long notificationId = today.getTime();
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) notificationId, i, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        Notification notification = mBuilder.setSmallIcon(icon).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("NEWS FLASH")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg_body))
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{0, 150, 100, 300})
                .setContentText(msg_body)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify((int) notificationId, notification);
    }

    // Message format: "<body>[url]<link>"
    private void splitMessage(String msg)
    {
        String delims = "\\[url\\]";
        // Example: "Rain today[url]page2" gives the body "Rain today" and the link "page2". With
        // no marker the whole text is the body, and with two markers the text after the second one
        // is dropped.
        String[] tokens = msg.split(delims);
        msg_body=tokens[0];
        msg_url=tokens.length > 1 ? tokens[1] : "";
    }
}
