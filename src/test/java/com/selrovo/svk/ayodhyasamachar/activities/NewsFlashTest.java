/*
 * Robolectric tests that feed a push intent to MyGcmListenerService and read the notifications
 * posted through the shadowed NotificationManager. Each tap takes the intent saved in a
 * notification's contentIntent and starts MainActivity with it. They then check which URL the
 * WebView last loaded. The story link is written after "[url]" in the message, and a message
 * without a link falls back to the portal home URL.
 */
package com.selrovo.svk.ayodhyasamachar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.selrovo.svk.ayodhyasamachar.utils.EndPoints;
import com.selrovo.svk.ayodhyasamachar.utils.MyGcmListenerService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsFlashTest {

    static final String LINK = "http://m.newsportal.example/1";

    List<Notification> push(Intent push) {
        // The "from" extra is needed because the GCM stub's onStartCommand passes it to
        // onMessageReceived as the sender; startCommand(0, 1) means flags 0 and start id 1.
        Robolectric.buildService(MyGcmListenerService.class, push.putExtra("from", "sender")).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    Intent tap(String message) {
        // get(0) assumes the push posted at least one notification; an empty list fails here with
        // an index error before any assertion runs.
        Notification flash = push(new Intent().putExtra("message", message)).get(0);
        assertEquals("NEWS FLASH", flash.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the PendingIntent is what tapping the notification would deliver.
        Intent story = shadowOf(flash.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), story.getComponent().getClassName());
        return story;
    }

    String shown(ActivityController<MainActivity> controller) {
        // This reads the package-private webView field, so the test must stay in MainActivity's
        // package.
        return shadowOf(controller.get().webView).getLastLoadedUrl();
    }

    @Test
    public void newsFlashOpensItsStory() {
        assertEquals(LINK, shown(Robolectric.buildActivity(MainActivity.class, tap("Temple opens[url]" + LINK)).setup()));
    }

    @Test
    public void newsFlashWithoutLinkOpensPortal() {
        assertEquals(EndPoints.home_url, shown(Robolectric.buildActivity(MainActivity.class, tap("Temple opens")).setup()));
    }

    @Test
    public void messageWithoutTextPostsNothing() {
        // With no "message" extra, the service is expected to post no notification at all.
        assertTrue(push(new Intent()).isEmpty());
    }

    @Test
    public void launcherShowsPortalThenTappedStory() {
        // This resolves the launcher activity registered for the given package name, the same way
        // the home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrovo.svk.ayodhasamachar");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> portal = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(EndPoints.home_url, shown(portal));
        // newIntent reaches the already created activity through onNewIntent, so the same WebView
        // moves from the portal to the story.
        assertEquals(LINK, shown(portal.newIntent(tap("Temple opens[url]" + LINK))));
    }
}
