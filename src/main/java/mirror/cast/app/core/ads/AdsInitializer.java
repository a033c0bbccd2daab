package mirror.cast.app.core.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Splash_Activity;

/**
 * Native ads shown in a screen's ad block.
 */
public class AdsInitializer {

    /**
     * Picks the native and native-banner ad ids from the list the config server sent.
     */
    public static void initialize(Activity activity) {
        // When the server sent no ids, the stored ad ids stay unchanged.
        List<String> ids = Splash_Activity.nativeAdIds;
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // A stored index at or past the end of the list falls back to the first id. For example,
        // index 5 with 3 ids picks ids.get(0).
        AppPreferences.setAdmobNative1(ids.get(AppPreferences.getNativeArray() < ids.size() ? AppPreferences.getNativeArray() : 0));
        AppPreferences.setAdmobNativeBanner(ids.get(AppPreferences.getNativeBannerArray() < ids.size() ? AppPreferences.getNativeBannerArray() : 0));
    }

    /**
     * Loads a native ad; once it loads, the label shows its headline and the container appears.
     * The type is always "native".
     */
    public static void loadNativeAd(Activity activity, LinearLayout container, String type, TextView label) {
        // Unlike the banner path, this ad is kept: it becomes the header ad read by bindHeader and
        // is queued in pendingAds. The type argument is not read.
        AdsBootstrap.loadNative(activity, AppPreferences.getAdmobNative1(), ad -> {
            AdsBootstrap.nativeAd = ad;
            AdsBootstrap.pendingAds.add(ad);
            label.setText(ad.getHeadline());
            container.setVisibility(View.VISIBLE);
        });
    }
}
