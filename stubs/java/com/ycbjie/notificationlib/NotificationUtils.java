// Stand-in for YCNotificationLib's NotificationUtils (not served on Maven Central): posts a real
// notification through NotificationManager, on its own channel from Android 8 on.
package com.ycbjie.notificationlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts a notification under notifyId with the given title, text and icon, plus the defaults and
 * flags set earlier; from Android 8 on, the constructor creates the channel each notification then
 * uses.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "default";
    private static final String CHANNEL_NAME = "Notifications";

    private final Context context;
    private final NotificationManager manager;
    private int defaults;
    private int flags;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public NotificationUtils setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void sendNotification(int notifyId, String title, String content, int icon) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setDefaults(defaults)
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        notification.flags |= flags;
        manager.notify(notifyId, notification);
    }
}
