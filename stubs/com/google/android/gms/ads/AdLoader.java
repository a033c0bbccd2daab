/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad network:
 * every load answers on the main looper that no ad was filled.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.noFill(listener::onAdFailedToLoad);
    }

    public static class Builder {
        private AdListener listener = new AdListener() {
        };

        /**
         * Both arguments are ignored; the real builder loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * No native ad is ever filled here, so the listener is never called.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
