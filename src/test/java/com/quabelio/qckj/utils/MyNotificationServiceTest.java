/*
 * Creates MyNotificationService under Robolectric and follows its notification. It checks the
 * foreground notification at create, the update the app's broadcast triggers, and the screen a tap
 * opens. The texts helper inflates a notification's RemoteViews and reads its title and message
 * views.
 */
package com.quabelio.qckj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.quabelio.qckj.MainActivity;
import com.quabelio.qckj.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationServiceTest {
    /** The balance notification: in the foreground at once, updated by the app's broadcast, its tap opens the main screen. */
    @Test
    public void balanceNotificationFollowsTheBroadcast() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MyNotificationService service = Robolectric.buildService(MyNotificationService.class).create().get();
        // The notification is read right after create, so the service is expected to be in the
        // foreground from create itself, with "0" as its first text.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("0", texts(app, shown)[0]);

        // Sent through the application context and delivered on the main looper, hence the idle
        // before the update is read.
        app.sendBroadcast(new Intent(MyNotificationService.ACTION_UPDATE_NOTIFICATION)
                .putExtra("balance", "52000").putExtra("earnings", "3100"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The update is read back from NotificationManager by id 1, not from the service's
        // foreground record.
        Notification updated = shadowOf(manager).getNotification(1);
        String[] texts = texts(app, updated);
        assertEquals("52000", texts[0]);
        assertEquals("3100", texts[1]);
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        assertTrue((updated.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Clicking a view inflated from the RemoteViews fires its pending intent, which
        // Robolectric records as the next started activity.
        View content = updated.contentView.apply(app, new FrameLayout(app));
        content.findViewById(R.id.to_earn_money).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    private static String[] texts(Context context, Notification notification) {
        // Inflated into a new FrameLayout each time; index 0 holds the title and index 1 the
        // message.
        View content = notification.contentView.apply(context, new FrameLayout(context));
        return new String[] {
            ((TextView) content.findViewById(R.id.notification_title)).getText().toString(),
            ((TextView) content.findViewById(R.id.notification_message)).getText().toString()
        };
    }
}
