/*
 * Checks what the app does when the user comes back to it after leaving. With game ads set to
 * "yes" and no app-open ad loaded, a game dialog appears, showing one of three titles, and tapping
 * its close view dismisses it and clears the static dialogShowing flag. With a loaded app-open ad,
 * the ad is shown once, and the flag follows the ad's show and dismiss callbacks. Both tests reset
 * the same static state before they run.
 */
package calrivan.screenmirroring.castbrowser.screenmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.media.util.AppPreferences;
import mirror.cast.app.core.ads.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class Pro_AppTest {

    @Before
    public void setUp() {
        // These statics outlive a single test in the same JVM, so each test sets them again:
        // isFirstStart makes the first activity start count as the first start, and a null
        // appOpenAd sends the return down the no-ad path unless a test sets one.
        Pro_App.isFirstStart = true;
        Pro_App.dialogShowing = false;
        AdUtils.appOpenAd = null;
    }

    /** Opens the app, leaves it, and comes back to it; the first start shows nothing. */
    private static void openLeaveAndComeBack() {
        // The first activity is set up, paused and stopped so the app sees the user leave; the
        // null check proves that the first start showed no dialog.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertNull(ShadowDialog.getLatestDialog());
        // A second activity start plays the user's return, which is the moment both tests check.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void comingBackWithoutAnAdShowsTheGameDialogUntilItIsDismissed() {
        AppPreferences.setQurekaShowAds("yes");
        openLeaveAndComeBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Pro_App.dialogShowing);
        String title = ((android.widget.TextView) dialog.findViewById(R.id.fc)).getText().toString();
        // The test accepts any of the three titles because it does not fix which one the dialog
        // picks.
        assertTrue(List.of("Play Bubble Shooter Game And Win Cash", "Play Fruit Chop Game And Win Cash",
                "Play Car Racing Game And Win Cash").contains(title));
        dialog.findViewById(R.id.z6).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Pro_App.dialogShowing);
    }

    @Test
    public void comingBackWithALoadedAppOpenAdShowsIt() {
        // One-element arrays let the anonymous ad below change values that the test reads
        // afterwards.
        int[] shows = {0};
        FullScreenContentCallback[] screen = new FullScreenContentCallback[1];
        AdUtils.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                screen[0] = callback;
            }

            @Override
            public void show(Activity activity) {
                shows[0]++;
                screen[0].onAdShowedFullScreenContent();
            }
        };
        openLeaveAndComeBack();
        assertEquals(1, shows[0]);
        assertTrue(Pro_App.dialogShowing);
        // The dismissal is fired by hand through the callback the app registered, and the check
        // after it expects the flag to clear.
        screen[0].onAdDismissedFullScreenContent();
        assertFalse(Pro_App.dialogShowing);
        // Only the ad appears on this return; no game dialog is created alongside it.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
