package mirror.cast.app.core.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Splash_Activity;

/**
 * Interstitial and app-open ads. A step forward or back asks for an interstitial, which shows only
 * on every adsClick-th (or backClick-th) step and only when one is loaded.
 */
public class AdUtils {
    /**
     * The preloaded app-open ad, or null.
     */
    public static AppOpenAd appOpenAd;
    /**
     * The preloaded interstitial, or null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Steps since the last interstitial was shown.
     */
    public static int adCounter = 0;
    /**
     * adFailCounter counts failed loads of both ad kinds, and adShowCounter counts interstitials
     * actually shown; neither is reset here.
     */
    public static int adFailCounter = 0;
    public static int adShowCounter = 0;

    /**
     * Told once, after the ad closed or when no ad was shown.
     */
    public interface AdCallback {
        void onAdClosed(boolean shown);
    }

    /**
     * Picks the interstitial and app-open ad ids from the lists the config server sent, and
     * preloads the app-open ad.
     */
    public static void setupAds(Activity activity) {
        Splash_Activity.selectInterstitialId();
        Splash_Activity.selectAppOpenId();
        loadAppOpenAd(activity);
    }

    /**
     * Preloads an interstitial.
     */
    public static void loadAds(Activity activity) {
        InterstitialAd.load(activity, AppPreferences.getAdmobInterstitial(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Replaces any ad loaded earlier.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        adFailCounter++;
                        Log.d("AdUtils", "interstitial failed: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Preloads an app-open ad into appOpenAd.
     */
    public static void loadAppOpenAd(Activity activity) {
        AppOpenAd.load(activity, AppPreferences.getAddOpenInterstitial(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                        adFailCounter++;
                    }
                });
    }

    /**
     * A step forward.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        show(activity, AppPreferences.getAdsClick(), callback);
    }

    /**
     * A step back.
     */
    public static void showExitAd(Activity activity, AdCallback callback) {
        show(activity, AppPreferences.getBackClick(), callback);
    }

    private static void show(Activity activity, int every, AdCallback callback) {
        // Every request counts, even with no ad loaded, so the count keeps rising while loads
        // fail.
        adCounter++;
        InterstitialAd ad = interstitialAd;
        // Shows only on the every-th request with an ad ready. For example, with every set to 3,
        // requests 1 and 2 pass and the third shows. With 0 or 1, every request that finds a
        // loaded ad shows it.
        if (ad == null || adCounter < every) {
            // A missing ad starts a load now, so a later request can show one.
            if (ad == null) {
                loadAds(activity);
            }
            // The caller moves on at once when nothing is shown.
            callback.onAdClosed(false);
            return;
        }
        // The count is reset and the field cleared before showing, so this ad is never shown twice
        // and a nested request cannot reach it.
        adCounter = 0;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed(true);
                // Loading again after the close readies the next interstitial.
                loadAds(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The callback still fires once when showing fails, so the caller is not left
                // waiting.
                callback.onAdClosed(false);
                loadAds(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                adShowCounter++;
            }
        });
        ad.show(activity);
    }
}
