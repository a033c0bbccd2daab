/*
 * Feeds messages to the service's p method and checks what it posts. A message with no title or
 * body posts nothing. Two titled messages leave a single notification holding the second one's
 * title and text, on the "channel" channel, with a content intent that opens Splash_Activity.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import calrivan.screenmirroring.castbrowser.screenmirror.activity.Splash_Activity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aMessageWithANotificationIsPostedAndOpensTheSplash() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.p(new RemoteMessage(null, null, Map.of("picture", "")));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.p(new RemoteMessage("New cast tips", "Three ways to mirror", Map.of()));
        service.p(new RemoteMessage("Update", "A newer message", Map.of()));
        // Size 1 after two posts means the second notification replaces the first instead of
        // adding one.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Update", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A newer message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("channel", shown.getChannelId());
        assertEquals(Splash_Activity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
