/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad network:
 * every load answers on the main looper that no ad was filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.function.Consumer;

public class MobileAds {

    /**
     * With no ad network there are no adapters, so the status holds none.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = () -> Collections.emptyMap();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /**
     * Answers a load with "no fill" on the main looper (the stand-in's own helper).
     */
    public static void noFill(Consumer<LoadAdError> onFailed) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(error));
    }
}
