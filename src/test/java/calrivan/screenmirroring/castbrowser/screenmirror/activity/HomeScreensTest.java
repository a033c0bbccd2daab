/*
 * Covers the start screens. The start button on First_Activity asks for camera and storage
 * permissions until they are granted, then picks the next screen from two preference flags; asking
 * again after a refusal brings up a dialog that opens the app's system settings page; back needs
 * two presses to leave. Seconds_Activity and Third_Activity lead on to MainActivity.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The order matters, since the request is compared with assertArrayEquals.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Returns the started screen's class name, or the action of an intent without a class, or null
     * when the tap started nothing.
     */
    private static String tap(Activity activity, int id) {
        return Screens.name(Screens.tap(activity, id));
    }

    @Test
    public void startAsksForThePermissionsThenOpensTheNextScreen() {
        // With the header flag off, the top ad layout is expected to be gone.
        AppPreferences.setQurekaHeaderShow(false);
        First_Activity home = Robolectric.buildActivity(First_Activity.class).setup().get();
        assertEquals(View.GONE, home.topAdLayout.getVisibility());
        // Under Robolectric a permission request shows up as a started activity with this action,
        // which is how the test sees the request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(home, R.id.S6));
        assertArrayEquals(PERMISSIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Once the permissions are granted, the flags choose the target: with neither flag set the
        // tap opens MainActivity, with LetsGo set it opens Third_Activity, and with NextScreen set
        // as well it opens Seconds_Activity, so NextScreen wins when both flags are true.
        assertEquals(MainActivity.class.getName(), tap(home, R.id.S6));
        AppPreferences.setLetsGoScreen(true);
        assertEquals(Third_Activity.class.getName(), tap(home, R.id.S6));
        AppPreferences.setNextScreen(true);
        assertEquals(Seconds_Activity.class.getName(), tap(home, R.id.S6));
    }

    @Test
    public void startAfterAPermanentDenialLeadsToTheAppSettings() {
        First_Activity home = Robolectric.buildActivity(First_Activity.class).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(home, R.id.S6));
        // A second tap with the permissions still not granted starts nothing and shows an alert
        // instead.
        assertNull(tap(home, R.id.S6));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that work posted by the button click runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void backNeedsASecondPressToLeave() {
        First_Activity home = Robolectric.buildActivity(First_Activity.class).setup().get();
        // The first press only shows the toast and leaves the activity open.
        home.onBackPressed();
        assertEquals("Please tap again!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInBetweenScreensLeadToTheFeatureHub() {
        Seconds_Activity seconds = Robolectric.buildActivity(Seconds_Activity.class).setup().get();
        // Seconds_Activity follows the same LetsGo rule as the start button: MainActivity without
        // the flag, Third_Activity with it.
        assertEquals(MainActivity.class.getName(), tap(seconds, R.id.T6));
        AppPreferences.setLetsGoScreen(true);
        assertEquals(Third_Activity.class.getName(), tap(seconds, R.id.T6));

        Third_Activity third = Robolectric.buildActivity(Third_Activity.class).setup().get();
        assertEquals(MainActivity.class.getName(), tap(third, R.id.M5));
        // Third_Activity leaves on its first back press, unlike the home screen.
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }
}
