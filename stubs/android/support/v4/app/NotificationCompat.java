// Stand-in for the support library's NotificationCompat, which is not served here; the platform does the work.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    /**
     * Unlike the support library's standalone builder, this one subclasses the platform builder.
     */
    public static class Builder extends Notification.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class BigTextStyle extends Notification.BigTextStyle {
    }
}
