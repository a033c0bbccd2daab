/*
 * Checks how AdUtils gates interstitials with its static counters and calls the caller back once
 * per call. Every value passed to the callback lands in the closed list, so a test sees both how
 * often and with what value the step went on. setUp resets the static ad and counters, since they
 * persist across tests, and LoadedAd lets a test show an ad and fire its callbacks by hand.
 */
package mirror.cast.app.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.media.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    private Activity activity;
    private final List<Boolean> closed = new ArrayList<>();
    /**
     * Records each boolean the callback receives, in order.
     */
    private final AdUtils.AdCallback callback = closed::add;

    /** A loaded interstitial, as the ad network would hand one over. */
    static class LoadedAd extends InterstitialAd {
        /**
         * The callback AdUtils registers; show calls it, so it must be set before show runs.
         */
        FullScreenContentCallback screen;
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            screen = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
            screen.onAdShowedFullScreenContent();
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdUtils keeps its ad and counters in static fields, so each test starts from no ad and
        // zero counts.
        AdUtils.interstitialAd = null;
        AdUtils.adCounter = 0;
        AdUtils.adShowCounter = 0;
        AdUtils.adFailCounter = 0;
    }

    @Test
    public void withNoAdLoadedTheStepGoesOnAtOnceAndALoadIsTried() {
        AdUtils.showInterstitial(activity, callback);
        // With no ad the callback runs at once with false, before any looper work.
        assertEquals(List.of(false), closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), closed);
        // Once the looper runs, adFailCounter reaches 1 and no second callback follows.
        assertEquals(1, AdUtils.adFailCounter);
    }

    @Test
    public void aLoadedAdShowsOnEveryAdsClickThStepAndCallsBackOnceWhenDismissed() {
        // With adsClick set to 2, the first call skips the ad and the second shows it.
        AppPreferences.setAdsClick(2);
        LoadedAd ad = new LoadedAd();
        AdUtils.interstitialAd = ad;
        AdUtils.showInterstitial(activity, callback);
        assertEquals(0, ad.shows);
        assertEquals(List.of(false), closed);

        AdUtils.showInterstitial(activity, callback);
        assertEquals(1, ad.shows);
        assertEquals(1, AdUtils.adShowCounter);
        assertEquals(List.of(false), closed);
        // Showing the ad clears interstitialAd, and the callback waits for dismissal, which passes
        // true.
        assertNull(AdUtils.interstitialAd);
        ad.screen.onAdDismissedFullScreenContent();
        assertEquals(List.of(false, true), closed);
    }

    @Test
    public void anExitAdThatFailsToShowStillCallsBackOnce() {
        AppPreferences.setBackClick(1);
        LoadedAd ad = new LoadedAd() {
            @Override
            public void show(Activity activity) {
                // This ad fails instead of showing, yet the exit path still calls back once with
                // false.
                screen.onAdFailedToShowFullScreenContent(new AdError(0, "internal"));
            }
        };
        AdUtils.interstitialAd = ad;
        AdUtils.showExitAd(activity, callback);
        assertEquals(List.of(false), closed);
    }
}
