package mirror.cast.app.core.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

/**
 * Native banners and the native ad that the lists show in their header cell.
 */
public class AdsBootstrap {
    /**
     * The last native ad loaded, or null.
     */
    public static NativeAd nativeAd;
    /**
     * Native ads loaded and not yet placed in a list.
     */
    public static final ArrayList<NativeAd> pendingAds = new ArrayList<>();
    /**
     * True once a native banner is on screen.
     */
    public static boolean adShowing = false;

    /**
     * Clears all shared ad state so no ad from an earlier screen carries over. The activity
     * argument is not read.
     */
    public static void init(Activity activity) {
        nativeAd = null;
        pendingAds.clear();
        adShowing = false;
    }

    /**
     * Loads a native banner into the container; the placeholder is hidden once it shows. The type
     * is always "native".
     */
    public static void loadNativeBanner(Activity activity, LinearLayout container, String type, LinearLayout placeholder) {
        // The type argument is not read. The null tag makes load hide the placeholder once the
        // banner shows.
        load(activity, container, placeholder, null);
    }

    /**
     * The exit dialog's banner: the block and its ad tag show once the banner is in the container.
     */
    public static void loadDialogBanner(Activity activity, LinearLayout container, LinearLayout block, TextView tag) {
        load(activity, container, block, tag);
    }

    /**
     * When tag is null, other is hidden; otherwise other and tag are both shown. The loaded ad is
     * not stored in nativeAd or pendingAds; only its headline goes into the container.
     */
    private static void load(Activity activity, LinearLayout container, LinearLayout other, TextView tag) {
        loadNative(activity, AppPreferences.getAdmobNativeBanner(), ad -> {
            // Set only in the loaded callback, so a failed load leaves it false.
            adShowing = true;
            TextView headline = new TextView(activity);
            headline.setText(ad.getHeadline());
            // Drops any earlier banner, so a second load replaces the headline instead of stacking
            // a new one.
            container.removeAllViews();
            container.addView(headline);
            container.setVisibility(View.VISIBLE);
            if (tag == null) {
                other.setVisibility(View.GONE);
            } else {
                other.setVisibility(View.VISIBLE);
                tag.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads one native ad of the given unit; a failure is only logged.
     */
    static void loadNative(Activity activity, String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded) {
        // Each call builds a new loader for one ad. The callback runs only on success, so on
        // failure the views keep their state.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AdsBootstrap", "native ad failed: " + error.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The header cell of a list: the native ad's headline when one is loaded; a tap opens the
     * games link.
     */
    public static void bindHeader(TextView header, Context context) {
        // Without a loaded ad, the header keeps whatever text it had. The tap listener is set
        // either way.
        if (nativeAd != null) {
            header.setText(nativeAd.getHeadline());
        }
        header.setOnClickListener(v -> First_Activity.openInChrome(context));
    }
}
